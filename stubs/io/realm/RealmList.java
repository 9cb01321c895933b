/*
 * Stand-in for Realm's RealmList: the list type of a model's to-many link. The object store keeps
 * the list of a managed object as it is, holding managed objects.
 */
package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }

    // Members that Realm's generated proxies call; the stand-in has no native core, so nothing runs them.

    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean isManaged() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
