/*
 * Lets a guest pick a custom credit amount on a seek bar, prices it, and charges it through a
 * payment-accounts screen before creating a pay-by-phone card on the server. Moving the seek bar
 * updates customCredit, and releasing it recomputes finalPriceTotal and the pay button label from
 * a stored per-credit price plus the activation charge taken from the launching intent. Pressing
 * pay checks for a nonzero amount and a connection, then shows a full-screen event confirmation
 * dialog whose confirm button opens PaymentAccountsActivity for a result. A selected account then
 * triggers the create-card request, doBackGround parses its reply, and onTaskComplete either
 * restarts the app at MainFragmentActivity or shows the error. The request sends whatever values
 * customCredit and finalPriceTotal held when it was built.
 */
package com.app.magicmoneyguest.activity.payviaphone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.activity.manageband.payment.BralaVanApiBridgeImpl;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.domain.response.CCConsumerApiAndroidPayTokenResponse;
import com.bralavan.consumersdk.views.payment.accounts.PaymentAccountsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In this activity the user picks a custom credit amount with a seek bar and pays for it by phone.
 */
public class CustomCreditPBPActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey, KeyInterface {

    /**
     * Tags the create-card network call; it is passed to NetworkTask as a string and compared with
     * the response's request code in doBackGround and onTaskComplete.
     */
    private static final int REQUEST_CREATE_PAY_BY_PHONE_CARD = 1;

