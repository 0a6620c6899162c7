/*
 * Lets the guest swap the wristband at a given position of the shared
 * AppGuestMM.myAllWristbandList for a new band, named by a barcode that is either scanned with the
 * camera or typed in. initControls resolves the band, then checks the camera permission, which
 * leads to openScannerView or, on denial, to the manual-entry layout. Both handleResult and the
 * keyboard's Done action pass the barcode to callReplaceBandWebService. The reply passes through
 * doBackGround, which parses it into a new clsMyWristbands, and then onTaskComplete, which writes
 * that band back into the shared list and closes the screen. On failure the scanner preview
 * resumes after two seconds so another scan can be tried.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.permission.OnRequestPermission;
import com.app.magicmoneyguest.permission.RequestPermission;
import com.app.magicmoneyguest.utilities.Utility;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplaceBandActivity extends BaseActivity implements ZXingScannerView.ResultHandler, View.OnClickListener,
        OnRequestPermission, AsyncTaskCompleteListener, NetworkKey {

    /**
     * Request code for the camera permission request; RequestPermission receives it, and both
     * permission callbacks compare against it before acting.
     */
    private static final int CAMERA_REQUEST_PERMISSION = 110;
    /**
     * Sent to NetworkTask as a string; doBackGround and onTaskComplete act only on responses whose
     * request code equals it, and doBackGround turns any other code into null.
     */
    private static final int REQUEST_REPLACE_BAND = 1;
    private ZXingScannerView mScannerView;
    /**
     * Chooses between the two startCamera arguments: true means 1 and false means -1. The camera
     * button flips it, and onResume reuses it.
     */
    private boolean isBackCamera = false;
    private LinearLayout linManualView = null;
    private RelativeLayout relBarcodeView = null;
    private FrameLayout frameBarcodeView = null;
    private TextView txtUseKeyBoard = null;
    private EditText edtBarcode = null;
    private RequestPermission requestPermission = null;
    /**
     * The band being replaced. After a successful reply it holds the parsed new band, which
     * onTaskComplete stores at position. It stays null when the shared list is null or empty, and
     * then no request is ever sent.
     */
    private ClsMyWristbands clsMyWristbands = null;
    /**
     * Index into AppGuestMM.myAllWristbandList, taken from the "my_wrist_band" extra; used both to
     * read the old band and to store the new one.
     */
    private int position;
    /**
     * True while the typed-entry layout is shown. onTaskComplete then skips resuming the scanner
     * preview, and the camera button returns to scanning instead of switching cameras.
     */
    private boolean isManualMode = false;
    /**
     * True while the scanner's camera is stopped by onPause, so that onResume starts it again
     * rather than a second time.
     */
    private boolean isCameraPaused = false;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_scan_reciept);

        initControls();
    }

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE together under one code. The RequestPermission
     * helper later reports through onPermissionGrantedClick or onPermissionDeniedClick.
     */
    private void requestCameraPermission() {
        List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermission = new RequestPermission(this, permissionList, CAMERA_REQUEST_PERMISSION);
        requestPermission.requestPermission();
    }

    /**
     * Three outcomes: an already granted permission opens the scanner at once, a needed rationale
     * shows the settings dialog, and otherwise the system request is made.
     */
    private void checkCameraPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            openScannerView();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showPermissionRationaleDialog();
            } else {
                requestCameraPermission();
            }
        }
    }

    /**
     * Neither button asks for the permission again, so after this dialog no scanner is opened on
     * this run and only the keyboard entry is left.
     */
    private void showPermissionRationaleDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(R.string.permission_required)
                .setMessage(R.string.we_need_this_permission_to_access_your_camera)
                .setPositiveButton(getString(R.string.open_setting), (dialog, which) -> {
                    openSettingsForPermission();
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Granting the permission in settings triggers no callback here. onResume only restarts a
     * scanner that was opened, so the scanner opens only when initControls runs again.
     */
    private void openSettingsForPermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void initControls() {

        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the extra is absent, which selects the first band in the list.
        position = bundle.getInt("my_wrist_band");

        if (AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0)
            clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);

        frameBarcodeView = findViewById(R.id.frameBarcodeView);

        // frameBarcodeView is looked up just before this because, with the permission already
        // granted, openScannerView adds the scanner to it right here.
        checkCameraPermission();

        linManualView = findViewById(R.id.linManualView);
        relBarcodeView = findViewById(R.id.relBarcodeView);
        edtBarcode = findViewById(R.id.edtBarcode);

        txtUseKeyBoard = findViewById(R.id.txtUseKeyBoard);
        txtUseKeyBoard.setOnClickListener(this);
        findViewById(R.id.imgCancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.txtActionTitle)).setText(getString(R.string.replace_band));
        ((TextView) findViewById(R.id.txtNotes)).setText(getString(R.string.please_scan_barcode_on_new_bands_packaging));

        findViewById(R.id.imgChangeCamera).setOnClickListener(this);

        // Handles only the Done action. It trims the text and shows a toast for an empty entry,
        // otherwise sends it. It returns true so Done is consumed, and returns false for other
        // actions so they keep their default handling.
        edtBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (Utility.isEmpty(edtBarcode.getText().toString().trim())) {
                        Utility.toast(getString(R.string.please_enter_a_barcode_number), ReplaceBandActivity.this);
                    } else {
                        if (clsMyWristbands != null)
                            callReplaceBandWebService(edtBarcode.getText().toString().trim());
                    }
                    handle = true;
                }
                return handle;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper exists only after requestCameraPermission ran; when the permission was
        // granted up front it is null and nothing is forwarded.
        if (requestPermission != null)
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGrantedClick(int requestCode) {
        if (requestCode == CAMERA_REQUEST_PERMISSION) {
            openScannerView();
        }
    }

    /**
     * Creates a fresh scanner each call, adds it to frameBarcodeView and registers this activity
     * to receive decoded results in handleResult. startCamera() with no argument is used here,
     * while isBackCamera keeps its current value.
     */
    private void openScannerView() {
        mScannerView = new ZXingScannerView(this);
        mScannerView.setBorderColor(Color.WHITE);
        mScannerView.setBorderStrokeWidth(10);
        mScannerView.setLaserColor(Color.WHITE);
        frameBarcodeView.addView(mScannerView);
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        // Shows the same layout as the keyboard button: the entry field visible and both scanner
        // containers gone.
        if (requestCode == CAMERA_REQUEST_PERMISSION) {
            linManualView.setVisibility(View.VISIBLE);
            relBarcodeView.setVisibility(View.GONE);
            frameBarcodeView.setVisibility(View.GONE);
            Utility.toast(getString(R.string.permission_denied_camera), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // the camera stops with the screen's pause: it starts again, facing as it was
        if (isCameraPaused && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isCameraPaused = false;
            // The flag maps to the same argument the camera button last used, 1 for true and -1
            // for false.
            mScannerView.startCamera(isBackCamera ? 1 : -1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mScannerView is null when no scanner was opened, so the pause flag is set only for a
        // camera that was actually stopped.
        if (mScannerView != null) {
            mScannerView.stopCamera();
            isCameraPaused = true;
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // With this scanner library, a delivered result halts the preview until
        // resumeCameraPreview is called. So an empty decode shows a toast and resumes scanning
        // 2000 ms later.
        String barcode_value = rawResult.getText();

        if (Utility.isEmpty(barcode_value)) {

            Utility.toast(getString(R.string.barcode_not_found), this);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    mScannerView.resumeCameraPreview(ReplaceBandActivity.this);
                }
            }, 2000);

        } else {
            Utility.log("Replace Barcode scan", barcode_value);
            if (clsMyWristbands != null)
                callReplaceBandWebService(barcode_value);
        }
    }

    /**
     * Posts the JSON built by replaceBandParams from the fair id turned into a string, the old
     * band's RFID and the new band id, to the main URL plus the replace path. The progress shown
     * here is cancelled in onTaskComplete on both outcomes.
     */
    private void callReplaceBandWebService(String newBandId) {

        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam param = new NetworkParam();
        networkTask.setRequest(param.replaceBandParams(String.valueOf(clsMyWristbands.getFairMasterID()),
                clsMyWristbands.getBandRFID(), newBandId).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                param.getMainUrl() + param.getReplaceBand(), String.valueOf(REQUEST_REPLACE_BAND));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        // Network failures pass through unparsed so onTaskComplete can show their message. A
        // successful transport still goes through parsing, which can turn it into a failure.
        if (response.getRequestCode() == REQUEST_REPLACE_BAND) {
            if (!response.isSuccess()) {
                return response;
            } else {
                response = parsingReplaceBandResponse(response);

            }

        } else
            response = null;
        return response;
    }

    /**
     * Expects {"ReplaceBandResult":{"resultStatus":{"Status":1,...},"getBandInformation":{...}}}.
     * Status 1 replaces clsMyWristbands and leaves the response successful. Any other or missing
     * Status (optInt gives 0) copies StatusMessage and marks failure. A missing object throws, and
     * its text becomes the shown message. A null result string yields a new failed response with
     * the connection message.
     */
    private ClsNetworkResponse parsingReplaceBandResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResult_String())
                        .getJSONObject("ReplaceBandResult");
                JSONObject resultObject = jsonObject.getJSONObject("resultStatus");
                if (resultObject.optInt("Status") == 1) {
                    JSONObject getBandInfoObject = jsonObject.getJSONObject("getBandInformation");
                    // The parsed band is stored in the field here, in doBackGround, and
                    // onTaskComplete reads it afterwards to update the shared list.
                    clsMyWristbands = Utility.parsingMyWristBandResponse(getBandInfoObject);
                } else {
                    response.setDispMessage(resultObject.optString("StatusMessage"));
                    response.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            }
        } else {
            response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }

        return response;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse response) {

        if (response != null && response.isSuccess()) {

            if (response.getRequestCode() == REQUEST_REPLACE_BAND) {

                Utility.hideKeyboard(this);
                Utility.cancelProgress();
                // Stores the new band in the shared list, replacing the old one, so other screens
                // reading AppGuestMM.myAllWristbandList see the new band.
                AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
                finish();
            }

        } else {

            // The scanner is absent when the camera permission was denied
            if (!isManualMode && mScannerView != null) {
                // Resumes scanning after 2000 ms, as handleResult does, because the preview stays
                // halted after the failed result.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mScannerView.resumeCameraPreview(ReplaceBandActivity.this);
                    }
                }, 2000);
            }

            Utility.cancelProgress();
            // A null response, for an unknown request code, only cancels the progress without a
            // message.
            if (response != null)
                Utility.toast(response.getDispMessage(), this);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.txtUseKeyBoard:

                // Setting the flag stops a later failed request from resuming the preview of the
                // now hidden scanner.
                isManualMode = true;
                edtBarcode.requestFocus();
                Utility.showKeyboard(this);
                linManualView.setVisibility(View.VISIBLE);
                relBarcodeView.setVisibility(View.GONE);
                frameBarcodeView.setVisibility(View.GONE);

                break;

            case R.id.imgChangeCamera:

                // In manual mode this button returns to scan mode. Otherwise it alternates the
                // scanner, when there is one, between startCamera(1) and startCamera(-1).
                if (isManualMode) {
                    isManualMode = false;
                    edtBarcode.clearFocus();
                    Utility.hideKeyboard(this);
                    linManualView.setVisibility(View.GONE);
                    relBarcodeView.setVisibility(View.VISIBLE);
                    frameBarcodeView.setVisibility(View.VISIBLE);
                } else if (mScannerView != null && isBackCamera) {
                    isBackCamera = false;
                    mScannerView.stopCamera();
                    mScannerView.startCamera(-1);
                } else if (mScannerView != null) {
                    isBackCamera = true;
                    mScannerView.stopCamera();
                    mScannerView.startCamera(1);
                }
                break;

            case R.id.imgCancel:
                // The keyboard is hidden first because manual mode may have shown it.
                Utility.hideKeyboard(this);
                finish();
                break;

            default:
                break;
        }
    }
}
