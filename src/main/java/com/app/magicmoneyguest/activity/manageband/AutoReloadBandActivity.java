/*
 * Shows the auto-reload settings for one wristband, taken from the app-wide wristband list by the
 * index passed in the intent. It loads the price/credit options from the server into a
 * three-column grid and lets the user turn auto reload on or off or pick another option. Each of
 * the three server calls runs through NetworkTask with this activity as the callback and is tagged
 * with a request code. doBackGround sends the raw response to the matching parser, and
 * onTaskComplete applies the parsed result to the views and to the shared wristband entry. The
 * chosen option is held in autoReloadPrice and autoReloadCredit, which the parser,
 * setSelectedCredit and the update request all use, while the wristband's isAutoReload flag
 * decides whether a switch tap enables or disables.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.adapter.ReloadCreditAdapter;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.model.ClsReloadCredit;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is both the click listener and the network callback, so every request it starts
 * reports back through doBackGround and then onTaskComplete.
 */
public class AutoReloadBandActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {
    /**
     * Request codes travel as the string last argument of executeOnExecutor and come back through
     * getRequestCode to route each response, so they must stay distinct.
     */
    private static final int REQUEST_FAIR_PRICE_CREDITS = 1;
    private static final int REQUEST_UPDATE_AUTO_RELOAD = 2;
    private static final int REQUEST_DISABLE_AUTO_RELOAD = 3;

