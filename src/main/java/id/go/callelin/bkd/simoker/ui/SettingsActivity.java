/*
 * Shows the two settings entries and opens the matching screen when one is tapped. The arrays
 * menu, imageId and screens are read by the same index, so entry i uses menu[i], imageId[i] and
 * screens[i], and a new entry must be added to all three at the same position.
 */
package id.go.callelin.bkd.simoker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.adapter.SettingsMenuAdapter;

/**
 * Lists the screens an employee sets things in: the profile and permits.
 */
public class SettingsActivity extends AppCompatActivity {
    String[] menu = {"Profil", "Izin"};
    Integer[] imageId = {R.drawable.ic_profile, R.drawable.ic_absensi};
    Class<?>[] screens = {ProfilActivity.class, IzinActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ListView list = findViewById(R.id.list_settings);
        list.setAdapter(new SettingsMenuAdapter(this, menu, imageId));
        // The tapped row position indexes screens directly, so the order of screens must match
        // menu, and a row beyond its length would throw.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(getApplicationContext(), screens[position])));
    }
}
