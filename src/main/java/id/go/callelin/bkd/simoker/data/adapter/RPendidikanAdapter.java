/*
 * Shows a list of education records in a RecyclerView, one inflated container_rpendidikan row per
 * RPendidikan item. RecyclerView calls onCreateViewHolder to build a row and cache its five text
 * views in MyViewHolder, then calls onBindViewHolder to copy the item at a position into them;
 * getItemCount sets how many positions exist.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.RPendidikan;

import java.util.List;

public class RPendidikanAdapter extends RecyclerView.Adapter<RPendidikanAdapter.MyViewHolder> {

  private Context mContext;
  /**
   * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so
   * edits to the list appear only after the caller notifies the adapter.
   */
  private List<RPendidikan> rPendidikanList;

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView tingkatPendidikan, namaSekolah, jurusanPendidikan, tahunLulus, gelarPendidikan;

    public MyViewHolder(View view) {
      super(view);
      tingkatPendidikan = view.findViewById(R.id.tingkat_pendidikan);
      namaSekolah = view.findViewById(R.id.nama_sekolah);
      jurusanPendidikan = view.findViewById(R.id.jurusan_pendidikan);
      tahunLulus = view.findViewById(R.id.tahun_luluspendidikan);
      gelarPendidikan = view.findViewById(R.id.gelar_pendidikan);
    }
  }


  public RPendidikanAdapter(Context mContext, List<RPendidikan> rPendidikanList) {
    this.mContext = mContext;
    this.rPendidikanList = rPendidikanList;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating against parent with attachToRoot false lets the row take its layout params from
    // the RecyclerView while leaving the attaching to it.
    View itemView = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.container_rpendidikan, parent, false);

    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    RPendidikan rPendidikan = rPendidikanList.get(position);
    holder.tingkatPendidikan.setText(rPendidikan.getTingkat());
    holder.namaSekolah.setText(rPendidikan.getNamaSekolah());
    holder.jurusanPendidikan.setText(rPendidikan.getJurusan());
    holder.tahunLulus.setText(rPendidikan.getTahunLulus());
    holder.gelarPendidikan.setText(rPendidikan.getGelar());
  }

  @Override
  public int getItemCount() {
    return rPendidikanList.size();
  }
}
