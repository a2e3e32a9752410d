/*
 * Shows a fixed message in a TextView built in code rather than from a layout; the padding values
 * are pixels.
 */
package id.go.callelin.bkd.simoker.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The Buku Jaga screen, still in development.
 */
public class BukuJagaActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("Fitur ini masih dalam tahap pengembangan.");
        setContentView(text);
    }
}
