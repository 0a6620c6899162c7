/*
 * Loads the current fair's coupon list from the server and shows it as a two-column grid. A
 * request is sent whenever the fragment becomes visible to the user, and on resume if the static
 * isCheckCouponUsed flag was raised elsewhere. doBackGround parses the JSON reply into the
 * fragment's list and saves the reward-star total and the coupon-tab flag in preferences.
 * onTaskComplete then rebuilds the adapter and asks MainFragmentActivity to refresh its tab title
 * and tab availability. While a request runs, the grid is hidden and the progress bar shown.
 */
package com.app.magicmoneyguest.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.adapter.CouponsRecyclerAdapter;
import com.app.magicmoneyguest.model.ClsCoupons;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponsFragment extends Fragment implements AsyncTaskCompleteListener, NetworkKey {

    /**
     * Passed to the network task as text and returned in the response, so doBackGround and
     * onTaskComplete can recognise this reply; any other code gets a null result.
     */
    private static final int REQUEST_LIST_OF_COUPONS = 1;

    /**
     * Static, so other classes can set it; onResume fetches once and clears it, so each raise
     * causes only one extra request.
     */
    public static boolean isCheckCouponUsed;

    /**
     * Shared between the parser, which clears and refills it, and the adapter, which is handed
     * this same list.
     */
    private ArrayList<ClsCoupons> clsCouponsArrayList = new ArrayList<>();

    private CouponsRecyclerAdapter couponsRecyclerAdapter;

    private RecyclerView recyclerViewCoupons = null;
    private ProgressBar progressbar;

    public CouponsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root params are not resolved against the
        // container.
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.fragment_coupons, null);

        initControls(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after the call so a later resume with no new raise does not fetch again.
        if (isCheckCouponUsed) {
            callGetListOfCouponsWebService();
            isCheckCouponUsed = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initControls(ViewGroup root) {
        recyclerViewCoupons = root.findViewById(R.id.recyclerViewCoupons);
        recyclerViewCoupons.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewCoupons.setNestedScrollingEnabled(false);
        // The adapter is set before any data arrives and starts with whatever the list holds,
        // which is empty on first creation.
        setAdapter();

        progressbar = root.findViewById(R.id.progressbar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views exist; the null checks in callGetListOfCouponsWebService
        // skip the view changes, but the request is still sent.
        if (isVisibleToUser) {
            callGetListOfCouponsWebService();
        }
    }

    private void setAdapter() {
        // A new adapter is made each time instead of notifying the old one, so the grid redraws
        // from the list as it is now.
        couponsRecyclerAdapter = new CouponsRecyclerAdapter(getActivity(), clsCouponsArrayList);
        recyclerViewCoupons.setAdapter(couponsRecyclerAdapter);
    }

    public void callGetListOfCouponsWebService() {
        if(recyclerViewCoupons != null) {
            recyclerViewCoupons.setVisibility(View.GONE);
        }
        if(progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
        }

        NetworkTask networkTask = new NetworkTask(getActivity());
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        // The fair ID is read from preferences as an int and made text by concatenation, so 42
        // becomes "42".
        networkTask.setRequest(networkParam.getListOfCouponsParams("" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID)).toString());
        // Runs on the thread-pool executor, so it can overlap other tasks instead of queueing on
        // AsyncTask's serial executor; the request code travels as text.
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                networkParam.getMainUrl() + networkParam.getListOfCoupons(), String.valueOf(REQUEST_LIST_OF_COUPONS));

    }


    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse networkObject) {
        switch (networkObject.getRequestCode()) {
            case REQUEST_LIST_OF_COUPONS:
                // A failed transport result is passed on unparsed so its message reaches
                // onTaskComplete.
                if (!networkObject.isSuccess())
                    return networkObject;
                return parsingGetListOFCouponsResponse(networkObject);
            default:
                return null;
        }
    }

    private ClsNetworkResponse parsingGetListOFCouponsResponse(ClsNetworkResponse networkObject) {
        ClsNetworkResponse obj;
        if (networkObject != null && networkObject.getResult_String() != null) {
            try {
                JSONObject jObject = new JSONObject(networkObject.getResult_String());
                JSONObject jObjectResult = jObject
                        .getJSONObject("GetListOfCouponsResult");

                // getJSONObject throws when a key is missing, so a reply without
                // GetListOfCouponsResult or resultStatus ends in the catch as a failure.
                JSONObject jObjectResultStatus = jObjectResult.getJSONObject("resultStatus");

                // optInt yields 0 when RewardsStars is absent, and the value is saved before the
                // status check, so stars can be reset to 0 even when the status is an error.
                int stars = jObjectResult.optInt("RewardsStars");
                AppGuestMM.preferenceData.setValueInt(PreferenceData.TOTAL_REWARD_STARS, stars);

                int status = jObjectResultStatus.optInt("Status");

                // Only status 1 counts as success; any other value sets the server's StatusMessage
                // as the text to show.
                if (status == 1) {
                    JSONArray jArraycouponsList = jObjectResult.getJSONArray("CouponsList");
                    // The list is cleared only on status 1, so after an error status the grid
                    // keeps the previous coupons.
                    clsCouponsArrayList.clear();
                    if (jArraycouponsList != null && jArraycouponsList.length() > 0) {
                        for (int i = 0; i < jArraycouponsList.length(); i++) {
                            JSONObject jObjectCoupons = jArraycouponsList.getJSONObject(i);

                            ClsCoupons clsCoupons = new ClsCoupons();

                            clsCoupons.setBarcode(jObjectCoupons.optString("Barcode"));
                            clsCoupons.setCredits(jObjectCoupons.optInt("Credits"));
                            clsCoupons.setDescription(jObjectCoupons.optString("Description"));
                            clsCoupons.setID(jObjectCoupons.optInt("ID"));
                            clsCoupons.setImageURL(jObjectCoupons.optString("ImageURL"));
                            // Missing boolean keys read as false and missing strings as empty, so
                            // a sparse coupon object still yields an entry.
                            clsCoupons.setFastPassEnabled(jObjectCoupons.optBoolean("IsFastPassEnabled"));
                            clsCoupons.setPOPEnabled(jObjectCoupons.optBoolean("IsPOPEnabled"));
                            clsCoupons.setIsPlan(jObjectCoupons.optBoolean("IsPlan"));
                            clsCoupons.setIsUsed(jObjectCoupons.optBoolean("IsUsed"));
                            clsCoupons.setTitle(jObjectCoupons.optString("Title"));
                            clsCouponsArrayList.add(clsCoupons);
                        }
                    } else {
                        // An empty list turns the coupon-tab preference off; a non-empty list
                        // leaves the flag as it was.
                        AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_COUPON_TAB_VISIBLE, false);
                    }
                    networkObject.setSuccess(true);
                } else {
                    networkObject.setDispMessage(jObjectResultStatus.optString("StatusMessage"));
                    networkObject.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                networkObject.setDispMessage(e.toString());
                networkObject.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                networkObject.setDispMessage(e.toString());
                networkObject.setSuccess(false);
            }
            obj = networkObject;
        } else {
            // With no response body, a new failed response carries the app's connection-problem
            // string.
            obj = new ClsNetworkResponse();
            obj.setSuccess(false);
            obj.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }

        return obj;
    }


    @Override
    public void onTaskComplete(ClsNetworkResponse response) {
        // On failure, the views are restored only if both exist, and a toast shows the message
        // while the activity is attached; a null response shows no toast.
        if (response == null || !response.isSuccess()) {
            if (progressbar != null && recyclerViewCoupons != null) {
                progressbar.setVisibility(View.GONE);
                recyclerViewCoupons.setVisibility(View.VISIBLE);
            }
            if (getActivity() != null && response != null) {
                Utility.toast(response.getDispMessage(), getActivity());
            }
        } else {
            switch (response.getRequestCode()) {
                case REQUEST_LIST_OF_COUPONS:
                    // Rebuilds the adapter so the grid shows the refilled list.
                    setAdapter();
                    if (getActivity() != null) {

                        ((MainFragmentActivity) getActivity()).updateRewardStarsOnTabTitle();
                        ((MainFragmentActivity) getActivity()).checkCouponTabAvailable();
                    }
                    progressbar.setVisibility(View.GONE);
                    recyclerViewCoupons.setVisibility(View.VISIBLE);

                    break;
            }
        }
    }

}
