// Stand-in declaration of Realm's OsObjectSchemaInfo, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {

    public static class Builder {

        public Builder(String className) {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        public void addProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        public void addLinkedProperty(String name, RealmFieldType type, String linkedClassName) {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        public OsObjectSchemaInfo build() {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }
    }
}
