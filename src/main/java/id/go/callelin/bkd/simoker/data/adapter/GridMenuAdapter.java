/*
 * Builds the cells of a grid menu from two parallel arrays, with one label and one icon resource
 * per position, through the BaseAdapter contract. getView reuses a recycled cell when one is
 * passed and otherwise inflates grid_menu_items. It then sets the text, the icon and the card
 * background. The background is chosen by an exact label match: four labels get a left-to-right
 * two-colour gradient, and any other label gets a flat colour.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;

/**
 * Menu grid where cell i shows label menuLabels[i] and icon imageId[i]. getCount uses
 * menuLabels.length, so imageId must be at least that long, or getView throws ArrayIndexOutOfBoundsException.
 */
public class GridMenuAdapter extends BaseAdapter {
  private final String[] menuLabels;

  private Context mContext;
  private final int[] imageId;

  public GridMenuAdapter(Context c, String[] menuLabels, int[] imageId) {
    mContext = c;
    this.imageId = imageId;
    this.menuLabels = menuLabels;
  }

  @Override
  public int getCount() {
    return menuLabels.length;
  }

  /**
   * getItem returns null and getItemId returns 0 for every position. A click handler must read
   * menuLabels[position] itself.
   */
  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  /**
   * Silences lint's API-level check, because setBackground(Drawable) used below exists only from
   * API 16.
   */
  @SuppressLint("NewApi")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);

    View gridView;

    // A non-null convertView is a cell that scrolled out earlier and still carries its old text,
    // icon and background. For that reason every field below is set on each call, not only on
    // first inflation.
    if (convertView == null) {

      gridView = inflater.inflate(R.layout.grid_menu_items, null);
    } else {
      gridView = convertView;
    }

    TextView textView = gridView.findViewById(R.id.grid_text);
    ImageView imageView = gridView.findViewById(R.id.grid_image);
    LinearLayout card_view = gridView.findViewById(R.id.card_color);
    textView.setText(menuLabels[position]);
    imageView.setImageResource(imageId[position]);
    // String.equals is exact and case-sensitive, so "berita" or "Berita " falls through to the
    // flat colour. A null label throws NullPointerException here.
    if (menuLabels[position].equals("Berita")){
      int[] colors  = {Color.parseColor("#f6729f"), Color.parseColor("#feaa81")};
      GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
      card_view.setBackground(gd);
    }else if (menuLabels[position].equals("Profil")){
      int[] colors  = {Color.parseColor("#67d3dd"), Color.parseColor("#6be8ca")};
      GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
      card_view.setBackground(gd);
    }else if (menuLabels[position].equals("Absensi")){
      int[] colors  = {Color.parseColor("#6796ff"), Color.parseColor("#67caff")};
      GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
      card_view.setBackground(gd);
    }else if (menuLabels[position].equals("Buku Jaga")){
      int[] colors  = {Color.parseColor("#fc7fc9"), Color.parseColor("#f06b78")};
      GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
      card_view.setBackground(gd);
    }else {
      card_view.setBackgroundColor(Color.parseColor("#f4f6f8"));
    }

    return gridView;
  }

}
