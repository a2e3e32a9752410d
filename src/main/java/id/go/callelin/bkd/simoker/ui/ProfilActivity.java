/*
 * Shows the signed-in employee's personnel profile. onChildActivityCreate binds the views and
 * wires each header to toggle its ExpandableLayout. It wires each update button to open
 * PemutakhiranDataActivity with a document type, and attaches one adapter per history list. It
 * then posts a request carrying the stored api key. The reply's result object fills the text
 * views, the two decree blocks and seven lists, and every list is redrawn after that. An error
 * reply that marks the session as ended clears the stored login and returns to ScanActivity.
 */
package id.go.callelin.bkd.simoker.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.adapter.AnakAdapter;
import id.go.callelin.bkd.simoker.data.adapter.IstriAdapter;
import id.go.callelin.bkd.simoker.data.adapter.PMKAdapter;
import id.go.callelin.bkd.simoker.data.adapter.RJabatanAdapter;
import id.go.callelin.bkd.simoker.data.adapter.RKenaikanGajiAdapter;
import id.go.callelin.bkd.simoker.data.adapter.RPendidikanAdapter;
import id.go.callelin.bkd.simoker.data.adapter.RkpangkatAdapter;
import id.go.callelin.bkd.simoker.data.db.Anak;
import id.go.callelin.bkd.simoker.data.db.Istri;
import id.go.callelin.bkd.simoker.data.db.PMK;
import id.go.callelin.bkd.simoker.data.db.RJabatan;
import id.go.callelin.bkd.simoker.data.db.RKenaikanGaji;
import id.go.callelin.bkd.simoker.data.db.RPendidikan;
import id.go.callelin.bkd.simoker.data.db.SKPns;
import id.go.callelin.bkd.simoker.services.LocationServiceActivity;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in employee's personnel profile, fetched as object profil; each section expands from
 * its header and its button opens PemutakhiranDataActivity for that kind of document.
 */
public class ProfilActivity extends LocationServiceActivity {
    /**
     * No code in this class assigns these view fields; ButterKnife.bind fills them, so it must run
     * before toggle, update or list touches them.
     */
    ExpandableLayout expandableDataPegawai, expandableCpns, expandablePns, expandableRiwayatPangkat,
            expandableRiwayatJabatan, expandableRiwayatGaji, expandableRiwayatPendidikan,
            expandableRiwayatPmk, expandableRiwayatPasangan, expandableRiwayatAnak;
    LinearLayout expandDataPegawai, expandCpns, expandPns, expandRiwayatPangkat, expandRiwayatJabatan,
            expandRiwayatGaji, expandRiwayatPendidikan, expandRiwayatPmk, expandRiwayatPasangan,
            expandRiwayatAnak;
    CircleImageView imgProfilePic;
    TextView namaPegawai, jabatan, nip, unitKerja, golongan, statusPegawai, tmpTglLahir, pendidikan,
            alamat, agama, jenisKelamin, statusPernikahan, golonganDarah, noNpwp, noKarpeg, noAskes,
            noTaspen, noKariKarsu, noSkCpns, tglSkCpns, tmtCpns, golonganCpns, masaKerjaCpns,
            penandatanganCpns, noSkPns, tglSkPns, tmtPns, golonganPns, masaKerjaPns, penandatanganPns;
    RecyclerView recyclerViewPangkat, recyclerViewRjabatan, recyclerViewGaji, recyclerViewPendidikan,
            recyclerViewPMK, recyclerViewPasangan, recyclerViewAnak;
    Button btnUpdateProfil, btnUpdateCpns, btnUpdatePns, btnUpdatePangkat, btnUpdateJabtan, btnUpdateGaji,
            btnUpdatePmk, btnUpdatePendidikan, btnUpdatePasangan, btnUpdateAnak;

    /**
     * Each list goes to one adapter once and is later filled in place by showProfil. Keeping the
     * same instance is what lets notifyDataSetChanged show the new rows.
     */
    private final List<SKPns> pangkatList = new ArrayList<>();
    private final List<RJabatan> jabatanList = new ArrayList<>();
    private final List<RKenaikanGaji> gajiList = new ArrayList<>();
    private final List<RPendidikan> pendidikanList = new ArrayList<>();
    private final List<PMK> pmkList = new ArrayList<>();
    private final List<Istri> istriList = new ArrayList<>();
    private final List<Anak> anakList = new ArrayList<>();

    /**
     * Default shared preferences holding the login session written by ScanActivity; read here for
     * apikey and cleared when the session has ended.
     */
    SharedPreferences shared;

