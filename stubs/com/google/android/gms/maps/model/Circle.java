// Stand-in for the Maps SDK's Circle: keeps its shape, draws nothing, and leaves its map's list on remove().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {

    private final LatLng center;
    private final double radius;
    private final int strokeColor;
    private final int fillColor;
    private final List<Circle> owner;

    /** Made by GoogleMap.addCircle; owner is the map's list of circles, which remove() leaves. */
    public Circle(CircleOptions options, List<Circle> owner) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
