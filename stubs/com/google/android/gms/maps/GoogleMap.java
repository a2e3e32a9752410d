// Stand-in for Google Maps' GoogleMap (see SupportMapFragment): keeps the camera, the map type and
// the markers, and writes them into the fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final StringBuilder markers = new StringBuilder();
    private LatLng target;
    private float zoom = 2f;
    private int mapType = MAP_TYPE_NORMAL;
    TextView view;

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        show();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        // Unlike Google Maps, which redraws at once, the new type appears here only after the next
        // camera move or added marker.
        mapType = type;
    }

    public void addMarker(MarkerOptions options) {
        markers.append("\nMarker ").append(options.getTitle()).append(" (").append(options.getSnippet())
                .append(") at ").append(options.getPosition());
        show();
    }

    void show() {
        if (view != null) {
            view.setText("Map type " + mapType + ", camera at " + target + ", zoom " + zoom + markers);
        }
    }

    public static class UiSettings {
        /**
         * Does nothing here; Google Maps turns its pinch-zoom gestures on or off.
         */
        public void setZoomGesturesEnabled(boolean enabled) {
        }
    }
}
