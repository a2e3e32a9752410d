/*
 * Shows each PMK in the list as one container_pmk row of a RecyclerView. MyViewHolder finds the
 * six TextViews once, when a row is inflated. onBindViewHolder runs again whenever a row is reused
 * for another position, and it writes all six getters of the PMK at that position. getItemCount
 * returns pmkList.size() on each call. The list is held by reference, so changes to it need the
 * adapter's notify calls.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.PMK;

import java.util.List;

public class PMKAdapter extends RecyclerView.Adapter<PMKAdapter.MyViewHolder> {

    private Context mContext;
    private List<PMK> pmkList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorSKPMK;
        public TextView tanggalSKPMK;
        public TextView tmtPMK;
        public TextView golonganPMK;
        public TextView masaKerjaPMK;
        public TextView pbjPenandatangan;

        public MyViewHolder(View view) {
            super(view);
            nomorSKPMK = view.findViewById(R.id.nomorSKPMK);
            // The id is tglSKMPK, with its letters in a different order from the field and getter
            // names. Keep that spelling when editing the layout.
            tanggalSKPMK = view.findViewById(R.id.tglSKMPK);
            tmtPMK = view.findViewById(R.id.tmtPMK);
            golonganPMK = view.findViewById(R.id.golonganPMK);
            masaKerjaPMK = view.findViewById(R.id.masaKerjaPMK);
            // The field and getter use pbj, while the view id uses pjb. These lines match the
            // three together; the names do not.
            pbjPenandatangan = view.findViewById(R.id.pjbPenandatanganPMK);
        }
    }


    public PMKAdapter(Context mContext, List<PMK> pmkList) {
        this.mContext = mContext;
        this.pmkList = pmkList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_pmk, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PMK pmk = pmkList.get(position);
        holder.nomorSKPMK.setText(pmk.getNomorSKPMK());
        holder.tanggalSKPMK.setText(pmk.getTanggalSKPMK());
        holder.tmtPMK.setText(pmk.getTmtPMK());
        holder.golonganPMK.setText(pmk.getGolonganPMK());
        holder.masaKerjaPMK.setText(pmk.getMasaKerjaPMK());
        holder.pbjPenandatangan.setText(pmk.getPbjPenandatangan());
    }

    @Override
    public int getItemCount() {
        return pmkList.size();
    }

}
