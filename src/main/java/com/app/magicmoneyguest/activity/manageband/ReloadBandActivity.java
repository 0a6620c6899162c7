/*
 * Runs the reload flow for one wristband. It takes a list index from the launching intent, picks
 * that band from the shared list in AppGuestMM, and posts a price-mapping request. doBackGround
 * parses that reply into the credit and add-on lists and the reload fee, and onTaskComplete
 * refreshes the two grids. Selection callbacks recompute finalAmount each time. The pay button
 * opens the consumer SDK's payment accounts screen, and onActivityResult posts the reload with the
 * chosen account. A successful reply updates the band's balance in the shared list and shows the
 * success panel.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.manageband.payment.BralaVanApiBridgeImpl;
import com.app.magicmoneyguest.adapter.ReloadAddonsAdapter;
import com.app.magicmoneyguest.adapter.ReloadCreditAdapter;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.model.ClsReloadCredit;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.domain.response.CCConsumerApiAndroidPayTokenResponse;
import com.bralavan.consumersdk.views.payment.accounts.PaymentAccountsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reload screen for one wristband. It loads the fair's credit packages and add-ons, keeps a
 * running total that includes the reload fee, sends the user to the BralaVan payment accounts
 * screen, and posts the reload with the account that comes back.
 */
public class ReloadBandActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {
    /**
     * Credit packages are single-select and add-ons are multi-select. Both grids are three columns
     * wide and scroll inside nestedScroll, not on their own.
     */
    private RecyclerView recyclerViewCredits = null;
    private RecyclerView recyclerViewAddons = null;
    private ReloadCreditAdapter reloadCreditAdapter = null;
    private ReloadAddonsAdapter reloadAddonsAdapter = null;
    /**
     * Both lists are filled in place by the price-mapping parser and handed to the adapters. The
     * selected flags on their items are the state that the total, the id string and the reload
     * request are built from.
     */
    private ArrayList<ClsReloadCredit> clsReloadCreditArrayList = new ArrayList<ClsReloadCredit>();
    private ArrayList<ClsReloadCredit> clsReloadAddonsArrayList = new ArrayList<ClsReloadCredit>();
    private TextView txtBalanceCredit = null;
    private TextView txtCreditLabel = null;
    private ClsMyWristbands clsMyWristbands;
    private TextView txtReloadedCredits = null;
    private TextView txtTitleMessage = null;
    private TextView txtSubTitleMessage = null;
    private TextView txtOrAddLabel = null;
    /**
     * Index of the band in AppGuestMM.myAllWristbandList, read from the "my_wrist_band" extra. On
     * success the updated band is written back at this same index.
     */
    private int position;
    /**
     * Passed as a string tag when a request starts and read back through getRequestCode, so
     * doBackGround and onTaskComplete can tell which reply they hold.
     */
    private final static int REQUEST_FAIR_PRICE_CREDITS = 1;
    private final static int REQUEST_RELOAD_WRISTBAND = 2;
    private TextView txtPay = null;
    private TextView txtFees = null;
    private Button btnOkay = null;
    /**
     * Dollar price of the selected credit package, added to the charge. It is 0 when no package is
     * selected.
     */
    private double selectedCreditPrice = 0;
    /**
     * Number of credits in the selected package. It is added to the band's balance on success and
     * is 0 when only add-ons are bought.
     */
    private double selectedCredit = 0;
    private ImageView imgSuccessFailure = null;
    private LinearLayout linMainLayout = null;
    private LinearLayout linBottomLayout = null;
    private LinearLayout linAlertLayout = null;
    private LinearLayout linPayButton = null;
    private ScrollView scrollViewAlert = null;
    private View includeActionBar = null;
    /**
     * Fee from the server reply, forced to 0 when absent. It is added to the total only when
     * something is selected.
     */
    private double reloadFees = 0;

