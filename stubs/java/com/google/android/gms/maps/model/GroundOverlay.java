// Stand-in for a Google Maps ground overlay (see LatLng): its width in metres and transparency.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private float width;
    private float transparency;

    GroundOverlay() {
    }

    public void setDimensions(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public float getTransparency() {
        return transparency;
    }
}
