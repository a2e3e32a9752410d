/*
 * Lists Izin records in a RecyclerView, with one container_izin row each. MyViewHolder resolves
 * eight TextViews once per inflated row. onBindViewHolder is called for each position as rows
 * scroll into view, and it fills all eight TextViews from the Izin at that position. A reused row
 * therefore never keeps text from the record it showed before. The row count comes straight from
 * izinList.size().
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.Izin;

import java.util.List;

public class IzinAdapter extends RecyclerView.Adapter<IzinAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. After changing it, the caller has to use the
     * adapter's notify methods for the rows to update.
     */
    private List<Izin> izinList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView namaPegawai;
        public TextView skpd;
        public TextView tipeIzin;
        public TextView tglIzin;
        public TextView jenisIzin;
        public TextView approval;
        public TextView keterangan;
        public TextView catatan;

        public MyViewHolder(View view) {
            super(view);
            namaPegawai = view.findViewById(R.id.namaPegawai);
            skpd = view.findViewById(R.id.skpd);
            tipeIzin = view.findViewById(R.id.tipeIzin);
            tglIzin = view.findViewById(R.id.tglIzin);
            jenisIzin = view.findViewById(R.id.jenisIzin);
            // The view ids differ from the field names here. approval, keterangan and catatan read
            // approvalIzin, keteranganIzin and catatanIzin, so any rename in the layout must also
            // be made in these three lines.
            approval = view.findViewById(R.id.approvalIzin);
            keterangan = view.findViewById(R.id.keteranganIzin);
            catatan = view.findViewById(R.id.catatanIzin);
        }
    }


    public IzinAdapter(Context mContext, List<Izin> izinList) {
        this.mContext = mContext;
        this.izinList = izinList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_izin, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Izin izin = izinList.get(position);
        holder.namaPegawai.setText(izin.getNamaPegawai());
        holder.skpd.setText(izin.getSkpd());
        holder.tipeIzin.setText(izin.getTipeIzin());
        holder.tglIzin.setText(izin.getTglIzin());
        holder.jenisIzin.setText(izin.getJenisIzin());
        holder.approval.setText(izin.getApproval());
        holder.keterangan.setText(izin.getKeterangan());
        holder.catatan.setText(izin.getCatatan());
    }

    @Override
    public int getItemCount() {
        return izinList.size();
    }

}
