/*
 * Robolectric tests of the profile screen, run against the stub server that StubServerRule starts
 * for each test. A session is stored straight into the default preferences with server.signIn
 * instead of logging in, so each test begins already signed in. The first test reaches
 * ProfilActivity through the home grid, waits for the server's reply to fill the views, then
 * checks the history lists, the education section's toggle and the update button's intent. The
 * second test stores a key whose reply ends the session, and checks what the screen leaves behind.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfilActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theProfileShowsTheServersDataAndItsSectionsExpand() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((GridView) main.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        ProfilActivity activity = Robolectric.buildActivity(ProfilActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // Loading is asynchronous, so waitFor runs the main looper until the name appears; the
        // assertions after it rely on the same reply having filled the other views by then.
        server.waitFor(() -> activity.namaPegawai.getText().toString().equals("Budi Santoso"));
        assertEquals("Analis Kepegawaian", activity.jabatan.getText().toString());
        assertEquals("821/202/BKD/2011", activity.noSkPns.getText().toString());
        assertEquals("Bupati", activity.penandatanganCpns.getText().toString());
        // recyclerViewRjabatan is expected to hold two items, and the loop below expects exactly
        // one in each of the six other lists.
        assertEquals(2, activity.recyclerViewRjabatan.getAdapter().getItemCount());
        for (RecyclerView list : new RecyclerView[]{activity.recyclerViewPangkat, activity.recyclerViewGaji,
                activity.recyclerViewPendidikan, activity.recyclerViewPMK, activity.recyclerViewPasangan,
                activity.recyclerViewAnak}) {
            assertEquals(1, list.getAdapter().getItemCount());
        }

        // The section starts collapsed; the two clicks below expand it and then collapse it again,
        // so each click toggles.
        assertEquals(View.GONE, activity.expandableRiwayatPendidikan.getVisibility());
        activity.expandRiwayatPendidikan.performClick();
        // The adapter already reported one item, but a row view exists only after layout, so the
        // test waits for the child before reading nama_sekolah from it.
        server.waitFor(() -> activity.recyclerViewPendidikan.getChildCount() == 1);
        assertEquals("Universitas Padjadjaran", ((TextView) activity.recyclerViewPendidikan.getChildAt(0)
                .findViewById(R.id.nama_sekolah)).getText().toString());
        activity.expandRiwayatPendidikan.performClick();
        assertEquals(View.GONE, activity.expandableRiwayatPendidikan.getVisibility());

        activity.btnUpdatePendidikan.performClick();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(PemutakhiranDataActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("pendidikan", update.getStringExtra("documentType"));
    }

    @Test
    public void anEndedSessionClearsTheLoginAndOpensSignIn() throws Exception {
        // Stores a key that the test expects the server to answer as an ended session;
        // ProfilActivity is started directly, with no MainActivity step.
        server.signIn("kunci-berakhir", "Budi Santoso");
        ProfilActivity activity = Robolectric.setupActivity(ProfilActivity.class);
        // Finishing marks that the rejection was handled; the toast, the jump to ScanActivity and
        // the cleared preferences are all checked after it.
        server.waitFor(activity::isFinishing);

        assertEquals("Sesi login berakhir. Silahkan login kembali", ShadowToast.getTextOfLatestToast());
        assertEquals(ScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With true as the default, this passes only if isloggedin was written as false; a removed
        // entry would read true and fail, whereas the null default below passes only when apikey
        // is absent.
        assertFalse(prefs.getBoolean("isloggedin", true));
        assertNull(prefs.getString("apikey", null));
    }
}
