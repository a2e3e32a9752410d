/*
 * Robolectric tests for BaseExecutor against the stub server of StubServerRule, posting a permit
 * with request id 7. run() builds the PostIjinPayload, gives the Retrofit call and a recording
 * callback to BaseExecutor, executes it, and waits until a toast has appeared or an outcome has
 * been recorded. The three tests cover an answered call, an ended session whose stored key is
 * "ended", and a server error reply to an empty permit date.
 */
package id.go.callelin.bkd.simoker.data.network.executor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;

import id.go.callelin.bkd.simoker.data.network.RestServices;
import id.go.callelin.bkd.simoker.data.network.payload.PostIjinPayload;
import id.go.callelin.bkd.simoker.data.network.response.PostIjinResponse;
import id.go.callelin.bkd.simoker.ui.ScanActivity;
import id.go.callelin.bkd.simoker.ui.StubServerRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseExecutorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each callback call adds one line: "success <requestId> id <id>" on success, "<status>
     * <error> <requestId> <message>" on failure.
     */
    private final List<String> outcomes = new ArrayList<>();

    @Rule
    public StubServerRule server = new StubServerRule();

    private void run(String apiKey, String tanggal) throws Exception {
        PostIjinPayload payload = new PostIjinPayload.HelperBuilder(apiKey, "")
                .withTipeIjin("1").withJenisIjin("2").withTanggalIjin(tanggal).build();
        new BaseExecutor<PostIjinResponse>(RestServices.getService().postIjin(payload), app, 7,
                new BaseExecutor.BaseExecutorCallback() {
                    @Override
                    public void onSuccess(Response result, int requestId) {
                        outcomes.add("success " + requestId + " id " + ((PostIjinResponse) result.body()).getResult().getId());
                    }

                    @Override
                    public void onFailure(int statusCode, int errorCode, int requestId, String string) {
                        outcomes.add(statusCode + " " + errorCode + " " + requestId + " " + string);
                    }
                }).execute();
        // Waiting for either signal is needed because the ended-session path shows a toast without
        // calling the callback, as the second test confirms with zero outcomes.
        server.waitFor(() -> ShadowToast.getLatestToast() != null || !outcomes.isEmpty());
    }

    @Test
    public void anAnsweredCallSucceeds() throws Exception {
        run("budi-perangkat-1", "2026-12-24");
        assertEquals(1, outcomes.size());
        assertEquals(true, outcomes.get(0).startsWith("success 7 id "));
    }

    @Test
    public void anEndedSessionClearsTheStoredKeyAndOpensSignIn() throws Exception {
        // Stores the same key the request sends, so the check below can see it replaced by an
        // empty string.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("apikey", "ended").commit();
        run("ended", "2026-12-24");
        assertEquals("Invalid session, please log in again", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("apikey", null));
        assertEquals(ScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, outcomes.size());
    }

    @Test
    public void anotherErrorFailsWithItsCode() throws Exception {
        run("budi-perangkat-1", "");
        // An empty date returns HTTP status 200 together with error code -32602, yet the callback
        // still reports a failure; the executor also toasts the message with an "Error " prefix.
        assertEquals("[200 -32602 7 Tanggal ijin harus diisi]", outcomes.toString());
        assertEquals("Error Tanggal ijin harus diisi", ShadowToast.getTextOfLatestToast());
    }
}
