/*
 * Shows and manages one wristband from the app-wide band list, chosen by the "my_wrist_band" index
 * in the launching intent. onResume takes the band from AppGuestMM.myAllWristbandList and draws it
 * through setBandDetails, then either refreshes it from the server or checks gift-card
 * availability. Each server call goes through a NetworkTask tagged with a request code:
 * doBackGround picks the parser for that code, and onTaskComplete applies the result to the views,
 * the shared band list and preferences. A new profile photo runs from a permission check through
 * the camera or gallery to an S3 upload, and then to the band-info update call.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.giftbit.ConvertGiftCardAmountActivity;
import com.app.magicmoneyguest.activity.manageband.payment.BralaVanApiBridgeImpl;
import com.app.magicmoneyguest.activity.manageband.payment.PBPBarcodeFullViewActivity;
import com.app.magicmoneyguest.activity.payviaphone.WelcomeToPBPActivity;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.adapter.BandInfoAddonsAdapter;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.permission.OnRequestPermission;
import com.app.magicmoneyguest.permission.RequestPermission;
import com.app.magicmoneyguest.utilities.ImageTemp;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;
import com.bralavan.consumersdk.views.payment.accounts.PaymentAccountsActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for every row, as the NetworkTask callback for parsing and finishing
 * responses, and as the OnRequestPermission listener that RequestPermission is built with.
 */
