/*
 * Fills a list menu where each row pairs a label from menu with an icon resource from image_id at
 * the same position.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;

public class SettingsMenuAdapter extends ArrayAdapter<String> {

  private final Activity context;
  private final String[] menu;
  private final Integer[] image_id;
  public SettingsMenuAdapter(Activity context, String[] menu, Integer[] image_id) {
    // The base class gets menu as its data, so the row count is menu.length; image_id needs at
    // least that many entries because getView indexes both arrays with one position.
    super(context, R.layout.list_menu_items, menu);

    this.context = context;
    this.menu = menu;
    this.image_id = image_id;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    View rowView = context.getLayoutInflater().inflate(R.layout.list_menu_settings, null, true);
    TextView itemText = rowView.findViewById(R.id.list_menu_text);
    ImageView imageIcon = rowView.findViewById(R.id.list_menu_image);

    itemText.setText(menu[position]);
    imageIcon.setImageResource(image_id[position]);

    return rowView;
  }
}