    /**
     * Index into AppGuestMM.myAllWristbandList read from the "my_wrist_band" extra; the same index
     * is used to write the changed wristband back into that list.
     */
    private int position;
    private ReloadCreditAdapter reloadCreditAdapter = null;
    /**
     * Owned by the activity and handed to the adapter, so positions passed to setSelectedCredit
     * line up with adapter rows; it is refilled in place when the options arrive.
     */
    private ArrayList<ClsReloadCredit> clsReloadCreditArrayList = new ArrayList<>();
    private ImageView imgAutoReloadOnOFF = null;
    private TextView txtAutoReloadOnOFF = null;
    private EditText edtAutoReloadCredit = null;
    private ClsMyWristbands clsMyWristbands;
    /**
     * Price and credit of the selected option; both start at zero, and a zero in either blocks
     * enabling. They are sent in the update request and copied into the wristband once the server
     * accepts it.
     */
    private double autoReloadPrice, autoReloadCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reload);
        initControls();
    }

    /**
     * This method used to initialize controls.
     */
    private void initControls() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, which selects the first wristband in the list.
        position = bundle.getInt("my_wrist_band");

        final ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setImageResource(R.drawable.ic_action_back);
        imgActionLeft.setOnClickListener(this);

        final TextView txtActionTitle = findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(getString(R.string.auto_reload));

        final ImageView imgActionRight = findViewById(R.id.imgActionRight);
        imgActionRight.setVisibility(View.GONE);

        final RecyclerView recyclerViewCredits = findViewById(R.id.recyclerViewCredits);
        // Options are laid out three per row.
        recyclerViewCredits.setLayoutManager(new GridLayoutManager(AutoReloadBandActivity.this, 3));

        imgAutoReloadOnOFF = findViewById(R.id.imgAutoReloadOnOFF);
        imgAutoReloadOnOFF.setOnClickListener(this);

        txtAutoReloadOnOFF = findViewById(R.id.txtAutoReloadOnOFF);

        edtAutoReloadCredit = findViewById(R.id.edtAutoReloadCredit);
        // Puts the cursor after any text already in the field.
        edtAutoReloadCredit.setSelection(edtAutoReloadCredit.getText().toString().length());

        final ImageView imgBgAutoReload = findViewById(R.id.imgBgAutoReload);
        LinearLayout linWithCreditCard = findViewById(R.id.linWithCreditCard);
        LinearLayout linWithoutCreditCard = findViewById(R.id.linWithoutCreditCard);

        // This screen always shows the with-card layout and hides the other one.
        linWithCreditCard.setVisibility(View.VISIBLE);
        linWithoutCreditCard.setVisibility(View.GONE);
        imgBgAutoReload.setImageResource(R.drawable.bg_reload);

        // Only a non-empty list yields a wristband. Otherwise clsMyWristbands stays null, no fetch
        // starts, the switch shows off and switch taps do nothing.
        if (AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0) {
            clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);
            callPriceCreditMappingWebService();
        }

        // Initial switch state comes from the stored wristband flag, not from the server response.
        if (clsMyWristbands != null && clsMyWristbands.isAutoReload()) {
            txtAutoReloadOnOFF.setText(getString(R.string.switch_on));
            imgAutoReloadOnOFF.setImageResource(R.drawable.ic_switch_on);
            txtAutoReloadOnOFF.setTextColor(Utility.getColor(AutoReloadBandActivity.this, R.color.auto_reload_on));
        } else {
            txtAutoReloadOnOFF.setText(getString(R.string.switch_off));
            imgAutoReloadOnOFF.setImageResource(R.drawable.ic_switch_off);
            txtAutoReloadOnOFF.setTextColor(Utility.getColor(AutoReloadBandActivity.this, R.color.auto_reload_off));
        }

        // The adapter starts with the empty list; the options only appear when onTaskComplete
        // handles the fetch started above, which arrives through the callback after this method
        // returns.
        reloadCreditAdapter = new ReloadCreditAdapter(AutoReloadBandActivity.this, clsReloadCreditArrayList, false);
        recyclerViewCredits.setAdapter(reloadCreditAdapter);
    }

    /**
     * This method use to for get fair price credit mapping list
     */
    private void callPriceCreditMappingWebService() {
        // The progress dialog shown here is cancelled in onTaskComplete on both the failure path
        // and the success path.
        Utility.showProgress(null, AutoReloadBandActivity.this);
        NetworkTask networkTask = new NetworkTask(AutoReloadBandActivity.this);
        networkTask.setmCallback(AutoReloadBandActivity.this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();
        // The fair ID is turned into a string by concatenation; the pay-by-phone flag is passed as
        // well.
        networkTask.setRequest(networkParam.getFairPriceCreditMappingParams("" + clsMyWristbands.getFairMasterID(), clsMyWristbands.isPayByPhone()).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getGetFairPriceCreditMapping(), String.valueOf(REQUEST_FAIR_PRICE_CREDITS));
    }

    /**
     * This method used to update auot reload setting
     */
    private void callUpdateAutoReloadWebService() {
        Utility.showProgress(null, AutoReloadBandActivity.this);
        NetworkTask networkTask = new NetworkTask(AutoReloadBandActivity.this);
        networkTask.setmCallback(AutoReloadBandActivity.this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();
        // Sends the selected price and credit as strings together with the raw text of the credit
        // field, unparsed.
        networkTask.setRequest(networkParam.getUpdateAutoReloadParams("" + clsMyWristbands.getFairMasterID(), clsMyWristbands.getBandRFID(), "" + autoReloadPrice, "" + autoReloadCredit, edtAutoReloadCredit.getText().toString()).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getUpdateAutoReloadSetting(), String.valueOf(REQUEST_UPDATE_AUTO_RELOAD));
    }

    /**
     * This method use to disable auto reload
     */
    private void callDisableAutoReloadWebService() {
        Utility.showProgress(null, AutoReloadBandActivity.this);
        NetworkTask networkTask = new NetworkTask(AutoReloadBandActivity.this);
        networkTask.setmCallback(AutoReloadBandActivity.this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();
        // Disabling needs only the fair ID and the band RFID; no option values are sent.
        networkTask.setRequest(networkParam.getDisableAutoReloadParams("" + clsMyWristbands.getFairMasterID(), clsMyWristbands.getBandRFID()).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getDisableAutoReload(), String.valueOf(REQUEST_DISABLE_AUTO_RELOAD));
    }

    /**
     * Asynchronous network calls
     *
     * @param response response
     * @return response
     */
    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        // A failed response passes through unchanged, so onTaskComplete can show its message. An
        // unknown code returns null, which onTaskComplete treats as a failure without a toast.
        if (response.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
            if (!response.isSuccess())
                return response;
            else
                return parsingPriceCreditMappingResponse(response);
        } else if (response.getRequestCode() == REQUEST_UPDATE_AUTO_RELOAD) {
            if (!response.isSuccess())
                return response;
            else
                return parsingUpdateAutoReloadResponse(response);
        } else if (response.getRequestCode() == REQUEST_DISABLE_AUTO_RELOAD) {
            if (!response.isSuccess())
                return response;
            else
                return parsingDisableAutoReloadResponse(response);
        } else {
            return null;
        }
    }

    /**
     * This method is used to parsing fair price credit mapping response
     *
     * @param response response
     * @return response
     */
    private ClsNetworkResponse parsingPriceCreditMappingResponse(ClsNetworkResponse response) {
        // A null response or a missing result string is replaced by a new failed response carrying
        // the connection-problem message.
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResult_String());
                jsonObject = jsonObject.getJSONObject("GetFairPriceCreditMappingResult");
                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");
                // Status 1 means success; optInt gives 0 when the key is missing, so a missing
                // status counts as failure and the server's StatusMessage is shown.
                if (jsonResultStatus.optInt("Status") == 1) {
                    JSONObject jsonGetPriceCreditMappingResult = jsonObject.getJSONObject("getPriceCreditMappingResult");
                    JSONArray jsonArrayCreditPriceMappingList = jsonGetPriceCreditMappingResult.getJSONArray("creditPriceMappingList");
                    // With an empty array no object is set, so onTaskComplete keeps the current
                    // list but still refreshes the adapter.
                    if (jsonArrayCreditPriceMappingList.length() > 0) {
                        // The rows go to a new list, which onTaskComplete copies on the UI thread
                        // into the adapter's own list.
                        ArrayList<ClsReloadCredit> creditList = new ArrayList<>();
                        boolean isTrue = false;
                        for (int i = 0; i < jsonArrayCreditPriceMappingList.length(); i++) {
                            JSONObject jsonObjectClsCreditPriceMapping = jsonArrayCreditPriceMappingList.getJSONObject(i);
                            ClsReloadCredit clsReloadCredit = new ClsReloadCredit();
                            clsReloadCredit.setId(jsonObjectClsCreditPriceMapping.optInt("ID"));
                            clsReloadCredit.setCredit(jsonObjectClsCreditPriceMapping.optDouble("Credit"));
                            clsReloadCredit.setFastPassEnabled(jsonObjectClsCreditPriceMapping.optBoolean("IsFastPassEnabled"));
                            clsReloadCredit.setPOPEnabled(jsonObjectClsCreditPriceMapping.optBoolean("IsPOPEnabled"));
                            clsReloadCredit.setPrice(jsonObjectClsCreditPriceMapping.optDouble("Price"));
                            clsReloadCredit.setSelected(false);
                            // When the wristband has no saved reload (credit and amount both 0),
                            // the first row is preselected. For example, rows priced 10/10 and
                            // 20/22 select the first and set price 10, credit 10.
                            if (clsMyWristbands.getReloadCredit() == 0 && clsMyWristbands.getReloadAmount() == 0) {
                                if (i == 0) {
                                    clsReloadCredit.setSelected(true);
                                    autoReloadPrice = clsReloadCredit.getPrice();
                                    autoReloadCredit = clsReloadCredit.getCredit();
                                }
                            } else {
                                // Otherwise only the first row whose credit and price both equal
                                // the saved values is selected, and isTrue keeps later identical
                                // rows unselected. If no row matches, nothing is selected and the
                                // two fields keep their earlier values.
                                if (!isTrue && clsReloadCredit.getCredit() == clsMyWristbands.getReloadCredit() && clsReloadCredit.getPrice() == clsMyWristbands.getReloadAmount())
                                {clsReloadCredit.setSelected(true);
                                    autoReloadPrice = clsReloadCredit.getPrice();
                                    autoReloadCredit = clsReloadCredit.getCredit();
                                    isTrue = true;
                                }
                            }
                            creditList.add(clsReloadCredit);
                        }
                        response.setObject(creditList);
                    }

                    // Success is reported even when the array was empty.
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    response.setSuccess(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            }
            return response;
        } else {
            response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return response;
        }
    }

    /**
     * This method is used to parsing update auto reload response
     *
     * @param response response
     * @return response
     */
    private ClsNetworkResponse parsingUpdateAutoReloadResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResult_String());
                jsonObject = jsonObject.getJSONObject("UpdateAutoReloadSettingResult");
                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");
                // Only the status is read; the selected values are applied to the wristband later,
                // in onTaskComplete.
                if (jsonResultStatus.optInt("Status") == 1) {
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    response.setSuccess(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            }
            return response;
        } else {
            response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return response;
        }
    }

    /**
     * This method is used to parsing disable auto reload response
     *
     * @param response response
     * @return response
     */
    private ClsNetworkResponse parsingDisableAutoReloadResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResult_String());
                jsonObject = jsonObject.getJSONObject("DisableAutoReloadResult");
                JSONObject jsonResultStatus = jsonObject.getJSONObject("resultStatus");
                // As with the update, success depends only on the status field.
                if (jsonResultStatus.optInt("Status") == 1) {
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonResultStatus.optString("StatusMessage"));
                    response.setSuccess(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            }
            return response;
        } else {
            response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return response;
        }
    }

    /**
     * This method is used to perform some action when network call on and
     * update ui only
     *
     * @param result result
     */
    @Override
    public void onTaskComplete(ClsNetworkResponse result) {
        // On a null or failed result only the progress dialog is cancelled and the message is
        // shown; no view or wristband state changes.
        if (result == null || !result.isSuccess()) {
            Utility.cancelProgress();
            if (result != null) {
                Utility.toast(result.getDispMessage(), AutoReloadBandActivity.this);
            }
        } else if (result.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
            // Copies into the activity's own list instead of replacing it, so the adapter and
            // setSelectedCredit keep sharing one list.
            if (result.getObject() != null) {
                clsReloadCreditArrayList.clear();
                clsReloadCreditArrayList.addAll((ArrayList<ClsReloadCredit>) result.getObject());
            }
            reloadCreditAdapter.setList(clsReloadCreditArrayList);
            reloadCreditAdapter.notifyDataSetChanged();
            Utility.cancelProgress();
        } else if (result.getRequestCode() == REQUEST_UPDATE_AUTO_RELOAD) {
            Utility.cancelProgress();
            // After the server accepts, the switch shows on and the wristband keeps the chosen
            // values. Later switch taps therefore send a disable, and setSelectedCredit resends
            // updates.
            txtAutoReloadOnOFF.setText(getString(R.string.switch_on));
            imgAutoReloadOnOFF.setImageResource(R.drawable.ic_switch_on);
            txtAutoReloadOnOFF.setTextColor(Utility.getColor(AutoReloadBandActivity.this, R.color.auto_reload_on));
            clsMyWristbands.setAutoReload(true);
            clsMyWristbands.setReloadAmount(autoReloadPrice);
            clsMyWristbands.setReloadCredit(autoReloadCredit);
            // Writing back into the shared list lets the new state be seen wherever that list is
            // read.
            AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
        } else if (result.getRequestCode() == REQUEST_DISABLE_AUTO_RELOAD) {
            Utility.cancelProgress();
            txtAutoReloadOnOFF.setText(getString(R.string.switch_off));
            imgAutoReloadOnOFF.setImageResource(R.drawable.ic_switch_off);
            txtAutoReloadOnOFF.setTextColor(Utility.getColor(AutoReloadBandActivity.this, R.color.auto_reload_off));
            // Clearing amount and credit to 0 makes the next visit preselect the first row; the
            // screen then closes.
            clsMyWristbands.setAutoReload(false);
            clsMyWristbands.setReloadAmount(0);
            clsMyWristbands.setReloadCredit(0);
            AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
            finish();
        }
    }

    /**
     * This method is handle onclick events
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgActionLeft:
                finish();
                break;
            case R.id.imgAutoReloadOnOFF:
                if (clsMyWristbands != null) {
                    // An enabled band is always disabled on tap; enabling needs a selected option
                    // and enough balance first.
                    if (clsMyWristbands.isAutoReload()) {
                        callDisableAutoReloadWebService();
                    } else {
                        // A zero price or credit means no row is selected, for example when the
                        // saved values matched no row.
                        if (autoReloadCredit == 0 || autoReloadPrice == 0) {
                            Utility.toast(getString(R.string.no_credit_found_to_set_auto_reload), AutoReloadBandActivity.this);
                        } else {
                            // The balance must be greater than 5: a balance of 5 is refused and 6
                            // is accepted.
                            if (clsMyWristbands.getBalance() > 5) {
                                callUpdateAutoReloadWebService();
                            } else {
                                Utility.toast(getString(R.string.your_wristband_must_have_at_least_6_credits_to_set_auto_reload), AutoReloadBandActivity.this);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * This method changes the current credit selection
     *
     * @param position position
     */
    public void setSelectedCredit(int position) {
        // Marks only the row at position as selected and stores its price and credit. If position
        // is out of range, every row is cleared and the stored values stay unchanged.
        for (int i = 0; i < clsReloadCreditArrayList.size(); i++) {
            ClsReloadCredit clsReloadCredit = clsReloadCreditArrayList.get(i);
            if (i == position) {
                clsReloadCredit.setSelected(true);
                autoReloadPrice = clsReloadCredit.getPrice();
                autoReloadCredit = clsReloadCredit.getCredit();
            } else {
                clsReloadCredit.setSelected(false);
            }
        }
        reloadCreditAdapter.notifyDataSetChanged();
        // When auto reload is already on, a new choice is sent to the server right away with the
        // same balance rule as the switch. When it is off, the choice is only remembered until the
        // switch is tapped.
        if (clsMyWristbands.isAutoReload()) {
            if (clsMyWristbands.getBalance() > 5) {
                callUpdateAutoReloadWebService();
            } else {
                Utility.toast(getString(R.string.your_wristband_must_have_at_least_6_credits_to_set_auto_reload), AutoReloadBandActivity.this);
            }
        }
    }
}
