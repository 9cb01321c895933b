/*
 * Part of the Realm stand-in (Realm 4's Java part isn't served and its native core can't load on a
 * desktop JVM): the object store behind every Realm of one file. A managed object is the model
 * instance itself, kept by primary key. Each commit saves the whole store to the file at the
 * configuration's path, and the first open, or an open after the file changed on disk, reads it
 * back. A stored file older than the configuration's schema version runs the configured migration
 * on a DynamicRealm, and the models are then checked against the stored schema.
 *
 * The file is one Java-serialized LinkedHashMap: "version" -> Long schema version, "classes" ->
 * LinkedHashMap of class name -> LinkedHashMap with "className" (the model's full name, or absent),
 * "primaryKey" (field name), "fields" (LinkedHashMap of field name -> type: the Java type's simple
 * name, "link:Class" or "list:Class") and "rows" (ArrayList of HashMap of field name -> value, a
 * link as the target's primary key, a list as an ArrayList of primary keys).
 */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class RealmStore {

    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** One stored class: its schema and, once its model is known, its objects by primary key. */
    static final class StoredClass {
        String className;
        String primaryKey;
        final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        Class<? extends RealmModel> model;
        final LinkedHashMap<Object, RealmModel> objects = new LinkedHashMap<>();
        /** Rows not yet turned into objects: during a migration, or of a class with no model. */
        List<Map<String, Object>> rows = new ArrayList<>();
    }

    private final RealmConfiguration configuration;
    private final File file;
    private int openCount;
    private String fileStamp;
    long schemaVersion;
    /** Goes up with each commit and each reload, so live results know to look again. */
    long version;
    final LinkedHashMap<String, StoredClass> classes = new LinkedHashMap<>();
    /** Live results with listeners, by identity: results are lists, and equal lists are not the same results. */
    final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = new File(configuration.getPath());
    }

    /**
     * Every open of one path, from any thread, shares this store and its model instances, where
     * Realm gives each thread its own instance and throws when its objects are used from another
     * thread.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = OPEN.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore(configuration);
            store.load();
            OPEN.put(configuration.getPath(), store);
        } else if (!Objects.equals(store.fileStamp, stamp(store.file))) {
            store.load();
            store.notifyObserved();
        }
        store.openCount++;
        return store;
    }

    void release() {
        synchronized (RealmStore.class) {
            if (--openCount == 0) {
                OPEN.remove(configuration.getPath());
            }
        }
    }

    // -------------------------------------------------------------- file

    @SuppressWarnings("unchecked")
    private void load() {
        // A reload detaches every object handed out before, so each then reads as unmanaged, where
        // a Realm object stays managed and follows the new data.
        for (StoredClass stored : classes.values()) {
            for (RealmModel object : stored.objects.values()) {
                ((RealmObject) object).realmStore = null;
            }
        }
        classes.clear();
        schemaVersion = configuration.getSchemaVersion();
        if (file.exists()) {
            Map<String, Object> root;
            try (InputStream in = Files.newInputStream(file.toPath());
                 ObjectInputStream objects = new ObjectInputStream(in)) {
                root = (Map<String, Object>) objects.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Can't read the Realm file " + file, e);
            }
            schemaVersion = (Long) root.get("version");
            Map<String, Map<String, Object>> stored = (Map<String, Map<String, Object>>) root.get("classes");
            for (Map.Entry<String, Map<String, Object>> entry : stored.entrySet()) {
                StoredClass storedClass = new StoredClass();
                storedClass.className = (String) entry.getValue().get("className");
                storedClass.primaryKey = (String) entry.getValue().get("primaryKey");
                storedClass.fields.putAll((Map<String, String>) entry.getValue().get("fields"));
                storedClass.rows = (List<Map<String, Object>>) entry.getValue().get("rows");
                classes.put(entry.getKey(), storedClass);
            }
            // A file with a higher version than configured opens and keeps that version here,
            // where Realm throws IllegalArgumentException when the configured schema version is
            // lower than the file's.
            if (schemaVersion < configuration.getSchemaVersion()) {
                if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(file.getPath(), "Migration is required due to the schema version "
                            + schemaVersion + " of the file, but no migration was set.");
                }
                configuration.getMigration().migrate(new DynamicRealm(configuration, this), schemaVersion,
                        configuration.getSchemaVersion());
                schemaVersion = configuration.getSchemaVersion();
            }
            validateAndMaterialize();
        }
        fileStamp = stamp(file);
        version++;
    }

    private static String stamp(File file) {
        try {
            return file.exists() ? file.length() + "/" + Files.getLastModifiedTime(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Checks every model reachable from the stored classes against their schema, as Realm does. */
    @SuppressWarnings("unchecked")
    private void validateAndMaterialize() {
        List<Class<? extends RealmModel>> pending = new ArrayList<>();
        String modelPackage = null;
        for (StoredClass stored : classes.values()) {
            if (stored.className != null) {
                try {
                    pending.add((Class<? extends RealmModel>) Class.forName(stored.className));
                    modelPackage = stored.className.substring(0, stored.className.lastIndexOf('.') + 1);
                } catch (ClassNotFoundException e) {
                    // A class the app no longer has; its rows are kept as they are.
                }
            }
        }
        for (Map.Entry<String, StoredClass> entry : classes.entrySet()) {
            if (entry.getValue().className == null && modelPackage != null) {
                try {
                    pending.add((Class<? extends RealmModel>) Class.forName(modelPackage + entry.getKey()));
                } catch (ClassNotFoundException e) {
                    // Not a model of the app.
                }
            }
        }
        for (int i = 0; i < pending.size(); i++) {
            Class<? extends RealmModel> model = pending.get(i);
            StoredClass stored = classes.get(model.getSimpleName());
            if (stored == null) {
                throw new RealmMigrationNeededException(file.getPath(), "Class '" + model.getSimpleName() + "' is missing from the schema.");
            }
            StoredClass expected = schemaOf(model);
            if (!expected.fields.equals(stored.fields) || !Objects.equals(expected.primaryKey, stored.primaryKey)) {
                throw new RealmMigrationNeededException(file.getPath(), "The fields of '" + model.getSimpleName()
                        + "' are " + stored.fields + " in the file but " + expected.fields + " in the model.");
            }
            stored.model = model;
            stored.className = model.getName();
            for (Field field : fields(model)) {
                Class<? extends RealmModel> target = target(field);
                if (target != null && !pending.contains(target)) {
                    pending.add(target);
                }
            }
        }
        for (StoredClass stored : classes.values()) {
            if (stored.model == null) {
                continue;
            }
            for (Map<String, Object> row : stored.rows) {
                RealmModel object = newObject(stored.model);
                stored.objects.put(row.get(stored.primaryKey), object);
            }
        }
        for (StoredClass stored : classes.values()) {
            if (stored.model == null) {
                continue;
            }
            int index = 0;
            for (RealmModel object : stored.objects.values()) {
                Map<String, Object> row = stored.rows.get(index++);
                for (Field field : fields(stored.model)) {
                    set(field, object, fromStored(field, row.get(field.getName())));
                }
            }
            stored.rows = new ArrayList<>();
        }
    }

    private Object fromStored(Field field, Object value) {
        Class<? extends RealmModel> target = target(field);
        if (value == null || (target == null && field.getType() != RealmList.class)) {
            return value;
        }
        StoredClass stored = classes.get(target.getSimpleName());
        if (field.getType() != RealmList.class) {
            return stored.objects.get(value);
        }
        RealmList<RealmModel> list = new RealmList<>();
        for (Object key : (List<?>) value) {
            list.add(stored.objects.get(key));
        }
        return list;
    }

    /** Saves the whole store, tells live results, and returns. */
    synchronized void commit() {
        adoptLinkedObjects();
        LinkedHashMap<String, Object> stored = new LinkedHashMap<>();
        for (Map.Entry<String, StoredClass> entry : classes.entrySet()) {
            StoredClass storedClass = entry.getValue();
            ArrayList<Map<String, Object>> rows = new ArrayList<>(storedClass.rows);
            if (storedClass.model != null) {
                for (RealmModel object : storedClass.objects.values()) {
                    HashMap<String, Object> row = new HashMap<>();
                    for (Field field : fields(storedClass.model)) {
                        row.put(field.getName(), toStored(field, get(field, object)));
                    }
                    rows.add(row);
                }
            }
            LinkedHashMap<String, Object> description = new LinkedHashMap<>();
            description.put("className", storedClass.className);
            description.put("primaryKey", storedClass.primaryKey);
            description.put("fields", new LinkedHashMap<>(storedClass.fields));
            description.put("rows", rows);
            stored.put(entry.getKey(), description);
        }
        LinkedHashMap<String, Object> root = new LinkedHashMap<>();
        root.put("version", schemaVersion);
        root.put("classes", stored);
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            try (OutputStream out = Files.newOutputStream(file.toPath());
                 ObjectOutputStream objects = new ObjectOutputStream(out)) {
                objects.writeObject(root);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't write the Realm file " + file, e);
        }
        fileStamp = stamp(file);
        version++;
        notifyObserved();
    }

    private void notifyObserved() {
        for (RealmResults<?> results : new ArrayList<>(observed)) {
            results.notifyListeners();
        }
    }

    private Object toStored(Field field, Object value) {
        if (value instanceof RealmModel) {
            return primaryKeyOf((RealmModel) value);
        }
        if (value instanceof RealmList) {
            ArrayList<Object> keys = new ArrayList<>();
            for (RealmModel element : (RealmList<?>) value) {
                keys.add(primaryKeyOf(element));
            }
            return keys;
        }
        return value;
    }

    /** Stores what a managed object links to but the store doesn't hold yet, as Realm's setters do. */
    private void adoptLinkedObjects() {
        // Runs only at commit, so until then a managed object can link to an unmanaged one that
        // queries don't see, where Realm's setters and managed list adds copy it into the Realm at
        // once.
        for (StoredClass stored : new ArrayList<>(classes.values())) {
            if (stored.model == null) {
                continue;
            }
            for (RealmModel object : new ArrayList<>(stored.objects.values())) {
                for (Field field : fields(stored.model)) {
                    Object value = get(field, object);
                    if (value instanceof RealmModel && !holds((RealmModel) value)) {
                        set(field, object, copy((RealmModel) value, true, new IdentityHashMap<>()));
                    } else if (value instanceof RealmList) {
                        @SuppressWarnings("unchecked")
                        RealmList<RealmModel> list = (RealmList<RealmModel>) value;
                        for (int i = 0; i < list.size(); i++) {
                            if (!holds(list.get(i))) {
                                list.set(i, copy(list.get(i), true, new IdentityHashMap<>()));
                            }
                        }
                    }
                }
            }
        }
    }

    // -------------------------------------------------------------- objects

    boolean holds(RealmModel object) {
        StoredClass stored = object == null ? null : classes.get(object.getClass().getSimpleName());
        return stored != null && stored.objects.get(primaryKeyOf(object)) == object;
    }

    <E extends RealmModel> List<E> all(Class<E> model) {
        @SuppressWarnings("unchecked")
        List<E> objects = (List<E>) new ArrayList<>(storedClass(model).objects.values());
        return objects;
    }

    <E extends RealmModel> E create(Class<E> model, Object primaryKey) {
        StoredClass stored = storedClass(model);
        if (stored.objects.containsKey(primaryKey)) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        }
        E object = newObject(model);
        if (stored.primaryKey != null) {
            set(field(model, stored.primaryKey), object, primaryKey);
        }
        stored.objects.put(primaryKey, object);
        return object;
    }

    /** Copies an unmanaged object and what it links to into the store; a stored one is updated. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copy(E object, boolean update, Map<RealmModel, RealmModel> copied) {
        if (holds(object)) {
            return object;
        }
        if (copied.containsKey(object)) {
            return (E) copied.get(object);
        }
        Class<E> model = (Class<E>) object.getClass();
        StoredClass stored = storedClass(model);
        // An object without @PrimaryKey is keyed by its identity hash, so copying with update set
        // just adds it, where Realm's copyToRealmOrUpdate throws IllegalArgumentException for such
        // a class.
        Object primaryKey = primaryKeyOf(object);
        E target = (E) stored.objects.get(primaryKey);
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        }
        if (target == null) {
            target = newObject(model);
            stored.objects.put(primaryKey, target);
        }
        copied.put(object, target);
        for (Field field : fields(model)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, true, copied);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (RealmModel element : (RealmList<RealmModel>) value) {
                    list.add(copy(element, true, copied));
                }
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    void delete(RealmModel object) {
        if (!holds(object)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        classes.get(object.getClass().getSimpleName()).objects.remove(primaryKeyOf(object));
        for (StoredClass stored : classes.values()) {
            if (stored.model == null) {
                continue;
            }
            for (RealmModel other : stored.objects.values()) {
                for (Field field : fields(stored.model)) {
                    Object value = get(field, other);
                    if (value == object) {
                        set(field, other, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(element -> element == object);
                    }
                }
            }
        }
    }

    /** The class's objects; a class new to the file comes with every class it links to. */
    private StoredClass storedClass(Class<? extends RealmModel> model) {
        StoredClass stored = classes.get(model.getSimpleName());
        if (stored == null) {
            stored = schemaOf(model);
            stored.model = model;
            stored.className = model.getName();
            classes.put(model.getSimpleName(), stored);
            for (Field field : fields(model)) {
                if (target(field) != null) {
                    storedClass(target(field));
                }
            }
        }
        return stored;
    }

    private <E extends RealmModel> E newObject(Class<E> model) {
        try {
            E object = model.getDeclaredConstructor().newInstance();
            ((RealmObject) object).realmStore = this;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create an object of " + model, e);
        }
    }

    // -------------------------------------------------------------- models

    /** The schema a model class asks for. */
    static StoredClass schemaOf(Class<? extends RealmModel> model) {
        StoredClass expected = new StoredClass();
        for (Field field : fields(model)) {
            Class<? extends RealmModel> target = target(field);
            String type = field.getType().getSimpleName();
            if (target != null) {
                type = (field.getType() == RealmList.class ? "list:" : "link:") + target.getSimpleName();
            }
            expected.fields.put(field.getName(), type);
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                expected.primaryKey = field.getName();
            }
        }
        return expected;
    }

    static synchronized List<Field> fields(Class<?> model) {
        List<Field> fields = FIELDS.get(model);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> type = model; type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // A field marked with Realm's @Ignore is still stored and checked against the
                    // file here, where Realm leaves it out of the schema.
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(model, fields);
        }
        return fields;
    }

    static Field field(Class<?> model, String name) {
        for (Field field : fields(model)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + model.getSimpleName());
    }

    /** The model a link or list field points to, or null for a plain field. */
    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> target(Field field) {
        if (RealmModel.class.isAssignableFrom(field.getType())) {
            return (Class<? extends RealmModel>) field.getType();
        }
        if (field.getType() == RealmList.class) {
            return (Class<? extends RealmModel>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        return null;
    }

    static Object primaryKeyOf(RealmModel object) {
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return get(field, object);
            }
        }
        return System.identityHashCode(object);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
