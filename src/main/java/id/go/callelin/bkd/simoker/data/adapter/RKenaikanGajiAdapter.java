/*
 * Renders each RKenaikanGaji as one container_rkgaji row in a RecyclerView. MyViewHolder resolves
 * six TextViews once per inflated row. onBindViewHolder is called whenever a row is shown for a
 * position, and it overwrites all six TextViews from that entry's getters, so a reused row keeps
 * nothing from before. The list is held by reference, and its size is read on every getItemCount
 * call. Callers that change the list must use the adapter's notify methods.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.RKenaikanGaji;

import java.util.List;

public class RKenaikanGajiAdapter extends RecyclerView.Adapter<RKenaikanGajiAdapter.MyViewHolder> {

    private Context mContext;
    private List<RKenaikanGaji> rKenaikanGajiList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nomorSK;
        public TextView tanggalSK;
        public TextView tmt;
        public TextView golongan;
        public TextView masaKerja;
        public TextView pejabatPenandatangan;

        public MyViewHolder(View view) {
            super(view);
            nomorSK = view.findViewById(R.id.nomorSKrkgaji);
            tanggalSK = view.findViewById(R.id.tanggalSKrkgaji);
            // The ids follow a name-plus-rkgaji pattern with two exceptions: TMTrkgaji starts in
            // upper case, and pejabatPenandaTanganrkgaji has a capital T. Android resource ids are
            // case-sensitive, so the layout must match them exactly.
            tmt = view.findViewById(R.id.TMTrkgaji);
            golongan = view.findViewById(R.id.golonganrkgaji);
            masaKerja = view.findViewById(R.id.masaKerjarkgaji);
            pejabatPenandatangan = view.findViewById(R.id.pejabatPenandaTanganrkgaji);
        }
    }


    public RKenaikanGajiAdapter(Context mContext, List<RKenaikanGaji> rKenaikanGajiList) {
        this.mContext = mContext;
        this.rKenaikanGajiList = rKenaikanGajiList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_rkgaji, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RKenaikanGaji rKenaikanGaji = rKenaikanGajiList.get(position);
        holder.nomorSK.setText(rKenaikanGaji.getNomorSK());
        holder.tanggalSK.setText(rKenaikanGaji.getTanggalSK());
        // Text values pass through unchanged, so tmt and tanggalSK appear exactly as their getters
        // return them.
        holder.tmt.setText(rKenaikanGaji.getTmt());
        holder.golongan.setText(rKenaikanGaji.getGolongan());
        holder.masaKerja.setText(rKenaikanGaji.getMasaKerja());
        holder.pejabatPenandatangan.setText(rKenaikanGaji.getPejabatPenandatangan());
    }

    @Override
    public int getItemCount() {
        return rKenaikanGajiList.size();
    }

}
