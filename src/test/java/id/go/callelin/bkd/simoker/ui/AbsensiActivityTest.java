/*
 * Robolectric tests for the attendance screen AbsensiActivity, served by the stub backend of
 * StubServerRule. Most tests sign in a stub employee and start the activity, then use
 * server.waitFor to wait for the asynchronous replies before checking views. BUDI has permits and
 * attendance records, and SARI has no permits. The tests cover the redirect to ScanActivity
 * without a session, the permit history and the office on the map, the empty-history notice,
 * picking a day in the date dialog and reading its times, and a day without records.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.callelin.bkd.simoker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AbsensiActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Shared helper, also used by IzinActivityTest and MainActivityTest, that returns the text of
     * the TextView with the given id inside view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutASessionTheLoginScreenOpens() {
        AbsensiActivity activity = Robolectric.setupActivity(AbsensiActivity.class);
        // With no stored session, the activity finishes itself right after it is created.
        assertTrue(activity.isFinishing());
        // the newest start is the location permission request, which follows the login screen
        shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingShowsThePermitHistoryAndTheOfficeOnTheMap() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        AbsensiActivity activity = Robolectric.setupActivity(AbsensiActivity.class);
        RecyclerView history = activity.findViewById(R.id.rv_izin);
        server.waitFor(() -> history.getChildCount() > 0);
        assertEquals("Demam", text(history.getChildAt(0), R.id.keteranganIzin));
        assertEquals(View.GONE, activity.findViewById(R.id.no_izin_data).getVisibility());

        // In the test build, the map fragment's view is a TextView that describes the map state,
        // so the map is checked through its text.
        TextView map = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.mapStock).getView();
        server.waitFor(() -> map.getText().toString().contains("Marker"));
        // The camera and the single office marker sit on the same coordinates, at zoom 15.
        assertEquals("Map type 1, camera at -6.9175,107.6191, zoom 15.0"
                + "\nMarker Kantor BKD (Jl. Merdeka No. 1) at -6.9175,107.6191", map.getText().toString());

        activity.findViewById(R.id.card_masuk).performClick();
        // The check-in card only shows a notice that the feature is still in development.
        assertEquals("Fitur ini masih dalam tahap pengembangan.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.card_izin).performClick();
        assertEquals(IzinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmployeeWithoutPermitsSeesNoIzinData() throws Exception {
        server.signIn(StubServerRule.SARI, "Sari Wulandari");
        AbsensiActivity activity = Robolectric.setupActivity(AbsensiActivity.class);
        server.waitFor(() -> activity.findViewById(R.id.no_izin_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPickedDayShowsItsTimes() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        AbsensiActivity activity = Robolectric.setupActivity(AbsensiActivity.class);
        activity.findViewById(R.id.select_date).performClick();
        server.waitFor(() -> activity.getFragmentManager().findFragmentByTag("DatePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("DatePicker");
        // The month is zero-based, so 11 means December; the label below shows day-month-year
        // without padding.
        picker.onDayOfMonthSelected(2026, 11, 1);
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("1-12-2026", text(activity.getWindow().getDecorView(), R.id.text_date));

        activity.findViewById(R.id.tampilkan_data).performClick();
        View result = activity.findViewById(R.id.card_result_absensi);
        server.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("Selasa", text(result, R.id.hari));
        // The result card pads day and month to two digits, unlike the label, and names the
        // weekday of the chosen day.
        assertEquals("01-12-2026", text(result, R.id.tanggal));
        assertEquals("Badan Kepegawaian Daerah", text(result, R.id.hasilSKPD));
        assertEquals("Masuk \t-> 07:25", text(result, R.id.hasilWaktuMasuk));
        assertEquals("Pulang \t-> 16:05", text(result, R.id.hasilWaktuPulang));
    }

    @Test
    public void aDayWithoutRecordsSaysSo() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        AbsensiActivity activity = Robolectric.setupActivity(AbsensiActivity.class);
        ((TextView) activity.findViewById(R.id.text_date)).setText("6-12-2026");
        activity.findViewById(R.id.tampilkan_data).performClick();
        View result = activity.findViewById(R.id.card_result_absensi);
        server.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("Minggu", text(result, R.id.hari));
        assertEquals("Data Masuk Belum Ada", text(result, R.id.hasilWaktuMasuk));
        assertEquals("Data Kepulangan Belum Ada", text(result, R.id.hasilWaktuPulang));
        // After an empty day the show button is still enabled, so another day can be requested.
        assertTrue(activity.findViewById(R.id.tampilkan_data).isEnabled());
    }
}
