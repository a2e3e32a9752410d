/*
 * Home screen that greets the stored user by time of day, shows a four-item grid menu opening
 * other screens, and fetches one news item to show as a flash banner. The news fetch and the
 * logout each send a JSON-RPC style body holding the stored api key to the same service endpoint.
 * The news fetch goes through Volley and the logout through AndroidNetworking. An ended session
 * reported by the news fetch, or a successful logout, clears the stored login fields and opens
 * ScanActivity. The Volley queue created by execGetFlashNews is stopped in onDestroy.
 */
package id.go.callelin.bkd.simoker.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.adapter.GridMenuAdapter;
import id.go.callelin.bkd.simoker.services.LocationServiceActivity;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends LocationServiceActivity implements View.OnClickListener {
    /**
     * Default preferences holding the login data (apikey, nama, nip, dept, rule, isloggedin);
     * editor clears these on logout or when the session has ended.
     */
    SharedPreferences shared;
    SharedPreferences.Editor editor;
    TextView flashNews, welcomeGreetings;
    RelativeLayout nullData, loadingLayout;
    Toolbar toolbar;
    ImageView welcomeBanner;
    /**
     * Created inside execGetFlashNews rather than during setup, and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    GridView grid;
    /**
     * Labels also serve as the cases of the grid click switch. They must stay in the same order as
     * imageId so each cell gets its own icon.
     */
    String[] menuLabels = {
            "Berita",
            "Profil",
            "Absensi",
            "Buku Jaga",
    } ;
    int[] imageId = {
            R.drawable.ic_rss,
            R.drawable.ic_profile,
            R.drawable.ic_absensi,
            R.drawable.ic_buku_jaga,

    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onChildActivityCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);

        loadingLayout = findViewById(R.id.loading_layout);
        nullData = findViewById(R.id.null_data);

        welcomeBanner = findViewById(R.id.img_header);
        welcomeGreetings = findViewById(R.id.txt_greetings);

        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();

        Calendar calendar = Calendar.getInstance();
        // The hour, 0 to 23, picks the greeting and banner: 0 to 11 gives Pagi, 12 to 17 gives
        // Sore and 18 to 23 gives Malam. For example, hour 14 gives Selamat Sore, and the three
        // ranges cover every hour.
        int time = calendar.get(Calendar.HOUR_OF_DAY);

        if (time >= 0 && time < 12){
            welcomeGreetings.setText("Selamat Pagi "+shared.getString("nama",""));
            Glide.with(MainActivity.this).load(R.drawable.img_morning).into(welcomeBanner);
        }
        else if (time >= 12 && time < 18){
            welcomeGreetings.setText("Selamat Sore "+shared.getString("nama",""));
            Glide.with(MainActivity.this).load(R.drawable.img_afternoon).into(welcomeBanner);
        }
        else if (time >= 18 && time < 24){
            welcomeGreetings.setText("Selamat Malam "+shared.getString("nama",""));
            Glide.with(MainActivity.this).load(R.drawable.img_night).into(welcomeBanner);
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        flashNews = findViewById(R.id.tv_flash_news);
        flashNews.setOnClickListener(this);

        transparentToolbar();

        GridMenuAdapter adapter = new GridMenuAdapter(MainActivity.this, menuLabels, imageId);
        grid=findViewById(R.id.grid);
        grid.setAdapter(adapter);
        // Chooses the screen by label rather than by position, so reordering menuLabels needs no
        // change to this switch.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            switch (menuLabels[position]){
                case "Berita":
                   startActivity(new Intent(getApplicationContext(), BeritaActivity.class));
                    break;
                case "Profil":
                    startActivity(new Intent(getApplicationContext(), ProfilActivity.class));
                    break;
                case "Absensi":
                    startActivity(new Intent(getApplicationContext(), AbsensiActivity.class));
                    break;
                case "Buku Jaga":
                    startActivity(new Intent(getApplicationContext(), BukuJagaActivity.class));
                    break;
            }
        });

        execGetFlashNews();
    }



    @Override
    protected void onDestroy() {
        // Stops the queue that execGetFlashNews created and stored in the field;
        // onChildActivityCreate calls that method at its end.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        if (i == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        } else if (i == R.id.action_logout) {
            doLogout();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void doInitialRestApi() {

    }

    /**
     * Shows the loading layout while a single news item is requested. The body puts the api key
     * under param, next to the jsonrpc, method and object fields.
     */
    private void execGetFlashNews(){
        try {
            loadingLayout.setVisibility(View.VISIBLE);
            flashNews.setVisibility(View.GONE);

            JSONObject data = new JSONObject();
            data.accumulate("api_key", shared.getString("apikey", ""));


            Map<String, Object> map = new ArrayMap<>();
            map.put("jsonrpc", 2);
            map.put("method", "GET");
            map.put("object", "berita");
            map.put("param", data);

            JsonObjectRequest postFlashNews = new JsonObjectRequest(Request.Method.POST, "https://attendance.example/service.php", new JSONObject(map) , response -> {
                Log.i("MainActivity", "response : "+response);
                loadingLayout.setVisibility(View.GONE);
                flashNews.setVisibility(View.VISIBLE);

                try {
                    // A JSON null result gives the text null from getString and means there is no
                    // news. The banner stays hidden and the empty-data layout is shown instead.
                    if (response.getString("result").equals("null")){
                        flashNews.setVisibility(View.GONE);
                        nullData.setVisibility(View.VISIBLE);
                    }
                    else {
                        JSONObject result = response.getJSONObject("result");
                        nullData.setVisibility(View.GONE);
                        Log.i("MainActivity", "response : " + result);

                        flashNews.setText(result.getString("getDeskripsi"));
                        // Replaces the click handling set during setup with a dialog showing the
                        // full description from this result.
                        flashNews.setOnClickListener(v -> alert( result.optString("getDeskripsi"),"Simoker Flash News"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing or non-object result throws above, and the response is then read
                    // as an error object. An error code of -32604 or a message of Invalid Request
                    // counts as an ended session: the stored login fields are cleared and
                    // ScanActivity is opened.
                    try {
                        JSONObject result = response.getJSONObject("error");
                        if (result.getString("code").equals("-32604") || result.getString("message").equals("Invalid Request")){
                            Toast.makeText(getApplicationContext(), "Sesi login berakhir. Silahkan login kembali", Toast.LENGTH_LONG).show();
                            editor.putBoolean("isloggedin", false);
                            editor.putString("apikey", null);
                            editor.putString("nama", null);
                            editor.putString("nip", null);
                            editor.putString("dept", null);
                            editor.putString("rule", null);
                            editor.apply();

                            // finish the activity and move to login class
                            startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                            finish();
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }, error -> {
                // On a network or server error, the loading layout is hidden and the empty-data
                // layout is shown.
                Log.i("MainActivity", "error : "+error);
                loadingLayout.setVisibility(View.GONE);
                nullData.setVisibility(View.VISIBLE);
            });

            // 15 second timeout, zero retries and a backoff multiplier of 1.0, so a slow request
            // fails once instead of being sent again.
            postFlashNews.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));

            // A new queue is made on each call and kept in the field so onDestroy can stop it.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
            requestQueue.add(postFlashNews);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets content draw behind the status bar. On API 19 and 20 this uses the translucent status
     * flag; from API 21 it clears that flag and sets a transparent status bar color. The
     * layout-fullscreen and stable flags are set from API 19 on.
     */
    private void transparentToolbar(){
        // make toolbar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            setWindowFlag(this, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window window = this.getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears only FLAG_TRANSLUCENT_STATUS in the window's layout flags and leaves the
     * other bits as they are.
     */
    private void setWindowFlag(Activity activity, boolean on)
    {
        Window window = activity.getWindow();

        WindowManager.LayoutParams winParams = window.getAttributes();

        if (on)
        {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        else
        {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        window.setAttributes(winParams);
    }

    @Override
    public void onClick(View v) {
        // Shows the current banner text in a dialog. After a successful fetch, the handler set in
        // execGetFlashNews takes over this click.
        if (v.getId() == R.id.tv_flash_news)
            alert( flashNews.getText().toString(), "Simoker Flash News");
    }

    /**
     * Builds a non-cancelable dialog with one OK button that only closes it; any exception thrown
     * by show is caught and ignored.
     */
    public void alert(String message, String header) {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(header);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {});
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a blocking progress dialog and posts a logout request with the api key. On a result
     * message of logout successfull, it clears the stored login data with commit, so the write
     * finishes before ScanActivity opens.
     */
    private void doLogout() {
        ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "Please wait", "Logging out ...", false, false);
        JSONObject params = new JSONObject();
        try {

            JSONObject data = new JSONObject();
            data.accumulate("api_key", shared.getString("apikey", ""));


            params.accumulate("jsonrpc", 2);
            params.accumulate("method", "GET");
            params.accumulate("object", "logout");
            params.accumulate("filter", 1);
            params.accumulate("param", data);

            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(params) // posting json
                    .setTag("Logout Request")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDialog.dismiss();

                            try {
                                JSONObject result = response.getJSONObject("result");

                                if (result.getString("message").equals("logout successfull")) {
                                    editor.putBoolean("isloggedin", false);
                                    editor.putString("apikey", null);
                                    editor.putString("nama", null);
                                    editor.putString("nip", null);
                                    editor.putString("dept", null);
                                    editor.putString("rule", null);
                                    editor.commit();

                                    // finish the activity and move to login class
                                    startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                    finish();
                                } else {
                                    // Any other message leaves the stored login in place and only
                                    // reports an error.
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Terjadi Kesalahan -", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                // A response without a result object, or without a message in it,
                                // also ends here.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Terjadi Kesalahan -", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // The logout request could not reach the server, so the stored login
                            // stays in place.
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Tidak dapat terhubung ke server", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
