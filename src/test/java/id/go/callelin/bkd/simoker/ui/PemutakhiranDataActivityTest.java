/*
 * Tests the document-update screen PemutakhiranDataActivity and provides helpers that
 * IzinActivityTest also uses. open() starts a screen with a documentType extra. pickPhoto() copies
 * a stub image into the public Pictures folder, picks it through PhotoPickerActivity and hands the
 * result back. saveFails() saves and waits for the failure toast. The tests cover a saved photo
 * listed later for the same type, failures for an ended session or a deleted file, and removing a
 * photo before saving.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import id.go.callelin.bkd.simoker.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PemutakhiranDataActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Runs the activity through its whole start-up with documentType, such as "pendidikan" or
     * "anak", as its only extra.
     */
    static <T extends Activity> T open(Class<T> type, String documentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("documentType", documentType);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Picks a picture of the device's Pictures folder through the add cell of the given thumbnails,
     * waits until the picture fills its cell, and returns the picture's file.
     */
    static File pickPhoto(StubServerRule server, Activity activity, int thumbnails) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "ijazah.png");
        // REPLACE_EXISTING lets the helper run more than once without failing on a file left by an
        // earlier pick.
        Files.copy(Paths.get("stubs/foto.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        RecyclerView cells = activity.findViewById(thumbnails);
        // While no photo is picked, cell 0 is the add cell; clicking it starts the photo picker.
        cells.getChildAt(0).findViewById(R.id.iv_thumbnail).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The picker is built from the exact intent the screen started, so it gets the options
        // that intent carries.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request).setup().get();
        ListView photos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Picking the first listed picture makes the picker set a result, which is then delivered
        // to the screen as if it had returned.
        photos.performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After one pick the list holds two cells, the photo and then the add cell, and the photo
        // cell counts only once its image has loaded.
        server.waitFor(() -> cells.getChildCount() == 2
                && ((ImageView) cells.getChildAt(0).findViewById(R.id.iv_thumbnail)).getDrawable() != null);
        return photo;
    }

    /** Saves the picked photos and waits for the failure to be told, with the dialog gone and the screen open. */
    static void saveFails(StubServerRule server, Activity activity) throws Exception {
        // Counting toasts first keeps the wait from accepting an "Upload Failed" toast left by an
        // earlier save, as in the test that fails twice.
        int shown = ShadowToast.shownToastCount();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        server.waitFor(() -> ShadowToast.shownToastCount() > shown
                && "Upload Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSavedPhotoIsListedForItsTypeAfterwards() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        PemutakhiranDataActivity activity = open(PemutakhiranDataActivity.class, "pendidikan");
        pickPhoto(server, activity, R.id.rv_updatedata_thumbnailer);

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // A successful save closes the screen and shows "Upload Completed".
        server.waitFor(activity::isFinishing);
        assertEquals("Upload Completed", ShadowToast.getTextOfLatestToast());

        PemutakhiranDataActivity again = open(PemutakhiranDataActivity.class, "pendidikan");
        RecyclerView documents = again.findViewById(R.id.rv_list_data);
        // Reopening the same type lists the stored document as one row.
        server.waitFor(() -> documents.getChildCount() == 1);
        View row = documents.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        // A down event and an up event 50 ms apart, 5 px inside the row, make a tap on that row.
        documents.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        documents.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap opens a preview dialog; its image loads asynchronously, and the toast shows a
        // path ending in the picked file's name.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView preview = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        server.waitFor(() -> preview.getDrawable() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/ijazah.png"));
    }

    @Test
    public void anEndedSessionOrALostPhotoIsToldAndTheScreenStays() throws Exception {
        // With this key, the stub server answers the screen's first request with "Invalid
        // Request".
        server.signIn("kunci-berakhir", "Budi Santoso");
        PemutakhiranDataActivity activity = open(PemutakhiranDataActivity.class, "pendidikan");
        server.waitFor(() -> "Invalid Request".equals(ShadowToast.getTextOfLatestToast()));
        File photo = pickPhoto(server, activity, R.id.rv_updatedata_thumbnailer);
        saveFails(server, activity);
        // Removing the file makes the second save fail for another reason, the lost photo.
        photo.delete();
        saveFails(server, activity);
    }

    @Test
    public void theCrossRemovesAPhotoAndSavingWithoutOneClosesAtOnce() throws Exception {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        PemutakhiranDataActivity activity = open(PemutakhiranDataActivity.class, "anak");
        pickPhoto(server, activity, R.id.rv_updatedata_thumbnailer);
        RecyclerView cells = activity.findViewById(R.id.rv_updatedata_thumbnailer);
        // The cross removes the photo, leaving only the add cell.
        cells.getChildAt(0).findViewById(R.id.iv_delete_thumb).performClick();
        assertEquals(1, cells.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // With no photo to upload, saving finishes at once, without waiting for the server.
        assertTrue(activity.isFinishing());
    }
}
