// Stand-in for the Maps SDK's Marker: keeps its position and draggable flag and draws nothing.
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;
    private final boolean draggable;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.draggable = options.isDraggable();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
