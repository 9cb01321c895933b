// Stand-in for the Maps SDK's CameraUpdate: keeps the arguments it was made from.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, LatLngBounds bounds, int padding) {
        this.target = target;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The point given to newLatLng, or null. */
    public LatLng getTarget() {
        return target;
    }

    /** The bounds given to newLatLngBounds, or null. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** The padding given to newLatLngBounds, or 0. */
    public int getPadding() {
        return padding;
    }
}
