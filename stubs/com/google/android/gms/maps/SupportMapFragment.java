// Stand-in for Google Maps' SupportMapFragment (play-services-maps needs Google Play services on a
// device): instead of map tiles it shows, as plain text, where the camera is and which markers are set.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setBackgroundColor(0xFFE8F5E9);
        view.setTextColor(0xFF1B5E20);
        view.setPadding(16, 16, 16, 16);
        map.view = view;
        map.show();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