    @Override
    protected void onChildActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_profil);
        // Must follow setContentView directly, since every view field used below is null until
        // bind runs.
        ButterKnife.bind(this);
        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        toggle(expandDataPegawai, expandableDataPegawai);
        toggle(expandCpns, expandableCpns);
        toggle(expandPns, expandablePns);
        toggle(expandRiwayatPangkat, expandableRiwayatPangkat);
        toggle(expandRiwayatJabatan, expandableRiwayatJabatan);
        toggle(expandRiwayatGaji, expandableRiwayatGaji);
        toggle(expandRiwayatPendidikan, expandableRiwayatPendidikan);
        toggle(expandRiwayatPmk, expandableRiwayatPmk);
        toggle(expandRiwayatPasangan, expandableRiwayatPasangan);
        toggle(expandRiwayatAnak, expandableRiwayatAnak);

        update(btnUpdateProfil, "profil");
        update(btnUpdateCpns, "cpns");
        update(btnUpdatePns, "pns");
        update(btnUpdatePangkat, "pangkat");
        update(btnUpdateJabtan, "jabatan");
        update(btnUpdateGaji, "gaji");
        update(btnUpdatePmk, "pmk");
        update(btnUpdatePendidikan, "pendidikan");
        update(btnUpdatePasangan, "pasangan");
        update(btnUpdateAnak, "anak");

        list(recyclerViewPangkat, new RkpangkatAdapter(this, pangkatList));
        list(recyclerViewRjabatan, new RJabatanAdapter(this, jabatanList));
        list(recyclerViewGaji, new RKenaikanGajiAdapter(this, gajiList));
        list(recyclerViewPendidikan, new RPendidikanAdapter(this, pendidikanList));
        list(recyclerViewPMK, new PMKAdapter(this, pmkList));
        list(recyclerViewPasangan, new IstriAdapter(this, istriList));
        list(recyclerViewAnak, new AnakAdapter(this, anakList));

        // The request starts here rather than in doInitialRestApi, so it does not wait for a fix.
        // No fix can exist yet at this point, so last_latlong is always sent as "".
        getProfil();
    }

    @Override
    protected void doInitialRestApi() {

    }

    private void toggle(LinearLayout header, ExpandableLayout section) {
        // Each click flips the section between expanded and collapsed.
        header.setOnClickListener(v -> section.toggle());
    }

    private void update(Button button, String documentType) {
        // The documentType extra carries the section key, for example "gaji" from btnUpdateGaji;
        // each click starts a new PemutakhiranDataActivity.
        button.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(),
                PemutakhiranDataActivity.class).putExtra("documentType", documentType)));
    }

    private void list(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void getProfil() {
        try {
            JSONObject param = new JSONObject();
            // accumulate acts like put here because each key is added once to a fresh object; a
            // missing stored key sends an empty api_key.
            param.accumulate("api_key", shared.getString("apikey", ""));
            param.accumulate("last_latlong", getLastLatLngString());

            JSONObject body = new JSONObject();
            // Same envelope as ScanActivity's login request; only object and param differ.
            body.accumulate("jsonrpc", 2);
            body.accumulate("method", "GET");
            body.accumulate("object", "profil");
            body.accumulate("param", param);

            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(body)
                    .setTag("Profil")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A reply without a result object is handled as an error.
                            // optJSONObject gives null both when the key is missing and when its
                            // value is not an object.
                            JSONObject result = response.optJSONObject("result");
                            if (result == null) {
                                JSONObject error = response.optJSONObject("error");
                                // Either code "-32604" or message "Invalid Request" counts as an
                                // ended session. optString gives "" for a missing key, so an error
                                // without a code can still match by message.
                                if (error != null && (error.optString("code").equals("-32604")
                                        || error.optString("message").equals("Invalid Request"))) {
                                    Toast.makeText(getApplicationContext(),
                                            "Sesi login berakhir. Silahkan login kembali",
                                            Toast.LENGTH_LONG).show();
                                    // Logs the user out: putString with null removes each key, and
                                    // commit writes synchronously, so the cleared session is
                                    // stored before the screen switches.
                                    shared.edit().putBoolean("isloggedin", false).putString("apikey", null)
                                            .putString("nama", null).putString("nip", null)
                                            .putString("dept", null).putString("rule", null).commit();
                                    startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                    // finish takes this screen off the back stack, so back does
                                    // not return to a profile without a session.
                                    finish();
                                    return;
                                }
                                // Any other failure shows the server's message, or a generic text
                                // when the reply has neither result nor error.
                                Toast.makeText(getApplicationContext(), error == null ? "Terjadi Kesalahan"
                                        : error.optString("message"), Toast.LENGTH_LONG).show();
                                return;
                            }
                            try {
                                // A JSONException from a missing or mistyped key stops filling
                                // partway; views and lists set before it keep their values.
                                showProfil(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills in order: plain text fields, then the cpns and pns decrees, then the seven history
     * arrays, and only then redraws the lists. getString throws on a missing key, so every key
     * read with it must be present; foto alone uses optString and may be absent.
     */
    private void showProfil(JSONObject p) throws JSONException {
        Glide.with(this).load(p.optString("foto")).dontAnimate().into(imgProfilePic);
        namaPegawai.setText(p.getString("nama"));
        jabatan.setText(p.getString("jabatan"));
        nip.setText(p.getString("nip"));
        unitKerja.setText(p.getString("unit_kerja"));
        golongan.setText(p.getString("golongan"));
        statusPegawai.setText(p.getString("status_pegawai"));
        tmpTglLahir.setText(p.getString("tmp_tgl_lahir"));
        pendidikan.setText(p.getString("pendidikan"));
        alamat.setText(p.getString("alamat"));
        agama.setText(p.getString("agama"));
        jenisKelamin.setText(p.getString("jenis_kelamin"));
        statusPernikahan.setText(p.getString("status_pernikahan"));
        golonganDarah.setText(p.getString("gol_darah"));
        noNpwp.setText(p.getString("no_npwp"));
        noKarpeg.setText(p.getString("no_karpeg"));
        noAskes.setText(p.getString("no_askes"));
        noTaspen.setText(p.getString("no_taspen"));
        noKariKarsu.setText(p.getString("no_kari_karsu"));

        // cpns and pns use the same six keys as every decree read by sk.
        SKPns cpns = sk(p.getJSONObject("cpns"));
        noSkCpns.setText(cpns.getNomorSK());
        tglSkCpns.setText(cpns.getTanggalSK());
        tmtCpns.setText(cpns.getTmt());
        golonganCpns.setText(cpns.getGolongan());
        masaKerjaCpns.setText(cpns.getMasaKerja());
        penandatanganCpns.setText(cpns.getPejabatPenandatangan());
        SKPns pns = sk(p.getJSONObject("pns"));
        noSkPns.setText(pns.getNomorSK());
        tglSkPns.setText(pns.getTanggalSK());
        tmtPns.setText(pns.getTmt());
        golonganPns.setText(pns.getGolongan());
        masaKerjaPns.setText(pns.getMasaKerja());
        penandatanganPns.setText(pns.getPejabatPenandatangan());

        // Rows are appended to the existing lists; getProfil runs once, from
        // onChildActivityCreate, so each list is filled once per activity instance.
        JSONArray a = p.getJSONArray("riwayat_pangkat");
        for (int i = 0; i < a.length(); i++) {
            pangkatList.add(sk(a.getJSONObject(i)));
        }
        a = p.getJSONArray("riwayat_jabatan");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            jabatanList.add(new RJabatan(o.getString("jabatan"), o.getString("unit_kerja"),
                    o.getString("eselon"), o.getString("sejak"), o.getString("sampai")));
        }
        // Salary and PMK entries share the decree layout, so each is parsed with sk and its six
        // values are copied, in the same order, into the list's own type.
        a = p.getJSONArray("riwayat_gaji");
        for (int i = 0; i < a.length(); i++) {
            SKPns o = sk(a.getJSONObject(i));
            gajiList.add(new RKenaikanGaji(o.getNomorSK(), o.getTanggalSK(), o.getTmt(), o.getGolongan(),
                    o.getMasaKerja(), o.getPejabatPenandatangan()));
        }
        a = p.getJSONArray("riwayat_pendidikan");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            pendidikanList.add(new RPendidikan(o.getString("tingkat"), o.getString("nama_sekolah"),
                    o.getString("jurusan"), o.getString("tahun_lulus"), o.getString("gelar")));
        }
        a = p.getJSONArray("riwayat_pmk");
        for (int i = 0; i < a.length(); i++) {
            SKPns o = sk(a.getJSONObject(i));
            pmkList.add(new PMK(o.getNomorSK(), o.getTanggalSK(), o.getTmt(), o.getGolongan(),
                    o.getMasaKerja(), o.getPejabatPenandatangan()));
        }
        // Each pasangan entry must have six string keys and each anak entry five; an empty array
        // simply leaves its list empty.
        a = p.getJSONArray("pasangan");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            istriList.add(new Istri(o.getString("nama"), o.getString("tempat_lahir"), o.getString("tgl_lahir"),
                    o.getString("pekerjaan"), o.getString("tunjangan"), o.getString("tgl_nikah")));
        }
        a = p.getJSONArray("anak");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            anakList.add(new Anak(o.getString("nama"), o.getString("status"), o.getString("jenis_kelamin"),
                    o.getString("tunjangan"), o.getString("ttl")));
        }
        // All seven lists are redrawn in one pass after filling ends; getAdapter is non-null
        // because list attached an adapter to each.
        for (RecyclerView rv : new RecyclerView[]{recyclerViewPangkat, recyclerViewRjabatan, recyclerViewGaji,
                recyclerViewPendidikan, recyclerViewPMK, recyclerViewPasangan, recyclerViewAnak}) {
            rv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A decree: its number, date, tmt, golongan, masa kerja and signing official.
     */
    private SKPns sk(JSONObject o) throws JSONException {
        // All six keys go through getString, so a decree missing any of them throws and stops
        // showProfil; the penandatangan key fills the signing official.
        return new SKPns(o.getString("nomor_sk"), o.getString("tanggal_sk"), o.getString("tmt"),
                o.getString("golongan"), o.getString("masa_kerja"), o.getString("penandatangan"));
    }
}
