// Stand-in for Google Maps' circle options (see LatLng).
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor = 0xff000000;
    int fillColor;
    float strokeWidth = 10f;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
