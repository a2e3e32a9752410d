/*
 * Takes a NIP and a password, posts them as a login request and, if the reply has a result, stores
 * the session fields in the default shared preferences. It then opens MainActivity and closes
 * itself. The login button is disabled while a request is outstanding and re-enabled on every
 * reply or network error, so only one login runs at a time. Error replies show the server's
 * message.
 */
package id.go.callelin.bkd.simoker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import id.go.callelin.bkd.simoker.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login screen: NIP and password go to the server as object login; the answered session is
 * stored in the default preferences and MainActivity opens.
 */
public class ScanActivity extends AppCompatActivity {
    EditText etNip, etPassword;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        etNip = findViewById(R.id.et_nip);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> doLogin());
    }

    private void doLogin() {
        try {
            JSONObject param = new JSONObject();
            // Both fields are sent exactly as typed, with no trimming or empty check; an empty NIP
            // still goes to the server.
            param.put("nip", etNip.getText().toString());
            param.put("password", etPassword.getText().toString());

            JSONObject params = new JSONObject();
            // Same envelope as ProfilActivity's request; put is used because each key is set once.
            params.put("jsonrpc", 2);
            params.put("method", "GET");
            params.put("object", "login");
            params.put("param", param);

            // Disabled before the request so further taps cannot start parallel logins; both
            // callbacks turn it back on.
            btnLogin.setEnabled(false);
            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(params)
                    .setTag("Login Request")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            btnLogin.setEnabled(true);
                            // A reply without a result object counts as a failure even when it has
                            // no error, and then the generic message is shown.
                            JSONObject result = response.optJSONObject("result");
                            if (result == null) {
                                JSONObject error = response.optJSONObject("error");
                                Toast.makeText(getApplicationContext(),
                                        error == null ? "Terjadi Kesalahan" : error.optString("message"),
                                        Toast.LENGTH_LONG).show();
                                return;
                            }
                            // optString stores "" for any field the result lacks, so a partial
                            // result still logs in with blank values. commit writes synchronously,
                            // so the session is saved before MainActivity starts.
                            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                    .putBoolean("isloggedin", true)
                                    .putString("apikey", result.optString("api_key"))
                                    .putString("nama", result.optString("nama"))
                                    .putString("nip", result.optString("nip"))
                                    .putString("dept", result.optString("dept"))
                                    .putString("rule", result.optString("rule"))
                                    .commit();
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            // finish removes the login screen, so back from MainActivity does not
                            // return to it.
                            finish();
                        }

                        @Override
                        public void onError(ANError error) {
                            // Handles transport failures; the same text is shown whatever the
                            // error holds.
                            btnLogin.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "Tidak dapat terhubung ke server",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
