/*
 * Checks that IzinActivity picks up a device location. Fine-location permission is granted first.
 * The last position starts as an empty string. After a GPS fix is fed to the shadow
 * LocationManager and the main looper runs, it reads "latitude,longitude".
 */
package id.go.callelin.bkd.simoker.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import id.go.callelin.bkd.simoker.ui.IzinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceActivityTest {
    @Test
    public void aDeviceFixBecomesTheLastLatLngThatRequestsSend() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        IzinActivity activity = Robolectric.setupActivity(IzinActivity.class);
        assertEquals("", activity.getLastLatLngString());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.9175);
        fix.setLongitude(107.6191);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs the pending main-thread work so the location update reaches the activity before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Both values keep the decimals they were set with and are joined by a comma with no
        // space.
        assertEquals("-6.9175,107.6191", activity.getLastLatLngString());
    }
}
