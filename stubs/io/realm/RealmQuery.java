/*
 * Stand-in for Realm's RealmQuery: conditions on the objects of one class, on fields or link paths
 * such as "vehicle.uniqueIdentifier", run against the object store.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A field of another type never matches here, where Realm throws IllegalArgumentException
        // for the type mismatch as the condition is built.
        return condition(fieldName, found -> Objects.equals(found, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, found -> Objects.equals(found, value));
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return condition(fieldName, found -> found != null && !((Date) found).before(from) && !((Date) found).after(to));
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        path(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return new RealmResults<>(this);
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        List<Field> path = path(fieldName);
        conditions.add(object -> test.test(valueAt(path, object)));
        return this;
    }

    /** The fields along a path of link names, checked against the models. */
    private List<Field> path(String fieldName) {
        List<Field> path = new ArrayList<>();
        Class<?> type = clazz;
        for (String name : fieldName.split("\\.")) {
            Field field = RealmStore.field(type, name);
            path.add(field);
            type = field.getType();
        }
        return path;
    }

    private static Object valueAt(List<Field> path, Object object) {
        for (Field field : path) {
            if (object == null) {
                return null;
            }
            object = RealmStore.get(field, object);
        }
        return object;
    }

    /** The matching objects now, in stored order or sorted, nulls first when ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> run() {
        List<E> found = new ArrayList<>();
        for (E object : store.all(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                found.add(object);
            }
        }
        if (sortField != null) {
            List<Field> path = path(sortField);
            // A link field fails only when the query runs, with ClassCastException, where Realm's
            // findAllSorted throws IllegalArgumentException at once because it sorts only on plain
            // fields.
            Comparator<E> order = Comparator.comparing(object -> (Comparable) valueAt(path, object),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return found;
    }
}
