// Stand-in for Google Maps' camera moves (see GoogleMap). Zoom stays within the map's 2..21 range.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    private static float clamp(float zoom) {
        return Math.max(2f, Math.min(21f, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(from -> new CameraPosition(position.target, clamp(position.zoom), position.tilt, position.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(from -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(from -> new CameraPosition(target, clamp(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, clamp(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(from -> new CameraPosition(from.target, clamp(from.zoom + 1), from.tilt, from.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(from -> new CameraPosition(from.target, clamp(from.zoom - 1), from.tilt, from.bearing));
    }

    /**
     * Centres the bounds; the zoom is the largest at which the bounds' longitude and latitude spans fit
     * a 256-dp-per-world-width map of about 360 dp less the padding.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Unlike the real factory, which measures the map view and throws before layout, this
        // assumes a fixed square view.
        return new CameraUpdate(from -> {
            double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
            double width = Math.max(360 - 2 * padding, 64);
            // Latitude is fitted as linear degrees, unlike the real map's Mercator projection,
            // which stretches it away from the equator.
            double zoom = Math.min(Math.log(width * 360 / (256 * lngSpan)), Math.log(width * 180 / (256 * latSpan))) / Math.log(2);
            return new CameraPosition(bounds.getCenter(), clamp((float) zoom), 0f, 0f);
        });
    }
}
