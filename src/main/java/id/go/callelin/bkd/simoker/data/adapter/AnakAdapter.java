/*
 * Feeds a RecyclerView with one row per Anak, in list order. onCreateViewHolder inflates
 * container_anak, and MyViewHolder looks up its five TextViews once for that row. onBindViewHolder
 * runs again each time RecyclerView reuses a row, and it copies the five getter values of the Anak
 * at that position into those TextViews. A reused row therefore keeps no text from the record it
 * showed before. getItemCount reads anakList.size() on each call, so the row count follows the
 * list.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.Anak;

import java.util.List;

public class AnakAdapter extends RecyclerView.Adapter<AnakAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list is stored as given, not copied. Changes made to it elsewhere reach the
     * screen only after the usual RecyclerView notify calls on this adapter.
     */
    private List<Anak> anakList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView namaAnak, statusAnak, jkAnak, tunjanganAnak, ttlAnak;

        public MyViewHolder(View view) {
            super(view);
            namaAnak = view.findViewById(R.id.namaanak);
            statusAnak = view.findViewById(R.id.statusAnak);
            jkAnak = view.findViewById(R.id.jkAnak);
            tunjanganAnak = view.findViewById(R.id.tunjanganAnak);
            ttlAnak = view.findViewById(R.id.ttlAnak);
        }
    }


    public AnakAdapter(Context mContext, List<Anak> anakList) {
        this.mContext = mContext;
        this.anakList = anakList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_anak, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Anak anak = anakList.get(position);
        holder.namaAnak.setText(anak.getNamaAnak());
        holder.statusAnak.setText(anak.getStatusAnak());
        holder.jkAnak.setText(anak.getJkAnak());
        holder.tunjanganAnak.setText(anak.getTunjanganAnak());
        holder.ttlAnak.setText(anak.getTtlAnak());
    }

    @Override
    public int getItemCount() {
        return anakList.size();
    }

}
