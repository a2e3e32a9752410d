/*
 * Runs a Retrofit call from an AsyncTask and reports the outcome to a BaseExecutorCallback,
 * tagging each report with the caller's requestId. The call is enqueued rather than executed, so
 * the result arrives later through Retrofit's Callback and not through the AsyncTask's return
 * value. Inside that callback, an HTTP 200 whose body is a BaseResponse is sorted by its JSON-RPC
 * error field. An error code of -32604 logs the user out. Any other outcome shows a Toast and then
 * calls onFailure.
 */
package id.go.callelin.bkd.simoker.data.network.executor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import id.go.callelin.bkd.simoker.data.network.response.BaseResponse;
import id.go.callelin.bkd.simoker.ui.ScanActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseExecutor<T> extends AsyncTask {

    /**
     * onSuccess receives the raw Response, so the receiver casts the body itself. In onFailure,
     * statusCode is the HTTP code, or -1 when no response arrived, and errorCode is the JSON-RPC
     * error code, or 0 when there is none.
     */
    public interface BaseExecutorCallback {
        void onSuccess(Response result, int requestId);

        void onFailure(int statusCode, int errorCode, int requestId, String message);
    }

    private Call<T> call;
    private Context context;
    private int requestId;
    private BaseExecutorCallback callback;

    public BaseExecutor(Call<T> call, Context context, int requestId, BaseExecutorCallback callback) {
        this.call = call;
        this.context = context;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // enqueue returns at once, so doInBackground finishes and returns null before the request
        // completes.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {


                // Only exactly 200 counts as a response; codes such as 201 or 204 take the else
                // branch as failures.
                if (response.code() == 200) {
                    // A null body, or one that is not a BaseResponse, fails this check and reaches
                    // neither callback method.
                    if (response.body() instanceof BaseResponse) {
                        BaseResponse res = (BaseResponse) response.body();
                        if (!res.hasErrorValue()) {
                            callback.onSuccess(response, requestId);
                        } else {
                            // Session expired: clear the stored api key and restart from the scan screen
                            if (res.getErrorValue().getCode() == -32604) {
                                Toast.makeText(context, "Invalid session, please log in again", Toast.LENGTH_SHORT).show();
                                // The key is overwritten with an empty string, not removed. The
                                // callback is not called on this path.
                                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("apikey", "").apply();
                                Intent intent = new Intent(context, ScanActivity.class);
                                // NEW_TASK lets a non-Activity context start the activity, and
                                // CLEAR_TASK drops the existing back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);

                            } else {
                                Toast.makeText(context, "Error " + res.getErrorValue().getMessage(), Toast.LENGTH_SHORT).show();
                                callback.onFailure(response.code(), res.getErrorValue().getCode(), requestId, res.getErrorValue().getMessage());
                            }
                        }

                    }
                } else {
                    Toast.makeText(context, "Error code " + response.code(), Toast.LENGTH_SHORT).show();
                    // With no JSON-RPC error available, errorCode is 0; for example, a 500 gives
                    // onFailure(500, 0, requestId, "Error code 500").
                    callback.onFailure(response.code(), 0, requestId, "Error code "+ response.code());
                }


            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();
                // -1 as the status code tells receivers that the request failed without any HTTP
                // response.
                callback.onFailure(-1, 0, requestId, "Error " + t.toString());
            }
        });

        return null;
    }
}
