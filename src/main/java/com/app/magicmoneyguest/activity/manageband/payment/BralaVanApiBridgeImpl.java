/*
 * Connects the card SDK's account interface to the app's own payment-method web service. Each SDK
 * call (get, save, update, delete) stores the caller's callbacks and sends a request tagged with a
 * request code through NetworkTask. doBackGround sends the reply to the matching parser, and
 * onTaskComplete builds the matching SDK response for the stored callbacks. A single static
 * instance holds the fair ID, the profile ID, and two index-aligned card lists that only the
 * get-all parse fills. Delete and update look up server IDs in those lists, so they find a card
 * only after getAccounts has succeeded. Save and delete also change the card count on every
 * wristband in the app's global list.
 */
package com.app.magicmoneyguest.activity.manageband.payment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.model.ClsCCCreditCard;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.CCConsumerApiBridge;
import com.bralavan.consumersdk.CCConsumerApiBridgeCallbacks;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.domain.CCConsumerError;
import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeDeleteAccountResponse;
import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeGetAccountsResponse;
import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeSaveAccountResponse;
import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeUpdateAccountResponse;
import com.bralavan.consumersdk.enums.CCConsumerCardIssuer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable lets the bridge travel in an Intent or Bundle. No state is written; CREATOR hands
 * back the shared instance.
 */
public class BralaVanApiBridgeImpl implements CCConsumerApiBridge, Parcelable, NetworkKey, AsyncTaskCompleteListener {

    /**
     * SDK view of the cards, kept at the same indexes as clsCCCreditCardArrayList. Its size
     * decides the default flag when a card is saved.
     */
    private final ArrayList<CCConsumerAccount> ccConsumerAccountArrayList = new ArrayList<>();
    /**
     * Server records for the same cards. They supply the method ID and profile ID that delete and
     * update need for an account ID.
     */
    private final ArrayList<ClsCCCreditCard> clsCCCreditCardArrayList = new ArrayList<>();
    /**
     * Replaced by every SDK call. onTaskComplete answers whichever callbacks are stored when a
     * task finishes, so when two calls overlap, both replies go to the later caller.
     */
    private CCConsumerApiBridgeCallbacks ccApiBridgeCallbacks;

    /**
     * Lives as long as the process. It keeps the lists and profileID between screens.
     */
    private static BralaVanApiBridgeImpl bralaVanApiBridgeImpl;

    /**
     * Passed as the second execute argument and read back through getRequestCode. The same code
     * routes the reply in both doBackGround and onTaskComplete.
     */
    private static final int REQUEST_GET_ALL_PAYMENT_METHOD = 1;
    private static final int REQUEST_ADD_EDIT_PAYMENT_METHOD = 2;
    private static final int REQUEST_DELETE_PAYMENT_METHOD = 3;

    /**
     * The fairID of the latest getInstance call. A null or empty value is stored as an empty
     * string.
     */
    private static String fairID = "";
    /**
     * Profile ID of the first card in the last successful list, or "" when that list was empty.
     * Save sends it with each new card.
     */
    private String profileID = "";

    /**
     * Card being saved or updated. onTaskComplete returns it in the save or update response.
     */
    private CCConsumerAccount addUpdateAccountCCObject;

    /**
     * Save and update share REQUEST_ADD_EDIT_PAYMENT_METHOD, so this flag tells onTaskComplete
     * which SDK response type to build.
     */
    private boolean isUpdateMethodFlow;

    /**
     * Called only from getInstance, on its first call.
     */
    private BralaVanApiBridgeImpl(String fairID) {

        if (TextUtils.isEmpty(fairID)) {
            Log.e("!_@_", "------------------------------------------------");
            Log.e("!_@_", "-------------FAIR ID IS EMPTY--------------");
            Log.e("!_@_", "------------------------------------------------");
            BralaVanApiBridgeImpl.fairID = "";
        } else {

            BralaVanApiBridgeImpl.fairID = fairID;
        }
    }

    /**
     * Only the first call builds the instance. Each call sets the fair whose cards it handles.
     */
    public static BralaVanApiBridgeImpl getInstance(String fairID) {

        // Later calls keep the cached lists and profileID and change only the fair. Cards listed
        // for one fair can therefore serve a delete or update sent under another fair.
        if (bralaVanApiBridgeImpl == null) {
            bralaVanApiBridgeImpl = new BralaVanApiBridgeImpl(fairID);
        } else {
            BralaVanApiBridgeImpl.fairID = TextUtils.isEmpty(fairID) ? "" : fairID;
        }
        return bralaVanApiBridgeImpl;
    }


