/*
 * Checks the news screen reached from the home grid. Tapping the first grid cell starts
 * BeritaActivity, whose list fills with three items from the stub server. The top row shows the
 * newest item, with its day, short month name and time in separate fields.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class BeritaActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theGridOpensTheNewsFeedNewestFirst() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.grid);
        grid.performItemClick(null, 0, 0);
        // Builds the activity from the exact intent MainActivity started, so any extras the grid
        // set are passed along.
        BeritaActivity activity = Robolectric.buildActivity(BeritaActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_berita);
        // The wait needs both a full adapter of three items and laid-out rows, since rows appear
        // after the data arrives.
        server.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("Batas unggah SKP", text(first, R.id.tv_judul_artikel));
        assertEquals("16", text(first, R.id.tv_tanggal));
        assertEquals("Des", text(first, R.id.tv_bulan));
        // The time field keeps a leading space and a " WIB" suffix.
        assertEquals(" 09:30 WIB", text(first, R.id.tv_timestamp));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
