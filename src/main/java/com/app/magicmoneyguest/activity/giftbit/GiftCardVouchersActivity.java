/*
 * Loads the gift card vendors offered for one wristband and shows them in a two-column grid.
 * callGetGiftBitVendorWebService posts the wristband's ID and RFID through NetworkTask.
 * doBackGround parses the reply into a new list attached to the response. onTaskComplete copies
 * that list into clsGiftCardVendorsArrayList and rebuilds the adapter. The public
 * callConfirmEmailActivity starts the email confirmation screen with the position and a vendor
 * code. A RESULT_OK coming back from that screen is passed up, and this screen then finishes.
 */
package com.app.magicmoneyguest.activity.giftbit;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.adapter.GiftCardRecyclerAdapter;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsGiftCard;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardVouchersActivity extends BaseActivity implements View.OnClickListener,
        NetworkKey, AsyncTaskCompleteListener, KeyInterface {

    /**
     * Sent with the request as a string; both callbacks switch on this value through
     * getRequestCode.
     */
    private static final int REQUEST_GIFT_CARD_VENDORS = 1;
    private RecyclerView recyclerViewVouchers;
    private ClsMyWristbands clsMyWristbands;
    /**
     * Index into AppGuestMM.myAllWristbandList, forwarded unchanged to the confirm screen.
     */
    private int position;
    /**
     * Reused across loads: the adapter is built over this same list, which onTaskComplete clears
     * and refills with the parsed vendors.
     */
    private ArrayList<ClsGiftCard> clsGiftCardVendorsArrayList = new ArrayList<>();
    private GiftCardRecyclerAdapter giftCardRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_voucher);
        initControls();
    }

    private void initControls() {
        Intent intent = getIntent();
        position = intent.getExtras().getInt("my_wrist_band");
        // The position extra must be present and within the bounds of the shared wristband list.
        clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);

        recyclerViewVouchers = findViewById(R.id.recyclerViewVouchers);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                GiftCardVouchersActivity.this, 2);
        recyclerViewVouchers.setLayoutManager(gridLayoutManager);

        // The adapter is attached before the request starts, so the grid exists, still empty,
        // while the vendors load.
        setAdapter();

        callGetGiftBitVendorWebService();
    }

    private void setAdapter() {
        // Each call builds a new adapter over the same list instance and replaces the one on the
        // RecyclerView.
        giftCardRecyclerAdapter = new GiftCardRecyclerAdapter(this, clsGiftCardVendorsArrayList);
        recyclerViewVouchers.setAdapter(giftCardRecyclerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored; only RESULT_OK from the confirm screen closes this screen
        // and passes the result up.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    private void callGetGiftBitVendorWebService() {
        Utility.showProgress(null, this);
        NetworkTask giftBitVendorsTask = new NetworkTask(this);
        giftBitVendorsTask.setmCallback(this);
        giftBitVendorsTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        // Only the wristband ID and RFID identify the request; the vendor list is not cached
        // between visits.
        giftBitVendorsTask.setRequest(networkParam.giftBitVendorsParams(""+clsMyWristbands.getID(),
                clsMyWristbands.getBandRFID()).toString());
        giftBitVendorsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl()
                + networkParam.getGiftBitVendors(), String.valueOf(REQUEST_GIFT_CARD_VENDORS));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse networkResponse) {
        ClsNetworkResponse clsNetworkResponse = null;
        // Only the vendors request code is handled; any other code returns null.
        switch (networkResponse.getRequestCode()) {

            case REQUEST_GIFT_CARD_VENDORS:
                // A failed transport response goes through unparsed, so its message reaches
                // onTaskComplete.
                if (!networkResponse.isSuccess()) {
                    clsNetworkResponse = networkResponse;
                    break;
                }
                clsNetworkResponse = parsingGiftBitVendorsResponse(networkResponse);
                break;
        }
        return clsNetworkResponse;
    }

    /**
     * Expects {"GetGiftBitVendorsResult":{"resultStatus":{...},"GiftBitVendorsList":[...]}}; for
     * example [{"Name":"A","VendorCode":"V1","ImageUrl":"u"}] yields one ClsGiftCard. If Status is
     * 1 but GiftBitVendorsList is missing, getJSONArray throws, and the exception text becomes the
     * failure message.
     */
    private ClsNetworkResponse parsingGiftBitVendorsResponse(ClsNetworkResponse networkResponse) {
        ClsNetworkResponse clsNetworkResponse = networkResponse;
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            try {
                String result = clsNetworkResponse.getResult_String();
                JSONObject jObjectResult = new JSONObject(result);
                JSONObject jsonObjectResult = jObjectResult.getJSONObject("GetGiftBitVendorsResult");
                JSONObject jo = jsonObjectResult.getJSONObject("resultStatus");
                // optInt gives 0 for an absent Status, which takes the failure branch.
                int status = jo.optInt("Status");
                if (status == 1) {

                    JSONArray giftBitVendorsList = jsonObjectResult.getJSONArray("GiftBitVendorsList");

                    // Handed over only after Status is 1, so a failed reply leaves the earlier
                    // vendors in place. An empty array leaves the grid empty but still counts as
                    // success.
                    ArrayList<ClsGiftCard> parsedVendors = new ArrayList<>();
                    clsNetworkResponse.setObject(parsedVendors);

                    if (giftBitVendorsList != null && giftBitVendorsList.length() > 0) {
                        for (int i = 0; i < giftBitVendorsList.length(); i++) {
                            JSONObject jObject = giftBitVendorsList.getJSONObject(i);
                            ClsGiftCard clsGiftCard = new ClsGiftCard();
                            // optString gives an empty string for a missing field, so a partial
                            // vendor entry still becomes a card.
                            clsGiftCard.setImageUrl(jObject.optString("ImageUrl"));
                            clsGiftCard.setName(jObject.optString("Name"));
                            clsGiftCard.setVendorCode(jObject.optString("VendorCode"));
                            parsedVendors.add(clsGiftCard);
                        }
                    }

                    clsNetworkResponse.setSuccess(true);
                } else {
                    clsNetworkResponse.setDispMessage(jo.optString("StatusMessage"));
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
        } else {
            // Nothing to parse, so a fresh failed response carries the connection-problem string.
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(getResources().getString(
                    R.string.problem_in_connection));
        }
        return clsNetworkResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse result) {
        if (result != null && result.isSuccess()) {
            switch (result.getRequestCode()) {

                case REQUEST_GIFT_CARD_VENDORS:
                    Utility.cancelProgress();
                    // Clearing and refilling keeps the same list instance that the adapter was
                    // built over; setAdapter then rebinds so the grid redraws.
                    clsGiftCardVendorsArrayList.clear();
                    // The cast relies on parsingGiftBitVendorsResponse storing an
                    // ArrayList<ClsGiftCard> whenever it reports success.
                    clsGiftCardVendorsArrayList.addAll((ArrayList<ClsGiftCard>) result.getObject());
                    setAdapter();
                    break;
            }
        } else {
            Utility.cancelProgress();
            // A null result only cancels the progress indicator; a non-null failure shows its
            // message as a toast.
            if (result != null) {
                Utility.toast(result.getDispMessage(), this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Passes the two extras that ConfirmEmailForGiftCardActivity reads, the wristband position and
     * the chosen vendor code; its result comes back through onActivityResult.
     */
    public void callConfirmEmailActivity(String vendorCode) {
        Intent verifyEmail = new Intent(GiftCardVouchersActivity.this, ConfirmEmailForGiftCardActivity.class);
        verifyEmail.putExtra("my_wrist_band", position);
        verifyEmail.putExtra("selected_vendor_code",vendorCode);
        startActivityForResult(verifyEmail, 0);
    }
}
