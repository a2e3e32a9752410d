/*
 * Lets the user attach document photos of the type given by the "documentType" intent extra. On
 * creation it fetches the files of that type already stored on the server, using a JSON POST, and
 * lists them horizontally; tapping an item opens a zoomable preview. Photos picked through the
 * photo picker are collected in mData and shown in a thumbnail strip. The save menu item sends
 * each photo as a separate multipart Retrofit upload, and the screen closes once every upload in
 * the batch has succeeded. mData, mList, mUploadIndex and mDialog are shared between the UI
 * callbacks and the network callbacks.
 */
package id.go.callelin.bkd.simoker.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.adapter.ListDocumentAdapter;
import id.go.callelin.bkd.simoker.data.adapter.ThumbnailAdapter;
import id.go.callelin.bkd.simoker.data.db.ListDocument;
import id.go.callelin.bkd.simoker.data.network.RestInterface;
import id.go.callelin.bkd.simoker.data.network.RestServices;
import id.go.callelin.bkd.simoker.data.network.response.BaseResponse;
import id.go.callelin.bkd.simoker.listener.RecyclerViewClickListener;
import id.go.callelin.bkd.simoker.listener.RecyclerViewTouchListener;
import id.go.callelin.bkd.simoker.services.LocationServiceActivity;
import id.go.callelin.bkd.simoker.utils.ThumbnailInterface;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing ThumbnailInterface lets ThumbnailAdapter report add, delete and click events on
 * thumbnails back to this activity.
 */
public class PemutakhiranDataActivity extends LocationServiceActivity implements ThumbnailInterface {

    /**
     * Untuk pemutakhiran data
     *
     */
    SharedPreferences shared;
    SharedPreferences.Editor editor;

    private RecyclerView mRvThumbnailer, mRvDataThumb;

    private List<Uri> mData = new ArrayList<>();
    /**
     * Holds the documents returned by the server. It is shared with ListDocumentAdapter and filled
     * in execGetListFile's response callback.
     */
    private List<ListDocument> mList = new ArrayList<>();
    private ListDocument listDocument;

    private ThumbnailAdapter mAdapter;
    private ListDocumentAdapter mDocumentAdapter;

    private MaterialDialog mDialog;

    private RestInterface mService;
    /**
     * Counts the uploads in the current batch that succeeded; it is not the position of the file
     * being sent. It is reset to 0 on each save.
     */
    private int mUploadIndex = 0;
    Context context;

    URL urlImage = null;
    URI uriImage = null;


    @Override
    protected void onChildActivityCreate(@Nullable Bundle savedInstanceState) {

        setContentView(R.layout.activity_pemutakhiran_data);

        // The API key is read from the "apikey" entry in the default preferences. When that entry
        // is absent, an empty string is sent in every request.
        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();

        mService = RestServices.getService();

        mRvThumbnailer = findViewById(R.id.rv_updatedata_thumbnailer);
        mRvDataThumb = findViewById(R.id.rv_list_data);

        // Both adapters are attached before execGetListFile starts, so its later
        // notifyDataSetChanged reaches a list that is already bound.
        initRecyclerView();
        execGetListFile();

    }

