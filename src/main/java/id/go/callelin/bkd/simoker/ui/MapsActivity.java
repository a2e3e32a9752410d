/*
 * Shows a Google map inside a map fragment. onCreate loads the layout and asks the fragment for
 * the map asynchronously. Once the map is ready, onMapReady centers the camera on a fixed
 * coordinate at zoom level 18 and places a marker for each point in latlngs. All markers are built
 * from a single shared MarkerOptions object.
 */
package id.go.callelin.bkd.simoker.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import id.go.callelin.bkd.simoker.R;

import java.util.ArrayList;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    //    Map    //
    private GoogleMap mMap;
    /**
     * One options object is reused for every marker, so each loop pass sets position, title and
     * snippet again before calling addMarker.
     */
    private MarkerOptions options = new MarkerOptions();
    private ArrayList<LatLng> latlngs = new ArrayList<>();
    //    End      //

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // All map setup waits for the onMapReady callback, and mMap stays null until it runs.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
//        plot default location
        this.mMap = googleMap;
        LatLng defaultLocation = new LatLng(32.5711, 74.0750);

        mMap.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation));
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The first moveCamera only recenters the view; this call repeats the same target and also
        // sets zoom level 18.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 18));


//        example data
        latlngs.add(new LatLng(32.5711, 74.0750));

        // latlngs holds only the point added just above, so the loop places one marker at the
        // camera's center.
        for (LatLng latLng : latlngs){
            this.options.position(latLng);
            this.options.title("Any Name");
            this.options.snippet("Description");
            this.mMap.addMarker(this.options);
        }
    }
}
