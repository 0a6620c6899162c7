/*
 * Lets a guest pick a reload plan or add-on for the selected fair, pay for it by phone, and then
 * creates the pay-by-phone card on the server. On start it posts the fair ID to the price-credit
 * mapping service. The parsed rows fill a list shared with the adapter, and the fee and
 * loose-credit price land in fields. Tapping a row goes through setSelectedCredit, which updates
 * the plan price and ID and recomputes the total shown on the pay button. Paying opens a
 * confirmation dialog and then the payment accounts screen; the account it returns feeds the
 * create-card request, and a successful request sends the user to the main screen.
 */
package com.app.magicmoneyguest.activity.payviaphone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.activity.manageband.payment.BralaVanApiBridgeImpl;
import com.app.magicmoneyguest.adapter.LoadPBPPlansAdapter;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsReloadCredit;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadPlansPayByPhoneActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey, KeyInterface {

    // Constants
    private static final int REQUEST_FAIR_PRICE_CREDITS = 1;
    /**
     * Request codes serve two jobs: doBackGround and onTaskComplete route on
     * REQUEST_FAIR_PRICE_CREDITS and REQUEST_CREATE_PAY_BY_PHONE_CARD, and onActivityResult routes
     * on REQUEST_PAYMENT_ACCOUNTS_ACTIVITY and RETURN_RESULT_CODE.
     */
    private static final int REQUEST_CREATE_PAY_BY_PHONE_CARD = 2;
    private static final int REQUEST_PAYMENT_ACCOUNTS_ACTIVITY = 3;
    /**
     * Request code for the custom credit screen; any result on it closes this screen with
     * RESULT_OK, whatever result code came back.
     */
    private static final int RETURN_RESULT_CODE = 111;

    private RecyclerView recyclerViewPlans = null;
    private LoadPBPPlansAdapter loadPBPPlansAdapter = null;
    /**
     * The same list object is handed to the adapter in initControls and indexed by
     * setSelectedCredit, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<ClsReloadCredit> clsReloadCreditArrayList = new ArrayList<>();
    private Button btnPay = null;
    private TextView txtLooseCredit = null;
    private TextView txtFees = null;

    /**
     * Price of the selected row, or 0.0 when nothing is selected; only setSelectedCredit changes
     * it.
     */
    private double selectedPlanPrice = 0.0;
    private double looseCreditPrice = 0.0;
    /**
     * Fee added to every non-empty total. The 1.00 holds only until the mapping response is
     * parsed, which overwrites it. It is also passed to the custom credit screen and sent with the
     * create-card request.
     */
    private double activationCharge = 1.00;
    /**
     * An empty string means no row is chosen. calculateTotalCreditAmount tests this rather than
     * the price, so a selected plan priced 0 still gets the fee added.
     */
    private String selectedPlanID = "";
    /**
     * Read from the launching intent. When false the fee line is never shown, though the fee is
     * still added to the total.
     */
    private boolean isPayByPhoneFeesNoticeEnabled = false;
    /**
     * Assigned only in calculateTotalCreditAmount, so it stays 0.00 until a row is chosen.
     */
    private double finalPriceTotal = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_on_pbp);
        initControls();
    }

    private void initControls() {
        // Extras may be absent, in which case the fee notice stays off.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isPayByPhoneFeesNoticeEnabled = bundle.getBoolean("IsPayByPhoneFeesNoticeEnabled");
        }

        ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setImageResource(R.drawable.ic_action_back);
        imgActionLeft.setOnClickListener(this);

        TextView txtActionTitle = findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(getString(R.string.use_phone_to_pay));

        ImageView imgActionRight = findViewById(R.id.imgActionRight);
        imgActionRight.setVisibility(View.GONE);

        btnPay = findViewById(R.id.txtPay);
        btnPay.setOnClickListener(this);

        LinearLayout linCustomCredits = findViewById(R.id.linCustomCredits);
        linCustomCredits.setOnClickListener(this);

        txtLooseCredit = findViewById(R.id.txtLooseCredit);
        txtFees = findViewById(R.id.txtFees);

        recyclerViewPlans = findViewById(R.id.recyclerViewPlans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewPlans.setLayoutManager(linearLayoutManager);
        // The adapter is created over the still-empty list; rows appear once onTaskComplete fills
        // it.
        loadPBPPlansAdapter = new LoadPBPPlansAdapter(this, clsReloadCreditArrayList);
        recyclerViewPlans.setAdapter(loadPBPPlansAdapter);

        // Call Services
        callPriceCreditMappingWebService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Recomputes finalPriceTotal from the selection and refreshes the fee notice and pay button.
     * For example, a plan priced 10.00 with a fee of 1.50 gives 11.50. With no plan selected the
     * total is 0.00 whatever the fee. The button text is "Pay $" plus that total as formatted by
     * Utility.convertTwoDecimalPoint.
     */
    private void calculateTotalCreditAmount() {
        if (Utility.isEmpty(selectedPlanID)) {
            finalPriceTotal = 0.00;
        } else {
            finalPriceTotal = (selectedPlanPrice + activationCharge);
        }

        if (isPayByPhoneFeesNoticeEnabled) {
            // The fee line is hidden when nothing is selected or the fee is zero; otherwise it
            // shows the fee in red bold between grey text. INVISIBLE rather than GONE keeps the
            // line's space in the layout.
            if (finalPriceTotal == 0.00) {
                txtFees.setVisibility(View.INVISIBLE);
            } else if (activationCharge == 0.00) {
                txtFees.setVisibility(View.INVISIBLE);
            } else {
                txtFees.setVisibility(View.VISIBLE);
                String strFees = "<font color='#A31115'><b>" + "$" + Utility.convertTwoDecimalPoint(activationCharge) + "</b></font>";
                Spanned str = Html.fromHtml("<font color='#ABABAB'>" + "Includes a " + "</font>" + strFees + "<font color='#ABABAB'>"
                        + " convenience charge.</font>");
                txtFees.setText(str);
            }
        } else {
            txtFees.setVisibility(View.INVISIBLE);
        }
        btnPay.setText("Pay $" + Utility.convertTwoDecimalPoint(finalPriceTotal));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgActionLeft:
                finish();
                break;
            case R.id.txtPay:
                // A zero total means no row is selected, or the plan and fee are both zero, so
                // paying is refused with a toast.
                if (finalPriceTotal != 0.00) {
                    if (Utility.checkInternetConnection(this)) {
                        showEventConfirmationDialog();
                    } else {
                        Utility.toast(getResources().getString(R.string.please_check_your_internet_connection), this);
                    }
                } else {
                    Utility.toast(getString(R.string.no_credit_found_to_reload), this);
                }
                break;
            case R.id.linCustomCredits:
                // Custom amounts are chosen on a separate screen, which receives the current fee
                // and notice flag. Whatever it returns ends this screen through onActivityResult.
                Intent customCreditsIntent = new Intent(LoadPlansPayByPhoneActivity.this, CustomCreditPBPActivity.class);
                customCreditsIntent.putExtra("PayByPhoneFees", activationCharge);
                customCreditsIntent.putExtra("IsPayByPhoneFeesNoticeEnabled", isPayByPhoneFeesNoticeEnabled);
                startActivityForResult(customCreditsIntent, RETURN_RESULT_CODE);
                break;
            default:
                break;
        }
    }

    private void callPriceCreditMappingWebService() {
        // Shows the shared progress indicator, which onTaskComplete cancels on every outcome,
        // success or failure.
        Utility.showProgress(null, this);
        NetworkTask task = new NetworkTask(this);
        task.setmCallback(this);
        task.setGet(false);

        NetworkParam params = new NetworkParam();
        // The fair ID is stored as an int in preferences and sent as its decimal string. The
        // request code is passed to the task alongside the URL, and the callbacks route on
        // response.getRequestCode().
        task.setRequest(params.getFairPriceCreditMappingParams(""+AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID), true).toString());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params.getMainUrl() + params.getGetFairPriceCreditMapping(), String.valueOf(REQUEST_FAIR_PRICE_CREDITS));
    }

    /**
     * Called only from onActivityResult once a saved payment account is picked; the account and
     * profile IDs come from that account.
     */
    private void callCreatePayByPhoneCardWebService(String accountId, String profileId) {
        Utility.showProgress(null, this);
        NetworkTask task = new NetworkTask(this);
        task.setmCallback(this);
        task.setGet(false);

        NetworkParam params = new NetworkParam();
        // Sends the total, which already includes the fee, as two-decimal text. It also sends the
        // chosen plan ID, the fee itself, the fair and event IDs from preferences and the stored
        // verification photo URL; "0" and "" fill the remaining slots.
        task.setRequest(params.getCreatePayByPhoneCardParams(""+AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID), AppGuestMM.preferenceData.getValueFromKey(PreferenceData.VERIFICATION_PHOTO_URL), "0", Utility.convertTwoDecimalPoint(finalPriceTotal), selectedPlanID, "", accountId, profileId, ""+activationCharge,""+AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_EVENT_ID)).toString());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params.getMainUrl() + params.getCreatePayByPhoneCard(), String.valueOf(REQUEST_CREATE_PAY_BY_PHONE_CARD));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        if (response.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
            if (response.isSuccess()) {
                return parsingPriceCreditMappingResponse(response);
            } else {
                return response;
            }
        } else if (response.getRequestCode() == REQUEST_CREATE_PAY_BY_PHONE_CARD) {
            if (response.isSuccess()) {
                return parsingCreatePBPCardResponse(response);
            } else {
                return response;
            }
        }
        return null;
    }

    /**
     * On success returns the same response with the combined row list as its object. On failure it
     * is marked failed with the server's StatusMessage or the exception text. A missing body
     * yields a fresh failed response carrying the connection-problem string.
     */
    private ClsNetworkResponse parsingPriceCreditMappingResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonObjResponse = new JSONObject(response.getResult_String());
                JSONObject jsonRootObject = jsonObjResponse.getJSONObject("GetFairPriceCreditMappingResult");
                JSONObject jsonResultStatus = jsonRootObject.getJSONObject("resultStatus");
                // Only Status 1 counts as success; optInt gives 0 when Status is missing, so that
                // is a failure.
                if (jsonResultStatus.optInt("Status") == 1) {

                    JSONObject jsonLoadValue = jsonRootObject.getJSONObject("getPriceCreditMappingResult");
                    // A missing or non-numeric fee is no charge, as the welcome screen shows it.
                    activationCharge = jsonLoadValue.optDouble("PayByPhoneFees", 0);
                    // optDouble without a fallback gives NaN when the key is missing or not
                    // numeric; the price then becomes 1.0.
                    looseCreditPrice = jsonLoadValue.optDouble("LoosePerCreditPrice");
                    if (Double.isNaN(looseCreditPrice)) {
                        looseCreditPrice = 1D;
                    }
                    // The price is also kept in preferences as text, so 2.5 is stored as "2.5".
                    AppGuestMM.preferenceData.setValue(PreferenceData.LOOSE_PER_CREDIT_PRICE, "" + looseCreditPrice);
                    // getJSONArray throws when the key is absent, which lands in the catch below
                    // and fails the whole response.
                    JSONArray jsonLoadValueList = jsonLoadValue.getJSONArray("creditPriceMappingList");
                    // The rows go to a new list, which onTaskComplete puts in place of the old
                    // rows on the UI thread. If parsing fails partway, the old rows stay.
                    ArrayList<ClsReloadCredit> creditList = new ArrayList<>();
                    if (jsonLoadValueList != null && jsonLoadValueList.length() > 0) {
                        for (int i = 0; i < jsonLoadValueList.length(); i++) {
                            JSONObject jsonObj = jsonLoadValueList.getJSONObject(i);
                            ClsReloadCredit clsReloadCredit = Utility.parseReloadCreditObject(jsonObj);
                            creditList.add(clsReloadCredit);
                        }
                    }

                    // Add-ons are appended after the plans, so setSelectedCredit's index covers
                    // the plans first and the add-ons after. A missing AddOnsList fails the
                    // response even if the plans parsed.
                    JSONArray jsonAddOnsList = jsonLoadValue.getJSONArray("AddOnsList");
                    if (jsonAddOnsList != null && jsonAddOnsList.length() > 0) {
                        for (int i = 0; i < jsonAddOnsList.length(); i++) {
                            JSONObject jsonObj = jsonAddOnsList.getJSONObject(i);
                            ClsReloadCredit clsReloadAddOns = Utility.parseReloadCreditObject(jsonObj);
                            creditList.add(clsReloadAddOns);
                        }
                    }

                    response.setObject(creditList);
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonResultStatus.optString("StatusMessage"));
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
            return response;
        } else {
            // The fresh response has no request code set and is marked failed, so onTaskComplete
            // only cancels the progress and toasts the message.
            ClsNetworkResponse resp = new ClsNetworkResponse();
            resp.setSuccess(false);
            resp.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return resp;
        }
    }

    /**
     * Only the status matters here: Status 1 marks success and nothing else in the body is read.
     * Failures carry StatusMessage, the exception text or the connection-problem string, as in the
     * price parser.
     */
    private ClsNetworkResponse parsingCreatePBPCardResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonObjResponse = new JSONObject(response.getResult_String());
                JSONObject jsonRootObject = jsonObjResponse.getJSONObject("CreatePayByPhoneCardResult");
                JSONObject jsonResultStatus = jsonRootObject.getJSONObject("resultStatus");
                if (jsonResultStatus.optInt("Status") == 1) {
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonResultStatus.optString("StatusMessage"));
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
            return response;
        } else {
            ClsNetworkResponse resp = new ClsNetworkResponse();
            resp.setSuccess(false);
            resp.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return resp;
        }
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse response) {
        if (response != null && response.isSuccess()) {
            if (response.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
                // The adapter is refreshed here, after the parsed rows are put in the shared list.
                clsReloadCreditArrayList.clear();
                clsReloadCreditArrayList.addAll((ArrayList<ClsReloadCredit>) response.getObject());
                loadPBPPlansAdapter.setList(clsReloadCreditArrayList);
                loadPBPPlansAdapter.notifyDataSetChanged();
                Utility.cancelProgress();
                // looseCreditPrice was set during parsing, so it is ready by the time it is
                // displayed.
                txtLooseCredit.setText("$" + Utility.convertTwoDecimalPoint(looseCreditPrice));
            } else if (response.getRequestCode() == REQUEST_CREATE_PAY_BY_PHONE_CARD) {
                // A new card counts as one more band: NO_OF_BANDS goes up by one, so 2 becomes 3.
                AppGuestMM.preferenceData.setValueInt(PreferenceData.NO_OF_BANDS, (AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS)+1));
                Utility.cancelProgress();
                // The clear-task flags drop this screen and everything under it, so the main
                // screen starts fresh with is_new_band_added set.
                Intent intent = new Intent(this,MainFragmentActivity.class);
                intent.putExtra("is_new_band_added",true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
        }
    } else {
            // Covers server failures, parse errors and a null response. A null response gets no
            // toast, since there is no message to show.
            Utility.cancelProgress();
            if (response != null)
                Utility.toast(response.getDispMessage(), this);
        }
    }

    /**
     * Shows a full-screen confirmation of the selected event, filled from preferences. Confirm
     * opens the payment accounts screen and leaves the dialog open beneath it. Close only
     * dismisses the dialog, while cancel dismisses it and also ends this screen with RESULT_OK.
     */
    private void showEventConfirmationDialog()
    {
        final Dialog dialog = new Dialog(LoadPlansPayByPhoneActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.activity_event_confirmation_pbp);

        ImageView imgEventCover = dialog.findViewById(R.id.imgEventCover);
        final ImageView imgEventIcon = dialog.findViewById(R.id.imgEventIcon);
        TextView txtEventName = dialog.findViewById(R.id.txtEventName);
        TextView txtEventDuration = dialog.findViewById(R.id.txtEventDuration);
        TextView txtEventTime = dialog.findViewById(R.id.txtEventTime);
        TextView txtEventLocation = dialog.findViewById(R.id.txtEventLocation);

        Button btnConfirmEvent = dialog.findViewById(R.id.btnConfirmEvent);
        btnConfirmEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bridge is obtained for the selected fair ID as a string and passed under the
                // key defined by PaymentAccountsActivity.
                BralaVanApiBridgeImpl bridge =  BralaVanApiBridgeImpl.getInstance(""+AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID));
                Intent intent = new Intent(LoadPlansPayByPhoneActivity.this, PaymentAccountsActivity.class);
                intent.putExtra(PaymentAccountsActivity.API_BRIDGE_IMPL_KEY, bridge);
                startActivityForResult(intent, REQUEST_PAYMENT_ACCOUNTS_ACTIVITY);
            }
        });

        ImageView imgClose = (ImageView)dialog.findViewById(R.id.imgBack);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent returnIntent = new Intent();
                // Cancelling here returns RESULT_OK with an empty intent, the same result as the
                // custom credit path.
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        txtEventName.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_NAME));
        txtEventDuration.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_DURATION));
        txtEventLocation.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ADDRESS));
        // The label text is fixed; no time value is read from preferences.
        txtEventTime.setText("Open Daily at");

        String coverUrl = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_COVER_URL);
        // An empty cover URL falls back to the local drawable instead of a network load.
        if (Utility.isEmpty(coverUrl)) {
            imgEventCover.setImageResource(R.drawable.bg_coupon_details);
        } else {
            Glide.with(this)
                    .load(coverUrl)
                    .centerCrop()
                    .into(imgEventCover);
        }

        String eventIcon = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ICON);
        // With no icon URL the placeholder drawable itself is loaded, so the icon is drawn
        // circular in either branch.
        if (Utility.isEmpty(eventIcon))
        {
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.bg_coupon_details)
                    .centerCrop()
                    .placeholder(R.drawable.bg_coupon_details)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imgEventIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            try {
                                if (resource != null) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    imgEventIcon.setImageDrawable(circularBitmapDrawable);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(eventIcon)
                    .centerCrop()
                     .placeholder(R.drawable.bg_coupon_details)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imgEventIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            try {
                                if (resource != null) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    imgEventIcon.setImageDrawable(circularBitmapDrawable);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        /*  show the dialog */
        dialog.show();
    }

    /**
     * A result from the custom credit screen ends this screen. A RESULT_OK from the accounts
     * screen carries either a pay token or a selected account, and only the account branch calls
     * the server. Any other result leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RETURN_RESULT_CODE) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (requestCode == REQUEST_PAYMENT_ACCOUNTS_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                // The presence of the token extra decides the branch; without it, the account
                // under PAYMENT_ACTIVITY_ACCOUNT_SELECTED is used.
                if (data.hasExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY)) {
                    CCConsumerApiAndroidPayTokenResponse tokenResponse = data.getParcelableExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY);
                } else {
                    CCConsumerAccount consumerAccount = data.getParcelableExtra(PaymentAccountsActivity.PAYMENT_ACTIVITY_ACCOUNT_SELECTED);
                    callCreatePayByPhoneCardWebService(consumerAccount.getAccountId(), consumerAccount.getProfileId());
                }
            }
        }
    }

    /**
     * Makes row pos the single selection, or clears it when pos was already selected, then
     * refreshes the list and the total. With row 1 selected, pos 1 unselects every row and resets
     * the price to 0.0 and the ID to "", so the total becomes 0.00. Pos 2 instead selects row 2
     * with its price and ID and unselects row 1. A pos outside the list unselects all rows and
     * keeps the previous price and ID.
     */
    public void setSelectedCredit(int pos, int length) {
        for (int i = 0; i < clsReloadCreditArrayList.size(); i++) {
            ClsReloadCredit cls = clsReloadCreditArrayList.get(i);
            if (i == pos) {
                if (cls.isSelected()) {
                    cls.setSelected(false);
                    selectedPlanPrice = 0.0;
                    selectedPlanID = "";
                } else {
                    cls.setSelected(true);
                    selectedPlanPrice = cls.getPrice();
                    // The numeric ID is stored as text, because an empty string is what marks no
                    // selection.
                    selectedPlanID = ""+cls.getId();
                }
            } else {
                cls.setSelected(false);
            }
        }
        loadPBPPlansAdapter.notifyDataSetChanged();
        // Recalculated after the rows are updated, so the button reflects the new selection.
        calculateTotalCreditAmount();
    }
}