    /**
     * Inisialisasi RecyclerView
     */
    private void initRecyclerView(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAdapter = new ThumbnailAdapter(mData, this);

        mRvThumbnailer.setLayoutManager(layoutManager);
        mRvThumbnailer.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();


        // LIST DATA //
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mDocumentAdapter = new ListDocumentAdapter(this, mList);

        mRvDataThumb.setLayoutManager(layout);
        mRvDataThumb.setAdapter(mDocumentAdapter);

        mDocumentAdapter.notifyDataSetChanged();


        // The touch listener turns taps into adapter positions. The position indexes mList
        // directly, so the list and the adapter must keep the same order.
        mRvDataThumb.addOnItemTouchListener(new RecyclerViewTouchListener(getApplicationContext(), mRvDataThumb, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                ListDocument document = mList.get(position);
                Toast.makeText(getApplicationContext(), "Clicked, " + document.getFile(), Toast.LENGTH_SHORT).show();

                // The document's File value is parsed as a URI and loaded by Glide, so the server
                // must send something Glide can load, such as a URL.
                Uri imageUri = Uri.parse(document.getFile());

                AlertDialog.Builder builder = new AlertDialog.Builder(PemutakhiranDataActivity.this);
                // The view is inflated without a parent because the dialog builder takes ownership
                // of it through setView.
                View customLayout  = getLayoutInflater().inflate(R.layout.dialog_preview, null);
                PhotoView imgView = customLayout.findViewById(R.id.imageView);
                Glide.with(PemutakhiranDataActivity.this).load(imageUri).into(imgView);


                builder.setView(customLayout);
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void execGetListFile(){
        /**
         * FETCHING LIST DOCUMENT
         */
        JSONObject mainObject = new JSONObject();
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.accumulate("api_key", shared.getString("apikey", ""));
            paramsObject.accumulate("last_latlong", getLastLatLngString());
            paramsObject.accumulate("data_type", getIntent().getStringExtra("documentType"));

            // Accumulate on new keys acts like put, so the body is
            // {"jsonrpc":2,"method":"GET","object":"list_file","filter":1,"param":{api_key,
            // last_latlong, data_type}}.
            mainObject.accumulate("jsonrpc", 2);
            mainObject.accumulate("method", "GET");
            mainObject.accumulate("object", "list_file");
            mainObject.accumulate("filter", 1);
            mainObject.accumulate("param", paramsObject);

            Log.i("MainActivity", "param : " + paramsObject);

            // The request runs asynchronously; this method returns right away, and the list fills
            // only when onResponse runs.
            AndroidNetworking.post("https://attendance.example/service.php")
                    .addJSONObjectBody(mainObject)
                    .setTag("Get List File")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("Result File", response.toString());
                            // A reply without a "result" array counts as an error. The toast shows
                            // error.message, or a generic text when there is no "error" object,
                            // and mList is left untouched.
                            JSONArray responseResult = response.optJSONArray("result");
                            if (responseResult == null) {
                                JSONObject error = response.optJSONObject("error");
                                Toast.makeText(getApplicationContext(), error == null ? "Terjadi Kesalahan"
                                        : error.optString("message"), Toast.LENGTH_LONG).show();
                                return;
                            }

                            // Entries are appended after anything already in mList, because the
                            // list is not cleared first. optInt and optString give 0 and "" for
                            // missing fields.
                            for (int i = 0; i < responseResult.length(); i++){
                                JSONObject object = responseResult.optJSONObject(i);

                                listDocument = new ListDocument(
                                        object.optInt("Id"),
                                        object.optString("Nip"),
                                        object.optString("Type"),
                                        object.optString("File"),
                                        object.optString("CreatedAt")
                                );

                                mList.add(listDocument);

                            }

                            mDocumentAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(ANError error) {
                            // Any connection or HTTP failure ends here with only a toast, and the
                            // document list stays as it was.
                            Toast.makeText(getApplicationContext(), "Tidak dapat terhubung ke server",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON fails, the exception is only printed and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Left empty; loading starts from onChildActivityCreate through execGetListFile instead.
     */
    @Override
    protected void doInitialRestApi() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code is the one passed in onThumbnailAddClicked; the picker
        // allows one photo, so only the first path is read.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            ArrayList<String> photoPaths = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            Uri uri = Uri.parse("file://" + photoPaths.get(0));

            mData.add(uri);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pemutakhiran_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            // the dialog must exist before uploadFile, which may dismiss it right away
            mDialog = new MaterialDialog.Builder(this).cancelable(false).content("Uploading File").build();
            mDialog.show();
            // The id argument is fixed at this call, so uploadFile's -1 check never matches here;
            // only an empty mData closes the screen without uploading.
            uploadFile(1234, getIntent().getStringExtra("documentType"));
            Log.d("documentType", getIntent().getStringExtra("documentType"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void uploadFile(int id, String type) {
        // With nothing to send, the dialog is dismissed and the screen closes without any request.
        if(id == -1 || mData.size() == 0){
            mDialog.dismiss();
            finish();

        }else {
            // The counter is reset so that completion is judged only by uploads from this batch.
            mUploadIndex = 0;
            // All uploads are enqueued at once without waiting for each other. They can finish in
            // any order, which is why a success counter, and not a position, decides when the
            // batch is done.
            for (Uri uri : mData) {
                File file = new File(uri.getPath());

                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));

                RequestBody idTaskPart = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
                RequestBody apiKeyPart = RequestBody.create(MediaType.parse("text/plain"), shared.getString("apikey", ""));
                RequestBody lastLatLngPart = RequestBody.create(MediaType.parse("text/plain"), getLastLatLngString());
                RequestBody typePart = RequestBody.create(MediaType.parse("text/plain"), type);

                // The id, type, api_key and last_latlong values travel as text/plain parts, with
                // the map keys as their field names.
                HashMap<String, RequestBody> mapData = new HashMap<>();
                mapData.put("id", idTaskPart);
                mapData.put("type", typePart);
                mapData.put("api_key", apiKeyPart);
                mapData.put("last_latlong", lastLatLngPart);

                // Retrofit runs each call in the background and, on Android, delivers its
                // callbacks on the main thread, where the dialog and toasts are touched.
                mService.uploadDocumentImage(body, mapData).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Retrofit calls onResponse for any HTTP status, so an error status or an
                        // error reply is handed to onFailure. The screen closes when the count of
                        // saved files reaches mData.size(), e.g. on the third of three.
                        if (response.code() != 200 || response.body().hasErrorValue()) {
                            onFailure(call, null);
                            return;
                        }
                        mUploadIndex += 1;
                        if (mUploadIndex == mData.size()) {
                            Toast.makeText(PemutakhiranDataActivity.this, "Upload Completed", Toast.LENGTH_SHORT).show();
                            mDialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // A failure dismisses the dialog but keeps the screen open with mData
                        // intact, so the user can press save again. Any other uploads from the
                        // same batch keep running in the meantime.
                        mDialog.dismiss();
                        Toast.makeText(PemutakhiranDataActivity.this, "Upload Failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    @Override
    public void onThumbnailDeleteClicked(int position) {
        // The adapter's position indexes mData directly, and the notify call redraws the strip
        // without the removed photo.
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThumbnailClicked(int position) {

    }

    @Override
    public void onThumbnailAddClicked() {
        // The request code must match the check in onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }
}