    @Override
    public void getAccounts(CCConsumerApiBridgeCallbacks ccApiBridgeCallbacks) {
        Log.e("Account Detail", "AccountDetailCalled");
        this.ccApiBridgeCallbacks = ccApiBridgeCallbacks;

        // The lists are refilled during parsing, and the callbacks receive them in onTaskComplete.
        callGetAllCCPaymentMethodWebService(fairID);
    }

    @Override
    public void saveAccountToCustomer(CCConsumerAccount addUpdateAccountCCObject, CCConsumerApiBridgeCallbacks ccApiBridgeCallbacks) {
        this.ccApiBridgeCallbacks = ccApiBridgeCallbacks;
        this.addUpdateAccountCCObject = addUpdateAccountCCObject;

        // The first saved card becomes the default one
        this.addUpdateAccountCCObject.setDefaultAccount(ccConsumerAccountArrayList.size() == 0);

        isUpdateMethodFlow = false;

        // Save sends empty method and account IDs, where update sends the stored ones. profileID
        // is "" until a list has returned at least one card.
        callAddEditCCPaymentMethodWebService(this.addUpdateAccountCCObject, "", "", profileID, fairID);
    }

    @Override
    public void deleteCustomerAccount(CCConsumerAccount ccConsumerAccount, CCConsumerApiBridgeCallbacks ccApiBridgeCallbacks) {
        this.ccApiBridgeCallbacks = ccApiBridgeCallbacks;

        // Stays "" when no cached card has this account ID, and "" is then sent to the delete
        // service.
        String methodID = "";
        for (int i = 0; i < clsCCCreditCardArrayList.size(); i++) {
            ClsCCCreditCard clsCCCreditCard = clsCCCreditCardArrayList.get(i);

            // The first card whose account ID matches wins.
            if (ccConsumerAccount.getAccountId().equals(clsCCCreditCard.getAccountID())) {
                methodID = clsCCCreditCard.getID();
                break;
            }
        }

        callDeleteBralaVanPaymentMethodWebService(methodID);

    }

    @Override
    public void updateAccount(CCConsumerAccount addUpdateAccountCCObject, CCConsumerApiBridgeCallbacks ccApiBridgeCallbacks) {
        this.ccApiBridgeCallbacks = ccApiBridgeCallbacks;
        this.addUpdateAccountCCObject = addUpdateAccountCCObject;

        // This local profileID hides the field. Update sends the matched card's own profile ID,
        // not the one taken from the first listed card.
        String methodID = "", accountID = "", profileID = "";
        for (int i = 0; i < clsCCCreditCardArrayList.size(); i++) {
            ClsCCCreditCard clsCCCreditCard = clsCCCreditCardArrayList.get(i);

            if (addUpdateAccountCCObject.getAccountId().equals(clsCCCreditCard.getAccountID())) {
                methodID = clsCCCreditCard.getID();
                accountID = clsCCCreditCard.getAccountID();
                profileID = clsCCCreditCard.getProfileID();
                break;
            }
        }

        // Set before the request is sent, so the reply is reported as an update.
        isUpdateMethodFlow = true;

        callAddEditCCPaymentMethodWebService(this.addUpdateAccountCCObject, methodID, accountID, profileID, fairID);
    }


    /**
     * eventID receives the static fairID.
     */
    private void callGetAllCCPaymentMethodWebService(String eventID) {
        NetworkTask networkTask = new NetworkTask(AppGuestMM.get());
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();

        // NetworkParam builds the body from the event ID. The URL is the main URL plus the get-all
        // path, and the request code comes back in the response.
        networkTask.setRequest(networkParam.getAllBralaVanPaymentMethodParams(eventID).toString());


        networkTask.execute(networkParam.getMainUrl() + networkParam.getAllBralaVanPaymentMethod(),
                String.valueOf(REQUEST_GET_ALL_PAYMENT_METHOD));
    }


    /**
     * The arguments go to addEditCCPaymentMethodParams in the same order they arrive here.
     */
    private void callAddEditCCPaymentMethodWebService(CCConsumerAccount addUpdateCCObj, String cardPaymentMethodID, String accountID, String profileID, String eventID) {
        NetworkTask networkTask = new NetworkTask(AppGuestMM.get());
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();

        networkTask.setRequest(networkParam.addEditCCPaymentMethodParams(addUpdateCCObj, cardPaymentMethodID, accountID, profileID, eventID).toString());

        networkTask.execute(networkParam.getMainUrl() + networkParam.getAddEditBralaVanPaymentMethod(),
                String.valueOf(REQUEST_ADD_EDIT_PAYMENT_METHOD));
    }


