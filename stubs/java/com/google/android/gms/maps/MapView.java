// Stand-in for Google Maps' map view (see GoogleMap): an empty view holding one GoogleMap, handed to
// getMapAsync callers on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Must come before getMapAsync, as with the real view; there is no saved map state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** The host's resume, pause and destroy, as the real view needs them; nothing to draw or release here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
