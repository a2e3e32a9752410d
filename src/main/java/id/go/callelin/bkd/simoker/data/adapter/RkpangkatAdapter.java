/*
 * Lists SKPns records in a RecyclerView, one container_rkpangkat row each. onCreateViewHolder
 * inflates a row and MyViewHolder looks up its six text views once, so onBindViewHolder only
 * copies the six getter values of the item at the given position into them. The row count comes
 * straight from the list size.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.SKPns;

import java.util.List;

public class RkpangkatAdapter extends RecyclerView.Adapter<RkpangkatAdapter.MyViewHolder> {

  private Context mContext;
  private List<SKPns> rkPangkatLists;

  public class MyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up once per inflated row and reused each time the row is rebound to another position.
     */
    public TextView nomorSK, tanggalSK, tmt, golongan, masaKerja, pejabatPenandatangan;

    public MyViewHolder(View view) {
      super(view);
      nomorSK = view.findViewById(R.id.nomorSKrkpangkat);
      tanggalSK = view.findViewById(R.id.tanggalSKrkpangkat);
      tmt = view.findViewById(R.id.TMTrkpangkat);
      golongan = view.findViewById(R.id.golonganrkpangkat);
      masaKerja = view.findViewById(R.id.masaKerjarkpangkat);
      pejabatPenandatangan = view.findViewById(R.id.pejabatPenandaTanganrkpangkat);
    }
  }


  /**
   * The list is kept by reference; an empty list yields zero rows.
   */
  public RkpangkatAdapter(Context mContext, List<SKPns> rkPangkatLists) {
    this.mContext = mContext;
    this.rkPangkatLists = rkPangkatLists;
  }

  @Override
  public RkpangkatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.container_rkpangkat, parent, false);

    return new RkpangkatAdapter.MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RkpangkatAdapter.MyViewHolder holder, int position) {
    // position runs from 0 to getItemCount() - 1, so it indexes a valid entry as long as the list
    // has not changed since the last notify.
    SKPns rkPangkat = rkPangkatLists.get(position);
    holder.nomorSK.setText(rkPangkat.getNomorSK());
    holder.tanggalSK.setText(rkPangkat.getTanggalSK());
    holder.tmt.setText(rkPangkat.getTmt());
    holder.golongan.setText(rkPangkat.getGolongan());
    holder.masaKerja.setText(rkPangkat.getMasaKerja());
    holder.pejabatPenandatangan.setText(rkPangkat.getPejabatPenandatangan());
  }

  @Override
  public int getItemCount() {
    return rkPangkatLists.size();
  }
}