    private void callDeleteBralaVanPaymentMethodWebService(String paymentMethodID) {
        NetworkTask networkTask = new NetworkTask(AppGuestMM.get());
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();

        // Only the payment method ID is sent. The account and fair are not part of the delete
        // request.
        networkTask.setRequest(networkParam.deleteBralaVanPaymentMethodParams(paymentMethodID).toString());

        networkTask.execute(networkParam.getMainUrl() + networkParam.getDeleteBralaVanPaymentMethod(),
                String.valueOf(REQUEST_DELETE_PAYMENT_METHOD));
    }


    /**
     * Failed responses pass through unparsed. Success is decided again by each parser from the
     * JSON status.
     */
    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        if (response.getRequestCode() == REQUEST_GET_ALL_PAYMENT_METHOD) {

            if (!response.isSuccess()) {
                return response;
            } else {
                return parsingGetAllPaymentMethodResponse(response);
            }

        } else if (response.getRequestCode() == REQUEST_ADD_EDIT_PAYMENT_METHOD) {

            if (!response.isSuccess()) {
                return response;
            } else {
                return parsingAddEditCCPaymentMethodResponse(response);
            }

        } else if (response.getRequestCode() == REQUEST_DELETE_PAYMENT_METHOD) {

            if (!response.isSuccess()) {
                return response;
            } else {
                return parsingDeleteCCPaymentMethodResponse(response);
            }

        } else {
            // An unknown code yields null, which onTaskComplete drops without calling any
            // callbacks.
            return null;
        }

    }

    /**
     * Expects GetAllBralaVanPaymentMethodResult with a resultStatus object and a
     * BralaVanPaymentMethodDetailList array. Only Status 1 counts as success.
     */
    private ClsNetworkResponse parsingGetAllPaymentMethodResponse(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse == null || clsNetworkResponse.getResult_String() == null) {
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(AppGuestMM.get().getResources().getString(R.string.problem_in_connection));
            return clsNetworkResponse;
        } else {

            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String());

                JSONObject GetAllBralaVanPaymentMethodResult = jsonObject.getJSONObject("GetAllBralaVanPaymentMethodResult");

                JSONObject resultStatus = GetAllBralaVanPaymentMethodResult.getJSONObject("resultStatus");

                // optInt gives 0 when Status is missing, so a missing status is treated as a
                // failure carrying StatusMessage.
                int statusCode = resultStatus.optInt("Status");

                if (statusCode == 1) {

                    // getJSONArray throws when the list is missing. That happens before the clear,
                    // so the catch reports failure and the old lists stay as they were.
                    JSONArray bralaVanPaymentMethodDetailList = GetAllBralaVanPaymentMethodResult.getJSONArray("BralaVanPaymentMethodDetailList");

                    // Both lists are cleared together so their indexes stay aligned. An exception
                    // partway through the loop leaves them holding only the cards parsed before
                    // it.
                    ccConsumerAccountArrayList.clear();
                    clsCCCreditCardArrayList.clear();
                    if ((bralaVanPaymentMethodDetailList != null) && (bralaVanPaymentMethodDetailList.length() > 0)) {

                        for (int i = 0; i < bralaVanPaymentMethodDetailList.length(); i++) {
                            JSONObject paymentMethodJSON = bralaVanPaymentMethodDetailList.getJSONObject(i);

                            ClsCCCreditCard clsCCCreditCard = Utility.parseBralaVanAllPaymentMethod(paymentMethodJSON);

                            CCConsumerAccount ccConsumerAccount = new CCConsumerAccount();

                            // Server fields are copied onto the SDK account. Driver license, SSN
                            // and the government-issued flag are fixed blanks, and the token comes
                            // from the account field.
                            ccConsumerAccount.setDefaultAccount(clsCCCreditCard.getIsDefault());
                            ccConsumerAccount.setProfileId(clsCCCreditCard.getProfileID());

                            ccConsumerAccount.setAccountId(clsCCCreditCard.getAccountID());
                            ccConsumerAccount.setAccountType(getAccountType(clsCCCreditCard.getAccountType()));
                            ccConsumerAccount.setAccountUpdaterOptOut(clsCCCreditCard.getAuoptout());
                            ccConsumerAccount.setAddress(clsCCCreditCard.getAddress());
                            ccConsumerAccount.setCity(clsCCCreditCard.getCity());
                            ccConsumerAccount.setDriverLicense("");
                            ccConsumerAccount.setEmail(clsCCCreditCard.getEmail());
                            ccConsumerAccount.setExpirationDate(clsCCCreditCard.getExpiry());
                            ccConsumerAccount.setGovernmentIssued(false);
                            ccConsumerAccount.setPhone(clsCCCreditCard.getPhone());
                            ccConsumerAccount.setPostalCode(clsCCCreditCard.getPostal());
                            ccConsumerAccount.setCountry(clsCCCreditCard.getCountry());
                            ccConsumerAccount.setRegion(clsCCCreditCard.getRegion());
                            ccConsumerAccount.setSsnL4("");
                            ccConsumerAccount.setToken(clsCCCreditCard.getAccount());

                            ccConsumerAccountArrayList.add(ccConsumerAccount);
                            clsCCCreditCardArrayList.add(clsCCCreditCard);

                            // Only the first card sets profileID. With three cards returned, the
                            // profile ID at index 0 is kept.
                            if (i == 0) {
                                profileID = clsCCCreditCard.getProfileID();
                            }

                        }

                    } else {
                        // An empty list clears profileID, so a save made next sends "".
                        profileID = "";
                    }

                    clsNetworkResponse.setSuccess(true);

                } else {
                    clsNetworkResponse.setDispMessage(resultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }

            } catch (JSONException e) {
                // The exception text becomes the display message that onTaskComplete toasts.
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
    }

    /**
     * Only the status is read. The cached lists are not changed, so a new or edited card shows in
     * them only after getAccounts runs again.
     */
    private ClsNetworkResponse parsingAddEditCCPaymentMethodResponse(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse == null || clsNetworkResponse.getResult_String() == null) {
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(AppGuestMM.get().getResources().getString(R.string.problem_in_connection));
            return clsNetworkResponse;
        } else {

            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String());

                JSONObject AddEditBralaVanPaymentMethodResult = jsonObject.getJSONObject("AddEditBralaVanPaymentMethodResult");

                JSONObject resultStatus = AddEditBralaVanPaymentMethodResult.getJSONObject("resultStatus");

                int statusCode = resultStatus.optInt("Status");

                if (statusCode == 1) {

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
    }

    /**
     * As with add/edit, only the status is read. The deleted card stays in both cached lists until
     * the next successful get-all.
     */
    private ClsNetworkResponse parsingDeleteCCPaymentMethodResponse(ClsNetworkResponse clsNetworkResponse) {

        if (clsNetworkResponse == null || clsNetworkResponse.getResult_String() == null) {
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(AppGuestMM.get().getResources().getString(R.string.problem_in_connection));
            return clsNetworkResponse;
        } else {

            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String());

                JSONObject DeleteBralaVanPaymentMethodResult = jsonObject.getJSONObject("DeleteBralaVanPaymentMethodResult");

                JSONObject resultStatus = DeleteBralaVanPaymentMethodResult.getJSONObject("resultStatus");

                int statusCode = resultStatus.optInt("Status");

                if (statusCode == 1) {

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
    }


    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {

        // Only a null response stops here. A failed one is toasted and reaches the callbacks
        // below as an error, and no count changes.
        if (clsNetworkResponse == null || !clsNetworkResponse.isSuccess()) {
            if (clsNetworkResponse != null) {
                Toast.makeText(AppGuestMM.get(), clsNetworkResponse.getDispMessage(), Toast.LENGTH_LONG).show();
            }
        }

        if (clsNetworkResponse == null) {
            return;
        }
        // The error carries the same display message that was toasted. It is null on success,
        // which the SDK responses treat as no error.
        CCConsumerError error = clsNetworkResponse.isSuccess() ? null : new CCConsumerError(clsNetworkResponse.getDispMessage());

        if (clsNetworkResponse.getRequestCode() == REQUEST_GET_ALL_PAYMENT_METHOD) {

            CCConsumerApiBridgeGetAccountsResponse ccConsumerApiBridgeGetAccountsResponse = new CCConsumerApiBridgeGetAccountsResponse();

            // Hands over the list field itself, not a copy. The next successful refresh clears and
            // refills this same object.
            ccConsumerApiBridgeGetAccountsResponse.setCCConsumerAccounts(ccConsumerAccountArrayList);
            ccConsumerApiBridgeGetAccountsResponse.setCCConsumerError(error);

            ccApiBridgeCallbacks.onApiResponse(ccConsumerApiBridgeGetAccountsResponse);

        } else if (clsNetworkResponse.getRequestCode() == REQUEST_ADD_EDIT_PAYMENT_METHOD) {

            if (isUpdateMethodFlow) {
                CCConsumerApiBridgeUpdateAccountResponse ccConsumerApiBridgeUpdateAccountResponse = new CCConsumerApiBridgeUpdateAccountResponse();

                ccConsumerApiBridgeUpdateAccountResponse.setCCConsumerAccount(addUpdateAccountCCObject);
                ccConsumerApiBridgeUpdateAccountResponse.setCCConsumerError(error);

                ccApiBridgeCallbacks.onApiResponse(ccConsumerApiBridgeUpdateAccountResponse);

            } else {

                // Every wristband in the global list gains one card, not just one wristband. For
                // example, two wristbands with 1 card each both end at 2.
                if (error == null && AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0) {

                    for (int i = 0; i < AppGuestMM.myAllWristbandList.size(); i++) {
                        ClsMyWristbands clsMyWristbands = AppGuestMM.myAllWristbandList.get(i);
                        clsMyWristbands.setNumberOfCreditCard(clsMyWristbands.getNumberOfCreditCard() + 1);
                        AppGuestMM.myAllWristbandList.set(i, clsMyWristbands);
                    }
                }

                CCConsumerApiBridgeSaveAccountResponse ccApiBridgeSaveAccountResponse = new CCConsumerApiBridgeSaveAccountResponse();

                ccApiBridgeSaveAccountResponse.setCCConsumerAccount(addUpdateAccountCCObject);
                ccApiBridgeSaveAccountResponse.setCCConsumerError(error);

                ccApiBridgeCallbacks.onApiResponse(ccApiBridgeSaveAccountResponse);
            }

        } else if (clsNetworkResponse.getRequestCode() == REQUEST_DELETE_PAYMENT_METHOD) {

            // Every wristband in the global list loses one card after a successful delete. For
            // example, a count of 2 becomes 1 on each wristband.
            if (error == null && AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0) {

                for (int i = 0; i < AppGuestMM.myAllWristbandList.size(); i++) {
                    ClsMyWristbands clsMyWristbands = AppGuestMM.myAllWristbandList.get(i);
                    clsMyWristbands.setNumberOfCreditCard(clsMyWristbands.getNumberOfCreditCard() - 1);
                    AppGuestMM.myAllWristbandList.set(i, clsMyWristbands);
                }
            }

            // A delete response carries only the error and no account.
            CCConsumerApiBridgeDeleteAccountResponse ccApiBridgeDeleteAccountResponse = new CCConsumerApiBridgeDeleteAccountResponse();
            ccApiBridgeDeleteAccountResponse.setCCConsumerError(error);

            ccApiBridgeCallbacks.onApiResponse(ccApiBridgeDeleteAccountResponse);
        }
    }

    /**
     * Maps the server's card type codes with exact, case-sensitive matches, so "visa" becomes
     * ISSUER_OTHER. A null type throws NullPointerException, which the generic catch in the list
     * parse turns into a failed response.
     */
    private CCConsumerCardIssuer getAccountType(String cardType) {

        if (cardType.equals("NONE")) {
            return CCConsumerCardIssuer.ISSUER_NONE;
        } else if (cardType.equals("AMEX")) {
            return CCConsumerCardIssuer.ISSUER_AMEX;
        } else if (cardType.equals("VISA")) {
            return CCConsumerCardIssuer.ISSUER_VISA;
        } else if (cardType.equals("DISC")) {
            return CCConsumerCardIssuer.ISSUER_DISCOVER;
        } else if (cardType.equals("MC")) {
            return CCConsumerCardIssuer.ISSUER_MASTERCARD;
        } else if (cardType.equals("DINERS")) {
            return CCConsumerCardIssuer.ISSUER_DINERS;
        } else if (cardType.equals("JCB")) {
            return CCConsumerCardIssuer.ISSUER_JCB;
        } else if (cardType.equals("MAESTRO")) {
            return CCConsumerCardIssuer.ISSUER_MAESTRO;
        } else {
            return CCConsumerCardIssuer.ISSUER_OTHER;
        }

    }

    @Override
    public int describeContents() {
        // No file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Unparceling returns the static instance. In a fresh process the static fairID is empty, so
     * an instance rebuilt here keeps an empty event ID until the next getInstance call.
     */
    public static final Creator<BralaVanApiBridgeImpl> CREATOR = new Creator<BralaVanApiBridgeImpl>() {
        @Override
        public BralaVanApiBridgeImpl createFromParcel(Parcel source) {

            // Nothing is written to the parcel; the singleton is handed back instead
            return ((bralaVanApiBridgeImpl != null) ? bralaVanApiBridgeImpl : BralaVanApiBridgeImpl.getInstance(fairID));
        }

        @Override
        public BralaVanApiBridgeImpl[] newArray(int size) {
            // Elements start null. Only createFromParcel supplies instances.
            return new BralaVanApiBridgeImpl[size];
        }
    };


}
