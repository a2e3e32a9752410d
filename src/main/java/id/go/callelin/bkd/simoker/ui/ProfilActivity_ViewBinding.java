/*
 * Looks up the views of a ProfilActivity's layout by resource id and stores each one, cast to its
 * expected widget type, in a matching field of that activity, then clears those fields again on
 * unbind. Construction does all the lookups at once, in a fixed order. The binding keeps the
 * activity in its own field until unbind runs. Unbind nulls that field first, so a second call can
 * be detected. Callers must build the binding after the layout is in place and call unbind at most
 * once.
 */
package id.go.callelin.bkd.simoker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import id.go.callelin.bkd.simoker.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and release its view
 * references later through the interface alone. It writes the activity's fields directly, which
 * means those fields cannot be private for this class to compile.
 */
public class ProfilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards; unbind relies on this
   * to tell a live binding from a cleared one.
   */
  private ProfilActivity target;

  /**
   * Uses the window's decor view as the root to search. The activity's content view must already
   * be set before this runs, or the required lookups below find nothing and throw.
   */
  @UiThread
  public ProfilActivity_ViewBinding(ProfilActivity target) {
    // Delegates to the two-argument constructor, so both entry points share one lookup sequence.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root whose subtree is searched for every id. It can be any view that
   * contains all sixty-eight ids, not only the decor view.
   */
  @UiThread
  public ProfilActivity_ViewBinding(ProfilActivity target, View source) {
    // Stored before any lookup, but if a lookup throws, the constructor never returns, so no
    // Unbinder exists to clear the fields that were already set.
    this.target = target;

    // Each required lookup fails with an exception carrying the quoted field description if the id
    // is absent or the view is of another type. Lookups run top to bottom, so on a failure at,
    // say, the fifth line, the first four fields are already assigned and the rest keep their
    // previous values.
    target.expandableDataPegawai = Utils.findRequiredViewAsType(source, R.id.expandable_data_pegawai, "field 'expandableDataPegawai'", ExpandableLayout.class);
    target.expandableCpns = Utils.findRequiredViewAsType(source, R.id.expandable_cpns, "field 'expandableCpns'", ExpandableLayout.class);
    target.expandablePns = Utils.findRequiredViewAsType(source, R.id.expandable_pns, "field 'expandablePns'", ExpandableLayout.class);
    target.expandableRiwayatPangkat = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pangkat, "field 'expandableRiwayatPangkat'", ExpandableLayout.class);
    target.expandableRiwayatJabatan = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_jabatan, "field 'expandableRiwayatJabatan'", ExpandableLayout.class);
    target.expandableRiwayatGaji = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_gaji, "field 'expandableRiwayatGaji'", ExpandableLayout.class);
    target.expandableRiwayatPendidikan = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pendidikan, "field 'expandableRiwayatPendidikan'", ExpandableLayout.class);
    target.expandableRiwayatPmk = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pmk, "field 'expandableRiwayatPmk'", ExpandableLayout.class);
    target.expandableRiwayatPasangan = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pasangan, "field 'expandableRiwayatPasangan'", ExpandableLayout.class);
    target.expandableRiwayatAnak = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_anak, "field 'expandableRiwayatAnak'", ExpandableLayout.class);
    // Ten LinearLayout lookups follow, one for each of the ten ids already fetched above as
    // ExpandableLayouts, with "expand_" in place of "expandable_" in each id.
    target.expandDataPegawai = Utils.findRequiredViewAsType(source, R.id.expand_data_pegawai, "field 'expandDataPegawai'", LinearLayout.class);
    target.expandCpns = Utils.findRequiredViewAsType(source, R.id.expand_cpns, "field 'expandCpns'", LinearLayout.class);
    target.expandPns = Utils.findRequiredViewAsType(source, R.id.expand_pns, "field 'expandPns'", LinearLayout.class);
    target.expandRiwayatPangkat = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pangkat, "field 'expandRiwayatPangkat'", LinearLayout.class);
    target.expandRiwayatJabatan = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_jabatan, "field 'expandRiwayatJabatan'", LinearLayout.class);
    target.expandRiwayatGaji = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_gaji, "field 'expandRiwayatGaji'", LinearLayout.class);
    target.expandRiwayatPendidikan = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pendidikan, "field 'expandRiwayatPendidikan'", LinearLayout.class);
    target.expandRiwayatPmk = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pmk, "field 'expandRiwayatPmk'", LinearLayout.class);
    target.expandRiwayatPasangan = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pasangan, "field 'expandRiwayatPasangan'", LinearLayout.class);
    target.expandRiwayatAnak = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_anak, "field 'expandRiwayatAnak'", LinearLayout.class);
    // The profile image is requested as a CircleImageView, so the layout must use that widget at
    // this id; a plain ImageView would fail the type check.
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.img_profile_image, "field 'imgProfilePic'", CircleImageView.class);
    // Thirty TextView lookups start here and run through the penandatanganPns line. A lookup only
    // binds the view and does not fill its text.
    target.namaPegawai = Utils.findRequiredViewAsType(source, R.id.tv_nama_pegawai, "field 'namaPegawai'", TextView.class);
    target.jabatan = Utils.findRequiredViewAsType(source, R.id.tv_jabatan, "field 'jabatan'", TextView.class);
    target.nip = Utils.findRequiredViewAsType(source, R.id.tv_nip, "field 'nip'", TextView.class);
    target.unitKerja = Utils.findRequiredViewAsType(source, R.id.tv_unit_kerja, "field 'unitKerja'", TextView.class);
    target.golongan = Utils.findRequiredViewAsType(source, R.id.tv_golongan, "field 'golongan'", TextView.class);
    target.statusPegawai = Utils.findRequiredViewAsType(source, R.id.tv_status_pegawai, "field 'statusPegawai'", TextView.class);
    target.tmpTglLahir = Utils.findRequiredViewAsType(source, R.id.tv_tmp_tgl_lahir, "field 'tmpTglLahir'", TextView.class);
    target.pendidikan = Utils.findRequiredViewAsType(source, R.id.tv_pendidikan, "field 'pendidikan'", TextView.class);
    target.alamat = Utils.findRequiredViewAsType(source, R.id.tv_alamat, "field 'alamat'", TextView.class);
    target.agama = Utils.findRequiredViewAsType(source, R.id.tv_agama, "field 'agama'", TextView.class);
    target.jenisKelamin = Utils.findRequiredViewAsType(source, R.id.tv_jenis_kelamin, "field 'jenisKelamin'", TextView.class);
    target.statusPernikahan = Utils.findRequiredViewAsType(source, R.id.tv_status_pernikahan, "field 'statusPernikahan'", TextView.class);
    target.golonganDarah = Utils.findRequiredViewAsType(source, R.id.tv_gol_darah, "field 'golonganDarah'", TextView.class);
    target.noNpwp = Utils.findRequiredViewAsType(source, R.id.tv_no_npwp, "field 'noNpwp'", TextView.class);
    target.noKarpeg = Utils.findRequiredViewAsType(source, R.id.tv_no_karpeg, "field 'noKarpeg'", TextView.class);
    target.noAskes = Utils.findRequiredViewAsType(source, R.id.tv_no_askes, "field 'noAskes'", TextView.class);
    target.noTaspen = Utils.findRequiredViewAsType(source, R.id.tv_no_taspen, "field 'noTaspen'", TextView.class);
    target.noKariKarsu = Utils.findRequiredViewAsType(source, R.id.tv_no_kari_karsu, "field 'noKariKarsu'", TextView.class);
    // The CPNS group has six text fields, from the SK number through the signer. The PNS group
    // below repeats the same six with "pns" ids.
    target.noSkCpns = Utils.findRequiredViewAsType(source, R.id.tv_no_sk_cpns, "field 'noSkCpns'", TextView.class);
    target.tglSkCpns = Utils.findRequiredViewAsType(source, R.id.tv_tgl_sk_cpns, "field 'tglSkCpns'", TextView.class);
    target.tmtCpns = Utils.findRequiredViewAsType(source, R.id.tv_tmt_cpns, "field 'tmtCpns'", TextView.class);
    target.golonganCpns = Utils.findRequiredViewAsType(source, R.id.tv_golongan_cpns, "field 'golonganCpns'", TextView.class);
    target.masaKerjaCpns = Utils.findRequiredViewAsType(source, R.id.tv_masa_kerja_cpns, "field 'masaKerjaCpns'", TextView.class);
    target.penandatanganCpns = Utils.findRequiredViewAsType(source, R.id.tv_penandatangan_cpns, "field 'penandatanganCpns'", TextView.class);
    target.noSkPns = Utils.findRequiredViewAsType(source, R.id.tv_no_sk_pns, "field 'noSkPns'", TextView.class);
    target.tglSkPns = Utils.findRequiredViewAsType(source, R.id.tv_tgl_sk_pns, "field 'tglSkPns'", TextView.class);
    target.tmtPns = Utils.findRequiredViewAsType(source, R.id.tv_tmt_pns, "field 'tmtPns'", TextView.class);
    target.golonganPns = Utils.findRequiredViewAsType(source, R.id.tv_golongan_pns, "field 'golonganPns'", TextView.class);
    target.masaKerjaPns = Utils.findRequiredViewAsType(source, R.id.tv_masa_kerja_pns, "field 'masaKerjaPns'", TextView.class);
    target.penandatanganPns = Utils.findRequiredViewAsType(source, R.id.tv_penandatangan_pns, "field 'penandatanganPns'", TextView.class);
    // Seven RecyclerView lookups. The view is only bound here and gets no adapter or layout
    // manager. Note the mixed-case id rv_rPangkat, which must match the layout resource exactly.
    target.recyclerViewPangkat = Utils.findRequiredViewAsType(source, R.id.rv_rPangkat, "field 'recyclerViewPangkat'", RecyclerView.class);
    target.recyclerViewRjabatan = Utils.findRequiredViewAsType(source, R.id.rv_rjabatan, "field 'recyclerViewRjabatan'", RecyclerView.class);
    target.recyclerViewGaji = Utils.findRequiredViewAsType(source, R.id.rv_rgaji, "field 'recyclerViewGaji'", RecyclerView.class);
    target.recyclerViewPendidikan = Utils.findRequiredViewAsType(source, R.id.rv_rpendidikan, "field 'recyclerViewPendidikan'", RecyclerView.class);
    target.recyclerViewPMK = Utils.findRequiredViewAsType(source, R.id.rv_rpmk, "field 'recyclerViewPMK'", RecyclerView.class);
    target.recyclerViewPasangan = Utils.findRequiredViewAsType(source, R.id.rv_pasangan, "field 'recyclerViewPasangan'", RecyclerView.class);
    target.recyclerViewAnak = Utils.findRequiredViewAsType(source, R.id.rv_anak, "field 'recyclerViewAnak'", RecyclerView.class);
    // Ten Button lookups, one for each of the ten expandable sections above. Only the views are
    // bound here; no click listeners are attached in this class.
    target.btnUpdateProfil = Utils.findRequiredViewAsType(source, R.id.btn_update_profil, "field 'btnUpdateProfil'", Button.class);
    target.btnUpdateCpns = Utils.findRequiredViewAsType(source, R.id.btn_update_cpns, "field 'btnUpdateCpns'", Button.class);
    target.btnUpdatePns = Utils.findRequiredViewAsType(source, R.id.btn_update_pns, "field 'btnUpdatePns'", Button.class);
    target.btnUpdatePangkat = Utils.findRequiredViewAsType(source, R.id.btn_update_pangkat, "field 'btnUpdatePangkat'", Button.class);
    // The field is named btnUpdateJabtan while its id is btn_update_jabatan. Renaming either side
    // means changing it in both this line and the unbind line that clears it.
    target.btnUpdateJabtan = Utils.findRequiredViewAsType(source, R.id.btn_update_jabatan, "field 'btnUpdateJabtan'", Button.class);
    target.btnUpdateGaji = Utils.findRequiredViewAsType(source, R.id.btn_update_gaji, "field 'btnUpdateGaji'", Button.class);
    target.btnUpdatePmk = Utils.findRequiredViewAsType(source, R.id.btn_update_pmk, "field 'btnUpdatePmk'", Button.class);
    target.btnUpdatePendidikan = Utils.findRequiredViewAsType(source, R.id.btn_update_pendidikan, "field 'btnUpdatePendidikan'", Button.class);
    target.btnUpdatePasangan = Utils.findRequiredViewAsType(source, R.id.btn_update_pasangan, "field 'btnUpdatePasangan'", Button.class);
    target.btnUpdateAnak = Utils.findRequiredViewAsType(source, R.id.btn_update_anak, "field 'btnUpdateAnak'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used so the instance field can be cleared right away, while the view fields
    // are still reached through the local.
    ProfilActivity target = this.target;
    // Enforces the single-use rule: after one successful unbind, any further call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so if a later step failed, the binding would still count as
    // unbound.
    this.target = null;

    // Every field assigned in the constructor is nulled here, sixty-eight in all, so the activity
    // no longer holds references to the views. A field added to the constructor needs a matching
    // line in this list.
    target.expandableDataPegawai = null;
    target.expandableCpns = null;
    target.expandablePns = null;
    target.expandableRiwayatPangkat = null;
    target.expandableRiwayatJabatan = null;
    target.expandableRiwayatGaji = null;
    target.expandableRiwayatPendidikan = null;
    target.expandableRiwayatPmk = null;
    target.expandableRiwayatPasangan = null;
    target.expandableRiwayatAnak = null;
    target.expandDataPegawai = null;
    target.expandCpns = null;
    target.expandPns = null;
    target.expandRiwayatPangkat = null;
    target.expandRiwayatJabatan = null;
    target.expandRiwayatGaji = null;
    target.expandRiwayatPendidikan = null;
    target.expandRiwayatPmk = null;
    target.expandRiwayatPasangan = null;
    target.expandRiwayatAnak = null;
    // After this point, activity code that reads any of these fields gets null, so such code must
    // not run after unbind.
    target.imgProfilePic = null;
    target.namaPegawai = null;
    target.jabatan = null;
    target.nip = null;
    target.unitKerja = null;
    target.golongan = null;
    target.statusPegawai = null;
    target.tmpTglLahir = null;
    target.pendidikan = null;
    target.alamat = null;
    target.agama = null;
    target.jenisKelamin = null;
    target.statusPernikahan = null;
    target.golonganDarah = null;
    target.noNpwp = null;
    target.noKarpeg = null;
    target.noAskes = null;
    target.noTaspen = null;
    target.noKariKarsu = null;
    target.noSkCpns = null;
    target.tglSkCpns = null;
    target.tmtCpns = null;
    target.golonganCpns = null;
    target.masaKerjaCpns = null;
    target.penandatanganCpns = null;
    target.noSkPns = null;
    target.tglSkPns = null;
    target.tmtPns = null;
    target.golonganPns = null;
    target.masaKerjaPns = null;
    target.penandatanganPns = null;
    // Nulling the RecyclerView fields drops only the activity's references. Any adapter set on
    // those views elsewhere is left as it is.
    target.recyclerViewPangkat = null;
    target.recyclerViewRjabatan = null;
    target.recyclerViewGaji = null;
    target.recyclerViewPendidikan = null;
    target.recyclerViewPMK = null;
    target.recyclerViewPasangan = null;
    target.recyclerViewAnak = null;
    // The ten button fields are cleared last, in the same order in which the constructor bound
    // them.
    target.btnUpdateProfil = null;
    target.btnUpdateCpns = null;
    target.btnUpdatePns = null;
    target.btnUpdatePangkat = null;
    target.btnUpdateJabtan = null;
    target.btnUpdateGaji = null;
    target.btnUpdatePmk = null;
    target.btnUpdatePendidikan = null;
    target.btnUpdatePasangan = null;
    // This is the final binding cleared. From here on, the binding object holds no reference to
    // the activity and cannot be reused.
    target.btnUpdateAnak = null;
  }
}
