// Stand-in declaration of Realm's LinkView, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.internal;

public class LinkView {

    public void clear() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void add(long rowIndex) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static native void nativeAdd(long nativeLinkViewPtr, long rowIndex);

    public static native void nativeClear(long nativeLinkViewPtr);
}
