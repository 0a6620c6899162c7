/*
 * Takes a receipt barcode, either decoded by a ZXing camera scanner view or typed into a text
 * field, and posts it to the add-user-wristbands service with the selected fair and event ids from
 * preferences. The static flag AppGuestMM.isManualMode picks which layout is shown at start, and
 * the keyboard and camera buttons flip it, so the choice carries over to the next time the screen
 * opens. The scanner view is built only after camera permission is granted, and onPause and
 * onResume stop and restart it. doBackGround parses a successful reply into the shared wristband
 * list. onTaskComplete then raises the stored band count and opens NoOFBandsActivity, or shows the
 * error and, in camera mode, resumes the preview after two seconds.
 */
package com.app.magicmoneyguest.activity.scanreciept;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsAddUSerWristband;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.permission.OnRequestPermission;
import com.app.magicmoneyguest.permission.RequestPermission;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * class for scan receipt barcode using the camera or entering it with the keyboard
 */
public class ScanReceiptActivity extends BaseActivity implements ZXingScannerView.ResultHandler, View.OnClickListener, OnRequestPermission, AsyncTaskCompleteListener, NetworkKey, KeyInterface {

    /**
     * Passed to NetworkTask as a string and checked again in doBackGround and onTaskComplete, so a
     * response is handled only when it belongs to this call.
     */
    private static final int REQUEST_ADD_USERS_WRISTBANDS = 1;
    /**
     * Given to RequestPermission and matched in onPermissionGrantedClick and
     * onPermissionDeniedClick; callbacks carrying any other code are ignored.
     */
    private static final int CAMERA_REQUEST_PERMISSION=110;

    /**
     * Created only in openScannerView, so it stays null until camera permission is granted;
     * onPause, onTaskComplete and the camera switch check it for null before use.
     */
    private ZXingScannerView mScannerView;
    /**
     * Last camera chosen by the switch button: true maps to camera id 1 and false to -1 in every
     * startCamera call, including the restart in onResume.
     */
    private boolean isBackCamera = false;
    /**
     * True while the scanner's camera is stopped by onPause, so that onResume starts it again
     * rather than a second time.
     */
    private boolean isCameraPaused = false;
    /**
     * linManualView holds the typed-entry field, while relBarcodeView and frameBarcodeView are
     * shown or hidden together for camera mode, and frameBarcodeView hosts the scanner view.
     */
    private LinearLayout linManualView = null;
    private RelativeLayout relBarcodeView = null;
    private FrameLayout frameBarcodeView = null;
    private TextView txtUseKeyBoard = null, txtActionTitle = null;
    private EditText edtBarcode = null;
    private ImageView imgClearBarcode = null;