    /**
     * Total charged in dollars: the selected package price, plus selected add-ons, plus the fee.
     * The pay button refuses to continue while this is 0.
     */
    private double finalAmount;
    private NestedScrollView nestedScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reload);

        initControls();
    }

    /*
    Name :initControls
    Functionality : initialisation of all controls
    */
    private void initControls() {


        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle would make this call throw, so the activity needs the index
        // extra to start.
        position = bundle.getInt("my_wrist_band");

        ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setImageResource(R.drawable.ic_action_back);
        imgActionLeft.setOnClickListener(this);

        TextView txtActionTitle = findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(getString(R.string.reload));


        nestedScroll = findViewById(R.id.nestedScroll);
        ImageView imgActionRight = findViewById(R.id.imgActionRight);
        imgActionRight.setVisibility(View.GONE);
        includeActionBar = findViewById(R.id.includeActionBar);

        recyclerViewCredits = findViewById(R.id.recyclerViewCredits);
        recyclerViewCredits.setNestedScrollingEnabled(false);
        // Both grids turn off their own nested scrolling so that the outer NestedScrollView moves
        // them with the rest of the page.
        recyclerViewCredits.setLayoutManager(new GridLayoutManager(this, 3));

        recyclerViewAddons = findViewById(R.id.recyclerViewAddons);
        recyclerViewAddons.setNestedScrollingEnabled(false);

        recyclerViewAddons.setLayoutManager(new GridLayoutManager(this, 3));


        txtPay = findViewById(R.id.txtPay);
        txtFees = findViewById(R.id.txtFees);
        imgSuccessFailure = findViewById(R.id.imgSuccessFailure);
        linMainLayout = findViewById(R.id.linMainLayout);
        linBottomLayout = findViewById(R.id.linBottomLayout);
        linAlertLayout = findViewById(R.id.linAlertLayout);
        txtReloadedCredits = findViewById(R.id.txtReloadedCredits);
        txtTitleMessage = findViewById(R.id.txtTitleMessage);
        txtSubTitleMessage = findViewById(R.id.txtSubTitleMessage);
        scrollViewAlert = findViewById(R.id.scrollViewAlert);

        txtCreditLabel = findViewById(R.id.txtCreditLabel);
        txtOrAddLabel = findViewById(R.id.txtOrAddLabel);


        btnOkay = findViewById(R.id.btnOkay);
        btnOkay.setOnClickListener(this);
        linPayButton = findViewById(R.id.linPayButton);
        linPayButton.setOnClickListener(this);
        txtBalanceCredit = findViewById(R.id.txtBalanceCredit);
        //getting the wristband selected on the my wristband screen...
        if (AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0) {
            clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);
            callPriceCreditMappingWebService();

        }
        // The adapters are built on the same list objects that the parser clears and refills, so a
        // later notifyDataSetChanged shows the parsed items.
        reloadCreditAdapter = new ReloadCreditAdapter(this, clsReloadCreditArrayList, true);
        recyclerViewCredits.setAdapter(reloadCreditAdapter);

        reloadAddonsAdapter = new ReloadAddonsAdapter(this, clsReloadAddonsArrayList);
        recyclerViewAddons.setAdapter(reloadAddonsAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();

        if (clsMyWristbands != null) {
            // Plural label only when the balance is above 1; for example, 0.5 and 1 both use the
            // singular label.
            if (clsMyWristbands.getBalance() > 1) {
                txtCreditLabel.setText(getString(R.string.credits));
            } else {
                txtCreditLabel.setText(getString(R.string.credit));
            }
            txtBalanceCredit.setText("" + Utility.convertTwoDecimalPoint(clsMyWristbands.getBalance()));
        }
    }

    /*
   Name :callPriceCreditMappingWebService
   */
    private void callPriceCreditMappingWebService() {
        // The progress dialog opened here is closed in onTaskComplete on both the success and the
        // failure path.
        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();
        // The request body carries the fair id as a string and the band's pay-by-phone flag. The
        // URL is the main URL joined with the price-mapping endpoint.
        networkTask.setRequest(networkParam.getFairPriceCreditMappingParams("" + clsMyWristbands.getFairMasterID(), clsMyWristbands.isPayByPhone()).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getGetFairPriceCreditMapping(), String.valueOf(REQUEST_FAIR_PRICE_CREDITS));
    }


    /*
   Name :callReloadCreditWebService
   */
    private void callReloadCreditWebService(CCConsumerAccount ccConsumerAccount) {
        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();

        // Built before the request, from the selection state at the moment of the call.
        String addonsIds = getCommaSeparatedAddonsId();


        // The amount is sent as a Java double string, so 29.5 goes out as "29.5". It already
        // includes reloadFees, which is also sent on its own. Account and profile ids come from
        // the account the payment screen returned.
        networkTask.setRequest(networkParam.reloadWristbandParams("" + clsMyWristbands.getFairMasterID(), clsMyWristbands.getBandRFID(), "", ""+finalAmount, addonsIds, ccConsumerAccount.getAccountId(),ccConsumerAccount.getProfileId(),reloadFees).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getReloadWristBand(), String.valueOf(REQUEST_RELOAD_WRISTBAND));

    }


    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {
        // Only successful replies are parsed; failed ones pass through unchanged. A request code
        // that matches neither constant returns null, which onTaskComplete treats as a failure
        // with no message.
        if (clsNetworkResponse.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
            if (clsNetworkResponse.isSuccess()) {
                return parsingPriceCreditMappingResponse(clsNetworkResponse);
            }
            return clsNetworkResponse;

        } else if (clsNetworkResponse.getRequestCode() == REQUEST_RELOAD_WRISTBAND) {
            if (clsNetworkResponse.isSuccess()) {
                return parsingReloadWristbandResponse(clsNetworkResponse);
            }
            return clsNetworkResponse;

        }
        return null;
    }

    /*
   parsing
    */
    private ClsNetworkResponse parsingPriceCreditMappingResponse(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            try {
                JSONObject object = new JSONObject(clsNetworkResponse.getResult_String());

                JSONObject getFairPriceCreditMappingResult = object.getJSONObject("GetFairPriceCreditMappingResult");
                JSONObject resultStatus = getFairPriceCreditMappingResult.getJSONObject("resultStatus");
                // optInt returns 0 when Status is missing, so a reply without it takes the failure
                // branch and shows StatusMessage.
                if (resultStatus.optInt("Status") == 1) {
                    JSONObject getPriceCreditMappingResult = getFairPriceCreditMappingResult.getJSONObject("getPriceCreditMappingResult");
                    // optDouble gives NaN when ReloadFees is missing or not a number. It is reset
                    // to 0 below, so the totals never become NaN.
                    reloadFees = getPriceCreditMappingResult.optDouble("ReloadFees");

                    if (Double.isNaN(reloadFees)) {
                        reloadFees = 0;
                    }


                    // getJSONArray throws when the key is missing. That lands in the catch below
                    // and turns the whole reply into a failure carrying the exception text.
                    JSONArray jsonArrayCredit = getPriceCreditMappingResult.getJSONArray("creditPriceMappingList");
                    // The old list is cleared only when the new array has items. An empty array
                    // leaves whatever the list held before.
                    if (jsonArrayCredit != null && jsonArrayCredit.length() > 0) {
                        clsReloadCreditArrayList.clear();
                        for (int i = 0; i < jsonArrayCredit.length(); i++) {
                            JSONObject jsonObjectCredit = jsonArrayCredit.getJSONObject(i);
                            clsReloadCreditArrayList.add(Utility.parseReloadCreditObject(jsonObjectCredit));
                        }
                    }
                    JSONArray jsonArrayAddons = getPriceCreditMappingResult.getJSONArray("AddOnsList");
                    if (jsonArrayAddons != null && jsonArrayAddons.length() > 0) {
                        clsReloadAddonsArrayList.clear();
                        for (int i = 0; i < jsonArrayAddons.length(); i++) {
                            JSONObject jsonObjectCredit = jsonArrayAddons.getJSONObject(i);
                            clsReloadAddonsArrayList.add(Utility.parseReloadCreditObject(jsonObjectCredit));
                        }

                    }
                    // Reaching this line means both lists and the fee were stored; the response
                    // then tells onTaskComplete to refresh the grids.
                    clsNetworkResponse.setSuccess(true);

                } else {
                    clsNetworkResponse.setDispMessage(resultStatus.optString("StatusMessage"));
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
        // A null response or missing body is replaced by a new failed response that carries the
        // connection-problem message.
        clsNetworkResponse = new ClsNetworkResponse();
        clsNetworkResponse.setSuccess(false);
        clsNetworkResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
        return clsNetworkResponse;
    }

    /*
parsing
 */
    private ClsNetworkResponse parsingReloadWristbandResponse(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            try {
                JSONObject object = new JSONObject(clsNetworkResponse.getResult_String());

                JSONObject reloadWristBandResult = object.getJSONObject("ReloadWristBandResult");
                JSONObject resultStatus = reloadWristBandResult.getJSONObject("resultStatus");
                // On both branches the server's StatusMessage is kept. On failure it can become
                // the text shown on the failure panel.
                if (resultStatus.optInt("Status") == 1) {
                    clsNetworkResponse.setDispMessage(resultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(true);

                } else {
                    clsNetworkResponse.setDispMessage(resultStatus.optString("StatusMessage"));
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
        clsNetworkResponse = new ClsNetworkResponse();
        clsNetworkResponse.setSuccess(false);
        clsNetworkResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
        return clsNetworkResponse;
    }

    @Override
    public void onTaskComplete(final ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {

            if (clsNetworkResponse.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
                // The lists were filled during parsing; this hands them to the adapters and
                // redraws.
                reloadCreditAdapter.setList(clsReloadCreditArrayList);
                reloadCreditAdapter.notifyDataSetChanged();

                // With no add-ons, the add-on grid and its "or add" label are hidden rather than
                // shown empty.
                if (clsReloadAddonsArrayList != null && clsReloadAddonsArrayList.size() > 0) {
                    reloadAddonsAdapter.setList(clsReloadAddonsArrayList);
                    reloadAddonsAdapter.notifyDataSetChanged();
                } else {
                    recyclerViewAddons.setVisibility(View.GONE);
                    txtOrAddLabel.setVisibility(View.GONE);
                }

                // On first load nothing is selected, so this shows "Pay $0.00" until a selection
                // calls calculateFinalPriceAndCredit.
                txtPay.setText("Pay $" + String.format("%.2f", selectedCreditPrice));
                Utility.cancelProgress();


                // With more than one add-on, the bottom bar's height is known only after layout.
                // The listener waits for that pass, removes itself so it runs once, and uses the
                // measured height as the scroll view's bottom margin so the bar does not cover the
                // grids.
                if (clsReloadAddonsArrayList.size() > 1) {
                    ViewTreeObserver vto = linBottomLayout.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            linBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int height = linBottomLayout.getMeasuredHeight();
                            Utility.log("TAG", "Height  : " + height);

                            RelativeLayout.LayoutParams paramsLL = (RelativeLayout.LayoutParams) nestedScroll.getLayoutParams();
                            paramsLL.setMargins(0, 0, 0, height);
                            nestedScroll.setLayoutParams(paramsLL);
                        }
                    });
                }else{
                    // In the other case the scroll view is given a rule to sit above the bottom
                    // bar.
                    RelativeLayout.LayoutParams paramsLL = (RelativeLayout.LayoutParams) nestedScroll.getLayoutParams();
                    paramsLL.addRule(RelativeLayout.ABOVE,R.id.linBottomLayout);
                }

                //Reset default fees to be applied again...
                txtFees.setVisibility(View.INVISIBLE);


            } else if (clsNetworkResponse.getRequestCode() == REQUEST_RELOAD_WRISTBAND) {
                Utility.cancelProgress();


                // The balance grows by the package's credits, not its dollar price. For example, a
                // package of 25 credits on a balance of 10 gives 35; an add-on-only reload leaves
                // the balance unchanged.
                clsMyWristbands.setBalance(clsMyWristbands.getBalance() + selectedCredit);
                // The band is written back into the shared list at the index it came from. The
                // shared flag is raised so other screens can act on the change.
                AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
                AppGuestMM.isCallMainScreenAPI = true;
                showAlertScreen(true, "");

            }
        } else {
            Utility.cancelProgress();

            if (clsNetworkResponse != null && clsNetworkResponse.getRequestCode() == REQUEST_RELOAD_WRISTBAND) {
                // Connection-type messages, matched against four resource strings, only show a
                // toast and keep the reload screen, so the user can tap pay again. Any other
                // message, such as a server StatusMessage, moves to the failure panel.
                if (clsNetworkResponse.getDispMessage().equals(getResources().getString(R.string.please_check_your_internet_connection))
                        || clsNetworkResponse.getDispMessage().equals(getResources().getString(R.string.problem_in_connection))
                        || clsNetworkResponse.getDispMessage().equals(getResources().getString(R.string.problem_in_fetching_data))
                        || clsNetworkResponse.getDispMessage().equals(getResources().getString(R.string.something_went_wrong))) {
                    Utility.toast(clsNetworkResponse.getDispMessage(), this);

                } else {
                    showAlertScreen(false, clsNetworkResponse.getDispMessage());
                }
            } else {
                // Any other failure, including a failed price load, hides the "or add" label and
                // shows the message as a toast.
                txtOrAddLabel.setVisibility(View.GONE);
                if (clsNetworkResponse != null)
                    Utility.toast(clsNetworkResponse.getDispMessage(), this);
            }
        }
    }

    /**
     * Swaps the reload screen for the result panel by hiding the main layout, the bottom bar and
     * the action bar. After this, btnOkay is the way out.
     */
    private void showAlertScreen(boolean isSucess, String message) {
        linBottomLayout.setVisibility(View.GONE);
        includeActionBar.setVisibility(View.GONE);
        linMainLayout.setVisibility(View.GONE);
        scrollViewAlert.setVisibility(View.VISIBLE);
        linAlertLayout.setVisibility(View.VISIBLE);


        if (isSucess) {
            imgSuccessFailure.setImageResource(R.drawable.ic_success_payment);
            txtReloadedCredits.setVisibility(View.VISIBLE);
            // A selectedCredit of 0 with a success means only add-ons were paid for, so the
            // add-ons label replaces a credit count.
            if (selectedCredit == 0) {
                txtReloadedCredits.setText(getString(R.string.addons));
                txtTitleMessage.setText(getString(R.string.reloaded));
            } else {
                txtReloadedCredits.setText("" + Utility.convertTwoDecimalPoint(selectedCredit));
                // The title uses the same plural rule as the balance label: plural only above 1.
                if (selectedCredit > 1) {
                    txtTitleMessage.setText(getString(R.string.credits_reloaded));
                } else {
                    txtTitleMessage.setText(getString(R.string.credit_reloaded));
                }
            }
        } else {
            imgSuccessFailure.setImageResource(R.drawable.ic_cancel_payment);
            txtReloadedCredits.setVisibility(View.GONE);
            txtTitleMessage.setText(getString(R.string.we_are_not_able_to_add_credits_to_your_band));
            // The server's message is shown when there is one; otherwise a generic prompt asks the
            // user to try another payment method.
            if (!Utility.isEmpty(message)) {
                txtSubTitleMessage.setText(message);
            } else {
                txtSubTitleMessage.setText(getString(R.string.please_try_again_you_need_to_select_differnt_payment_method));
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The OK button on the result panel and the back arrow both just close the screen.
            case R.id.btnOkay:
            case R.id.imgActionLeft:
                finish();
                break;
            case R.id.linPayButton:

                // finalAmount is 0 only when nothing is selected, because any selection adds a
                // price. In that case the user gets a toast instead of the payment screen.
                if (finalAmount != 0) {
                    if (Utility.checkInternetConnection(ReloadBandActivity.this)) {
                        // The bridge is fetched for this band's fair id and passed to the payment
                        // screen through the SDK's extra key.
                        BralaVanApiBridgeImpl apiBridge = BralaVanApiBridgeImpl.getInstance(""+clsMyWristbands.getFairMasterID());

                        Intent intent = new Intent(this, PaymentAccountsActivity.class);
                        intent.putExtra(PaymentAccountsActivity.API_BRIDGE_IMPL_KEY, apiBridge);
                        // The request code must match the check in onActivityResult.
                        startActivityForResult(intent, PaymentAccountsActivity.PAYMENT_ACTIVITY_REQUEST_CODE);


                    } else {
                        Utility.toast(getResources().getString(R.string.please_check_your_internet_connection), this);
                    }
                }else{
                    Utility.toast(getString(R.string.no_credit_found_to_reload),this);
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and any result other than OK, such as a cancel, is ignored and
        // leaves the selection as it was.
        if (requestCode == PaymentAccountsActivity.PAYMENT_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY)) {
                CCConsumerApiAndroidPayTokenResponse androidPayTokenResponse = data.getParcelableExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY);
            } else {
                // The selected account goes straight to the reload request. The amount sent is
                // whatever finalAmount held when the payment screen returned.
                CCConsumerAccount account = data.getParcelableExtra(PaymentAccountsActivity.PAYMENT_ACTIVITY_ACCOUNT_SELECTED);
                callReloadCreditWebService(account);
            }
        }

    }



    /**
     * Single-select toggle for credit packages. Tapping the selected package again clears it and
     * zeros both price and credit. Tapping another selects it, takes its price and credits, and
     * clears all others, so at most one package stays selected.
     */
    public void setSelectedCredit(int position) {
        for (int i = 0; i < clsReloadCreditArrayList.size(); i++) {
            ClsReloadCredit clsReloadCredit = clsReloadCreditArrayList.get(i);
            if (i == position) {
                if (clsReloadCredit.isSelected()) {
                    clsReloadCredit.setSelected(false);
                    selectedCreditPrice = 0;
                    selectedCredit = 0;
                } else {
                    clsReloadCredit.setSelected(true);
                    selectedCreditPrice = clsReloadCredit.getPrice();
                    selectedCredit = clsReloadCredit.getCredit();
                }

            } else {
                clsReloadCredit.setSelected(false);
            }
        }
        reloadCreditAdapter.notifyDataSetChanged();

        // The total is recomputed after every selection change, so the pay text always matches the
        // flags.
        calculateFinalPriceAndCredit();
    }

    /**
     * Sums the prices of the selected add-ons, adds the package price, and adds the fee only when
     * something is selected. For example, a package at 20, add-ons at 5 and 3 and a fee of 1.5
     * give 29.5, shown as "Pay $29.50". With no selection the total is 0 and the fee line is
     * hidden.
     */
    private void calculateFinalPriceAndCredit() {
        double finalTotal = 0;
        finalAmount = 0;

        //selected addons price...
        if (clsReloadAddonsArrayList != null && clsReloadAddonsArrayList.size() > 0) {
            for (int i = 0; i < clsReloadAddonsArrayList.size(); i++) {
                ClsReloadCredit clsReloadCredit = clsReloadAddonsArrayList.get(i);
                if (clsReloadCredit.isSelected()) {
                    finalTotal += clsReloadCredit.getPrice();
                }
            }
        }

        if (finalTotal == 0 && selectedCreditPrice == 0) {
            finalAmount = finalTotal + selectedCreditPrice;
            txtFees.setVisibility(View.INVISIBLE);

        } else {
            // A zero fee is not shown, even though it is still added to the total.
            if (reloadFees == 0) {
                txtFees.setVisibility(View.INVISIBLE);
            } else {
                txtFees.setVisibility(View.VISIBLE);
                // The fee is shown in red bold between grey text, and Html.fromHtml turns that
                // markup into styled text.
                String str = "<font color='#A31115'><b>$" +  Utility.convertTwoDecimalPoint(reloadFees) +  "</b></font>";
                txtFees.setText(Html.fromHtml("<font color='#ABABAB'>Includes a </font>" + str + "<font color='#ABABAB'> convenience charge.</font>"));
            }
            finalAmount = finalTotal + selectedCreditPrice + reloadFees;

        }
        txtPay.setText("Pay $" + Utility.convertTwoDecimalPoint(finalAmount));
    }


    /**
     * Multi-select toggle for add-ons: only the tapped item flips and the rest keep their state.
     * The total is then recomputed.
     */
    public void setMultipleAddons(int position) {
        for (int i = 0; i < clsReloadAddonsArrayList.size(); i++) {
            ClsReloadCredit clsReloadCredit = clsReloadAddonsArrayList.get(i);
            if (i == position) {
                clsReloadCredit.setSelected(!clsReloadCredit.isSelected());

            } else {
                clsReloadCredit.setSelected(clsReloadCredit.isSelected());
            }
        }
        reloadAddonsAdapter.notifyDataSetChanged();

        calculateFinalPriceAndCredit();
    }

    //get comma separated addons id at the time of add money to wristband...
    private String getCommaSeparatedAddonsId() {
        // The id of the selected credit package comes first (the loop stops at the first selected
        // one), followed by each selected add-on id. For example, package 7 with add-ons 12 and 15
        // gives "7,12,15," and the trailing comma is cut to "7,12,15". With nothing selected the
        // result is an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < clsReloadCreditArrayList.size(); j++) {
            ClsReloadCredit clsReloadCredit = clsReloadCreditArrayList.get(j);
            if (clsReloadCredit.isSelected()) {
                stringBuilder.append(clsReloadCredit.getId() + ",");
                break;
            }
        }
        for (int i = 0; i < clsReloadAddonsArrayList.size(); i++) {
            ClsReloadCredit clsReloadAddons = clsReloadAddonsArrayList.get(i);
            if (clsReloadAddons.isSelected()) {
                stringBuilder.append(clsReloadAddons.getId() + ",");
            }
        }

        String str = stringBuilder.toString();

        if (str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }


}
