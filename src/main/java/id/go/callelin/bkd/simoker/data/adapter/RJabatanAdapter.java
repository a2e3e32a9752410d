/*
 * Builds one container_rjabatan row per RJabatan for a RecyclerView. MyViewHolder looks up the
 * five TextViews when the row is inflated. onBindViewHolder sets all five from the getters of the
 * RJabatan at the given position, so a recycled row shows only the new record. The caller's list
 * is stored without copying, and its size is read on each getItemCount call.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.RJabatan;

import java.util.List;

public class RJabatanAdapter extends RecyclerView.Adapter<RJabatanAdapter.MyViewHolder> {

    private Context mContext;
    private List<RJabatan> rJabatanLists;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView jabatan;
        public TextView unitKerja;
        public TextView eselon;
        public TextView sejak;
        public TextView sampai;

        public MyViewHolder(View view) {
            super(view);
            // Each id carries the _rjabatan suffix. If container_rjabatan lacks one of them,
            // findViewById returns null, and the matching setText in onBindViewHolder throws
            // NullPointerException.
            jabatan = view.findViewById(R.id.jabatan_rjabatan);
            unitKerja = view.findViewById(R.id.unitKerja_rjabatan);
            eselon = view.findViewById(R.id.eselon_rjabatan);
            sejak = view.findViewById(R.id.sejak_rjabatan);
            sampai = view.findViewById(R.id.sampai_rjabatan);
        }
    }


    public RJabatanAdapter(Context mContext, List<RJabatan> rJabatanLists) {
        this.mContext = mContext;
        this.rJabatanLists = rJabatanLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_rjabatan, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RJabatan rJabatan = rJabatanLists.get(position);
        holder.jabatan.setText(rJabatan.getJabatan());
        holder.unitKerja.setText(rJabatan.getUnitKerja());
        holder.eselon.setText(rJabatan.getEselon());
        // sejak and sampai are written as the getters return them; no date parsing or formatting
        // happens here.
        holder.sejak.setText(rJabatan.getSejak());
        holder.sampai.setText(rJabatan.getSampai());
    }

    @Override
    public int getItemCount() {
        return rJabatanLists.size();
    }

}
