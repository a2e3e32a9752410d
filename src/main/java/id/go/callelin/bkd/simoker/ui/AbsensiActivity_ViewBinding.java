/*
 * Looks up each required view in the given root by id, casts it to its field's type and writes it
 * into the AbsensiActivity instance. A missing or wrongly typed view makes the ButterKnife Utils
 * helpers throw, naming the field in the message. Two views also get click listeners that call
 * setCalendar and getData, and are kept in fields so unbind can detach them. unbind nulls every
 * bound field and detaches both listeners, and it can run only once.
 */
package id.go.callelin.bkd.simoker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.go.callelin.bkd.simoker.R;

/**
 * Assigns the views of the attendance layout to AbsensiActivity's @BindView fields and routes the
 * @OnClick views to their methods; unbind clears both.
 */
public class AbsensiActivity_ViewBinding implements Unbinder {
  private AbsensiActivity target;

  private View viewSelectDate;

  private View viewTampilkanData;

  @UiThread
  public AbsensiActivity_ViewBinding(AbsensiActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsensiActivity_ViewBinding(final AbsensiActivity target, View source) {
    this.target = target;

    View view;
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'tanggal'", TextView.class);
    target.hari = Utils.findRequiredViewAsType(source, R.id.hari, "field 'hari'", TextView.class);
    target.nip = Utils.findRequiredViewAsType(source, R.id.hasilNIP, "field 'nip'", TextView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.hasilPegawai, "field 'nama'", TextView.class);
    target.golongan = Utils.findRequiredViewAsType(source, R.id.hasilGolongan, "field 'golongan'", TextView.class);
    target.skpd = Utils.findRequiredViewAsType(source, R.id.hasilSKPD, "field 'skpd'", TextView.class);
    target.masuk = Utils.findRequiredViewAsType(source, R.id.hasilWaktuMasuk, "field 'masuk'", TextView.class);
    target.pulang = Utils.findRequiredViewAsType(source, R.id.hasilWaktuPulang, "field 'pulang'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    // select_date is both a field and a click source, so the view is fetched untyped first, then
    // cast for the field, then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'setCalendar'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    viewSelectDate = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches setCalendar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to setCalendar unchanged.
        target.setCalendar(p0);
      }
    });
    // tampilkan_data follows the same steps as select_date: it is fetched, cast to Button for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tampilkan_data, "field 'tampilkanDataAbsensi' and method 'getData'");
    target.tampilkanDataAbsensi = Utils.castView(view, R.id.tampilkan_data, "field 'tampilkanDataAbsensi'", Button.class);
    viewTampilkanData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getData takes no arguments, so the clicked view is dropped.
        target.getData();
      }
    });
    target.resultAbsensi = Utils.findRequiredViewAsType(source, R.id.card_result_absensi, "field 'resultAbsensi'", CardView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.btnMasuk = Utils.findRequiredViewAsType(source, R.id.card_masuk, "field 'btnMasuk'", CardView.class);
    target.btnIzin = Utils.findRequiredViewAsType(source, R.id.card_izin, "field 'btnIzin'", CardView.class);
    target.statusIzinAnda = Utils.findRequiredViewAsType(source, R.id.statusIzinAnda, "field 'statusIzinAnda'", TextView.class);
    target.noIzinData = Utils.findRequiredViewAsType(source, R.id.no_izin_data, "field 'noIzinData'", LinearLayout.class);
    target.rvIzinData = Utils.findRequiredViewAsType(source, R.id.rv_izin, "field 'rvIzinData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsensiActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tanggal = null;
    target.hari = null;
    target.nip = null;
    target.nama = null;
    target.golongan = null;
    target.skpd = null;
    target.masuk = null;
    target.pulang = null;
    target.textDate = null;
    target.selectDate = null;
    target.tampilkanDataAbsensi = null;
    target.resultAbsensi = null;
    target.loadingLayout = null;
    target.btnMasuk = null;
    target.btnIzin = null;
    target.statusIzinAnda = null;
    target.noIzinData = null;
    target.rvIzinData = null;

    // The listeners are detached before the references are dropped, so the two views stop holding
    // callbacks that reach the activity.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewTampilkanData.setOnClickListener(null);
    viewTampilkanData = null;
  }
}
