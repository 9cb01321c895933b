/*
 * Stand-in for Realm's RealmObject. A managed object is the model instance itself, kept by the
 * object store of the file it was stored in; an unmanaged one belongs to no store.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that holds this object, or null while it is unmanaged. */
    transient RealmStore realmStore;

    /** Deletes this object from its Realm; links to it become null and lists drop it. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.delete(this);
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** An unmanaged object is valid; a managed one while its store still holds it. */
    public final boolean isValid() {
        return realmStore == null || realmStore.holds(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }
}
