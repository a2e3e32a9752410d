package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Starts the stub server, and lets a test sign an employee in and wait for the server's answers. */
public class StubServerRule extends ExternalResource {
    static final String BUDI = "budi-perangkat-1";
    static final String SARI = "sari-perangkat-1";

    @Override
    protected void before() throws Exception {
        StubServer.start();
    }

    /** Stores the session of a key that the server's data already holds. */
    void signIn(String apiKey, String nama) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isloggedin", true).putString("apikey", apiKey).putString("nama", nama).commit();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
