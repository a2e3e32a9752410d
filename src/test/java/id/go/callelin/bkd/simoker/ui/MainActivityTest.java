/*
 * Tests the home screen: the greeting for the time of day with the signed-in name, the four-cell
 * menu grid, and the flash news line, which opens a dialog with the full text. A second test
 * checks the empty-news state for SARI, who has no news.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void homeGreetsAndShowsTheUnitsFlashNews() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Expected greeting by hour: before 12 morning, 12 to 17 afternoon, from 18 evening; for
        // example, hour 17 gives "Selamat Sore ".
        String greeting = hour < 12 ? "Selamat Pagi " : hour < 18 ? "Selamat Sore " : "Selamat Malam ";
        assertEquals(greeting + "Budi Santoso",
                ((TextView) activity.findViewById(R.id.txt_greetings)).getText().toString());
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(4, grid.getAdapter().getCount());
        // Passes an already built cell back as convertView, to check that a reused view takes the
        // new label "Profil".
        View reused = grid.getAdapter().getView(0, null, grid);
        assertEquals("Profil", AbsensiActivityTest.text(grid.getAdapter().getView(1, reused, grid), R.id.grid_text));

        TextView flash = activity.findViewById(R.id.tv_flash_news);
        String newest = "Unggah SKP tahun 2026 paling lambat 20 Desember 2026.";
        // The flash line settles on the newest item's text once the reply arrives.
        server.waitFor(() -> flash.getText().toString().equals(newest));
        flash.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(newest, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aUnitWithoutNewsSeesNullData() throws Exception {
        server.signIn(StubServerRule.SARI, "Sari Wulandari");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        View nullData = activity.findViewById(R.id.null_data);
        server.waitFor(() -> nullData.getVisibility() == View.VISIBLE);
        // With no news, the flash line is hidden and the null_data view is shown instead.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_flash_news).getVisibility());
    }
}