public class ManageWristbandActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener,
        NetworkKey, OnRequestPermission {

    /**
     * Request codes passed as the last NetworkTask argument and read back through
     * getRequestCode(), so doBackGround and onTaskComplete can tell which call a response belongs
     * to; each call site must use its own code, or a reply would reach the wrong parser.
     */
    private static final int REQUEST_UPDATE_BAND_INFO = 1;
    private static final int REQUEST_USER_WRISTBANDS = 2;
    private static final int REQUEST_PAUSE_RESUME_BAND = 3;
    private static final int REQUEST_REMOVE_BAND = 4;
    private static final int REQUEST_CHECK_GIFT_BIT_AVAILABILITY = 5;
    private static final int REQUEST_JWT_TOKEN = 6;

    /**
     * Codes handed to RequestPermission and switched on in onPermissionGrantedClick and
     * onPermissionDeniedClick: the camera code leads to openCamera, the gallery code to
     * openGallery.
     */
    private static final int CAMERA_REQUEST_PERMISSION = 110;
    private static final int GALLERY_REQUEST_PERMISSION = 111;
    private final ArrayList<ClsMyWristbands> myReloadAllWristbandList = new ArrayList<>();
    private ImageView imgProfile = null, imgPauseResumeBand = null,
            imgReload = null,
            imgAutoReload = null,
            imgQrCode = null,
            imgExpandBottom = null,
            imgCardTypeIcon = null,
            imgEditName = null;
    private TextView txtFairName = null, txtWristbandRFID = null, txtCreditBalance = null,
            txtAutoReloadOnOFF = null, txtPauseResumeBand = null,
            txtPaymentMethod = null,
            txtReload = null, txtAutoReload = null,
            txtCreditLabel = null, txtExpandLabel = null;
    private EditText edtBandUserName = null;
    private LinearLayout linBandUsername = null;
    /**
     * Shared by several onClick branches and by the navigation after a band update; each use
     * assigns a fresh Intent before starting it.
     */
    private Intent intent;
    /**
     * Holds the handler from the most recent permission request so onRequestPermissionsResult can
     * forward results to it; null until the first request is made.
     */
    private RequestPermission requestPermission = null;
    /**
     * profileImageUrl is the photo on screen, either a remote URL or a local file path;
     * amazon_s3_url is the URL from the last upload and is empty when it failed; the updated pair
     * holds what the server echoed after an update, copied into the band in onTaskComplete.
     */
    private String profileImageUrl = "", amazon_s3_url = "", updatedPhotoUrl = "",
            updatedBandUserName = "";
    /**
     * The band on screen, taken from AppGuestMM.myAllWristbandList at position and replaced when
     * the server returns a fresh copy of it.
     */
    private ClsMyWristbands clsMyWristbands;
    private RelativeLayout relReload = null, relAutoReload = null,
            relRedeemToGift = null,
            relUsePhoneToPay = null,
            relPauseLost = null,
            relRemoveBand = null;
    private LinearLayout linFairNameLeft = null,
            linAddonsView = null;
    /**
     * True while the add-ons list is shown; flipped by the expand button and reset whenever
     * setAdapter runs.
     */
    private boolean isExpandMenu = false;
    /**
     * Index of this band in AppGuestMM.myAllWristbandList, used to read it, write it back, remove
     * it and pass it to child screens.
     */
    private int position;
    /**
     * Pixel size of imgProfile, measured just before an upload starts and used to resize the
     * chosen image.
     */
    private int width = 0, height = 0;
    /**
     * Set while parsing the gift-card check; the redeem row is shown only when both are true.
     */
    private boolean IsGiftBitEnabledForFair, IsGiftBitValidForBand;
    private RecyclerView recyclerGateAddons = null;
    private ImageButton imgGpayPass = null;
    /**
     * True after the pay-by-phone row is tapped on a band with no photo; the next successful band
     * update then opens WelcomeToPBPActivity, and onResume skips the gift-card check while it is
     * set.
     */
    private boolean isComeFromConvertPBP = false;
    /**
     * Token from the JWT call with its quotes removed, handed to Utility.addEventPassToGPay.
     */
    private String gPayToken="";
    private ScrollView mainScrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_wristband);
        // Views are wired once here; the band itself is loaded in onResume, because other screens
        // can change it while this one is in the background.
        initControls();
    }

    private void initControls() {
        ImageView imgLeft = findViewById(R.id.imgActionLeft);
        imgLeft.setImageResource(R.drawable.ic_action_back);
        imgLeft.setOnClickListener(this);

        TextView txtTitle = findViewById(R.id.txtActionTitle);
        txtTitle.setText(getString(R.string.manage_wristband));

        mainScrollview = findViewById(R.id.mainScrollview);

        // The right action button is a manual refresh that reloads the band list from the server.
        ImageView imgRight = findViewById(R.id.imgActionRight);
        imgRight.setImageResource(R.drawable.ic_action_reload);
        imgRight.setOnClickListener(this);

        imgGpayPass = findViewById(R.id.imgGpayPass);
        imgGpayPass.setOnClickListener(this);

        relReload = findViewById(R.id.relReload);
        relReload.setOnClickListener(this);

        relAutoReload = findViewById(R.id.relAutoReload);
        relAutoReload.setOnClickListener(this);

        RelativeLayout relVisitHistory = findViewById(R.id.relVisitHistory);
        relVisitHistory.setOnClickListener(this);

        RelativeLayout relReportIssue = findViewById(R.id.relReportIssue);
        relReportIssue.setOnClickListener(this);

        RelativeLayout relReplaceBand = findViewById(R.id.relReplaceBand);
        relReplaceBand.setOnClickListener(this);

        relPauseLost = findViewById(R.id.relPauseLost);
        relPauseLost.setOnClickListener(this);

        relRemoveBand = findViewById(R.id.relRemoveBand);
        relRemoveBand.setOnClickListener(this);

        RelativeLayout relPayment = findViewById(R.id.relPayment);
        relPayment.setOnClickListener(this);

        RelativeLayout relAddAnotherBand = findViewById(R.id.relAddAnotherBand);
        relAddAnotherBand.setOnClickListener(this);

        relUsePhoneToPay = findViewById(R.id.relUsePhoneToPay);
        relUsePhoneToPay.setOnClickListener(this);

        relRedeemToGift = findViewById(R.id.relRedeemToGift);
        relRedeemToGift.setOnClickListener(this);

        imgProfile = findViewById(R.id.imgProfile);
        imgProfile.setOnClickListener(this);

        imgQrCode = findViewById(R.id.imgQrCode);
        imgQrCode.setOnClickListener(this);

        txtFairName = findViewById(R.id.txtFairName);

        txtWristbandRFID = findViewById(R.id.txtWristbandRFID);

        txtCreditBalance = findViewById(R.id.txtCreditBalance);

        edtBandUserName = findViewById(R.id.edtBandUserName);

        txtAutoReloadOnOFF = findViewById(R.id.txtAutoReloadOnOFF);
        txtPauseResumeBand = findViewById(R.id.txtPauseResumeBand);
        imgPauseResumeBand = findViewById(R.id.imgPauseResumeBand);
        txtPaymentMethod = findViewById(R.id.txtPaymentMethod);

        imgReload = findViewById(R.id.imgReload);
        imgAutoReload = findViewById(R.id.imgAutoReload);

        txtReload = findViewById(R.id.txtReload);
        txtAutoReload = findViewById(R.id.txtAutoReload);
        txtCreditLabel = findViewById(R.id.txtCreditLabel);
        txtExpandLabel = findViewById(R.id.txtExpandLabel);

        linFairNameLeft = findViewById(R.id.linFairNameLeft);
        imgExpandBottom = findViewById(R.id.imgExpandBottom);
        imgExpandBottom.setOnClickListener(this);

        imgCardTypeIcon = findViewById(R.id.imgCardTypeIcon);

        imgEditName = findViewById(R.id.imgEditName);
        linBandUsername = findViewById(R.id.linBandUsername);

        linAddonsView = findViewById(R.id.linAddonsView);

        recyclerGateAddons = findViewById(R.id.recyclerGateAddons);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerGateAddons.setLayoutManager(layoutManager);

        // On the keyboard's Done action the typed name is sent together with the band's current
        // photo URL, so only the name changes; a blank name, including one of spaces only, shows a
        // toast and sends nothing.
        edtBandUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (Utility.isEmpty(edtBandUserName.getText().toString().trim()))
                        Utility.toast(getString(R.string.please_enter_name), ManageWristbandActivity.this);
                    else {
                        callUpdateUserBandInfoWebService(clsMyWristbands.getPhotoURL(), true);
                    }
                    // Done is consumed whether or not a request went out; any other action returns
                    // false so the default handling still runs.
                    return true;
                }
                return false;
            }
        });

        // Moves the cursor to the end of the trimmed text, shows it and hides the pencil icon; for
        // "Sam  " the cursor lands at 3, before the trailing spaces. Returning false lets the
        // field still take focus and raise the keyboard.
        edtBandUserName.setOnTouchListener((v, event) -> {
            edtBandUserName.setSelection(edtBandUserName.getText().toString().trim().length());
            edtBandUserName.setCursorVisible(true);
            imgEditName.setVisibility(View.GONE);
            return false;
        });

        // Same as touching the field, but the keyboard is opened explicitly because the touch
        // lands on the icon rather than on the text field.
        imgEditName.setOnTouchListener((v, event) -> {
            edtBandUserName.setSelection(edtBandUserName.getText().toString().trim().length());
            edtBandUserName.setCursorVisible(true);
            imgEditName.setVisibility(View.GONE);
            Utility.showKeyboard(ManageWristbandActivity.this);
            return false;
        });
    }

    /**
     * Shows the band's add-ons list and starts it expanded; with no add-ons the list is hidden,
     * and the expand control is made INVISIBLE so it keeps its space in the layout.
     */
    private void setAdapter() {

        int total = 0;
        // A null list counts as empty, so total stays 0.
        if (clsMyWristbands.getClsAddonsBandInfoArrayList() != null && clsMyWristbands.getClsAddonsBandInfoArrayList().size() > 0) {
            total = clsMyWristbands.getClsAddonsBandInfoArrayList().size();
        }

        if (total == 0) {
            isExpandMenu = false;
            linAddonsView.setVisibility(View.GONE);
            imgExpandBottom.setVisibility(View.INVISIBLE);
            txtExpandLabel.setVisibility(View.INVISIBLE);
        } else {
            linAddonsView.setVisibility(View.VISIBLE);
            // Builds a new adapter on each call from the band's current add-ons and its
            // pay-by-phone flag.
            BandInfoAddonsAdapter adapter = new BandInfoAddonsAdapter(this, true, clsMyWristbands.getClsAddonsBandInfoArrayList(), clsMyWristbands.isPayByPhone(), 0);
            recyclerGateAddons.setAdapter(adapter);
            isExpandMenu = true;
            imgExpandBottom.setVisibility(View.VISIBLE);
            txtExpandLabel.setVisibility(View.VISIBLE);
            imgExpandBottom.setImageResource(R.drawable.ic_un_expand);
            txtExpandLabel.setText(getResources().getString(R.string.collapse));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The launching intent must carry extras; a missing "my_wrist_band" key reads as 0, the
        // first band. The index is read again on every resume.
        position = getIntent().getExtras().getInt("my_wrist_band");
        // Puts the name field back in its read-only look each time the screen returns.
        edtBandUserName.setCursorVisible(false);
        imgEditName.setVisibility(View.VISIBLE);
        edtBandUserName.clearFocus();

        // With a null or empty shared list nothing is loaded and the views keep their layout
        // defaults; otherwise position must be within the list's range.
        if (AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0) {
            clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);
            setBandDetails();

            // The app-wide flag asks for one server refresh; it is cleared before the call so
            // later resumes only run the gift-card check.
            if (AppGuestMM.isCallApiOnManageWristband) {
                AppGuestMM.isCallApiOnManageWristband = false;
                callGetListOfUserWristbandWebService();
            } else {
                // Skipped during the pay-by-phone photo flow, because coming back from the camera
                // or gallery resumes this screen halfway through that flow.
                if (!isComeFromConvertPBP) {
                    callCheckGiftBitAvailability(true); /// true for called in onResume method
                }
            }

        }
    }

    private void setBandDetails() {

        // Redraws every field from clsMyWristbands; runs on each resume and after a server
        // refresh. Apart from profileImageUrl it only reads the band.
        setAdapter();

        txtFairName.setText(clsMyWristbands.getFairName());
        // The RFID is shown with a leading '#'.
        txtWristbandRFID.setText("#" + clsMyWristbands.getBandRFID());
        txtCreditBalance.setText(Utility.convertTwoDecimalPoint(clsMyWristbands.getBalance()));
        edtBandUserName.setText(clsMyWristbands.getName());
        edtBandUserName.clearFocus();

        // Plural label only above one credit: 1.50 shows the plural, while 1.00 and 0.00 show the
        // singular.
        if (clsMyWristbands.getBalance() > 1.00) {
            txtCreditLabel.setText(getString(R.string.credits));
        } else {
            txtCreditLabel.setText(getString(R.string.credit));
        }

        // With no saved card, auto reload is greyed out and its row disabled; with one or more,
        // the row is enabled and shows ON or OFF from isAutoReload.
        if (clsMyWristbands.getNumberOfCreditCard() == 0) {
            txtAutoReload.setTextColor(Utility.getColor(this, R.color.disable_reload));
            imgAutoReload.setImageResource(R.drawable.ic_auto_reload_disable);
            txtAutoReload.setText(getString(R.string.auto_reload_on_manage));
            txtAutoReloadOnOFF.setVisibility(View.GONE);
            relAutoReload.setEnabled(false);
        } else {
            txtAutoReload.setTextColor(Utility.getColor(this, R.color.fair_text_black));
            imgAutoReload.setImageResource(R.drawable.ic_auto_reload);
            txtAutoReload.setText(getString(R.string.auto_reload_with_colon));
            txtAutoReloadOnOFF.setVisibility(View.VISIBLE);

            if (clsMyWristbands.isAutoReload()) {
                txtAutoReloadOnOFF.setText(getString(R.string.switch_on));
                txtAutoReloadOnOFF.setTextColor(Utility.getColor(this, R.color.theme_blue));
            } else {
                txtAutoReloadOnOFF.setText(getString(R.string.switch_off));
                txtAutoReloadOnOFF.setTextColor(Utility.getColor(this, R.color.fair_text_black));
            }
            relAutoReload.setEnabled(true);
        }

        // A band marked lost offers to resume; an active band offers to pause.
        if (clsMyWristbands.isHasLost()) {
            txtPauseResumeBand.setText(getString(R.string.resume_use));
            imgPauseResumeBand.setImageResource(R.drawable.ic_resume_band);
        } else {
            txtPauseResumeBand.setText(getString(R.string.pause_lost_wristband));
            imgPauseResumeBand.setImageResource(R.drawable.ic_pause);
        }

        // Runs at the next draw and removes itself on its first call, so each setBandDetails call
        // loads the picture once.
        imgProfile.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (imgProfile.getViewTreeObserver().isAlive()) {
                    imgProfile.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Loads the band's photo only when no photo has been picked here or the picked one
                // already is the band's; a local file still waiting for upload stays on screen,
                // since its path differs from the band URL.
                if (Utility.isEmpty(profileImageUrl) || profileImageUrl.equals(clsMyWristbands.getPhotoURL())) {
                    profileImageUrl = clsMyWristbands.getPhotoURL();

                    // An empty band URL shows the placeholder instead of loading anything.
                    if (Utility.isEmpty(clsMyWristbands.getPhotoURL())) {
                        imgProfile.setImageResource(R.drawable.bg_place_holder);
                    } else {
                        Glide.with(ManageWristbandActivity.this).load(clsMyWristbands.getPhotoURL()).placeholder(R.drawable.bg_place_holder).into(imgProfile);
                    }
                }
                // Returning false cancels that one drawing pass.
                return false;
            }
        });

        // Pay-by-phone bands use the pink theme, show the QR code and Google Pay button, and hide
        // the convert, remove and pause rows; wristbands use the blue theme, hide those two images
        // and show the three rows.
        if (clsMyWristbands.isPayByPhone()) {
            linFairNameLeft.setBackgroundResource(R.drawable.bg_list_item_pink);
            txtCreditBalance.setBackgroundResource(R.drawable.bg_balance_credit_pink);
            txtCreditLabel.setTextColor(Utility.getColor(this, R.color.theme_pink));
            imgQrCode.setVisibility(View.VISIBLE);
            imgCardTypeIcon.setImageResource(R.drawable.ic_pay_by_phone_big);
            relUsePhoneToPay.setVisibility(View.GONE);
            relRemoveBand.setVisibility(View.GONE);
            relPauseLost.setVisibility(View.GONE);

            imgGpayPass.setVisibility(View.VISIBLE);

        } else {
            linFairNameLeft.setBackgroundResource(R.drawable.bg_list_item_blue);
            txtCreditBalance.setBackgroundResource(R.drawable.bg_balance_credit_blue);
            txtCreditLabel.setTextColor(Utility.getColor(this, R.color.theme_blue));
            imgQrCode.setVisibility(View.GONE);
            imgCardTypeIcon.setImageResource(R.drawable.ic_wristband_card);
            relUsePhoneToPay.setVisibility(View.VISIBLE);
            relRemoveBand.setVisibility(View.VISIBLE);
            relPauseLost.setVisibility(View.VISIBLE);

            imgGpayPass.setVisibility(View.GONE);

        }

        // The QR image is built from the RFID for every band, though imgQrCode is visible only for
        // pay-by-phone bands.
        Bitmap bitmap = Utility.generateQRCode(this, clsMyWristbands.getBandRFID());
        imgQrCode.setImageBitmap(bitmap);
    }

    /**
     * Sends the band ID, the trimmed name from the field and the given photo URL; because the name
     * always comes from the field, a photo update also saves any name typed meanwhile.
     * show_progress is false after an upload because the upload's dialog is still open.
     */
    private void callUpdateUserBandInfoWebService(String Photo, boolean show_progress) {

        if (show_progress)
            Utility.showProgress(null, this);

        try {
            NetworkTask asynWebHit = new NetworkTask(this);
            asynWebHit.setmCallback(this);
            asynWebHit.setGet(false);

            NetworkParam clsNetParam = new NetworkParam();
            String params = clsNetParam.updateUserWristBandInfoParams(String.valueOf(clsMyWristbands.getID()), edtBandUserName.getText().toString().trim(), Photo).toString();

            asynWebHit.setRequest(params);
            // The request code rides along with the task and comes back on the response for
            // dispatch.
            asynWebHit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    clsNetParam.getMainUrl() + clsNetParam.getUpdateUserWristBandInfo(), String.valueOf(REQUEST_UPDATE_BAND_INFO));

        } catch (Exception e) {
            // Failures while building or starting the request are only logged.
            e.printStackTrace();
        }
    }

    /**
     * Posts the main fair ID from preferences to fetch the user's bands; the parser then looks for
     * this band's ID. The dialog shown here is closed by the gift-card response chained after it.
     */
    private void callGetListOfUserWristbandWebService() {

        Utility.showProgress(null, this);

        NetworkTask asynWebHit = new NetworkTask(this);
        asynWebHit.setmCallback(this);
        asynWebHit.setGet(false);

        NetworkParam clsNetParam = new NetworkParam();
        String params = clsNetParam.getListOfUserWristBandsParams(String.valueOf(AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID))).toString();

        asynWebHit.setRequest(params);
        asynWebHit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                clsNetParam.getMainUrl() + clsNetParam.getListOfUserWristBands(), String.valueOf(REQUEST_USER_WRISTBANDS));

    }

    /**
     * Posts fair ID and RFID; one call serves both pause and resume, and on success the local lost
     * flag is flipped.
     */
    private void callPauseResumeWebService() {

        Utility.showProgress(null, this);

        NetworkTask asynWebHit = new NetworkTask(this);
        asynWebHit.setmCallback(this);
        asynWebHit.setGet(false);

        NetworkParam clsNetParam = new NetworkParam();
        String params = clsNetParam.pauseResumeBandParams(String.valueOf(clsMyWristbands.getFairMasterID()), clsMyWristbands.getBandRFID()).toString();

        asynWebHit.setRequest(params);
        asynWebHit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                clsNetParam.getMainUrl() + clsNetParam.getPauseResumeWristband(), String.valueOf(REQUEST_PAUSE_RESUME_BAND));
    }

    /**
     * Runs only from the Yes button of the remove confirmation.
     */
    private void callRemoveBandWebService() {

        Utility.showProgress(null, this);

        NetworkTask asynWebHit = new NetworkTask(this);
        asynWebHit.setmCallback(this);
        asynWebHit.setGet(false);

        NetworkParam clsNetParam = new NetworkParam();
        String params = clsNetParam.removeBandParams(String.valueOf(clsMyWristbands.getFairMasterID()), clsMyWristbands.getBandRFID()).toString();

        asynWebHit.setRequest(params);
        asynWebHit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                clsNetParam.getMainUrl() + clsNetParam.getRemoveBand(), String.valueOf(REQUEST_REMOVE_BAND));
    }

    /**
     * false when chained after the band refresh, whose dialog is still open; true from onResume.
     */
    private void callCheckGiftBitAvailability(boolean showProgress) {
        if(showProgress)
            Utility.showProgress(null, this);

        NetworkTask asynWebHit = new NetworkTask(this);
        asynWebHit.setmCallback(this);
        asynWebHit.setGet(false);

        NetworkParam clsNetParam = new NetworkParam();
        // Identifies the band by fair master ID, band ID and RFID.
        String params = clsNetParam.checkGiftBitAvailabilityParams(String.valueOf(clsMyWristbands.getFairMasterID()),
                String.valueOf(clsMyWristbands.getID()), clsMyWristbands.getBandRFID()).toString();

        asynWebHit.setRequest(params);
        asynWebHit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                clsNetParam.getMainUrl() + clsNetParam.getCheckGiftBitAvailability(),
                String.valueOf(REQUEST_CHECK_GIFT_BIT_AVAILABILITY));

    }

    /**
     * A GET with no body to the URL from createJWTTokenAPIURL; the reply body is the token itself.
     */
    private void callGetJWTWebservice(String url) {

        Utility.showProgress(null, this);

        NetworkTask asynWebHit = new NetworkTask(this);
        asynWebHit.setmCallback(this);
        asynWebHit.setGet(true);
        asynWebHit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, String.valueOf(REQUEST_JWT_TOKEN));
    }

    /**
     * Routes by request code to the matching parser; a failed transport result is returned
     * untouched so onTaskComplete can toast its message.
     */
    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse.getRequestCode() == REQUEST_UPDATE_BAND_INFO) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return parsingUpdateBandInfoResponse(clsNetworkResponse);
            }
        } else if (clsNetworkResponse.getRequestCode() == REQUEST_USER_WRISTBANDS) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return parsingGetListOFUsersResponse(clsNetworkResponse);
            }
        } else if (clsNetworkResponse.getRequestCode() == REQUEST_PAUSE_RESUME_BAND) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return pauseResumeResponse(clsNetworkResponse);
            }
        } else if (clsNetworkResponse.getRequestCode() == REQUEST_REMOVE_BAND) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return parseRemoveBandResponse(clsNetworkResponse);
            }
        } else if (clsNetworkResponse.getRequestCode() == REQUEST_CHECK_GIFT_BIT_AVAILABILITY) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return parseCheckGiftBitAvailabilityResponse(clsNetworkResponse);
            }
        } else if (clsNetworkResponse.getRequestCode() == REQUEST_JWT_TOKEN) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return parseJWTResponse(clsNetworkResponse);
            }
        } else {
            // An unknown code yields null, which onTaskComplete treats as a failure with no toast.
            return null;
        }
    }

    /**
     * Expects UpdateUserWristBandInfoResult holding resultStatus and, when Status is 1,
     * getUserWristBandResult. The new name and photo are only stored in fields here;
     * onTaskComplete copies them into the band.
     */
    private ClsNetworkResponse parsingUpdateBandInfoResponse(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {

            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject("UpdateUserWristBandInfoResult");
                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");
                // optInt gives 0 when Status is missing, which counts as failure.
                int status = jsonResultStatus.optInt("Status");

                if (status == 1) {
                    JSONObject jsonGetUserWristBandResult = jsonObject.getJSONObject("getUserWristBandResult");
                    updatedPhotoUrl = jsonGetUserWristBandResult.optString("PhotoURL");
                    updatedBandUserName = jsonGetUserWristBandResult.optString("Name");

                    clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(true);

                } else {
                    clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }
            } catch (JSONException e) {
                // A missing key or malformed JSON turns the response into a failure whose message
                // is the exception text, later shown as a toast.
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }

            return clsNetworkResponse;
        }

        // Reached only for a null response or a null body; a generic connection message is
        // returned.
        ClsNetworkResponse clsNetworkResponseErr = new ClsNetworkResponse();
        clsNetworkResponseErr.setSuccess(false);
        clsNetworkResponseErr.setDispMessage(getResources().getString(R.string.problem_in_connection));

        return clsNetworkResponseErr;
    }

    /**
     * With Status 1 the response stays successful even if the list is empty or no entry matches;
     * then no object is attached and onTaskComplete redraws the band it already has.
     */
    private ClsNetworkResponse parsingGetListOFUsersResponse(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {

            try {

                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject("GetListOfUserWristBandsResult");

                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");

                int status = jsonResultStatus.optInt("Status");

                if (status == 1) {

                    // getJSONArray throws when the key is missing, which ends in the catch as a
                    // failure.
                    JSONArray jsonArray = jsonObject.getJSONArray("getBandInformationList");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject jsonObjectBand;

                        myReloadAllWristbandList.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            jsonObjectBand = jsonArray.getJSONObject(i);

                            // Matched by ID; if several entries share it, the last one wins.
                            if (jsonObjectBand.optInt("ID") == clsMyWristbands.getID()) {
                                // handed to onTaskComplete, which stores it on the UI thread
                                clsNetworkResponse.setObject(Utility.parsingMyWristBandResponse(jsonObjectBand));
                            }
                        }
                    }

                    clsNetworkResponse.setSuccess(true);

                } else {
                    clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }

            return clsNetworkResponse;
        }

        ClsNetworkResponse clsNetworkResponseErr = new ClsNetworkResponse();
        clsNetworkResponseErr.setSuccess(false);
        clsNetworkResponseErr.setDispMessage(getResources().getString(R.string.problem_in_connection));

        return clsNetworkResponseErr;
    }

    /**
     * Only a Status other than 1 changes the response; this method is reached only with success
     * already set, so Status 1 leaves it successful.
     */
    private ClsNetworkResponse pauseResumeResponse(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {

            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject("PauseResumeWristbandResult");
                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");

                int status = jsonResultStatus.optInt("Status");

                if (status != 1) {
                    clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }

            return clsNetworkResponse;
        }

        ClsNetworkResponse clsNetworkResponseErr = new ClsNetworkResponse();
        clsNetworkResponseErr.setSuccess(false);
        clsNetworkResponseErr.setDispMessage(getResources().getString(R.string.problem_in_connection));

        return clsNetworkResponseErr;
    }

    /**
     * The server's StatusMessage is kept in both cases; on success it becomes the toast shown
     * before the screen closes.
     */
    private ClsNetworkResponse parseRemoveBandResponse(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {

            try {

                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject("RemoveBandResult");
                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");

                int status = jsonResultStatus.optInt("Status");

                if (status == 1) {

                    clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(true);
                } else {
                    clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }

            return clsNetworkResponse;
        }

        ClsNetworkResponse clsNetworkResponseErr = new ClsNetworkResponse();
        clsNetworkResponseErr.setSuccess(false);
        clsNetworkResponseErr.setDispMessage(getResources().getString(R.string.problem_in_connection));

        return clsNetworkResponseErr;
    }

    /**
     * On Status 1 the gift card fee and redemption amount are saved to preferences as strings, and
     * each flag is true only when its value is the integer 1; a missing flag reads as 0 and is
     * false.
     */
    private ClsNetworkResponse parseCheckGiftBitAvailabilityResponse(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {

            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject("CheckGiftBitAvailabilityResult");
                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");

                int status = jsonResultStatus.optInt("Status");

                if (status == 1) {
                    String GiftCardFee = jsonObject.optString("GiftCardFee");
                    AppGuestMM.preferenceData.setValue(PreferenceData.GIFT_CARD_FEE, GiftCardFee);

                    String RedemptionDollarAmount = jsonObject.optString("RedemptionDollarAmount");
                    AppGuestMM.preferenceData.setValue(PreferenceData.REDEMPTION_DOLLAR_AMOUNT, RedemptionDollarAmount);

                    IsGiftBitEnabledForFair = jsonObject.optInt("IsGiftBitEnabledForFair") == 1;
                    IsGiftBitValidForBand = jsonObject.optInt("IsGiftBitValidForBand") == 1;

                    clsNetworkResponse.setSuccess(true);

                } else {
                    clsNetworkResponse.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }

            return clsNetworkResponse;
        }

        ClsNetworkResponse clsNetworkResponseErr = new ClsNetworkResponse();
        clsNetworkResponseErr.setSuccess(false);
        clsNetworkResponseErr.setDispMessage(getResources().getString(R.string.problem_in_connection));

        return clsNetworkResponseErr;
    }

    /**
     * The whole body is the token; every double quote is removed, so a JSON string reply such as
     * "\"ab.cd\"" becomes ab.cd.
     */
    private ClsNetworkResponse parseJWTResponse(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {

            try {

                gPayToken = clsNetworkResponse.getResult_String();
                gPayToken = gPayToken.replaceAll("\"", "");
                clsNetworkResponse.setSuccess(true);

            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }

            return clsNetworkResponse;
        }

        ClsNetworkResponse clsNetworkResponseErr = new ClsNetworkResponse();
        clsNetworkResponseErr.setSuccess(false);
        clsNetworkResponseErr.setDispMessage(getResources().getString(R.string.problem_in_connection));

        return clsNetworkResponseErr;
    }

    /**
     * Each branch applies one request's result to the views, the shared list or preferences; every
     * failure cancels the progress and shows the message when there is a response.
     */
    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {
            if (clsNetworkResponse.getRequestCode() == REQUEST_UPDATE_BAND_INFO) {

                Utility.hideKeyboard(this);

                // Writes the echoed name and photo into the band and puts it back in the shared
                // list, so other screens see the change.
                clsMyWristbands.setName(updatedBandUserName);
                clsMyWristbands.setPhotoURL(updatedPhotoUrl);
                AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
                edtBandUserName.setCursorVisible(false);
                imgEditName.setVisibility(View.VISIBLE);

                Utility.cancelProgress();

                // Finishes a pay-by-phone conversion started without a photo: once the photo is
                // saved, the welcome screen opens for this band. The flag is cleared first so a
                // later name edit does not open it again.
                if(isComeFromConvertPBP){
                    isComeFromConvertPBP = false;
                    intent = new Intent(this, WelcomeToPBPActivity.class);
                    intent.putExtra("ClassicToPBP", true);
                    intent.putExtra("my_wrist_band", position);
                    startActivity(intent);
                }

            } else if (clsNetworkResponse.getRequestCode() == REQUEST_USER_WRISTBANDS) {
                // A null object means this band was not found in the list; the current band is
                // redrawn unchanged.
                if (clsNetworkResponse.getObject() != null) {
                    clsMyWristbands = (ClsMyWristbands) clsNetworkResponse.getObject();
                    AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
                }
                // No cancelProgress here: the chained gift-card check closes the dialog when its
                // response arrives.
                setBandDetails();
                callCheckGiftBitAvailability(false); // false for called in OnTaskcompleted method
            } else if (clsNetworkResponse.getRequestCode() == REQUEST_PAUSE_RESUME_BAND) {

                Utility.cancelProgress();

                // The new state comes from flipping the local flag, not from the server reply.
                if (clsMyWristbands.isHasLost()) {
                    clsMyWristbands.setHasLost(false);
                    txtPauseResumeBand.setText(getString(R.string.pause_lost_wristband));
                    imgPauseResumeBand.setImageResource(R.drawable.ic_pause);
                } else {
                    clsMyWristbands.setHasLost(true);
                    txtPauseResumeBand.setText(getString(R.string.resume_use));
                    imgPauseResumeBand.setImageResource(R.drawable.ic_resume_band);
                }
                AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
            } else if (clsNetworkResponse.getRequestCode() == REQUEST_REMOVE_BAND) {

                Utility.cancelProgress();

                // Removing by index shifts later bands down one place; the screen closes right
                // after, so position is not used again.
                AppGuestMM.myAllWristbandList.remove(position);
                // Example: a stored count of 1 becomes 0, which sets the flag for the main screen
                // to reload; a count of 3 becomes 2 and sets nothing.
                int noOfBands = AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS);
                noOfBands = noOfBands - 1;

                if (noOfBands == 0) {
                    AppGuestMM.isCallMainScreenAPI = true;
                }
                AppGuestMM.preferenceData.setValueInt(PreferenceData.NO_OF_BANDS, noOfBands);

                Utility.toast(clsNetworkResponse.getDispMessage(), this);
                finish();
            } else if (clsNetworkResponse.getRequestCode() == REQUEST_CHECK_GIFT_BIT_AVAILABILITY) {

                Utility.cancelProgress();

                // The fair and the band must both allow gift cards for the redeem row to show.
                if(IsGiftBitEnabledForFair && IsGiftBitValidForBand)
                    relRedeemToGift.setVisibility(View.VISIBLE);
                else
                    relRedeemToGift.setVisibility(View.GONE);
            }else if (clsNetworkResponse.getRequestCode() == REQUEST_JWT_TOKEN) {

                Utility.cancelProgress();

                // Uses the token stored by parseJWTResponse during parsing.
                Utility.addEventPassToGPay(this,gPayToken);
            }

        } else {

            Utility.cancelProgress();

            if (clsNetworkResponse != null) {
                Utility.toast(clsNetworkResponse.getDispMessage(), this);
            }
        }
    }

    /**
     * Yes sends the remove request; No only dismisses the dialog.
     */
    private void showRemoveBandConfirmDialog() {
        DialogInterface.OnClickListener clickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    callRemoveBandWebService();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.are_you_sure_want_to_remove_this_band))
                .setPositiveButton(getString(R.string.yes), clickListener)
                .setNegativeButton(getString(R.string.no), clickListener)
                .show();
    }

    /**
     * The callback gets the captured file path, stores it where the upload will read it, starts
     * the upload and shows the picture at once.
     */
    private void openCamera() {
        ImageTemp.takePicture(this, selectedPhotoPath -> {
            Utility.log("TAG", "take image path : " + selectedPhotoPath);
            profileImageUrl = selectedPhotoPath;
            uploadImageOnAmazonS3();
            Utility.setProfilePicture(this, profileImageUrl, imgProfile, R.drawable.bg_place_holder);
        });
    }

    /**
     * Same flow as openCamera, for an image picked from the gallery.
     */
    private void openGallery() {
        ImageTemp.choosePicture(this, selectedPhotoPath -> {
            Utility.log("select image path : ", selectedPhotoPath);
            profileImageUrl = selectedPhotoPath;
            uploadImageOnAmazonS3();
            Utility.setProfilePicture(this, profileImageUrl, imgProfile, R.drawable.bg_place_holder);
        });
    }

    /**
     * Forwards system results to the handler of the most recent request, if any was made.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestPermission != null) {
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reached after a grant; the request code decides which picker opens.
     */
    @Override
    public void onPermissionGrantedClick(int requestCode) {
        switch (requestCode) {
            case CAMERA_REQUEST_PERMISSION:
                openCamera();
                break;

            case GALLERY_REQUEST_PERMISSION:
                openGallery();
                break;
        }
    }

    /**
     * A denial only shows a toast naming the refused permission.
     */
    @Override
    public void onPermissionDeniedClick(int requestCode) {
        switch (requestCode) {
            case CAMERA_REQUEST_PERMISSION:
                Utility.toast(getString(R.string.permission_denied_camera), this);
                break;

            case GALLERY_REQUEST_PERMISSION:
                Utility.toast(getString(R.string.permission_denied_gallery), this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only successful results for the three picture request codes are passed to ImageTemp.
            if (resultCode == RESULT_OK) {
                // for capture image from camera/gallery
                if (requestCode == ImageTemp.REQUEST_TAKE_PICTURE || requestCode == ImageTemp.REQUEST_CHOOSE_PICTURE
                        || requestCode == ImageTemp.REQUEST_CHOOSE_DOCUMENT)
                    ImageTemp.onActivityResult(this, requestCode, resultCode, data);
            }

            // returning from the gift card conversion screen
            if(requestCode == 1 && resultCode == RESULT_OK){
                // fullScroll(FOCUS_UP) runs from a global layout listener so the scroll view
                // returns to the top once layout has been done.
                ViewTreeObserver vto = mainScrollview.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(() -> mainScrollview.fullScroll(View.FOCUS_UP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Item 0 is take photo and item 1 is browse gallery, following the order they were added; any
     * other index only dismisses.
     */
    private void openDialogWithoutDeletion() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1);
        arrayAdapter.add(getString(R.string.take_photo));
        arrayAdapter.add(getString(R.string.browse_gallery));

        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            if (which == 1) {
                dialog.dismiss();
                checkGalleryPermission();
            } else if (which == 0) {
                dialog.dismiss();
                checkCameraPermission();
            } else {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        builderSingle.show();
    }

    /**
     * Granted opens the camera; when Android asks for a rationale, a dialog offers the settings
     * page; otherwise camera and write storage are requested.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            openCamera();
        } else {
            // Permission not granted, check if we should show rationale
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // Show rationale to the user
                showPermissionRationaleDialog(getString(R.string.camera));
            } else {
                // Request the permission
                requestCameraPermission();
            }
        }
    }

    /**
     * From Android 13 (TIRAMISU) only READ_MEDIA_IMAGES is checked; older versions check read and
     * write external storage. Each missing permission either triggers the rationale dialog or is
     * queued; queued ones are requested, and the gallery opens directly only when nothing is
     * queued and at least one is granted. Example: on Android 12 with read granted and write not
     * yet asked, write is queued and requested, and the gallery waits for the grant callback.
     */
    private void checkGalleryPermission() {
        int totalDenyPermissions = 0;
        boolean isAnyPermissionGranted = false;
        String storagePermission[];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            storagePermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        List<String> mPermissionList = new ArrayList<>();
        for (String permission : storagePermission) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                isAnyPermissionGranted = true;
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showPermissionRationaleDialog(getString(R.string.photos));
                } else {
                    mPermissionList.add(permission);
                    totalDenyPermissions++;
                }
            }
        }
        if (totalDenyPermissions > 0) {
            requestStoragePermission(mPermissionList);
        } else if (isAnyPermissionGranted) {
            // once, however many of the permissions are granted
            openGallery();
        }
    }

    /**
     * The permission name fills the message; the positive button opens this app's settings page.
     */
    private void showPermissionRationaleDialog(String permission) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_required)
                .setMessage(getString(R.string.we_need_this_permission_to_access_your_s, permission))
                .setPositiveButton(getString(R.string.open_setting), (dialog, which) -> {
                    openSettingsForPermission();
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Replaces the stored handler so the coming results are forwarded to this request.
     */
    private void requestStoragePermission(List<String> mPermissionList) {
        requestPermission = new RequestPermission(this,
                mPermissionList, GALLERY_REQUEST_PERMISSION);
        requestPermission.requestPermission();
    }

    private void openSettingsForPermission() {
        // Open app settings for the user to grant permission manually
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the settings screen at this app's package.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Camera is requested together with write storage, under the camera code.
     */
    private void requestCameraPermission() {
        List<String> mPermissionList = new ArrayList<>();
        mPermissionList.add(Manifest.permission.CAMERA);
        mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermission = new RequestPermission(this,
                mPermissionList, CAMERA_REQUEST_PERMISSION);
        requestPermission.requestPermission();
    }

    /**
     * Uploads the chosen image to S3 and then saves its URL on the band. As an inner class it uses
     * the activity's fields: profileImageUrl as input, width and height for resizing,
     * amazon_s3_url as output.
     */
    @SuppressLint("StaticFieldLeak")
    class uploadAmazoneS3 extends AsyncTask<Void, Void, Void> {
        public PutObjectRequest por;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utility.showProgress(null, ManageWristbandActivity.this);
            // a failed upload must not hand on the photo of an earlier one
            amazon_s3_url = "";
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Utility.log("TAGuploadImageOnAmazonS3  ", profileImageUrl);
                // Example: "/x/IMG_7.png" gives the key IMG_7.jpg; a file name without a dot makes
                // substring throw, so the upload fails and the URL stays empty.
                String image_name = new File(profileImageUrl).getName();
                Utility.log("temp", height + "->" + width);
                File fleImage = Utility.resizeBitMapImage(ManageWristbandActivity.this, profileImageUrl, width, height);
                String nameOfImage = image_name.substring(0, image_name.lastIndexOf('.'));
                // Client built from keys supplied by Utility, the build-config endpoint and
                // path-style access, so the bucket name sits in the URL path.
                AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(Utility.getAWSAccessKey(), Utility.getAWSSecretKey()));
                s3Client.setEndpoint(BuildConfig.S3_ENDPOINT);
                s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                por = new PutObjectRequest(Utility.getAWSBucketName(), nameOfImage + ".jpg", fleImage);
                // The object is publicly readable so the returned URL can be loaded as the band
                // photo.
                por.setCannedAcl(CannedAccessControlList.PublicRead);
                s3Client.putObject(por);
                // Set only after putObject returns; an exception before this leaves the URL empty.
                amazon_s3_url = s3Client.getResourceUrl(Utility.getAWSBucketName(), nameOfImage + ".jpg");
                // The resized file is deleted once uploaded.
                if (fleImage != null) {
                    fleImage.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty URL means the upload failed: the dialog is closed and a toast shown.
            // Otherwise the update call runs without its own dialog, since this one is still open.
            if (Utility.isEmpty(amazon_s3_url)) {
                Utility.cancelProgress();
                Utility.toast(getString(R.string.sorry_could_not_upload_photo), ManageWristbandActivity.this);
            } else {
                Utility.log("TAG", " amazon url :: " + amazon_s3_url);
                callUpdateUserBandInfoWebService(amazon_s3_url, false);
            }
        }
    }

    /**
     * Waits for the next draw of imgProfile so its width and height are known for resizing; the
     * listener removes itself, so each call starts one upload.
     */
    private void uploadImageOnAmazonS3() {
        imgProfile.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (imgProfile.getViewTreeObserver().isAlive()) {
                    imgProfile.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                width = imgProfile.getWidth();
                height = imgProfile.getHeight();
                new uploadAmazoneS3().execute();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgExpandBottom:
                // Flips the add-ons list between shown and hidden and swaps the icon and label to
                // match.
                if (isExpandMenu) {
                    isExpandMenu = false;
                    imgExpandBottom.setImageResource(R.drawable.ic_expand);
                    txtExpandLabel.setText(getResources().getString(R.string.expand));
                    linAddonsView.setVisibility(View.GONE);
                } else {
                    isExpandMenu = true;
                    imgExpandBottom.setImageResource(R.drawable.ic_un_expand);
                    txtExpandLabel.setText(getResources().getString(R.string.collapse));
                    linAddonsView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.imgActionLeft:
                finish();
                break;

            case R.id.imgActionRight:
                callGetListOfUserWristbandWebService();
                break;

            case R.id.relReload:
                intent = new Intent(this, ReloadBandActivity.class);
                intent.putExtra("my_wrist_band", position);
                startActivity(intent);
                break;

            case R.id.relAutoReload:
                intent = new Intent(this, AutoReloadBandActivity.class);
                intent.putExtra("my_wrist_band", position);
                startActivity(intent);
                break;

            case R.id.relVisitHistory:
                intent = new Intent(this, VisitHistoryActivity.class);
                intent.putExtra("my_wrist_band", position);
                startActivity(intent);
                break;

            case R.id.relReportIssue:
                intent = new Intent(this, ReportIssueActivity.class);
                intent.putExtra("my_wrist_band", position);
                startActivity(intent);
                break;

            case R.id.relReplaceBand:
                intent = new Intent(this, ReplaceBandActivity.class);
                intent.putExtra("my_wrist_band", position);
                startActivity(intent);
                break;

            case R.id.relPauseLost:
                callPauseResumeWebService();
                break;

            case R.id.relRemoveBand:
                showRemoveBandConfirmDialog();
                break;

            case R.id.imgGpayPass:
                callGetJWTWebservice(createJWTTokenAPIURL());
                break;

            // Clears the conversion flag so a plain photo change does not open the pay-by-phone
            // welcome screen.
            case R.id.imgProfile:
                isComeFromConvertPBP = false;
                openDialogWithoutDeletion();
                break;

            // The full-view barcode screen gets the RFID and the same Google Pay URL used by the
            // button.
            case R.id.imgQrCode:
                Intent barcodeIntent = new Intent(this, PBPBarcodeFullViewActivity.class);
                barcodeIntent.putExtra("Barcode", clsMyWristbands.getBandRFID());
                barcodeIntent.putExtra("GPayPassURL", createJWTTokenAPIURL());
                startActivity(barcodeIntent);
                break;

            case R.id.relAddAnotherBand:
                // Static flags on EventsListActivity are set before it starts.
                EventsListActivity.IS_COME_FROM_MANAGE = true;
                EventsListActivity.IS_COME_FROM_FLOATING = true;
                startActivity(new Intent(this, EventsListActivity.class));
                overridePendingTransition(R.anim.bt_slide_in_up, R.anim.bt_slide_out_down);
                break;

            case R.id.relUsePhoneToPay:

                // A photo is needed first: without one the photo picker runs, and onTaskComplete
                // opens the welcome screen after the upload; with one the welcome screen opens
                // directly.
                if(Utility.isEmpty(clsMyWristbands.getPhotoURL())){
                    isComeFromConvertPBP = true;
                    openDialogWithoutDeletion();
                }else {
                    Intent pbpIntent = new Intent(this, WelcomeToPBPActivity.class);
                    pbpIntent.putExtra("ClassicToPBP", true);
                    pbpIntent.putExtra("my_wrist_band", position);
                    startActivity(pbpIntent);
                }
                break;

            case R.id.relPayment:

                // Needs a connection; the payment bridge is obtained for this band's fair ID and
                // passed to the payment accounts screen.
                if (Utility.checkInternetConnection(this)) {
                    BralaVanApiBridgeImpl bralaVanApiBridge = BralaVanApiBridgeImpl
                            .getInstance(String.valueOf(clsMyWristbands.getFairMasterID()));
                    Intent myIntent = new Intent(this, PaymentAccountsActivity.class);
                    myIntent.putExtra(PaymentAccountsActivity.API_BRIDGE_IMPL_KEY, bralaVanApiBridge);
                    startActivityForResult(myIntent, PaymentAccountsActivity.PAYMENT_ACTIVITY_REQUEST_CODE);
                } else {
                    Utility.toast(getResources().getString(R.string.please_check_your_internet_connection), this);
                }

                break;

            case R.id.relRedeemToGift:

                Intent giftCardIntent = new Intent(this, ConvertGiftCardAmountActivity.class);
                giftCardIntent.putExtra("my_wrist_band", position);
                // Request code 1 is the one onActivityResult checks to scroll back to the top.
                startActivityForResult(giftCardIntent, 1);
                break;

            default:
                break;
        }

    }

    /**
     * Builds the GET URL for the Google Pay ticket call from the build-config base, the user ID
     * and token from preferences, and the band's fair ID and RFID. Only the token is URL-encoded;
     * if encoding fails, it is sent empty.
     */
    private String createJWTTokenAPIURL(){

        String gPayPassLoadURL = "";

        String token = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN);

        try {
            // Encodes as UTF-8, so for example a '+' in the token becomes %2B.
            token = URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            token="";
        }

        gPayPassLoadURL = BuildConfig.JWT_TOKEN_API_URL + "api/GooglePay/AddTicketToGooglePayByClass?"+"UserID="+AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID)+
                "&UserToken="+token+"&FairID="+clsMyWristbands.getFairMasterID()+"&BandRFID="+clsMyWristbands.getBandRFID();

        return gPayPassLoadURL;
    }

}
