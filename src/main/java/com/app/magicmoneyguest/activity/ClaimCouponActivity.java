/*
 * Shows one coupon passed in the intent extra "coupon_details", using one of two layouts chosen by
 * its plan flag. A normal coupon shows only its image. A plan coupon also shows a Code 128 barcode
 * and its number. It is first drawn from the passed data, then claimed on the server, and the
 * CouponDetail reply overwrites the same ClsCoupons fields before the screen is redrawn. The
 * activity is its own network callback: callClaimCouponsWebService starts the request,
 * doBackGround parses the reply into clsCoupons, and onTaskComplete hides progress and either
 * redraws or toasts the error.
 */
package com.app.magicmoneyguest.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.fragment.CouponsFragment;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsCoupons;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class ClaimCouponActivity extends BaseActivity implements View.OnClickListener, KeyInterface, AsyncTaskCompleteListener, NetworkKey {

    /**
     * Both the initial render and the parsed server reply write to this one object, and
     * setCouponDetails reads it each time it draws.
     */
    private ClsCoupons clsCoupons;
    private ImageView imgNormalCoupon;
    private ImageView imgCouponWithPlan = null;
    private ImageView imgPlanBarcode = null;
    private TextView txtShowBarcode = null;
    private TextView txtBarcodeNumber = null;
    private TextView txtCouponTitle = null;
    private TextView txtCouponDetails = null;
    private TextView txtFairName = null;

    /**
     * Compared with result.getRequestCode() in both callbacks; this screen sends only this one
     * request.
     */
    private final static int REQUEST_CLAIM_COUPON = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_coupon);

        initControls();
    }

    private void initControls() {

        // The activity must be started with a ClsCoupons under "coupon_details": with no extras
        // getExtras() returns null and this line throws, and any other type fails the cast.
        clsCoupons = (ClsCoupons) getIntent().getExtras().getSerializable("coupon_details");

        ((TextView) findViewById(R.id.txtActionTitle)).setText(getString(R.string.claim_coupon));
        txtCouponTitle = findViewById(R.id.txtCouponTitle);
        txtCouponDetails = findViewById(R.id.txtCouponDetails);
        txtFairName = findViewById(R.id.txtFairName);

        ImageView imgBack = findViewById(R.id.imgActionLeft);
        imgBack.setImageResource(R.drawable.ic_action_back);
        imgBack.setOnClickListener(this);

        ImageView imgQrCode = findViewById(R.id.imgActionRight);
        imgQrCode.setVisibility(View.GONE);
        imgQrCode.setOnClickListener(this);

        imgNormalCoupon                     = findViewById(R.id.imgNormalCoupon);
        imgCouponWithPlan                   = findViewById(R.id.imgCouponWithPlan);
        imgPlanBarcode                      = findViewById(R.id.imgPlanBarcode);
        txtShowBarcode                       = findViewById(R.id.txtShowBarcode);
        txtBarcodeNumber                   = findViewById(R.id.txtBarcodeNumber);

        /*This screen common for plan and normal coupons.
        * According to coupons one layout is visible at a time*/
        if (clsCoupons.getIsPlan()) {

            // Static flag set on every opening: true when a plan coupon was shown, false for a
            // normal one.
            CouponsFragment.isCheckCouponUsed = true;
            imgNormalCoupon.setVisibility(View.GONE);
            imgCouponWithPlan.setVisibility(View.VISIBLE);
            imgPlanBarcode.setVisibility(View.VISIBLE);
            txtShowBarcode.setVisibility(View.VISIBLE);
            txtBarcodeNumber.setVisibility(View.VISIBLE);

            // The passed data is drawn before the claim request starts, so the screen is filled
            // while the request runs; onTaskComplete draws again with the server's values.
            setCouponDetails();
            callClaimCouponsWebService();
        } else {

            CouponsFragment.isCheckCouponUsed = false;
            imgNormalCoupon.setVisibility(View.VISIBLE);
            imgCouponWithPlan.setVisibility(View.GONE);
            imgPlanBarcode.setVisibility(View.GONE);
            txtShowBarcode.setVisibility(View.GONE);
            txtBarcodeNumber.setVisibility(View.GONE);

            setCouponDetails();
        }

    }

    public void callClaimCouponsWebService() {

        Utility.showProgress(null, this);

        NetworkTask oRequestTask = new NetworkTask(this);
        oRequestTask.setmCallback(this);
        oRequestTask.setGet(false);

        NetworkParam myParam = new NetworkParam();
        // The fair id is stored as an int and turned into a string by concatenation, for example
        // 12 becomes "12"; the coupon ID is converted the same way.
        oRequestTask.setRequest(myParam.getClaimCouponsParams("" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID), "" + clsCoupons.getID()).toString());

        oRequestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myParam.getMainUrl() + myParam.getClaimCoupons(), String.valueOf(REQUEST_CLAIM_COUPON));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse result) {

        if (result.getRequestCode() == REQUEST_CLAIM_COUPON) {
            if (!result.isSuccess()) {
                return result;
            } else
                return parsingClaimCouponsResponse(result);
        }
        // Any other request code yields null, which onTaskComplete handles as a failure without a
        // toast.
        return null;
    }

    private ClsNetworkResponse parsingClaimCouponsResponse(ClsNetworkResponse result) {

        if (result != null && result.getResult_String() != null) {
            try {
                // ClaimCouponResult and resultStatus are required; if either is missing a
                // JSONException is thrown, and the catch below turns it into a failure.
                JSONObject jsonReturnObj                        = new JSONObject(result.getResult_String()).getJSONObject("ClaimCouponResult");

                JSONObject jsonResultObject                     = jsonReturnObj.getJSONObject("resultStatus");
                if (jsonResultObject.optInt("Status") == 1) {

                    // CouponDetail is required once Status is 1. The fields below use opt getters,
                    // so a missing value becomes "", 0 or false and overwrites what the intent
                    // supplied.
                    JSONObject couponDetailObject     = jsonReturnObj.getJSONObject("CouponDetail");


                    clsCoupons.setBarcode(couponDetailObject.optString("Barcode"));
                    clsCoupons.setCredits(couponDetailObject.optInt("Credits"));
                    clsCoupons.setDescription(couponDetailObject.optString("Description"));
                    clsCoupons.setID(couponDetailObject.optInt("ID"));
                    clsCoupons.setImageURL(couponDetailObject.optString("ImageURL"));
                    clsCoupons.setFastPassEnabled(couponDetailObject.optBoolean("IsFastPassEnabled"));
                    clsCoupons.setPOPEnabled(couponDetailObject.optBoolean("IsPOPEnabled"));
                    clsCoupons.setIsPlan(couponDetailObject.optBoolean("IsPlan"));
                    clsCoupons.setIsUsed(couponDetailObject.optBoolean("IsUsed"));
                    clsCoupons.setTitle(couponDetailObject.optString("Title"));

                    result.setSuccess(true);
                } else {
                    result.setDispMessage(jsonResultObject.optString("StatusMessage"));
                    result.setSuccess(false);
                }
            } catch (JSONException e) {
                // Both catch blocks report the exception text as the display message and mark the
                // result failed.
                e.printStackTrace();
                result.setDispMessage(e.toString());
                result.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                result.setDispMessage(e.toString());
                result.setSuccess(false);
            }
            return result;
        } else {
            // With no result or no body, a fresh failed response carries the connection-problem
            // message to the toast.
            ClsNetworkResponse response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return response;
        }
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse result) {
        if (result != null && result.isSuccess()) {
            if (result.getRequestCode() == REQUEST_CLAIM_COUPON) {
                Utility.cancelProgress();
                // Redraws with the claimed values, for example the server's Barcode, which
                // setCouponDetails renders as a barcode and as text.
                setCouponDetails();

            }
        } else {
            // Progress is hidden on every failure; a toast appears only when there is a response
            // to read a message from.
            Utility.cancelProgress();
            if (result != null)
                Utility.toast(result.getDispMessage(), this);
        }
    }

    /*
    * Set Details according to coupons plan And normal coupons
    * */
    private void setCouponDetails() {

        // The fair name comes from preferences, not from the coupon.
        txtFairName.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.MAIN_FAIR_NAME));

        txtCouponTitle.setText(clsCoupons.getDescription());
        txtCouponDetails.setText(clsCoupons.getTitle());

        if (clsCoupons.getIsPlan()) {

            // An empty barcode only clears the number text and generates no barcode bitmap.
            if (Utility.isEmpty(clsCoupons.getBarcode())) {
                txtBarcodeNumber.setText("");
            } else {
                // Utility builds a Code 128 bitmap from the barcode string, and the same string is
                // shown under it as text.
                Bitmap bitmap = Utility.generateCode128Barcode(this, clsCoupons.getBarcode(), true);
                imgPlanBarcode.setImageBitmap(bitmap);
                txtBarcodeNumber.setText("" + clsCoupons.getBarcode());
            }

            // A missing image URL shows the placeholder drawable; otherwise Glide loads the URL
            // into the view.
            if (Utility.isEmpty(clsCoupons.getImageURL())) {
                imgCouponWithPlan.setImageResource(R.drawable.ic_image_placeholder);
            } else {
                Glide.with(this).load(clsCoupons.getImageURL()).into(imgCouponWithPlan);
            }

        } else {
            if (Utility.isEmpty(clsCoupons.getImageURL()))
                imgNormalCoupon.setImageResource(R.drawable.ic_image_placeholder);
            else
                Glide.with(this).load(clsCoupons.getImageURL()).into(imgNormalCoupon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the left action icon is handled; it closes the screen.
            case R.id.imgActionLeft:

                finish();
                break;
        }

    }
}
