/*
 * Shows an attendance screen that reads a stored session, lists the user's leave permits, pins the
 * attendance location on a map, and fetches the attendance record for a chosen date. On creation
 * it checks the login flag, sets up the permit list, fills in today's date and loads the permits;
 * the location request waits until the map is ready. Each request posts a JSON-RPC style body
 * carrying the stored api_key to the same service. When a response has no usable result but its
 * error has code -32604 or the message "Invalid Request", the stored session is cleared and the
 * user is sent to ScanActivity.
 */
package id.go.callelin.bkd.simoker.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.adapter.IzinAdapter;
import id.go.callelin.bkd.simoker.data.db.Izin;
import id.go.callelin.bkd.simoker.services.LocationServiceActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Runs inside the LocationServiceActivity lifecycle: setup happens in onChildActivityCreate
 * instead of onCreate, and getLastLatLngString, which this class calls but does not declare, is
 * inherited.
 */
public class AbsensiActivity extends LocationServiceActivity implements OnMapReadyCallback,
        DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tanggal)
    TextView tanggal;
    @BindView(R.id.hari)
    TextView hari;
    @BindView(R.id.hasilNIP)
    TextView nip;
    @BindView(R.id.hasilPegawai)
    TextView nama;
    @BindView(R.id.hasilGolongan)
    TextView golongan;
    @BindView(R.id.hasilSKPD)
    TextView skpd;
    @BindView(R.id.hasilWaktuMasuk)
    TextView masuk;
    @BindView(R.id.hasilWaktuPulang)
    TextView pulang;

    /**
     * Holds the date as text; getData sends this text to the service exactly as it is shown.
     */
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.tampilkan_data)
    Button tampilkanDataAbsensi;
    @BindView(R.id.card_result_absensi)
    CardView resultAbsensi;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.card_masuk)
    CardView btnMasuk;
    @BindView(R.id.card_izin)
    CardView btnIzin;

    @BindView(R.id.statusIzinAnda)
    TextView statusIzinAnda;
    /**
     * getIzinData switches between this empty-state view and rvIzinData depending on whether the
     * response has an izin array.
     */
    @BindView(R.id.no_izin_data)
    LinearLayout noIzinData;
    @BindView(R.id.rv_izin)
    RecyclerView rvIzinData;
    /**
     * getIzinData appends to this list and then calls notifyDataSetChanged on the adapter that was
     * built from it in onChildActivityCreate.
     */
    private List<Izin> izinList = new ArrayList<>();
    private IzinAdapter adapterIzin;
    private ProgressDialog progressDialog;
    /**
     * Holds the most recently parsed permit and is overwritten on each pass of the parsing loop.
     */
    Izin riwayatIzin;
    /**
     * Gains one entry for each location response, and every response adds markers again for all
     * entries collected so far.
     */
    private ArrayList<LatLng> latlngs = new ArrayList<>();
    /**
     * One MarkerOptions object is reused for every marker; each addMarker call uses the position,
     * title, snippet and icon set just before it.
     */
    private MarkerOptions options = new MarkerOptions();
    GoogleMap mMap;
    double pegawai_lat, pegawai_long;

    /**
     * The session keys are isloggedin, apikey, nama, nip, dept and rule; the one editor created in
     * onChildActivityCreate is reused by every session-expiry handler.
     */
    SharedPreferences shared;
    SharedPreferences.Editor editor;

    /**
     * Calligraphy wraps the base context so the fonts configured through that library reach this
     * activity's inflated views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Left empty because the requests start from onChildActivityCreate and onMapReady.
     */
    @Override
    protected void doInitialRestApi() {

    }

    @Override
    protected void onChildActivityCreate(@Nullable Bundle savedInstanceState) {
        // The layout has to be set first, because both ButterKnife.bind and the map fragment
        // lookup search this view hierarchy.
        setContentView(R.layout.activity_absensi);
        ButterKnife.bind(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapStock);
        // mMap stays null until onMapReady runs, so the location request that needs it starts there.
        mapFragment.getMapAsync(this);

        // These are the same default preferences that the session-expiry handlers below clear.
        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();

        // Without a session the login screen opens and this activity closes before any request.
        if (!shared.getBoolean("isloggedin", false)) {
            startActivity(new Intent(getApplicationContext(), ScanActivity.class));
            finish();
            return;
        }

        // The adapter is attached before getIzinData is called, so items appended by the response
        // have a RecyclerView to show in.
        adapterIzin = new IzinAdapter(this, izinList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvIzinData.setLayoutManager(mLayoutManager);
        rvIzinData.setItemAnimator(new DefaultItemAnimator());
        rvIzinData.setAdapter(adapterIzin);
        rvIzinData.setNestedScrollingEnabled(false);

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // The pattern pads day and month with zeros, so the fifth day of the third month shows as
        // 05-03 followed by the four-digit year.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());

        textDate.setText(formattedDate);

        getIzinData();

        // Shows a notice only, then ignores further taps for 2000 ms before it becomes clickable
        // again.
        btnMasuk.setOnClickListener((View view) -> {
            Toast.makeText(AbsensiActivity.this, "Fitur ini masih dalam tahap pengembangan.", Toast.LENGTH_SHORT).show();
            view.setClickable(false);
            new Handler().postDelayed(() -> {
                view.setClickable(true);
            }, 2000L);
        });

        // Blocks the card for 5000 ms after it opens IzinActivity, so repeated taps in that window
        // cannot open the screen again.
        btnIzin.setOnClickListener((View view) -> {
            startActivity(new Intent(getApplicationContext(), IzinActivity.class));
            view.setClickable(false);
            new Handler().postDelayed(() -> {
                view.setClickable(true);
            }, 5000L);
        });
    }

    /**
     * The map is kept before the request is sent, because the response handler draws on mMap.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // If the activity already finished, for example after the redirect to login, the location
        // request is skipped.
        if (!isFinishing()) {
            getLokasiAbsen();
        }
    }

    /**
     * Sends the api_key and the last known position, then reads result.default: latlong sets the
     * camera and marker position, and data and alamat become the marker title and snippet.
     */
    private void getLokasiAbsen() {
        final JSONObject jBody = new JSONObject();
        try {
            final JSONObject jParam = new JSONObject();
            jParam.accumulate("api_key", shared.getString("apikey", ""));
            jParam.accumulate("last_latlong", getLastLatLngString());
            // accumulate behaves like put here because each key is added once; a repeated key
            // would turn the value into an array.
            jBody.accumulate("jsonrpc", 2);
            jBody.accumulate("method", "GET");
            jBody.accumulate("object", "getlokasiabsen");
            jBody.accumulate("param", jParam);

            Log.i("getLokasiAbsen", "param : " + jParam);
            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(jBody)
                    .setTag("Get Lokasi Absen")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("Lokasi Absensi", response.toString());
                            try {
                                JSONObject result = response.getJSONObject("result");
                                Log.d("Result Lokasi Absensi", result.toString());

                                JSONObject resultDefault = result.optJSONObject("default");
                                // optString returns an empty string when a key is absent, so a
                                // missing title or address leaves the marker text empty instead of
                                // throwing.
                                String latlongTxt = resultDefault.optString("latlong");
                                String dataLokasi = resultDefault.optString("data");
                                String alamatLokasi = resultDefault.optString("alamat");
                                Log.d("latlong", resultDefault.optString("latlong"));

                                // latlong must hold "latitude,longitude"; for example "10.5,20.25"
                                // splits into "10.5" and "20.25", which parse to 10.5 and 20.25.
                                String[] aLatLong = latlongTxt.split(",");
                                String default_lat = aLatLong[0];
                                String default_long = aLatLong[1];

                                Double lat = Double.parseDouble(default_lat);
                                Double lng = Double.parseDouble(default_long);

                                Log.d("default_lat", default_lat);
                                Log.d("default_long", default_long);

                                LatLng latLng = new LatLng(lat, lng);
                                // The first move only centres the camera; the second update at
                                // zoom level 15 sets the final view.
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                mMap.getUiSettings().setZoomGesturesEnabled(true);
                                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

                                latlngs.add(new LatLng(lat, lng));
                                // Markers for earlier entries in latlngs are added again on each
                                // pass, together with the new one.
                                for (LatLng loc: latlngs) {
                                    options.position(loc);

                                    options.title(dataLokasi);
                                    options.snippet(alamatLokasi);

                                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location));

                                    mMap.addMarker(options);
                                }

                                // The hari object is optional; without it, handling ends once the
                                // default marker is drawn.
                                if (!result.has("hari")) {
                                    return;
                                }

                                JSONObject resultHari = result.optJSONObject("hari");

                                String prevlatlong = resultHari.optString("latlong");

                                // The hari latlong is split and parsed the same way as the default
                                // location, in the form "latitude,longitude".
                                String[] aLatLongPrev = prevlatlong.split(",");
                                String prev_default_lat = aLatLongPrev[0];
                                String prev_default_long = aLatLongPrev[1];

                                Double prev_lat = Double.parseDouble(prev_default_lat);
                                Double prev_lng = Double.parseDouble(prev_default_long);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    // Only the code -32604 or the message "Invalid Request" ends
                                    // the session; any other error object, or a response with
                                    // neither result nor error, is only logged.
                                    JSONObject error = response.getJSONObject("error");
                                    if (error.getString("code").equals("-32604")
                                            || error.getString("message").equals("Invalid Request")) {
                                        Toast.makeText(getApplicationContext(),
                                                "Sesi login berakhir. Silahkan login kembali",
                                                Toast.LENGTH_LONG).show();
                                        // commit writes the cleared values synchronously, so they
                                        // are stored before ScanActivity starts.
                                        editor.putBoolean("isloggedin", false);
                                        editor.putString("apikey", null);
                                        editor.putString("nama", null);
                                        editor.putString("nip", null);
                                        editor.putString("dept", null);
                                        editor.putString("rule", null);
                                        editor.commit();
                                        startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                        finish();
                                    }
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog cannot be cancelled (both flags are false), and it closes only in
     * onResponse or onError.
     */
    private void getIzinData() {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Silahkan tunggu",
                "Sedang mengambil data izin...", false, false);

        final JSONObject jBody = new JSONObject();
        try {
            final JSONObject jParam = new JSONObject();
            jParam.accumulate("api_key", shared.getString("apikey", ""));

            jBody.accumulate("jsonrpc", 2);
            jBody.accumulate("method", "GET");
            jBody.accumulate("object", "izin");
            jBody.accumulate("param", jParam);

            Log.i("MainActivity", "param : " + jParam);
            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(jBody)
                    .setTag("Izin Data")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // body cannot be parsed.
                            progressDialog.dismiss();
                            Log.d("Result IZIN", response.toString());
                            try {
                                JSONObject result = response.getJSONObject("result");
                                // The list is not cleared here, so each call adds its entries to
                                // whatever izinList already holds.
                                if (result.has("izin")) {
                                    noIzinData.setVisibility(View.GONE);
                                    JSONArray resultIzin = result.getJSONArray("izin");
                                    for (int i = 0; i < resultIzin.length(); i++) {
                                        JSONObject izin = resultIzin.getJSONObject(i);
                                        // Each Izin is built from eight required string fields; if
                                        // any key is missing, getString throws, the earlier
                                        // entries of this response remain in izinList, and
                                        // notifyDataSetChanged is not reached.
                                        riwayatIzin = new Izin(izin.getString("getNama"), izin.getString("getDepartemen"),
                                                izin.getString("getTipeIjin"), izin.getString("getTanggalIjin"),
                                                izin.getString("getJenisIjin"), izin.getString("getApproval"),
                                                izin.getString("getKeterangan"), izin.getString("getCatatan"));
                                        izinList.add(riwayatIzin);
                                    }
                                    adapterIzin.notifyDataSetChanged();
                                } else {
                                    // Without an izin key, the empty-state view is shown and the
                                    // list is hidden.
                                    noIzinData.setVisibility(View.VISIBLE);
                                    rvIzinData.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    JSONObject error = response.getJSONObject("error");
                                    if (error.getString("code").equals("-32604")
                                            || error.getString("message").equals("Invalid Request")) {
                                        Toast.makeText(getApplicationContext(),
                                                "Sesi login berakhir. Silahkan login kembali",
                                                Toast.LENGTH_LONG).show();
                                        editor.putBoolean("isloggedin", false);
                                        editor.putString("apikey", null);
                                        editor.putString("nama", null);
                                        editor.putString("nip", null);
                                        editor.putString("dept", null);
                                        editor.putString("rule", null);
                                        editor.commit();
                                        startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                        finish();
                                    }
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDialog.dismiss();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a date picker set to today's year, month and day; the chosen date comes back through
     * onDateSet.
     */
    @OnClick(R.id.select_date)
    public void setCalendar(View view) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                AbsensiActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getFragmentManager(), "DatePicker");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // month dari 0 - 11
        int bulan = monthOfYear + 1;
        // The parts are not zero-padded; for example the fifth day of the third month gives "5-3-"
        // followed by the year, unlike the padded text set at startup.
        String tanggal = String.valueOf(dayOfMonth) + "-" + String.valueOf(bulan) + "-" + String.valueOf(year);
        textDate.setText(tanggal);
    }

    /**
     * Hides the previous result, shows the loading layout and locks the button until the request
     * ends, then fills the result card from result.
     */
    @OnClick(R.id.tampilkan_data)
    void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        resultAbsensi.setVisibility(View.GONE);
        final JSONObject jBody = new JSONObject();
        try {
            final JSONObject jParam = new JSONObject();

            jParam.accumulate("api_key", shared.getString("apikey", ""));
            // The date goes out as displayed, so it is either the padded startup format or the
            // unpadded text from the picker.
            jParam.accumulate("tanggal", textDate.getText().toString());

            jBody.accumulate("jsonrpc", 2);
            jBody.accumulate("method", "GET");
            jBody.accumulate("object", "absensi");
            jBody.accumulate("filter", 1);
            jBody.accumulate("param", jParam);

            Log.i("MainActivity", "param : " + jParam);
            tampilkanDataAbsensi.setText("Memproses...");
            tampilkanDataAbsensi.setEnabled(false);
            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(jBody)
                    .setTag("Izin Data")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i("Get Data Absensi", "response : " + response);
                            tampilkanDataAbsensi.setText("TAMPILKAN");
                            tampilkanDataAbsensi.setEnabled(true);
                            loadingLayout.setVisibility(View.GONE);
                            // The card is shown before parsing, so if parsing fails it keeps
                            // whatever values the fields already had.
                            resultAbsensi.setVisibility(View.VISIBLE);

                            try {
                                JSONObject result = response.getJSONObject("result");
                                Log.i("Data Absensi -> ", "nip : " + result.getString("NIP"));
                                nip.setText(result.getString("NIP"));
                                nama.setText(result.getString("NAMA"));
                                skpd.setText(result.getString("SKPD"));
                                golongan.setText(result.getString("GOLONGAN"));
                                hari.setText(result.getString("hari"));
                                tanggal.setText(result.getString("tanggal"));
                                // When jam is missing, the placeholder texts are shown; when jam
                                // exists but lacks masuk or pulang, getString throws and control
                                // goes to the catch block.
                                JSONObject jam = result.optJSONObject("jam");
                                if (jam != null) {
                                    masuk.setText("Masuk \t-> " + jam.getString("masuk"));
                                    pulang.setText("Pulang \t-> " + jam.getString("pulang"));
                                } else {
                                    masuk.setText("Data Masuk Belum Ada");
                                    pulang.setText("Data Kepulangan Belum Ada");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    JSONObject error = response.getJSONObject("error");
                                    if (error.getString("code").equals("-32604")
                                            || error.getString("message").equals("Invalid Request")) {
                                        Toast.makeText(getApplicationContext(),
                                                "Sesi login berakhir. Silahkan login kembali",
                                                Toast.LENGTH_LONG).show();
                                        editor.putBoolean("isloggedin", false);
                                        editor.putString("apikey", null);
                                        editor.putString("nama", null);
                                        editor.putString("nip", null);
                                        editor.putString("dept", null);
                                        editor.putString("rule", null);
                                        // This handler uses apply (asynchronous write), unlike the
                                        // handlers in getLokasiAbsen and getIzinData.
                                        editor.apply();
                                        startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                        finish();
                                    }
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        // A transport error unlocks the button and hides the loading layout, but
                        // the result card stays hidden.
                        @Override
                        public void onError(ANError anError) {
                            tampilkanDataAbsensi.setText("TAMPILKAN");
                            tampilkanDataAbsensi.setEnabled(true);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the api_key and last known position as an absen request with filter 1, then shows the
     * message field of result as a toast.
     */
    private void doCheckLog() {
        ProgressDialog progressDialog = ProgressDialog.show(this, "Silahkan tunggu",
                "Sedang mengirim presensi.", false, false);
        final JSONObject jBody = new JSONObject();
        try {
            final JSONObject jParam = new JSONObject();
            jParam.accumulate("api_key", shared.getString("apikey", ""));
            jParam.accumulate("last_latlong", getLastLatLngString());
            jBody.accumulate("jsonrpc", 2);
            jBody.accumulate("method", "GET");
            jBody.accumulate("object", "absen");
            jBody.accumulate("filter", 1);
            jBody.accumulate("param", jParam);

            Log.i("MainActivity", "param : " + jParam);
            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(jBody)
                    .setTag("Absen")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDialog.dismiss();
                            Log.d("Simoker absensi result", response.toString());
                            JSONObject result = response.optJSONObject("result");
                            // optString returns an empty string when message is absent, so the
                            // toast is then empty.
                            Toast.makeText(getApplicationContext(), result.optString("message"),
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDialog.dismiss();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