    /**
     * Kept so onRequestPermissionsResult can forward the system result to it; stays null until
     * requestCameraPermission runs.
     */
    private RequestPermission requestPermission = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_reciept);

        // initControls also picks the starting mode and, in camera mode, may start the permission
        // request straight away.
        initControls();
    }

    /**
     * init control and set action on controls
     */
    private void initControls() {

        frameBarcodeView = findViewById(R.id.frameBarcodeView);
        linManualView = findViewById(R.id.linManualView);
        relBarcodeView = findViewById(R.id.relBarcodeView);
        edtBarcode = findViewById(R.id.edtBarcode);
        txtActionTitle = findViewById(R.id.txtActionTitle);

        txtUseKeyBoard = findViewById(R.id.txtUseKeyBoard);
        txtUseKeyBoard.setOnClickListener(this);

        findViewById(R.id.imgCancel).setOnClickListener(this);
        findViewById(R.id.imgChangeCamera).setOnClickListener(this);
        imgClearBarcode = findViewById(R.id.imgClearBarcode);
        imgClearBarcode.setOnClickListener(this);

        // The Done action submits the trimmed text; other editor actions return false and keep
        // their default handling.
        edtBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // Trimming makes whitespace-only input count as empty, so "   " only shows the
                    // toast and sends nothing.
                    if (Utility.isEmpty(edtBarcode.getText().toString().trim())) {
                        Utility.toast(getString(R.string.please_enter_a_barcode_number), ScanReceiptActivity.this);
                    } else {
                        callAddUserWristbandService(edtBarcode.getText().toString().trim());
                    }
                    handled = true;
                }

                return handled;
            }
        });


        edtBarcode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon is visible only while the field has text; pressing it sets "" and
                // so hides the icon again.
                if (s.toString().equals(""))
                    imgClearBarcode.setVisibility(View.GONE);
                else
                    imgClearBarcode.setVisibility(View.VISIBLE);
            }
        });


        // The flag is read from AppGuestMM, not from the intent, so the mode last chosen on this
        // screen is the mode it opens in.
        if (AppGuestMM.isManualMode) {

            txtActionTitle.setText(getString(R.string.receipt));

            edtBarcode.requestFocus();
            Utility.showKeyboard(ScanReceiptActivity.this);

            linManualView.setVisibility(View.VISIBLE);
            relBarcodeView.setVisibility(View.GONE);
            frameBarcodeView.setVisibility(View.GONE);

        } else {

            txtActionTitle.setText(getString(R.string.scan_receipt));

            edtBarcode.clearFocus();
            Utility.hideKeyboard(ScanReceiptActivity.this);

            linManualView.setVisibility(View.GONE);
            relBarcodeView.setVisibility(View.VISIBLE);
            frameBarcodeView.setVisibility(View.VISIBLE);

            // In manual mode no scanner is created here; it is created later when the camera
            // button switches modes.
            checkCameraPermission();
        }
    }

    /**
     * Three outcomes: open the scanner at once when the permission is held, show the settings
     * dialog when the system says a rationale is due, or ask for the permission directly.
     */
    private void checkCameraPermission() {
        // Check if permission is already granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            // Permission already granted, open the scanner
            openScannerView();
        } else {

            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                // Provide rationale to the user and explain the need for the permission
                showPermissionRationaleDialog();
            } else {

                // No explanation needed, request the permission directly
                requestCameraPermission();
            }
        }
    }

    /**
     * The positive button sends the user to the app's system settings instead of asking again, and
     * Cancel only closes the dialog, leaving the scanner unopened.
     */
    private void showPermissionRationaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_required)
                .setMessage(R.string.we_need_this_permission_to_access_your_camera)
                .setPositiveButton(getString(R.string.open_setting), (dialog, which) -> {
                    // User clicked OK, navigate to settings
                    openSettingsForPermission();
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    // User clicked cancel
                    dialog.dismiss();
                })
                .show();
    }

    private void openSettingsForPermission() {
        // Open the app settings to allow user to grant the permission manually.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI naming this app makes the settings screen open on this app's own details
        // page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void requestCameraPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // Storage is requested together with the camera under the same code, and the outcome
        // arrives through onPermissionGrantedClick or onPermissionDeniedClick.
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermission = new RequestPermission(this, permissions, CAMERA_REQUEST_PERMISSION);
        requestPermission.requestPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null when a permission result arrives without requestCameraPermission having run in this
        // instance, in which case only the base class sees it.
        if (requestPermission != null)
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGrantedClick(int resuestCode) {
        if (resuestCode == CAMERA_REQUEST_PERMISSION) {
            // Add the scanner view here
            openScannerView();
        }
    }

    /**
     * The result handler is set before startCamera so that the first decoded frame is delivered to
     * handleResult.
     */
    private void openScannerView() {
        // Programmatically initialize the scanner view
        mScannerView = new ZXingScannerView(this);
        mScannerView.setBorderColor(Color.WHITE);
        mScannerView.setBorderStrokeWidth(10);
        mScannerView.setLaserColor(Color.WHITE);
        // Add the scanner view to your layout
        frameBarcodeView.addView(mScannerView);
        mScannerView.setResultHandler(ScanReceiptActivity.this);
        mScannerView.startCamera();
    }

    @Override
    public void onPermissionDeniedClick(int resuestCode) {
        if (resuestCode == CAMERA_REQUEST_PERMISSION) {
            // The manual entry layout replaces the camera layout so the user can still type the
            // receipt code after a refusal.
            linManualView.setVisibility(View.VISIBLE);
            relBarcodeView.setVisibility(View.GONE);
            frameBarcodeView.setVisibility(View.GONE);
            Utility.toast(getString(R.string.permission_denied_camera), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // the camera stopped with the screen's pause starts again, facing as it was
        if (isCameraPaused && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isCameraPaused = false;
            // Uses the same id mapping as the switch button, so a back-camera choice survives a
            // pause and resume.
            mScannerView.startCamera(isBackCamera ? 1 : -1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the camera here releases it while the screen is not visible. onResume starts
        // it again.
        if (mScannerView != null) {
            mScannerView.stopCamera();
            // Set only after stopping, so onResume restarts exactly the cameras that onPause
            // stopped.
            isCameraPaused = true;
        }
    }


    /**
     * call after scan barcode
     */
    @Override
    public void handleResult(Result result) {
        // Once a result is handed over, the scanner waits for resumeCameraPreview before decoding
        // again.
        final String scanResult = result.getText();

        // An empty decode shows a toast, then resumeCameraPreview after 2000 ms lets the user
        // retry without leaving the screen.
        if (Utility.isEmpty(scanResult)) {
            Utility.toast(getString(R.string.barcode_not_found), ScanReceiptActivity.this);
            // Resume camera preview after a delay of 2 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScannerView.resumeCameraPreview(ScanReceiptActivity.this);
                }
            }, 2000); // 2000 milliseconds = 2 seconds
        } else {
            Utility.log("Barcode scan", scanResult);
            // On this path the preview stays paused; onTaskComplete resumes it only if the request
            // fails.
            callAddUserWristbandService(scanResult);
        }
    }

    /**
     * call service for add user wrist band(receipt)
     *
     * @param barCodeNumber bar-code number of receipt which is scanned
     */
    private void callAddUserWristbandService(String barCodeNumber) {
        // The progress dialog is closed by cancelProgress in both branches of onTaskComplete.
        Utility.showProgress(null, this);

        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        // setGet(false) selects the non-GET request form, carrying the JSON body set below.
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();
        // The fair and event ids are stored ints sent as strings, so a stored fair id of 12
        // becomes "12" in the request body.
        networkTask.setRequest(networkParam.addUserBandsParams(
                String.valueOf(AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID)), barCodeNumber,
                String.valueOf(AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_EVENT_ID))).toString());
        // Running on the thread-pool executor keeps this request from waiting behind other
        // AsyncTasks; the request code travels as a string and comes back in the response.
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getAddUserWristBands(), String.valueOf(REQUEST_ADD_USERS_WRISTBANDS));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        // Failed responses pass through unparsed so onTaskComplete can show their message; any
        // other request code yields null, which onTaskComplete treats as a failure with no toast.
        if (response.getRequestCode() == REQUEST_ADD_USERS_WRISTBANDS) {
            if (!response.isSuccess())
                return response;
            else
                return parsingAddUserWristbandsResponse(response);
        }
        return null;
    }

    /**
     * parse response of service for add user wrist band
     *
     * @param response for parse
     * @return response
     */
    private ClsNetworkResponse parsingAddUserWristbandsResponse(ClsNetworkResponse response) {

        // A missing response or body is replaced by a new failed response that carries the
        // connection-problem message.
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResult_String());
                // getJSONObject throws JSONException when a key is missing, which the catch below
                // turns into a failed response.
                JSONObject jsonAddUserWristBandsResult = jsonObject.getJSONObject("AddUserWristBandsResult");
                JSONObject jsonResponseStatus = jsonAddUserWristBandsResult.getJSONObject("resultStatus");
                // optInt returns 0 when "Status" is absent, so a reply without it is treated as a
                // failure that carries its StatusMessage.
                if (jsonResponseStatus.optInt("Status") == 1) {

                    // getJSONArray throws when the array is missing, so Status 1 without the array
                    // still ends as a failure.
                    JSONArray jsonArray = jsonAddUserWristBandsResult.getJSONArray("getUserWristBandResult");
                    // The shared list is cleared only for a non-empty array; an empty array keeps
                    // the earlier entries yet still counts as success.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        AppGuestMM.clsUSerWristbandArrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);

                            ClsAddUSerWristband clsAddUSerWristband = new ClsAddUSerWristband();
                            // optInt and optString fall back to 0 and "" for missing fields, so
                            // partial entries are still added.
                            clsAddUSerWristband.setId(object.optInt("ID"));
                            clsAddUSerWristband.setBandRFID(object.optString("BandRFID"));
                            clsAddUSerWristband.setName(object.optString("Name"));
                            AppGuestMM.clsUSerWristbandArrayList.add(clsAddUSerWristband);
                        }
                    }

                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonResponseStatus.optString("StatusMessage"));
                    response.setSuccess(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // The exception text becomes the display message that onTaskComplete shows as a
                // toast.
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

        // A null response or a failed one goes to the else branch.
        if (response != null && response.isSuccess()) {

            if (response.getRequestCode() == REQUEST_ADD_USERS_WRISTBANDS) {

                // Read, add one, write back: a stored count of 2 becomes 3 after each successful
                // receipt.
                int noOfBraclet = AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS);
                noOfBraclet += 1;
                AppGuestMM.preferenceData.setValueInt(PreferenceData.NO_OF_BANDS, noOfBraclet);

                Utility.cancelProgress();
                Utility.hideKeyboard(ScanReceiptActivity.this);

                // This screen is not finished, so going back from NoOFBandsActivity returns here.
                startActivity(new Intent(ScanReceiptActivity.this, NoOFBandsActivity.class));
            }
        } else {
            // Manual mode has no preview to resume; the null check covers camera mode after a
            // permission refusal, when no scanner was ever created.
            if (!AppGuestMM.isManualMode) {
                // Resume camera preview after a delay of 2 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mScannerView!=null)
                            mScannerView.resumeCameraPreview(ScanReceiptActivity.this);
                    }
                }, 2000); // 2000 milliseconds = 2 seconds
            }

            Utility.cancelProgress();
            // A null response closes the progress dialog without any toast.
            if (response != null)
                Utility.toast(response.getDispMessage(), this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imgClearBarcode:
                edtBarcode.setText("");
                break;

            case R.id.txtUseKeyBoard:

                txtActionTitle.setText(getString(R.string.receipt));
                // The shared flag is set too, so the next time the screen opens it starts in
                // manual mode.
                AppGuestMM.isManualMode = true;
                edtBarcode.requestFocus();
                Utility.showKeyboard(ScanReceiptActivity.this);
                linManualView.setVisibility(View.VISIBLE);
                relBarcodeView.setVisibility(View.GONE);
                frameBarcodeView.setVisibility(View.GONE);
                break;

            case R.id.imgCancel:

                Utility.hideKeyboard(ScanReceiptActivity.this);
                finish();
                break;

            case R.id.imgChangeCamera:

                // In manual mode this button switches to camera mode; in camera mode it toggles
                // between the two camera ids.
                if (AppGuestMM.isManualMode) {

                    txtActionTitle.setText(getString(R.string.scan_receipt));
                    AppGuestMM.isManualMode = false;
                    edtBarcode.clearFocus();
                    Utility.hideKeyboard(ScanReceiptActivity.this);
                    linManualView.setVisibility(View.GONE);
                    relBarcodeView.setVisibility(View.VISIBLE);
                    frameBarcodeView.setVisibility(View.VISIBLE);

                    // Open the scanner only if it is not created yet, asking for the permission
                    // first when it is not granted
                    if (mScannerView==null) {
                        // An existing scanner is reused, so the permission flow and a second
                        // scanner view are skipped when one was already created.
                        checkCameraPermission();
                    }

                } else if (isBackCamera) {
                    if (mScannerView != null) {
                        isBackCamera = false;
                        // The running camera is stopped before the other id is started, so only
                        // one camera is open at a time.
                        mScannerView.stopCamera();
                        mScannerView.startCamera(-1);
                    }
                } else {
                    if (mScannerView != null) {
                        isBackCamera = true;
                        mScannerView.stopCamera();
                        mScannerView.startCamera(1);
                    }
                }

                break;
        }
    }
}