    private Button btnPay;
    private SeekBar seekBarCredit = null;
    private TextView txtCustomCredit = null, txtLabelCredit = null, txtFees = null;
    /**
     * Held as text with a dot decimal separator; it starts at "0", so pressing pay before moving
     * the seek bar is rejected.
     */
    private String customCredit = "0";
    /**
     * finalPriceTotal changes only in calculateTotal; activationCharge comes from the
     * "PayByPhoneFees" extra and stays 0 when the extras are absent.
     */
    private double finalPriceTotal = 0, activationCharge = 0;
    private boolean isPayByPhoneFeesNoticeEnabled = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_custom_credit);

        initControls();
    }

    /**
     * Initialization of UI components.
     */
    private void initControls() {
        // With no extras the fee notice stays disabled and no activation charge is added to the
        // price.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            isPayByPhoneFeesNoticeEnabled = data.getBoolean("IsPayByPhoneFeesNoticeEnabled");
            activationCharge = data.getDouble("PayByPhoneFees");
        }

        ImageView imgAction = findViewById(R.id.imgActionLeft);
        imgAction.setImageResource(R.drawable.ic_action_back);
        imgAction.setOnClickListener(this);

        TextView txtActionTitle = findViewById(R.id.txtActionTitle);
        txtActionTitle.setText("Buy on phone");

        txtLabelCredit = findViewById(R.id.txtLabelCredit);

        ImageView imgActionRight = findViewById(R.id.imgActionRight);
        imgActionRight.setVisibility(View.GONE);

        btnPay = findViewById(R.id.btnPay);
        btnPay.setOnClickListener(this);

        txtFees = findViewById(R.id.txtFees);
        txtCustomCredit = findViewById(R.id.txtCustomCredit);

        seekBarCredit = findViewById(R.id.seekBarCredit);
        seekBarCredit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each seek bar step is half a credit
                customCredit = Utility.convertTwoDecimalPoint(progress / 2.0);
                // Commas become dots so the Double.parseDouble calls here, in calculateTotal and
                // in onClick can read the value whatever separator the formatter produced.
                customCredit = customCredit.replace(",", ".");
                txtCustomCredit.setText("" + customCredit);
                // Only amounts above 1 take the plural, so 0.50 and 1.00 show "Credit" while 1.50
                // shows "Credits".
                if (Double.parseDouble(customCredit) > 1) {
                    txtLabelCredit.setText("Credits");
                } else {
                    txtLabelCredit.setText("Credit");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The price is recomputed only when the finger is lifted, not on every progress step,
            // so the pay button label updates once the drag ends.
            public void onStopTrackingTouch(SeekBar seekBar) {
                calculateTotal();
            }
        });
    }

    /**
     * Multiplies the chosen credits by the stored per-credit price and adds the activation charge
     * only for a nonzero amount; the stored price must parse as a number. Example: 3.5 credits at
     * 2.00 each with a 1.50 charge gives 7.00 + 1.50 = 8.50, and zero credits gives 0 with no
     * charge.
     */
    private void calculateTotal() {
        String pricePerCredit = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.LOOSE_PER_CREDIT_PRICE);
        double totalAmount = Double.parseDouble(customCredit) * Double.parseDouble(pricePerCredit);
        if (Double.parseDouble(customCredit) == 0) {
            finalPriceTotal = 0;
        } else {
            finalPriceTotal = activationCharge + totalAmount;
        }

        // The fee notice appears only when the intent enabled it, the total is nonzero and the
        // charge is nonzero; INVISIBLE keeps its layout space in every other case.
        if (isPayByPhoneFeesNoticeEnabled) {
            if (finalPriceTotal == 0) {
                txtFees.setVisibility(View.INVISIBLE);
            } else {
                if (activationCharge == 0) {
                    txtFees.setVisibility(View.INVISIBLE);
                } else {
                    txtFees.setVisibility(View.VISIBLE);
                    // The charge amount is rendered bold in red between two grey text fragments.
                    String text = "<font color='#A31115'><b>$" + Utility.convertTwoDecimalPoint(activationCharge) + "</b></font>";
                    txtFees.setText(Html.fromHtml("<font color='#ABABAB'>Includes a </font>" + text + "<font color='#ABABAB'> convenience charge.</font>"));
                }
            }
        } else {
            txtFees.setVisibility(View.INVISIBLE);
        }

        Utility.log("Final Price", ">>>" + finalPriceTotal);
        Utility.log("totalAmount", ">>>" + totalAmount);
        Utility.log("looseCredit", ">>>" + pricePerCredit);

        btnPay.setText("Pay $" + Utility.convertTwoDecimalPoint(finalPriceTotal));
    }


    /**
     * Builds a cancelable full-screen dialog showing the selected event from preferences. Confirm
     * opens the payment-accounts screen, the back icon only dismisses the dialog, and cancel
     * closes this whole activity.
     */
    private void showEventConfirmationDialog() {
        Dialog dialogEventConfirmation = new Dialog(CustomCreditPBPActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialogEventConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEventConfirmation.setCancelable(true);
        dialogEventConfirmation.setContentView(R.layout.activity_event_confirmation_pbp);

        ImageView imgEventCover = dialogEventConfirmation.findViewById(R.id.imgEventCover);
        ImageView imgEventIcon = dialogEventConfirmation.findViewById(R.id.imgEventIcon);
        TextView txtEventName = dialogEventConfirmation.findViewById(R.id.txtEventName);
        TextView txtEventDuration = dialogEventConfirmation.findViewById(R.id.txtEventDuration);
        TextView txtEventTime = dialogEventConfirmation.findViewById(R.id.txtEventTime);
        TextView txtEventLocation = dialogEventConfirmation.findViewById(R.id.txtEventLocation);

        Button btnConfirmEvent = dialogEventConfirmation.findViewById(R.id.btnConfirmEvent);
        btnConfirmEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bridge is obtained for the selected fair id and handed to the payment screen
                // as an intent extra.
                BralaVanApiBridgeImpl bralaVanApiBridge = BralaVanApiBridgeImpl.getInstance("" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID));
                Intent intent = new Intent(CustomCreditPBPActivity.this, PaymentAccountsActivity.class);
                intent.putExtra(PaymentAccountsActivity.API_BRIDGE_IMPL_KEY, bralaVanApiBridge);
                // The request code must match the check in onActivityResult. It is separate from
                // REQUEST_CREATE_PAY_BY_PHONE_CARD, which tags the network call.
                startActivityForResult(intent, PaymentAccountsActivity.PAYMENT_ACTIVITY_REQUEST_CODE);

            }
        });

        ImageView imgBack = dialogEventConfirmation.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEventConfirmation.dismiss();
            }
        });

        Button btnCancel = dialogEventConfirmation.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEventConfirmation.dismiss();
                Intent intent = new Intent();
                // Cancel reports RESULT_OK with an empty intent to whoever started this activity
                // before finishing it.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        txtEventName.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_NAME));
        txtEventDuration.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_DURATION));
        txtEventLocation.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ADDRESS));
        txtEventTime.setText("Open Daily at");


        String selectedEventCoverURL = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_COVER_URL);
        // An empty cover URL falls back to a local drawable; otherwise Glide loads and
        // center-crops the remote image.
        if (Utility.isEmpty(selectedEventCoverURL)) {
            imgEventCover.setImageResource(R.drawable.bg_coupon_details);
        } else {
            Glide.with(CustomCreditPBPActivity.this).load(selectedEventCoverURL).centerCrop().into(imgEventCover);
        }

        String selectedEventIconURL = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ICON);
        // Both branches crop the icon into a circle through the same target; an empty URL loads
        // the local drawable instead of the remote one.
        if (Utility.isEmpty(selectedEventIconURL)) {
            Glide.with(this).asBitmap().load(R.drawable.bg_coupon_details).centerCrop().placeholder(R.drawable.bg_coupon_details).centerCrop().into(new BitmapImageViewTarget(imgEventIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    // A null bitmap leaves the placeholder in place, and a failure while rounding
                    // is only printed.
                    if (resource != null) {
                        try {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imgEventIcon.setImageDrawable(circularBitmapDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            Glide.with(this).asBitmap().load(selectedEventIconURL).centerCrop().placeholder(R.drawable.bg_coupon_details).centerCrop().into(new BitmapImageViewTarget(imgEventIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    if (resource != null) {
                        try {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imgEventIcon.setImageDrawable(circularBitmapDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // Back presses dismiss the dialog through setCancelable(true), and this listener adds
        // nothing, so the activity stays open.
        dialogEventConfirmation.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        dialogEventConfirmation.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the payment-accounts screen continues; any other request
        // code or a cancelled result is ignored.
        if (requestCode == PaymentAccountsActivity.PAYMENT_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data.hasExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY)) {
                CCConsumerApiAndroidPayTokenResponse androidPayTokenResponse = data.getParcelableExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY);
            } else {
                // The selected account's id and profile id are what the create-card request needs.
                CCConsumerAccount selectedAccount = data.getParcelableExtra(PaymentAccountsActivity.PAYMENT_ACTIVITY_ACCOUNT_SELECTED);
                String accountID = selectedAccount.getAccountId();
                String profileID = selectedAccount.getProfileId();

                // The request reads customCredit and finalPriceTotal from the fields at this
                // moment.
                callCreatePayByPhoneCardWebService(accountID,profileID);

                String token = selectedAccount.getToken();
                Log.v("Token->", "" + token);
            }
        }
    }

    /**
     * We call web service that create Pay By Phone Card.
     */
    private void callCreatePayByPhoneCardWebService(String accountID, String profileID) {
        // The progress indicator shown here is cancelled in onTaskComplete on both success and
        // failure.
        Utility.showProgress(null, CustomCreditPBPActivity.this);
        NetworkTask networkTask = new NetworkTask(CustomCreditPBPActivity.this);
        networkTask.setmCallback(CustomCreditPBPActivity.this);
        // Sent as a non-GET request whose body is the JSON parameters turned to a string.
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        // The activation charge is sent as plain double text (1.5 becomes "1.5"), while the total
        // goes through convertTwoDecimalPoint.
        networkTask.setRequest(networkParam.getCreatePayByPhoneCardParams("" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID),
                                                                          AppGuestMM.preferenceData.getValueFromKey(PreferenceData.VERIFICATION_PHOTO_URL),
                                                                          customCredit,
                                                                          Utility.convertTwoDecimalPoint(finalPriceTotal),
                                                                          "", "",
                                                                          accountID, profileID,
                                                                          "" + activationCharge, "" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_EVENT_ID)).toString());
        // The URL is the main base URL joined with the create-card path, and the request code
        // travels with the task so the response can be matched.
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getCreatePayByPhoneCard(), String.valueOf(REQUEST_CREATE_PAY_BY_PHONE_CARD));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        // Only the create-card call is handled here: successful replies are parsed, failed ones
        // pass through unchanged, and any other request code yields null.
        if (response.getRequestCode() == REQUEST_CREATE_PAY_BY_PHONE_CARD) {
            if (response.isSuccess()) {
                return parsingCreatePBPCardResponse(response);
            } else {
                return response;
            }
        }
        return null;
    }

    /**
     * Here we parse the Create Pay By Phone Card response and mark it as success or failure.
     *
     * @param response ClsNetworkResponse (Web service response)
     * @return ClsNetworkResponse(web service response).
     */
    private ClsNetworkResponse parsingCreatePBPCardResponse(ClsNetworkResponse response) {
        ClsNetworkResponse networkResponse = response;
        if (networkResponse != null && networkResponse.getResult_String() != null) {

            try {
                // The reply must hold CreatePayByPhoneCardResult.resultStatus; Status 1 means
                // success, and a missing Status reads as 0 through optInt, so it counts as a
                // failure with StatusMessage as the message.
                JSONObject jsonObject = new JSONObject(response.getResult_String()).getJSONObject("CreatePayByPhoneCardResult").getJSONObject("resultStatus");
                if (jsonObject.optInt("Status") == 1) {
                    networkResponse.setSuccess(true);
                } else {
                    networkResponse.setDispMessage(jsonObject.optString("StatusMessage"));
                    networkResponse.setSuccess(false);
                }

            } catch (JSONException e) {
                // Missing JSON objects or unparseable text end up here, and the exception text
                // becomes the message shown to the user.
                e.printStackTrace();
                networkResponse.setDispMessage(e.toString());
                networkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                networkResponse.setDispMessage(e.toString());
                networkResponse.setSuccess(false);
            }
            return networkResponse;
        } else {
            // A null response or empty body gets a new failed response carrying the
            // connection-problem string.
            ClsNetworkResponse errorResponse = new ClsNetworkResponse();
            errorResponse.setSuccess(false);
            errorResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return errorResponse;
        }
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {
        // Success also requires the create-card request code; a null response skips the toast and
        // only hides the progress.
        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {
            if (clsNetworkResponse.getRequestCode() == REQUEST_CREATE_PAY_BY_PHONE_CARD) {
                Utility.cancelProgress();

                Intent intent = new Intent(CustomCreditPBPActivity.this, MainFragmentActivity.class);
                intent.putExtra("is_new_band_added", true);
                // Clearing the task leaves MainFragmentActivity as the only activity, and the
                // extra tells it a new band was added.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        } else {
            Utility.cancelProgress();
            if (clsNetworkResponse != null) {
                Utility.toast(clsNetworkResponse.getDispMessage(), CustomCreditPBPActivity.this);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnPay:
                // Normalised again before parsing, in the same way as in the seek bar listener.
                customCredit = customCredit.replace(",", ".");
                // A zero amount is rejected before the connection is checked or the dialog is
                // shown.
                if (Double.parseDouble(customCredit) != 0) {
                    if (Utility.checkInternetConnection(this)) {
                        showEventConfirmationDialog();
                    } else {
                        Utility.toast(getResources().getString(R.string.please_check_your_internet_connection), this);
                    }
                } else {
                    Utility.toast(getString(R.string.no_credit_found_to_reload), this);
                }
                break;
            // The toolbar back arrow closes the activity without returning a result.
            case R.id.imgActionLeft:
                finish();
                break;
        }
    }

}
