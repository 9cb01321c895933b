/*
 * Stand-in for Realm's DynamicRealm: the view of a stored file by class and field names that a
 * migration gets; its schema calls change the stored schema.
 */
package io.realm;

public class DynamicRealm extends BaseRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
        schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** The migration's realm belongs to the opening Realm, which keeps the store open. */
    @Override
    public void close() {
    }
}
