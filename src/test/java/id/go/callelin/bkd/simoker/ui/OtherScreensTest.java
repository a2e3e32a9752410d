/*
 * Covers the smaller screens. The settings list opens from the home menu, and its two entries open
 * ProfilActivity and IzinActivity. The Buku Jaga screen opens from the fourth grid cell and shows
 * only a notice that it is still in development. MapsActivity's stub map text shows the camera and
 * one marker on the same point.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void settingsEntriesOpenProfilAndIzin() {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = settings.findViewById(R.id.list_settings);
        // The second row's label confirms the menu order, which SettingsActivity also uses to pick
        // the screen to open.
        assertEquals("Izin", ((TextView) list.getChildAt(1).findViewById(R.id.list_menu_text)).getText().toString());
        // The position passed here is the index the activity uses in its screens array.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(ProfilActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(IzinActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bukuJagaOpensFromTheGrid() {
        server.signIn(StubServerRule.BUDI, "Budi Santoso");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((android.widget.GridView) main.findViewById(R.id.grid)).performItemClick(null, 3, 3);
        BukuJagaActivity activity = Robolectric.buildActivity(BukuJagaActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Buku Jaga", activity.getTitle().toString());
        // The screen's content is a single TextView placed directly in the content frame.
        TextView text = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Fitur ini masih dalam tahap pengembangan.", text.getText().toString());
    }

    @Test
    public void theMapCentresOnItsPointWithOneMarker() throws Exception {
        MapsActivity activity = Robolectric.setupActivity(MapsActivity.class);
        TextView map = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        server.waitFor(() -> map.getText().toString().contains("Marker"));
        // No one is signed in here; the camera sits on the marker's point at zoom 18.
        assertEquals("Map type 1, camera at 32.5711,74.075, zoom 18.0"
                + "\nMarker Any Name (Description) at 32.5711,74.075", map.getText().toString());
    }
}
