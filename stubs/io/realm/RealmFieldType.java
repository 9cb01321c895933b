// Stand-in declaration of Realm's RealmFieldType, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    OBJECT,
    LIST
}
