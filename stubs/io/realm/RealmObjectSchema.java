/*
 * Stand-in for Realm's RealmObjectSchema: one stored class, whose fields a migration adds. A field
 * added to a class that has objects starts as null, or as 0 or false for a primitive type.
 */
package io.realm;

import java.util.Arrays;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final RealmStore.StoredClass stored;

    RealmObjectSchema(String className, RealmStore.StoredClass stored) {
        this.className = className;
        this.stored = stored;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Object initial = null;
        if (fieldType == boolean.class) {
            initial = false;
        } else if (fieldType.isPrimitive()) {
            initial = fieldType == double.class ? 0d : fieldType == float.class ? 0f : fieldType == long.class ? 0L : 0;
        }
        add(fieldName, fieldType.getSimpleName(), initial);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            stored.primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, "link:" + objectSchema.className, null);
        return this;
    }

    private void add(String fieldName, String type, Object initial) {
        if (stored.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        stored.fields.put(fieldName, type);
        for (Map<String, Object> row : stored.rows) {
            row.put(fieldName, initial);
        }
    }
}
