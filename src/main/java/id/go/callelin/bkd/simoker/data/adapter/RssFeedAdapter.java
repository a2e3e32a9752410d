/*
 * Shows RSS feed entries as news rows: the title plus a day, month and time cut out of each
 * entry's publication date string. Positions in that string are counted from its end, so the rows
 * depend on a fixed-length tail.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.RSSFeed;

import java.util.List;

public class RssFeedAdapter extends RecyclerView.Adapter<RssFeedAdapter.MyViewHolder> {
  private Context mContext;
  private List<RSSFeed> rssFeedList;

  public RssFeedAdapter(Context mContext, List<RSSFeed> rssFeedList) {
    Log.i("MainActivity", "RssFeedAdapter");
    this.mContext = mContext;
    this.rssFeedList = rssFeedList;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.items_berita, parent, false);

    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    RSSFeed rssFeed = rssFeedList.get(position);
    String pub_date = rssFeed.getPub_date();
    // Takes the six characters from length-21 up to length-15 and splits them on spaces; for a
    // 31-character date that is index 10 to 15, and the first two pieces become the day and month.
    // The string must be at least 21 characters long and the slice must contain a space.
    String[] tgl = pub_date.substring(pub_date.length() - 21, pub_date.length() - 15).split(" ");
    holder.tvTanggal.setText(tgl[0]);
    holder.tvBulan.setText(tgl[1]);
    holder.judulArtikel.setText(rssFeed.getTitle());
    // Another six-character slice, from length-10 to length-4, is shown as the time with a WIB
    // suffix.
    holder.timeStamp.setText(pub_date.substring(pub_date.length() - 10, pub_date.length() - 4) + " WIB");
  }

  @Override
  public int getItemCount() {
    return rssFeedList.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView judulArtikel, tvTanggal, tvBulan, timeStamp;

    public MyViewHolder(View view) {
      super(view);
      judulArtikel = view.findViewById(R.id.tv_judul_artikel);
      tvTanggal = view.findViewById(R.id.tv_tanggal);
      tvBulan = view.findViewById(R.id.tv_bulan);
      timeStamp = view.findViewById(R.id.tv_timestamp);
    }
  }
}
