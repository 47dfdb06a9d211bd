// Stand-in for Google Maps' map fragment (see GoogleMap): its view is a MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mapView();
    }

    /**
     * Before the fragment is attached, this throws via requireContext, unlike the real fragment,
     * which queues the callback.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        mapView().getMapAsync(callback);
    }

    private MapView mapView() {
        if (mapView == null) mapView = new MapView(requireContext());
        return mapView;
    }
}
