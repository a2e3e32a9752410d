/*
 * Collects a permit request from two dropdowns, a date range, a note and attached photos, then
 * sends it to the server and uploads the photos. On save, the dropdown labels become numeric codes
 * written into two text views, and addIjin posts a payload built from those codes, the form
 * fields, the stored api key and the last location. This activity is its own Retrofit callback, so
 * a successful post leads into uploadFile, which sends each picked image tagged with the id the
 * server returned. The image list mData is shared by the picker result, the thumbnail delete
 * handler and the upload loop. The progress dialog opened in addIjin is closed by whichever
 * callback ends the flow.
 */
package id.go.callelin.bkd.simoker.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.adapter.ThumbnailAdapter;
import id.go.callelin.bkd.simoker.data.network.RestInterface;
import id.go.callelin.bkd.simoker.data.network.RestServices;
import id.go.callelin.bkd.simoker.data.network.payload.PostIjinPayload;
import id.go.callelin.bkd.simoker.data.network.response.BaseResponse;
import id.go.callelin.bkd.simoker.data.network.response.PostIjinResponse;
import id.go.callelin.bkd.simoker.listener.CustomOnItemSelectedListener;
import id.go.callelin.bkd.simoker.services.LocationServiceActivity;
import id.go.callelin.bkd.simoker.utils.SublimePickerFragment;
import id.go.callelin.bkd.simoker.utils.ThumbnailInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IzinActivity extends LocationServiceActivity
        implements View.OnClickListener, Callback<PostIjinResponse>, ThumbnailInterface {

    // permit type and kind spinners with their code holders
    private Spinner spTipeIjin;
    private Spinner spJenisIjin;
    /**
     * Text views used only as holders for the numeric codes that onOptionsItemSelected writes and
     * addIjin later reads back as text.
     */
    private TextView spTipeIjinValue;
    private TextView spJenisIjinValue;

    private EditText keteranganIjin;
    private ImageView imgSetDate;
    private EditText etStartDate;
    private EditText etEndDate;
    /**
     * Set by the date picker callback as yyyy-MM-dd strings; the same values are also put into
     * etStartDate and etEndDate, and addIjin reads the dates from those fields.
     */
    String mDateStart, mDateEnd;
    /**
     * Picked image URIs, passed by reference to ThumbnailAdapter, so every change to this list
     * must be followed by notifyDataSetChanged for the thumbnails to match.
     */
    private List<Uri> mData = new ArrayList<>();

    private RestInterface mService;
    private SharedPreferences mPref;
    private RecyclerView mRvThumbnailer;
    private ThumbnailAdapter mAdapter;
    private MaterialDialog mDialog;
    /**
     * Number of uploads in the current batch that have succeeded; uploadFile resets it to 0, and
     * each success compares it with mData.size() to detect the end.
     */
    private int mUploadIndex = 0;
    /**
     * Default preferences; the apikey entry read from here is sent with both the permit post and
     * every image upload.
     */
    SharedPreferences shared;
    SharedPreferences.Editor editor;


    @Override
    protected void onChildActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_izin);

        spTipeIjin = findViewById(R.id.sp_tipe_ijin);
        spJenisIjin = findViewById(R.id.sp_jenis_ijin);
        spTipeIjinValue = findViewById(R.id.tipe_izin_value);
        spJenisIjinValue = findViewById(R.id.jenis_izin_value);

        etStartDate = findViewById(R.id.et_start_date);
        etEndDate = findViewById(R.id.et_end_date);
        keteranganIjin = findViewById(R.id.et_keterangan_ijin);
        imgSetDate = findViewById(R.id.img_set_date);
        mRvThumbnailer = findViewById(R.id.rv_izin_thumbnailer);
        mService = RestServices.getService();
        mPref = getSharedPreferences("SIMOKER_PREF", MODE_PRIVATE);
        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();

        imgSetDate.setOnClickListener(this);

        // Looks the spinners up again and attaches a CustomOnItemSelectedListener to each.
        addListenerOnSpinnerItemSelection();
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());

        // Has to run after mRvThumbnailer is found above, because it attaches the adapter to that
        // view.
        initRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pemutakhiran_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Maps the visible labels to codes by exact string match, so any label not listed falls to
        // the last branch. For example, a tipe label other than the two named gives 3, and a jenis
        // label outside DL, S and PDK gives 6.
        if (id == R.id.action_save) {
            if (spTipeIjin.getSelectedItem().equals("IJIN")){
                spTipeIjinValue.setText("1");
            }
            else if (spTipeIjin.getSelectedItem().equals("Ijin Tidak Absen Masuk")){
                spTipeIjinValue.setText("2");
            }
            else {
                spTipeIjinValue.setText("3");
            }

            if (spJenisIjin.getSelectedItem().equals("DL - Dinas Luar")){
                spJenisIjinValue.setText("1");
            }
            else if (spJenisIjin.getSelectedItem().equals("S - Sakit")){
                spJenisIjinValue.setText("2");
            }
            else if (spJenisIjin.getSelectedItem().equals("PDK - Pendidikan")){
                spJenisIjinValue.setText("3");
            }
            else {
                spJenisIjinValue.setText("6");
            }

            Toast.makeText(IzinActivity.this,
                    "OnClickListener : " +
                            "\nSpinner 1 : "+ spTipeIjin.getSelectedItem() +
                            "\nSpinner 2 : "+ spJenisIjin.getSelectedItem(),
                    Toast.LENGTH_SHORT).show();

            // addIjin reads the codes from the holder views, so the mapping above must run first.
            addIjin();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void doInitialRestApi() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        // The adapter holds mData itself, so items added in onActivityResult or removed in
        // onThumbnailDeleteClicked appear once notify is called.
        mAdapter = new ThumbnailAdapter(mData, this);

        mRvThumbnailer.setLayoutManager(layoutManager);
        mRvThumbnailer.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the payload from the api key, last location, the two codes, both dates and the note,
     * then posts it; the answer arrives in this activity's onResponse or onFailure.
     */
    private void addIjin() {

        PostIjinPayload postIjinPayload = new PostIjinPayload.HelperBuilder(
                shared.getString("apikey",""),
                getLastLatLngString())
                .withJenisIjin(spJenisIjinValue.getText().toString())
                .withTipeIjin(spTipeIjinValue.getText().toString())
                .withTanggalIjin(etStartDate.getText().toString())
                .withTanggalIjin2(etEndDate.getText().toString())
                .withKeterangan(keteranganIjin.getText().toString())
                .build();

        Call<PostIjinResponse> call = mService.postIjin(postIjinPayload);
        // Not cancelable, so the user stays on the form while the post and the uploads that follow
        // it run; each end of the flow dismisses it.
        mDialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .content("Uploading File")
                .build();
        mDialog.show();
        call.enqueue(this);
    }

    /**
     * Receives the id of the newly created permit. With an id of -1 or an empty image list,
     * nothing is uploaded and the activity closes at once.
     */
    private void uploadFile(int ijinId) {
        if (ijinId == -1 || mData.size() == 0) {
            mDialog.dismiss();
            finish();
            return;
        }

        // Each image gets its own multipart call, and all of them are enqueued in this loop
        // without waiting. With three images, the third successful response brings mUploadIndex to
        // 3, equal to mData.size(), and only then does the activity finish.
        mUploadIndex = 0;
        for (Uri data : mData) {
            File originalFile = new File(data.getPath());
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", originalFile.getName()
                    , RequestBody.create(MediaType.parse("image/*"), originalFile));

            RequestBody reqId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ijinId));
            RequestBody reqApiKey = RequestBody.create(MediaType.parse("text/plain"), shared.getString("apikey", ""));
            RequestBody reqLatLng = RequestBody.create(MediaType.parse("text/plain"), getLastLatLngString());
            RequestBody reqType = RequestBody.create(MediaType.parse("text/plain"), "ijin");

            // Text fields sent with every image: the permit id, the fixed type ijin, the api key
            // and the last location.
            HashMap<String, RequestBody> mapData = new HashMap<>();

            mapData.put("id", reqId);
            mapData.put("type", reqType);
            mapData.put("api_key", reqApiKey);
            mapData.put("last_latlong", reqLatLng);


            Call<BaseResponse> upload = mService.uploadIjinImage(filePart, mapData);
            upload.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // A status other than 200, or an error value in the body, goes through the
                    // same failure handling as a network error.
                    if (response.code() != 200 || response.body().hasErrorValue()) {
                        onFailure(call, null);
                        return;
                    }
                    mUploadIndex++;
                    if (mUploadIndex == mData.size()) {
                        Toast.makeText(IzinActivity.this, "Upload Completed", Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                        finish();

                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Closes the dialog and reports the failure without finishing, so the form
                    // stays open.
                    mDialog.dismiss();
                    Toast.makeText(IzinActivity.this, "Upload Failed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_set_date) {
            openDateRangePicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            Uri outputUri = Uri.parse("file://" + photos.get(0));

            mData.add(outputUri);
            mAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onResponse(Call<PostIjinResponse> call, Response<PostIjinResponse> response) {
        // A 200 status with no error value moves on to the image uploads, using the id from the
        // result.
        if (response.code() == 200 && !response.body().hasErrorValue()) {
            uploadFile(response.body().getResult().getId());
        } else {
            mDialog.dismiss();
            // Shows the server's own error message when the body carries one, and a generic
            // message otherwise.
            Toast.makeText(this, response.body() == null || !response.body().hasErrorValue() ? "Terjadi Kesalahan"
                    : response.body().getErrorValue().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<PostIjinResponse> call, Throwable t) {
        // The permit post could not reach the server, so no uploads are attempted.
        mDialog.dismiss();
        Toast.makeText(this, "Tidak dapat terhubung ke server", Toast.LENGTH_LONG).show();
    }

    // attach selection listeners to both dropdowns

    private void addListenerOnSpinnerItemSelection() {
        spTipeIjin = findViewById(R.id.sp_tipe_ijin);
        spTipeIjin.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        spJenisIjin = findViewById(R.id.sp_jenis_ijin);
        spJenisIjin.setOnItemSelectedListener(new CustomOnItemSelectedListener());
    }

    /**
     * Opens a date-range picker dialog; when the user confirms, both ends of the range are
     * formatted as yyyy-MM-dd and put into the start and end fields.
     */
    private void openDateRangePicker() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
                Toast.makeText(getApplicationContext(), "User cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                mDateStart = dateFormat.format(selectedDate.getStartDate().getTime());
                mDateEnd = dateFormat.format(selectedDate.getEndDate().getTime());
                etStartDate.setText(mDateStart);
                etEndDate.setText(mDateEnd);


            }
        });

        // Turns on range selection and shows only the date picker; the options reach the fragment
        // through its arguments under the SUBLIME_OPTIONS key.
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public void onThumbnailClicked(int position) {

    }

    @Override
    public void onThumbnailDeleteClicked(int position) {
        // Removes by position from the shared list, then refreshes the adapter so its positions
        // stay in line with mData.
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThumbnailAddClicked() {
        // Asks for one photo at a time, with the camera allowed; the result comes back to
        // onActivityResult under PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }
}
