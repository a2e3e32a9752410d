/*
 * Turns each Istri in the constructor's list into one row of a RecyclerView. onCreateViewHolder
 * inflates container_istri and wraps it in MyViewHolder, which resolves the six TextViews once.
 * onBindViewHolder runs each time a row is shown or reused. It overwrites all six TextViews with
 * the getters of the Istri at that position. getItemCount reads the list size on every call, so
 * the list alone decides how many rows exist.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.Istri;

import java.util.List;

public class IstriAdapter extends RecyclerView.Adapter<IstriAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Stored by reference, not copied. A caller that changes this list must notify the adapter
     * before RecyclerView shows the change.
     */
    private List<Istri> istriList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView namaIstri;
        public TextView tempatLahirIstri;
        public TextView tglLahirIstri;
        public TextView pekerjaanIstri;
        public TextView tunjanganIstri;
        public TextView tglNikah;

        public MyViewHolder(View view) {
            super(view);
            namaIstri = view.findViewById(R.id.nama_istri);
            tempatLahirIstri = view.findViewById(R.id.tmpLahirIstri);
            tglLahirIstri = view.findViewById(R.id.tglLahirIstri);
            pekerjaanIstri = view.findViewById(R.id.pekerjaanIstri);
            tunjanganIstri = view.findViewById(R.id.tunjanganIstri);
            tglNikah = view.findViewById(R.id.tgl_nikah);
        }
    }


    public IstriAdapter(Context mContext, List<Istri> istriList) {
        this.mContext = mContext;
        this.istriList = istriList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_istri, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Istri istri = istriList.get(position);
        holder.namaIstri.setText(istri.getNamaIstri());
        holder.tempatLahirIstri.setText(istri.getTempatLahirIstri());
        holder.tglLahirIstri.setText(istri.getTglLahirIstri());
        holder.pekerjaanIstri.setText(istri.getPekerjaanIstri());
        // The getter is spelled getTunjanganIsteri. This differs from the other Istri getters and
        // from the holder field tunjanganIstri.
        holder.tunjanganIstri.setText(istri.getTunjanganIsteri());
        holder.tglNikah.setText(istri.getTglNikah());
    }

    @Override
    public int getItemCount() {
        return istriList.size();
    }

}
