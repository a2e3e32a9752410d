/*
 * End-to-end Robolectric tests for filing a permit in IzinActivity against the stub server. ask()
 * signs in BUDI, opens the form from the attendance screen, sets the type and kind spinners by
 * position, writes the note, and fills the start and end dates through the SUBLIME_PICKER dialog.
 * assertListed() then opens AbsensiActivity again and looks for the note in the permit history.
 * The tests add the photo helpers of PemutakhiranDataActivityTest to cover a permit with a photo,
 * missing dates or a deleted photo, and a permit without a photo.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IzinActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * tipe and jenis are spinner positions, not stored codes; every call picks the same date
     * range.
     */
    private IzinActivity ask(String keterangan, int tipe, int jenis) throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        AbsensiActivity absensi = Robolectric.setupActivity(AbsensiActivity.class);
        absensi.findViewById(R.id.card_izin).performClick();
        IzinActivity activity = Robolectric.buildActivity(IzinActivity.class,
                shadowOf(absensi).getNextStartedActivity()).setup().get();
        ((Spinner) activity.findViewById(R.id.sp_tipe_ijin)).setSelection(tipe);
        ((Spinner) activity.findViewById(R.id.sp_jenis_ijin)).setSelection(jenis);
        ((EditText) activity.findViewById(R.id.et_keterangan_ijin)).setText(keterangan);

        activity.findViewById(R.id.img_set_date).performClick();
        server.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") != null);
        ViewGroup picker = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER").getView();
        // The picker's first two children are the start and end DatePickers, and both must open on
        // today.
        for (int i = 0; i < 2; i++) {
            DatePicker date = (DatePicker) picker.getChildAt(i);
            // DatePicker months are zero-based, hence the +1 before comparing with LocalDate.
            assertEquals(LocalDate.now(), LocalDate.of(date.getYear(), date.getMonth() + 1, date.getDayOfMonth()));
        }
        // The third child holds the buttons; each must be visible at no less than its minimum
        // height, so the dialog does not cut them off.
        ViewGroup buttons = (ViewGroup) picker.getChildAt(2);
        for (int i = 0; i < 2; i++) {
            Rect shown = new Rect();
            View button = buttons.getChildAt(i);
            assertTrue(button.getGlobalVisibleRect(shown) && shown.height() >= button.getMinimumHeight());
        }
        ((DatePicker) picker.getChildAt(0)).updateDate(2026, 11, 21);
        ((DatePicker) picker.getChildAt(1)).updateDate(2026, 11, 22);
        // The first button confirms, and the fields receive yyyy-MM-dd dates, with zero-based
        // month 11 written as 12.
        buttons.getChildAt(0).performClick();
        assertEquals("2026-12-21", ((EditText) activity.findViewById(R.id.et_start_date)).getText().toString());
        assertEquals("2026-12-22", ((EditText) activity.findViewById(R.id.et_end_date)).getText().toString());
        return activity;
    }

    private void assertListed(String keterangan, String tipe, String jenis) throws Exception {
        AbsensiActivity absensi = Robolectric.setupActivity(AbsensiActivity.class);
        RecyclerView history = absensi.findViewById(R.id.rv_izin);
        // The history loads asynchronously, so the search repeats until a row carries the note,
        // then checks its type, kind and date range in that row.
        server.waitFor(() -> {
            for (int i = 0; i < history.getChildCount(); i++) {
                if (AbsensiActivityTest.text(history.getChildAt(i), R.id.keteranganIzin).equals(keterangan)) {
                    assertEquals(tipe, AbsensiActivityTest.text(history.getChildAt(i), R.id.tipeIzin));
                    assertEquals(jenis, AbsensiActivityTest.text(history.getChildAt(i), R.id.jenisIzin));
                    // The history joins start and end dates with " s/d ".
                    assertEquals("2026-12-21 s/d 2026-12-22",
                            AbsensiActivityTest.text(history.getChildAt(i), R.id.tglIzin));
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aPermitWithAPhotoIsSentAndListedInTheHistory() throws Exception {
        // Positions 0 and 0 appear in the history as "IJIN" and "DL - Dinas Luar".
        IzinActivity activity = ask("Dinas ke provinsi", 0, 0);
        PemutakhiranDataActivityTest.pickPhoto(server, activity, R.id.rv_izin_thumbnailer);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        server.waitFor(activity::isFinishing);
        assertEquals("Upload Completed", ShadowToast.getTextOfLatestToast());
        assertListed("Dinas ke provinsi", "IJIN", "DL - Dinas Luar");
    }

    @Test
    public void aPermitWithoutDatesOrWithALostPhotoIsToldAndTheScreenStays() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        // Opened directly, with no dates set, saving is refused with a toast, and the progress
        // dialog is already closed.
        IzinActivity undated = Robolectric.setupActivity(IzinActivity.class);
        shadowOf(undated).clickMenuItem(R.id.action_save);
        server.waitFor(() -> "Tanggal ijin harus diisi".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        IzinActivity activity = ask("Rapat di kecamatan", 0, 0);
        // Deleting the picked file before saving makes the upload fail while the form stays open.
        PemutakhiranDataActivityTest.pickPhoto(server, activity, R.id.rv_izin_thumbnailer).delete();
        PemutakhiranDataActivityTest.saveFails(server, activity);
    }

    @Test
    public void aPermitWithoutAPhotoClosesOnceStored() throws Exception {
        IzinActivity activity = ask("Kontrol ke dokter", 2, 3);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        server.waitFor(activity::isFinishing);
        // Kind position 3 leaves the value 6 in jenis_izin_value, so spinner positions and stored
        // codes differ.
        assertTrue(((TextView) activity.findViewById(R.id.jenis_izin_value)).getText().toString().equals("6"));
        // Type position 2 and kind position 3 appear as "Ijin Tidak Absen Pulang" and "C - Cuti".
        assertListed("Kontrol ke dokter", "Ijin Tidak Absen Pulang", "C - Cuti");
    }
}
