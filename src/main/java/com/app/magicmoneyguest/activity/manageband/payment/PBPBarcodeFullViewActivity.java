/*
 * Shows a QR code built from the "Barcode" intent extra and lets the user add an event pass to
 * Google Pay. Tapping the pay-pass image fetches a token from the "GPayPassURL" extra.
 * parseJWTResponse strips quotes from the token and stores it in gPayToken, and onTaskComplete
 * passes it to Utility.addEventPassToGPay. The close image finishes the activity.
 */
package com.app.magicmoneyguest.activity.manageband.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;

public class PBPBarcodeFullViewActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {

    private String getTokenURL;
    private static final int REQUEST_JWT_TOKEN = 1;

    /**
     * Written by parseJWTResponse and read in onTaskComplete, so it holds the token from the
     * latest successful fetch.
     */
    private String gPayToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_barcode_fullview);

        initControls();
    }

    private void initControls() {

        Intent intent = getIntent();
        // The intent must carry extras. getExtras returns null when there are none, and the next
        // line would then throw.
        Bundle bundle = intent.getExtras();

        String qrCodeString = bundle.getString("Barcode");
        getTokenURL = bundle.getString("GPayPassURL");

        ImageView imgQrCode = findViewById(R.id.imgQrCode);
        ImageView imgClose = findViewById(R.id.imgClose);
        ImageView imgGpayPass = findViewById(R.id.imgGpayPass);

        imgClose.setOnClickListener(this);
        imgGpayPass.setOnClickListener(this);

        // The QR bitmap is generated once, when the activity is created.
        Bitmap qrCode = Utility.generateQRCode(this, qrCodeString);

        imgQrCode.setImageBitmap(qrCode);
    }

    private void callGetJWTWebservice() {
        // The progress indicator shown here is cancelled in onTaskComplete on both the success and
        // failure paths.
        Utility.showProgress(null, this);

        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(true);

        // A GET to the URL from the extras with no request body. The thread pool executor lets
        // this task run alongside other AsyncTasks instead of waiting in the serial queue.
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getTokenURL,
                String.valueOf(REQUEST_JWT_TOKEN));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {

        if (response.getRequestCode() == REQUEST_JWT_TOKEN) {

            if (!response.isSuccess()) {
                return response;
            } else {
                return parseJWTResponse(response);
            }

        } else {
            return null;
        }
    }

    /**
     * The whole result string is taken as the token, with no JSON parsing.
     */
    private ClsNetworkResponse parseJWTResponse(ClsNetworkResponse response) {

        if (response == null || response.getResult_String() == null) {

            response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return response;

        } else {

            try {

                gPayToken = response.getResult_String();

                // The token arrives as a quoted JSON string
                gPayToken = gPayToken.replaceAll("\"", "");

                response.setSuccess(true);

            } catch (Exception e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            }

            return response;
        }
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {

        // On failure, no pass is added and the display message is toasted if there is one.
        if (clsNetworkResponse == null || !clsNetworkResponse.isSuccess()) {

            Utility.cancelProgress();

            if (clsNetworkResponse != null) {
                Utility.toast(clsNetworkResponse.getDispMessage(), this);
            }

            return;
        }

        if (clsNetworkResponse.getRequestCode() == REQUEST_JWT_TOKEN) {

            Utility.cancelProgress();

            Utility.addEventPassToGPay(this, gPayToken);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the close and pay-pass images register this listener.
        switch (v.getId()) {

            case R.id.imgClose:
                finish();
                break;

            case R.id.imgGpayPass:
                callGetJWTWebservice();
                break;
        }
    }
}
