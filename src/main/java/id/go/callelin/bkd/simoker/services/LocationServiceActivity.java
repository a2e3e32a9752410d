/*
 * Asks for fine location permission, subscribes to each enabled location provider, keeps the
 * newest fix, and hands control to the subclass when the first fix arrives. onCreate calls
 * onChildActivityCreate before any location work, so the subclass's views exist before any
 * location callback. doInitialRestApi then runs through onLocationReady, and getLastLatLngString
 * lets requests carry the current position. Updates are removed in onDestroy.
 */
package id.go.callelin.bkd.simoker.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that send the device's position: the subclass builds its screen in
 * onChildActivityCreate, and doInitialRestApi runs once the first location fix has arrived.
 */
public abstract class LocationServiceActivity extends AppCompatActivity implements LocationServiceCallback,
        LocationListener {

    /**
     * Request code that matches the permission prompt's answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;
    private LocationManager locationManager;
    private Location lastLocation;

    protected abstract void onChildActivityCreate(@Nullable Bundle savedInstanceState);

    protected abstract void doInitialRestApi();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass is set up before permission is checked, so a call to getLastLatLngString
        // made here always gets "" (ProfilActivity's getProfil is an example).
        onChildActivityCreate(savedInstanceState);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        } else {
            // Without permission, updates start only once the user grants it; if it is denied no
            // fix arrives and doInitialRestApi never runs.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission was requested.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    @SuppressWarnings("MissingPermission")
    private void requestLocationUpdates() {
        // getProviders(true) returns the providers enabled right now; one switched on later is not
        // subscribed. Each subscription asks for fixes at least 10000 ms and 10 metres apart.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 10000L, 10f, this);
        }
    }

    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The flag is read before lastLocation is overwritten, so onLocationReady fires on the
        // first fix only; later fixes just replace the stored location.
        boolean first = lastLocation == null;
        lastLocation = location;
        if (first) {
            onLocationReady();
        }
    }

    @Override
    public void onLocationReady() {
        doInitialRestApi();
    }

    /**
     * "lat,lng" of the last fix, or an empty string before the first one.
     */
    protected String getLastLatLngString() {
        if (lastLocation == null) {
            return "";
        }
        return lastLocation.getLatitude() + "," + lastLocation.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
