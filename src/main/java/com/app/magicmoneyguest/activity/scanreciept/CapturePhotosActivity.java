/*
 * Walks through the bands in AppGuestMM.clsUSerWristbandArrayList using the index bandPosition.
 * For the current band, the camera shot is saved to the external cache, resized to the screen size
 * and uploaded to an S3 bucket with public read access. Its URL then goes to the update-band-info
 * web service together with the band's id and name. bandPosition moves to the next band only when
 * that service reports success, and after the last band the main screen replaces the task. A
 * failed upload or update leaves bandPosition where it is, so the next shot is for the same band.
 */
package com.app.magicmoneyguest.activity.scanreciept;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.model.ClsAddUSerWristband;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.permission.OnRequestPermission;
import com.app.magicmoneyguest.permission.RequestPermission;
import com.app.magicmoneyguest.utilities.Utility;
import com.google.android.cameraview.CameraView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Takes a photo for each band just added (AppGuestMM.clsUSerWristbandArrayList) in turn, uploads it
 * to S3 and sets it as the band's photo, then goes to the main screen.
 */
public class CapturePhotosActivity extends BaseActivity implements View.OnClickListener, OnRequestPermission, AsyncTaskCompleteListener {
    /**
     * Request code handed to RequestPermission and checked in both permission callbacks, so
     * results for other codes are ignored.
     */
    private static final int CAMERA_REQUEST_PERMISSION = 110;
    /**
     * Passed to the network task as its request code and matched in doBackGround; a response with
     * any other code gives null.
     */
    private static final int REQUEST_UPDATE_BAND_INFO = 1;
    private CameraView mCameraView;
    /**
     * True while the camera is stopped by onPause, so that onResume starts it again rather than a
     * second time.
     */
    private boolean isCameraPaused = false;
    private RequestPermission requestPermission = null;
    private TextView txtBandDetails;
    /**
     * Index of the band whose photo is being taken; it grows only after a successful update and
     * runs from 0 up to the list size.
     */
    private int bandPosition = 0;
    /**
     * Rebuilt for each picture with a random UUID in the name, so every shot is written to its own
     * file.
     */
    private String imagePath = "";
    /**
     * Cleared at the start of each upload and set only after S3 accepts the file, so an empty
     * value afterwards means the upload failed.
     */
    private String amazon_s3_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_photos);
        initControls();
    }

    /**
     * Initialise all the references here....
     */
    private void initControls() {
        mCameraView = findViewById(R.id.camera);
        txtBandDetails = findViewById(R.id.txtBandDetails);
        findViewById(R.id.imgCapture).setOnClickListener(this);
        findViewById(R.id.imgChangeCamera).setOnClickListener(this);
        findViewById(R.id.imgCancel).setOnClickListener(this);
        // setBandDetails reads index 0 of the band list, so the list must hold at least one band
        // when this screen opens.
        setBandDetails();
        checkCameraPermission();
    }

    private void setBandDetails() {
        ClsAddUSerWristband band = AppGuestMM.clsUSerWristbandArrayList.get(bandPosition);
        // For the second of three bands this shows "Band 2 of 3", with the band's RFID after '#'
        // on the next line.
        txtBandDetails.setText("Band " + (bandPosition + 1) + " of " + AppGuestMM.clsUSerWristbandArrayList.size() + "\n#" + band.getBandRFID());
    }

    private void openCamera() {
        // The camera always opens facing back; the callback added here receives every picture
        // taken.
        mCameraView.setFacing(CameraView.FACING_BACK);
        mCameraView.start();
        mCameraView.setAutoFocus(true);
        mCameraView.addCallback(mCallback);
    }

    private void checkCameraPermission() {
        // There are three branches. If permission is already granted, the camera opens at once. If
        // the system says a rationale should be shown, a dialog points to the app settings instead
        // of asking again. Otherwise camera and storage are requested together through
        // RequestPermission, which answers through onPermissionGrantedClick or
        // onPermissionDeniedClick.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // The dialog does not open the camera itself. Leaving for settings runs onPause, which
            // marks the camera paused, so onResume starts it on return if the permission was
            // granted there.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_required)
                    .setMessage(R.string.we_need_this_permission_to_access_your_camera)
                    .setPositiveButton(getString(R.string.open_setting), (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        dialog.dismiss();
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.CAMERA);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Kept in a field so that onRequestPermissionsResult can forward the system's answer
            // to it.
            requestPermission = new RequestPermission(this, permissionList, CAMERA_REQUEST_PERMISSION);
            requestPermission.requestPermission();
        }
    }

    private final CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // The folder is created before the path is built under it, and the picture bytes are
            // written to that path in the upload task.
            Utility.mkDir(String.valueOf(getExternalCacheDir()), "MMGuestApp");
            imagePath = getExternalCacheDir() + File.separator + "MMGuestApp" + File.separator + "GuestAppAndroid_" + UUID.randomUUID().toString() + ".jpg";
            // The progress dialog stays up through both the upload and the web call; a failed
            // upload or onTaskComplete removes it.
            Utility.showProgress("Uploading photo...", CapturePhotosActivity.this);
            // The raw picture bytes are the task's single parameter, read there as data[0].
            new UploadPhotoAmazonS3().execute(data);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null when no request went through RequestPermission, meaning the permission was already
        // granted or the rationale dialog was shown.
        if (requestPermission != null) {
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGrantedClick(int requestCode) {
        if (requestCode == CAMERA_REQUEST_PERMISSION) {
            openCamera();
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        if (requestCode == CAMERA_REQUEST_PERMISSION) {
            Utility.toast(getString(R.string.permission_denied_camera), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the camera stops with the screen's pause: it starts again, facing as it was
        if (isCameraPaused && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isCameraPaused = false;
            mCameraView.start();
            mCameraView.addCallback(mCallback);
        }
    }

    @Override
    protected void onPause() {
        if (mCameraView != null) {
            mCameraView.stop();
            isCameraPaused = true;
        }
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCapture:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission a tap on capture does nothing.
                    mCameraView.takePicture();
                }
                break;
            case R.id.imgChangeCamera:
                // Toggles between front and back; any facing other than front switches to front.
                mCameraView.setFacing(mCameraView.getFacing() == CameraView.FACING_FRONT ?
                        CameraView.FACING_BACK : CameraView.FACING_FRONT);
                break;
            case R.id.imgCancel:
                // Bands already updated keep their new photos; only the remaining bands go without
                // one.
                finish();
                break;
        }
    }

    /**
     * Sets the uploaded photo on the current band, keeping the band's name.
     */
    private void callUpdateUserBandInfoWebService(String photo) {
        // bandPosition has not moved since the shot was taken, so this is the band the uploaded
        // photo belongs to.
        ClsAddUSerWristband band = AppGuestMM.clsUSerWristbandArrayList.get(bandPosition);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        networkTask.setRequest(networkParam.updateUserWristBandInfoParams(String.valueOf(band.getId()), band.getName(), photo).toString());
        // Sent as a POST to the main URL plus the update path, on the thread pool; the request
        // code travels as the second argument and comes back in the response.
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getUpdateUserWristBandInfo(), String.valueOf(REQUEST_UPDATE_BAND_INFO));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {
        // A failed network response is passed on unchanged; a successful one is parsed, and
        // parsing can still turn it into a failure.
        if (clsNetworkResponse.getRequestCode() == REQUEST_UPDATE_BAND_INFO) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            }
            return parsingUpdateBandInfoResponse(clsNetworkResponse);
        }
        return null;
    }

    private ClsNetworkResponse parsingUpdateBandInfoResponse(ClsNetworkResponse clsNetworkResponse) {
        // Success means Status equals 1 inside UpdateUserWristBandInfoResult.resultStatus; a
        // missing Status reads as 0 through optInt and counts as failure. StatusMessage becomes
        // the message shown on failure.
        if (clsNetworkResponse.getResult_String() != null) {
            try {
                JSONObject jsonResultStatus = new JSONObject(clsNetworkResponse.getResult_String())
                        .getJSONObject("UpdateUserWristBandInfoResult").getJSONObject("resultStatus");
                clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                clsNetworkResponse.setSuccess(jsonResultStatus.optInt("Status") == 1);
            } catch (JSONException e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }
        } else {
            // A null body replaces the response with a new failed one carrying the
            // connection-problem message.
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }
        return clsNetworkResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {
        // The progress dialog is hidden on every outcome, including a null response.
        Utility.cancelProgress();
        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {
            // The next band's photo, or the main screen once every band has one.
            bandPosition++;
            // With two bands, the first success sets bandPosition to 1 and the label to "Band 2 of
            // 2". The second success sets it to 2, equal to the size, and the main screen opens.
            if (bandPosition < AppGuestMM.clsUSerWristbandArrayList.size()) {
                setBandDetails();
            } else {
                Intent intent = new Intent(this, MainFragmentActivity.class);
                intent.putExtra("is_new_band_added", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (clsNetworkResponse != null) {
            Utility.toast(clsNetworkResponse.getDispMessage(), this);
        }
    }

    /**
     * Saves, resizes and uploads the picture in doInBackground, then onPostExecute on the main
     * thread either reports the failure or calls the web service.
     */
    class UploadPhotoAmazonS3 extends AsyncTask<byte[], Void, Void> {

        @Override
        protected Void doInBackground(byte[]... data) {
            amazon_s3_url = "";
            try {
                mCameraView.saveImage(imagePath, data[0]);
                String fileName = new File(imagePath).getName();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The copy resized to the screen's pixel size, not the saved original, is what
                // gets uploaded; the copy is then deleted.
                File fileObjSmall = Utility.resizeBitMapImage(CapturePhotosActivity.this, imagePath, displayMetrics.widthPixels, displayMetrics.heightPixels);
                // The object key is the local file name with its extension stripped and ".jpg"
                // added back, so GuestAppAndroid_<uuid>.jpg keeps the same name in the bucket.
                fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(Utility.getAWSAccessKey(), Utility.getAWSSecretKey()));
                s3Client.setEndpoint(BuildConfig.S3_ENDPOINT);
                // Path-style access puts the bucket name in the URL path rather than in the host
                // name of the BuildConfig endpoint.
                s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                PutObjectRequest putObjectRequest = new PutObjectRequest(Utility.getAWSBucketName(), fileName + ".jpg", fileObjSmall);
                // PublicRead lets the returned URL be read without credentials, which is how the
                // band photo is later shown.
                putObjectRequest.setCannedAcl(CannedAccessControlList.PublicRead);
                s3Client.putObject(putObjectRequest);
                // This is reached only if putObject returned; any earlier exception leaves
                // amazon_s3_url empty.
                amazon_s3_url = s3Client.getResourceUrl(Utility.getAWSBucketName(), fileName + ".jpg");
                if (fileObjSmall != null) {
                    fileObjSmall.delete();
                }
            } catch (Exception exception) {
                // Every exception ends the upload quietly, and onPostExecute reports it from the
                // empty URL.
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
            // An empty URL hides the progress dialog and shows a toast, and bandPosition stays, so
            // the user can take the picture again.
            if (Utility.isEmpty(amazon_s3_url)) {
                Utility.cancelProgress();
                Utility.toast(getString(R.string.sorry_could_not_upload_photo), CapturePhotosActivity.this);
            } else {
                // The progress dialog stays up until onTaskComplete handles the update response.
                callUpdateUserBandInfoWebService(amazon_s3_url);
            }
        }
    }
}
