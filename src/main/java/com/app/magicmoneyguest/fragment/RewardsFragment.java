/*
 * Shows the guest's reward star total as a basket picture and message, and lets the guest trade
 * stars for a barcode shown in a dialog. Both server calls go through NetworkTask with this
 * fragment as the callback. doBackGround sorts each response by request code into success or
 * failure, then onTaskComplete updates the views. The star count does not reach the screen
 * directly: parsing writes it to preferences, and setBasketAndMessage reads it back from there.
 * The redeem dialog must set its view fields before the claim request runs, and closing or
 * cancelling the dialog triggers a star reload.
 */
package com.app.magicmoneyguest.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardsFragment extends Fragment implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {

    /**
     * Request codes are passed to the task as strings and compared with getRequestCode to tell the
     * two responses apart.
     */
    private static final int REQUEST_USER_WRISTBANDS = 1;
    private static final int REQUEST_CLAIM_REWARD_STARS = 2;

    private Button btnRedeem = null;
    private TextView txtCollectedStars = null;
    private TextView txtTotalStars = null;
    private TextView txtBarcodeNumber = null;
    private ImageView imgBasket = null;
    private ImageView imgMoreThan1000 = null;
    private LinearLayout linMainLayout = null;
    private ProgressBar progressbar = null;
    private ProgressBar progressbarDialog = null;

    private ViewGroup root;
    private ImageView imgBarcode;
    /**
     * Filled only by a successful claim parse and read in onTaskComplete; while it is empty, no
     * barcode is drawn.
     */
    private String barcode = "";
    /**
     * Set when the redeem dialog opens and cleared by onResume after one reload.
     */
    private boolean isBackFromDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.fragment_reward_earned, null);
        initControls(root);
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before onCreateView has run; the views are then still null, and
        // setBasketAndMessage catches the resulting exception.
        if (isVisibleToUser) {
            setBasketAndMessage();
        }
    }

    /**
     * @Methodname: onResume()
     * @Description: Reloads the star count when coming back from the redeem dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared after the reload, so each dialog causes at most one reload from
        // here.
        if (isBackFromDialog) {
            callReloadStarsWebService();
            isBackFromDialog = false;
        }
    }

    /**
     * @param v Is the main rootview which we have inflated.
     * @Methodname: intiControls()
     * @Description: Its for findViewby Id and intialize various objects for class.
     */
    private void initControls(ViewGroup v) {
        // iinit button
        btnRedeem = v.findViewById(R.id.btnRedeem);
        // The fragment itself handles the click, and onClick routes it by view id.
        btnRedeem.setOnClickListener(this);
        // intilize controls
        txtCollectedStars = v.findViewById(R.id.txtCollectedStars);
        txtTotalStars = v.findViewById(R.id.txtTotalStars);
        imgBasket = v.findViewById(R.id.imgBasket);
        imgMoreThan1000 = v.findViewById(R.id.imgMoreThan1000);
        progressbar = v.findViewById(R.id.progressbar);
        linMainLayout = v.findViewById(R.id.linMainLayout);
    }

    /**
     * @MethodName: callReloadStarsWebService()
     * @Description: Call Webservice for the list of user wristbands and the reward star count
     */
    public void callReloadStarsWebService() {
        // These null checks let the method run even when the views have not been initialized yet.
        if (linMainLayout != null) {
            linMainLayout.setVisibility(View.GONE);
        }
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
        }
        // The request body carries the main fair id from preferences as a string, so a stored 12
        // is sent as "12".
        NetworkTask mNetworkTask = new NetworkTask(getActivity());
        mNetworkTask.setmCallback(this);
        mNetworkTask.setGet(false);
        NetworkParam mNetworkParam = new NetworkParam();
        mNetworkTask.setRequest(mNetworkParam.getListOfUserWristBandsParams("" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID)).toString());
        // The URL is the main URL plus the wristband-list endpoint; the request code travels as
        // "1" and comes back on the response.
        mNetworkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mNetworkParam.getMainUrl() + mNetworkParam.getListOfUserWristBands(), String.valueOf(REQUEST_USER_WRISTBANDS));
    }

    /**
     * @MethodName: callClaimRewardsStarsWebService()
     * @Description: Call Webservice to claim the reward stars and get a barcode
     */
    private void callClaimRewardsStarsWebService() {
        // progressbarDialog is only assigned in showRedeemStarDialog, which calls this method
        // after looking up the dialog views.
        progressbarDialog.setVisibility(View.VISIBLE);
        NetworkTask mNetworkTask = new NetworkTask(getActivity());
        mNetworkTask.setmCallback(this);
        mNetworkTask.setGet(false);
        NetworkParam mNetworkParam = new NetworkParam();
        mNetworkTask.setRequest(mNetworkParam.getClaimRewardsStarsParams("" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID)).toString());
        mNetworkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mNetworkParam.getMainUrl() + mNetworkParam.getClaimRewardsStars(), String.valueOf(REQUEST_CLAIM_REWARD_STARS));
    }

    /**
     * @Methodname: doBackGround()
     * @Description: Parses the response in the background according to its request code
     */
    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse jResult) {
        // Failed responses are returned unchanged, so their display message still reaches
        // onTaskComplete.
        if (jResult.getRequestCode() == REQUEST_USER_WRISTBANDS) {
            if (jResult.isSuccess())
                return parsingGetListOFUsersResponse(jResult);
            else
                return jResult;
        } else if (jResult.getRequestCode() == REQUEST_CLAIM_REWARD_STARS) {
            if (jResult.isSuccess())
                return parsingClaimRewardStarsResponse(jResult);
            else
                return jResult;
        }
        // Any other request code yields null.
        return null;
    }

    /**
     * @param responeString it has the result string in it like status and status message
     * @Methodname: parsingGetListOFUsersResponse()
     * @Description: Parses the result string and stores the star count and coupon availability
     */
    private ClsNetworkResponse parsingGetListOFUsersResponse(ClsNetworkResponse responeString) {
        // A missing response or body is replaced by a new failed response carrying the
        // connection-problem text.
        if (responeString != null && responeString.getResult_String() != null) {
            try {
                // Get JSON Header from this string
                JSONObject jHeader = new JSONObject(responeString.getResult_String());
                JSONObject jServiceKey = jHeader.getJSONObject("GetListOfUserWristBandsResult");
                // get result status
                JSONObject resultStatus = jServiceKey.getJSONObject("resultStatus");
                // The star count and coupon flag are saved before the status is checked, so they
                // are stored even when Status is not 1. When a key is missing, optInt gives 0 and
                // optBoolean gives false.
                int totalStars = jServiceKey.optInt("RewardsStars");
                AppGuestMM.preferenceData.setValueInt(PreferenceData.TOTAL_REWARD_STARS, totalStars);
                boolean isCouponsAvailable = jServiceKey.optBoolean("IsCouponsAvailable");
                AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_COUPON_TAB_VISIBLE, isCouponsAvailable);
                // Only Status 1 counts as success; any other value shows the server's
                // StatusMessage instead.
                if (resultStatus.optInt("Status") == 1) {
                    responeString.setSuccess(true);
                } else {
                    responeString.setDispMessage(resultStatus.optString("StatusMessage"));
                    responeString.setSuccess(false);
                }
            } catch (JSONException e) {
                // A malformed body, or a missing result or resultStatus object, becomes a failure
                // whose toast shows the exception text.
                e.printStackTrace();
                responeString.setDispMessage(e.toString());
                responeString.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                responeString.setDispMessage(e.toString());
                responeString.setSuccess(false);
            }
        } else {
            responeString = new ClsNetworkResponse();
            responeString.setSuccess(false);
            responeString.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }
        return responeString;
    }

    /**
     * @param responeString it has the result string in it like status and status message
     * @Methodname: parsingClaimRewardStarsResponse()
     * @Description: Parses the result string and keeps the returned barcode
     */
    private ClsNetworkResponse parsingClaimRewardStarsResponse(ClsNetworkResponse responeString) {
        if (responeString != null && responeString.getResult_String() != null) {
            try {
                // Get JSON Header from this string
                JSONObject jHeader = new JSONObject(responeString.getResult_String());
                JSONObject jServiceKey = jHeader.getJSONObject("ClaimRewardsStarsResult");
                // get result status
                JSONObject resultStatus = jServiceKey.getJSONObject("resultStatus");
                if (resultStatus.optInt("Status") == 1) {
                    responeString.setSuccess(true);
                    // optString returns an empty string when Barcode is absent, and onTaskComplete
                    // treats that as no barcode.
                    barcode = jServiceKey.optString("Barcode");
                } else {
                    responeString.setDispMessage(resultStatus.optString("StatusMessage"));
                    responeString.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                responeString.setDispMessage(e.toString());
                responeString.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                responeString.setDispMessage(e.toString());
                responeString.setSuccess(false);
            }
        } else {
            responeString = new ClsNetworkResponse();
            responeString.setSuccess(false);
            responeString.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }
        return responeString;
    }

    /**
     * @param result It will contain the parsed response
     * @Methodname: onTaskComplete()
     * @Description: Updates the views with the result or shows the error message
     */
    @Override
    public void onTaskComplete(ClsNetworkResponse result) {
        if (result != null && result.isSuccess()) {
            if (result.getRequestCode() == REQUEST_USER_WRISTBANDS) {
                // The host must be MainFragmentActivity. Its tab title and coupon tab are
                // refreshed from the preference values just written by parsing.
                if (getActivity() != null) {
                    ((MainFragmentActivity) getActivity()).checkCouponTabAvailable();
                    ((MainFragmentActivity) getActivity()).updateRewardStarsOnTabTitle();
                }

                // Redraws the basket from the newly stored count, then swaps the spinner for the
                // main content.
                setBasketAndMessage();
                progressbar.setVisibility(View.GONE);
                linMainLayout.setVisibility(View.VISIBLE);
            } else if (result.getRequestCode() == REQUEST_CLAIM_REWARD_STARS) {
                progressbarDialog.setVisibility(View.GONE);

                if (!Utility.isEmpty(barcode)) {
                    // Renders the barcode string as a Code 128 bitmap in the dialog image and
                    // shows the number beneath it.
                    Bitmap barcodeBitmap = Utility.generateCode128Barcode(getActivity(), barcode, false);
                    imgBarcode.setImageBitmap(barcodeBitmap);
                    txtBarcodeNumber.setText(barcode + "");
                } else {
                    txtBarcodeNumber.setText("");
                }
            }
        } else {
            // On failure, the request code decides which spinner to hide: a claim hides the dialog
            // spinner, and the star reload restores the main layout.
            if (result.getRequestCode() == REQUEST_CLAIM_REWARD_STARS) {
                if (progressbar != null) {
                    progressbarDialog.setVisibility(View.GONE);
                }
            } else {
                if (progressbar != null && linMainLayout != null) {
                    progressbar.setVisibility(View.GONE);
                    linMainLayout.setVisibility(View.VISIBLE);
                }
            }

            // The toast shows either the server's status message, the exception text or the
            // connection-problem text set during parsing.
            Utility.toast(result.getDispMessage(), getActivity());
        }
    }

    /**
     * @Methodname: setBasketAndMessage()
     * @Description: based on star count we will choose right basket, we will get star count from shared preferences
     */
    private void setBasketAndMessage() {
        try {
            // Reads the count from preferences rather than from a response, so it shows whatever
            // was last stored.
            int totalStars = AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.TOTAL_REWARD_STARS);
            String collectedMessage = "You've Collected \n" + Utility.getFormattedNumbers(totalStars) + " Stars!";

            // Hidden first, so only the 1000-or-more branch makes it visible.
            imgMoreThan1000.setVisibility(View.GONE);
            // The buckets are 0, 1 to 99, 100 to 499, 500 to 999, and 1000 or more. For example,
            // 250 selects bg_basket_100_500 and the message "You've Collected" followed by the
            // formatted 250 and "Stars!". A negative count matches no branch and leaves the basket
            // image unchanged.
            if (totalStars == 0) {
                collectedMessage = "You have no Stars. \nPlay to collect!";
                imgBasket.setImageResource(R.drawable.bg_basket_0);
            } else if (totalStars >= 1 && totalStars < 100) {
                imgBasket.setImageResource(R.drawable.bg_basket_1_100);
            } else if (totalStars >= 100 && totalStars < 500) {
                imgBasket.setImageResource(R.drawable.bg_basket_100_500);
            } else if (totalStars >= 500 && totalStars < 1000) {
                imgBasket.setImageResource(R.drawable.bg_basket_500_1000);
            } else if (totalStars >= 1000) {
                imgBasket.setImageResource(R.drawable.bg_basket_more_than_1000);
                imgMoreThan1000.setVisibility(View.VISIBLE);
            }

            // disable button if star are 0
            if (totalStars > 0) {
                btnRedeem.setEnabled(true);
                btnRedeem.setBackgroundResource(R.drawable.circle_button_join);
                btnRedeem.setTextColor(Color.WHITE);
            } else {
                btnRedeem.setEnabled(false);
                btnRedeem.setBackgroundResource(R.drawable.circle_button_redeem_disable);
                btnRedeem.setTextColor(Utility.getColor(getActivity(), R.color.redeem_button__text_disable));
            }

            txtTotalStars.setText("" + Utility.getFormattedNumbers(totalStars));
            txtCollectedStars.setText(collectedMessage);

        } catch (Exception e) {
            // Any exception is printed and ignored, such as views being null before the layout is
            // inflated.
            e.printStackTrace();
        }
    }

    /**
     * @param v The clicked view.
     * @Methodname: onClick()
     * @Description: When any one of the object click, that comes inside here
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRedeem) {
            showRedeemStarDialog();
        }
    }

    /**
     * @Methodname: showRedeemStarDialog()
     * @Description: Its opens redem start dialog
     */
    private void showRedeemStarDialog() {
        // Set before the dialog opens, so the next onResume also reloads the stars.
        isBackFromDialog = true;

        final Dialog dialog = new Dialog(getActivity());
        // requestWindowFeature has to come before setContentView, as Android requires.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_redeem_stars);

        Button btnClose = dialog.findViewById(R.id.btnClose);
        // intilize controls
        imgBarcode = dialog.findViewById(R.id.imgBarcode);
        txtBarcodeNumber = dialog.findViewById(R.id.txtBarcodeNumber);
        progressbarDialog = dialog.findViewById(R.id.progressbarDialog);

        // The claim is sent as soon as the dialog is built, before it is shown, so the server call
        // happens on every dialog open.
        callClaimRewardsStarsWebService();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // dismiss does not fire the cancel listener, so closing this way reloads the stars
                // exactly once.
                callReloadStarsWebService();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Because the dialog is cancelable, back or an outside touch cancels it, and that
                // path reloads the stars instead.
                callReloadStarsWebService();
            }
        });

        dialog.show();
    }
}
