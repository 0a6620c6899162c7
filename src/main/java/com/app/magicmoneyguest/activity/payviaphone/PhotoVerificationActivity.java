/*
 * Takes a front-camera photo, uploads a resized copy to Amazon S3 and, once the upload succeeds,
 * opens LoadPlansPayByPhoneActivity for a result. The permission flow starts the camera either at
 * once or through the RequestPermission callbacks. The capture button takes a picture one second
 * later, and mCallback then saves the bytes on a background HandlerThread and starts
 * UploadPhotoAmazonS3 from that thread. The task's worker step sets the shared amazon_s3_url
 * field, which onPostExecute reads to choose between moving on and showing a failure toast. The
 * flags isBackFromNext and isCameraPaused decide how onResume restarts the camera.
 */
package com.app.magicmoneyguest.activity.payviaphone;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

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
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.permission.OnRequestPermission;
import com.app.magicmoneyguest.permission.RequestPermission;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.google.android.cameraview.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhotoVerificationActivity extends BaseActivity implements View.OnClickListener, OnRequestPermission, KeyInterface {
    private CameraView mCameraView;
    /**
     * True while the camera is stopped by onPause, so that onResume starts it again rather than a
     * second time.
     */
    private boolean isCameraPaused = false;
    /**
     * Created on first use by getBackgroundHandler; onDestroy quits its looper and clears it.
     */
    private Handler mBackgroundHandler;
    /**
     * Request code given to RequestPermission and checked in the grant and deny callbacks.
     */
    private static final int CAMERA_REQUEST_PERMISSION = 110;
    /**
     * Request code for LoadPlansPayByPhoneActivity; any result for it makes this screen finish
     * with RESULT_OK.
     */
    private static final int RETURN_RESULT_CODE = 111;
    private RequestPermission requestPermission = null;
    /**
     * Public URL of the uploaded photo, written on the upload's worker thread and read in
     * onPostExecute; empty means the upload failed.
     */
    private String amazon_s3_url = "";
    /**
     * Set after the next screen is launched, so that on return onResume restarts the camera facing
     * front and adds the callback again.
     */
    private boolean isBackFromNext = false;
    /**
     * Local path of the full-size PNG from the latest capture, which the upload task reads.
     */
    private String imagePath = "";
    /**
     * Forwarded unchanged to the next screen; stays false when the launch intent has no extras.
     */
    private boolean isPayByPhoneFeesNoticeEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_verification);
        initControls();
    }

    /**
     * The three buttons all route to onClick; the permission check runs last and may open the
     * camera at once.
     */
    private void initControls() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isPayByPhoneFeesNoticeEnabled = extras.getBoolean("IsPayByPhoneFeesNoticeEnabled");
        }
        mCameraView = findViewById(R.id.camera);
        findViewById(R.id.imgCapture).setOnClickListener(this);
        findViewById(R.id.imgChangeCamera).setOnClickListener(this);
        findViewById(R.id.imgCancel).setOnClickListener(this);
        checkCameraPermission();
    }

    /**
     * Starts the preview on the front camera with autofocus and adds mCallback, through which
     * picture bytes arrive in onPictureTaken.
     */
    private void openCamera() {
        mCameraView.setFacing(CameraView.FACING_FRONT);
        mCameraView.start();
        mCameraView.setAutoFocus(true);
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
    }

    /**
     * Three outcomes: if permission is already granted the camera opens now; if a rationale is due
     * a dialog offers the settings screen; otherwise the system request goes out through
     * RequestPermission.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showPermissionRationaleDialog();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Of its three methods only onPictureTaken does real work; the other two just log.
     */
    private final CameraView.Callback mCallback
            = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            Utility.log("onCameraOpened", "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Utility.log("onCameraClosed", "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Makes sure the MMGuestApp folder under the external cache exists before the image is
            // written into it.
            Utility.mkDir(String.valueOf(getExternalCacheDir()), "MMGuestApp");
            // The random UUID gives each capture its own file name, and therefore its own S3 key,
            // since the key reuses this name with ".jpg".
            imagePath = getExternalCacheDir() + File.separator + "MMGuestApp" + File.separator + "GuestAppAndroid_" + UUID.randomUUID().toString() + ".png";
            Utility.log("onPictureTaken", "onPictureTaken " + data.length + " path = " + imagePath);
            // The progress dialog stays up until UploadPhotoAmazonS3.onPostExecute cancels it.
            Utility.showProgress("Uploading photo...", PhotoVerificationActivity.this);
            // Saving and starting the upload happen in one runnable, in that order, so the task
            // never reads a file that has not yet been written.
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    cameraView.saveImage(imagePath, data);
                    new UploadPhotoAmazonS3().execute();
                }
            });
        }
    };

    /**
     * Open setting leads to the app details screen; Cancel only closes the dialog and leaves the
     * camera off.
     */
    private void showPermissionRationaleDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.we_need_this_permission_to_access_your_camera)
                .setPositiveButton(getString(R.string.open_setting), (dialog, which) -> {
                    openSettingsForPermission();
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Opens the system details page for this package so the user can grant the camera by hand;
     * coming back runs onResume.
     */
    private void openSettingsForPermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Asks for the camera and external storage write together under CAMERA_REQUEST_PERMISSION.
     */
    private void requestCameraPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermission = new RequestPermission(this, permissionList, CAMERA_REQUEST_PERMISSION);
        requestPermission.requestPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a return from the next screen the camera restarts the same way openCamera starts
        // it.
        if (isBackFromNext) {
            mCameraView.setFacing(CameraView.FACING_FRONT);
            isBackFromNext = false;
            mCameraView.start();
            mCameraView.setAutoFocus(true);
            if (mCameraView != null) {
                mCameraView.addCallback(mCallback);
            }
        } else if (isCameraPaused && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // the camera stops with the screen's pause: it starts again, facing as it was
            isCameraPaused = false;
            mCameraView.start();
            mCameraView.addCallback(mCallback);
        }
    }

    /**
     * Forwards the result only when requestCameraPermission created a RequestPermission; otherwise
     * nothing beyond the superclass handles it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestPermission != null) {
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGrantedClick(int requestCode) {
        // Once permission is granted, the camera starts the same way as in openCamera.
        if (requestCode == CAMERA_REQUEST_PERMISSION) {
            mCameraView.setFacing(CameraView.FACING_FRONT);
            mCameraView.start();
            mCameraView.setAutoFocus(true);
            if (mCameraView != null) {
                mCameraView.addCallback(mCallback);
            }
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        // Only a toast is shown; the camera stays off until permission is given.
        if (requestCode == CAMERA_REQUEST_PERMISSION) {
            Utility.toast(getString(R.string.permission_denied_camera), this);
        }
    }

    @Override
    protected void onPause() {
        // Stopping the camera before super.onPause releases it whenever the screen leaves the
        // foreground; the flag lets onResume start it again.
        if (mCameraView != null) {
            mCameraView.stop();
            isCameraPaused = true;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets runnables already posted, such as a pending save and upload, run before
        // the looper stops; clearing the field makes a later getBackgroundHandler create a new
        // thread.
        if (mBackgroundHandler != null) {
            mBackgroundHandler.getLooper().quitSafely();
            mBackgroundHandler = null;
        }
    }

    /**
     * A single HandlerThread serves every capture, so save-and-upload runnables run one at a time
     * in capture order.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the next screen, whatever its resultCode, ends this screen with
        // RESULT_OK so that WelcomeToPBPActivity also finishes.
        if (requestCode == RETURN_RESULT_CODE) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCapture:
                try {
                    // Waits one second on the main looper, then checks again that the view exists
                    // and camera permission is still held before it takes the picture.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (mCameraView != null && ContextCompat.checkSelfPermission(PhotoVerificationActivity.this, Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                            mCameraView.takePicture();
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgChangeCamera:
                if (mCameraView != null) {
                    // Switches between front and back; any facing other than front switches to
                    // front.
                    int facing = mCameraView.getFacing();
                    mCameraView.setFacing(facing == CameraView.FACING_FRONT ?
                            CameraView.FACING_BACK : CameraView.FACING_FRONT);
                }
                break;
            case R.id.imgCancel:
                finish();
                break;
        }
    }

    /**
     * Resizes the saved photo to the screen size, uploads it as a public-read object and keeps its
     * URL for onPostExecute.
     */
    class UploadPhotoAmazonS3 extends AsyncTask<Void, Void, Void> {
        public PutObjectRequest putObjectRequest;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // a failed upload must not hand on the photo of an earlier one
            amazon_s3_url = "";
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Utility.log("TAGuploadImageOnAmazonS3  ", imagePath);
                File fileObj = new File(imagePath);
                String fileName = fileObj.getName();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                int widthPixels = displayMetrics.widthPixels;
                File fileObjSmall = Utility.resizeBitMapImage(PhotoVerificationActivity.this, imagePath, widthPixels, heightPixels);
                // Drops the extension, so "GuestAppAndroid_<uuid>.png" becomes
                // "GuestAppAndroid_<uuid>" and is uploaded under the key
                // "GuestAppAndroid_<uuid>.jpg".
                fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                // A new client is built for each upload, using keys from Utility and the endpoint
                // from the build config; path-style access puts the bucket in the URL path rather
                // than in the host name.
                AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(Utility.getAWSAccessKey(), Utility.getAWSSecretKey()));
                s3Client.setEndpoint(BuildConfig.S3_ENDPOINT);
                s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                putObjectRequest = new PutObjectRequest(Utility.getAWSBucketName(), fileName + ".jpg", fileObjSmall);
                // Public-read lets the URL from getResourceUrl be fetched without credentials.
                putObjectRequest.setCannedAcl(CannedAccessControlList.PublicRead);
                s3Client.putObject(putObjectRequest);
                amazon_s3_url = s3Client.getResourceUrl(Utility.getAWSBucketName(), fileName + ".jpg");
                // Only the resized copy is removed; the full-size PNG at imagePath stays in the
                // cache folder.
                if (fileObjSmall != null) {
                    fileObjSmall.delete();
                }
            } catch (Exception exception) {
                // Any failure leaves amazon_s3_url empty, as onPreExecute set it, so onPostExecute
                // shows the failure toast.
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
            Utility.cancelProgress();
            // On success the next screen opens for a result, isBackFromNext makes onResume restart
            // the camera on return, and the URL is stored under VERIFICATION_PHOTO_URL.
            if (!Utility.isEmpty(amazon_s3_url)) {
                Utility.log("amazon_s3_url ->", amazon_s3_url);
                Intent intent = new Intent(PhotoVerificationActivity.this, LoadPlansPayByPhoneActivity.class);
                intent.putExtra("IsPayByPhoneFeesNoticeEnabled", isPayByPhoneFeesNoticeEnabled);
                startActivityForResult(intent, RETURN_RESULT_CODE);
                isBackFromNext = true;
                AppGuestMM.preferenceData.setValue(PreferenceData.VERIFICATION_PHOTO_URL, amazon_s3_url);
            } else {
                Utility.toast("Sorry, could not upload Photo. Please Try again.", PhotoVerificationActivity.this);
            }
        }
    }
}
