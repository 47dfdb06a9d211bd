// Stand-in for a Google Maps circle (see LatLng and GoogleMap).
package com.google.android.gms.maps.model;

public final class Circle {
    private final Runnable onRemove;
    private LatLng center;
    private double radius;
    private final int strokeColor;
    private final int fillColor;

    /**
     * The options' stroke width is not kept, unlike the real circle, which reports it.
     */
    public Circle(CircleOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        onRemove.run();
    }
}
