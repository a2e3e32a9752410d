/*
 * Robolectric tests of signing in and out against the stub server, reading the default preferences
 * that the app writes its session into. signIn drives ScanActivity's form, and each test then
 * waits on the main looper for the server's reply before checking which activity was started and
 * what was stored. Two tests skip the form: one stores a session with server.signIn, and one
 * starts with nothing stored at all. The sign-out test then reuses the same key to show that the
 * server, not only the device, has ended it.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import id.go.callelin.bkd.simoker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both read the same default preferences the activities write to, so each test can check what
     * was stored or cleared.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Only fills the form and taps login; the reply comes later, so every caller must waitFor its
     * outcome.
     */
    private ScanActivity signIn(String nip, String password) {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        ((EditText) activity.findViewById(R.id.et_nip)).setText(nip);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void signInStoresTheSessionAndOpensHome() throws Exception {
        ScanActivity activity = signIn("198501012010011001", "rahasia");
        // Finishing ScanActivity is the sign that the login succeeded and the app moved on.
        server.waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("isloggedin", false));
        // Only NIP and password were typed, so a 32-character key here must have come from the
        // server's reply.
        assertEquals(32, prefs.getString("apikey", "").length());
        assertEquals("Budi Santoso", prefs.getString("nama", null));
        assertEquals("BKD", prefs.getString("dept", null));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsTheServersMessageAndStoresNothing() throws Exception {
        signIn("198501012010011001", "salah");
        // Both attempts share one test; waiting for each distinct toast text ties the second
        // message to the second reply rather than leaving the first one's toast to pass the check.
        server.waitFor(() -> "NIP atau password salah".equals(ShadowToast.getTextOfLatestToast()));
        signIn("198501012010011001", "");
        server.waitFor(() -> "NIP dan password harus diisi".equals(ShadowToast.getTextOfLatestToast()));
        // contains rather than getString: after either failed attempt there must be no apikey
        // entry at all, not even an empty one.
        assertFalse(prefs.contains("apikey"));
    }

    @Test
    public void signOutEndsTheKeyOnTheServerAndClearsIt() throws Exception {
        // Stores the session directly instead of going through ScanActivity, so logout is tested
        // on its own.
        server.signIn("sari-perangkat-2", "Sari Wulandari");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        server.waitFor(activity::isFinishing);
        assertEquals(ScanActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs.getString("apikey", null));

        // Storing the same key again shows that the server no longer accepts it: MainActivity
        // opened with it finishes and sends the user back to ScanActivity.
        server.signIn("sari-perangkat-2", "Sari Wulandari");
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        server.waitFor(again::isFinishing);
        assertEquals(ScanActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewUserIsSentToSignInAndTheStoredLoginCleared() throws Exception {
        // Nothing is stored beforehand, so MainActivity runs as it would for a user who never
        // signed in.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        server.waitFor(activity::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        // The default of true means that the stored login must be written as false; merely
        // removing the entry would fail this check.
        assertFalse(prefs.getBoolean("isloggedin", true));
    }
}
