// Stand-in declaration of Realm's RealmException, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
