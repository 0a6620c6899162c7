/*
 * Shows the user's wristbands for the current fair in a vertical list backed by the app-wide
 * AppGuestMM.myAllWristbandList. On resume it calls the server if the static
 * AppGuestMM.isCallMainScreenAPI flag is set and then clears the flag; otherwise it rebinds the
 * adapter to the stored list. Becoming visible also rebinds, but only when no fetch is pending.
 * doBackGround parses the reply into a new list and saves reward stars and the coupon-tab flag.
 * onTaskComplete copies that list into the shared one, refreshes the adapter on the UI thread and
 * updates the host activity's tabs; touches are blocked while a request runs.
 */
package com.app.magicmoneyguest.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.adapter.MyWristbandRecyclerAdapter;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MyWristbandsFragment extends Fragment implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {

    /**
     * Carried through the network task so doBackGround and onTaskComplete recognise this reply;
     * any other code gives a null result.
     */
    private static final int REQUEST_USER_WRISTBANDS = 1;

    private RecyclerView recyclerViewBands = null;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyWristbandRecyclerAdapter myWristbandAdapter = null;
    /**
     * Set for each request and read in onTaskComplete: true forces a new adapter, false updates
     * the existing one in place.
     */
    private boolean isRefresh;
    private ProgressBar progressbar = null;

    /**
     * Kept so later callbacks can tell whether the view has been created; it is null before
     * onCreateView.
     */
    private ViewGroup root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.activity_my_wristbands, null);
        initControls(root);
        return root;
    }

    private void initControls(ViewGroup root) {
        recyclerViewBands = root.findViewById(R.id.recyclerViewBands);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBands.setLayoutManager(mLayoutManager);
        progressbar = root.findViewById(R.id.progressbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the request starts, so only one resume fetches; later
        // resumes just rebind to the stored list.
        if (AppGuestMM.isCallMainScreenAPI) {
            callGetListOfUserWristbandWebService(false);
            AppGuestMM.isCallMainScreenAPI = false;
        } else {
            if (root != null) {
                setAdapter();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebinding is skipped while a fetch is pending, because its result will replace the list;
        // a null root means the views are not built yet.
        if (isVisibleToUser && !AppGuestMM.isCallMainScreenAPI) {
            if (root != null) {
                setAdapter();
            }
        }
    }

    private void setAdapter() {
        // The adapter gets the shared list itself, so later changes to that list appear after a
        // notify.
        myWristbandAdapter = new MyWristbandRecyclerAdapter(getActivity(), AppGuestMM.myAllWristbandList);
        recyclerViewBands.setAdapter(myWristbandAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void callGetListOfUserWristbandWebService(boolean isRefresh) {
        this.isRefresh = isRefresh;

        // Touch blocking is tied to the progress bar existing, so a call made before the views
        // exist neither shows progress nor blocks input.
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        NetworkTask networkTask = new NetworkTask(getActivity());
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();

        // The fair ID from preferences is made text by concatenation, so 7 becomes "7".
        networkTask.setRequest(networkParam.getListOfUserWristBandsParams("" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID)).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                networkParam.getMainUrl() + networkParam.getListOfUserWristBands(), String.valueOf(REQUEST_USER_WRISTBANDS));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse networkObject) {
        switch (networkObject.getRequestCode()) {
            case REQUEST_USER_WRISTBANDS:
                // Transport failures are returned unchanged so onTaskComplete can show their
                // message.
                if (!networkObject.isSuccess())
                    return networkObject;
                return parsingGetListOFUsersResponse(networkObject);
            default:
                return null;
        }
    }

    private ClsNetworkResponse parsingGetListOFUsersResponse(ClsNetworkResponse networkObject) {
        ClsNetworkResponse obj;
        if (networkObject != null && networkObject.getResult_String() != null) {
            try {
                JSONObject jObject = new JSONObject(networkObject.getResult_String());
                JSONObject jObjectResult = jObject
                        .getJSONObject("GetListOfUserWristBandsResult");

                // Stars and the coupon-tab flag are saved before the status check, so they change
                // even when the status is not 1; missing keys store 0 and false.
                int stars = jObjectResult.optInt("RewardsStars");
                AppGuestMM.preferenceData.setValueInt(PreferenceData.TOTAL_REWARD_STARS, stars);

                boolean isCoupons = jObjectResult.optBoolean("IsCouponsAvailable");
                AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_COUPON_TAB_VISIBLE, isCoupons);

                // A missing resultStatus throws, and the catch marks the response as failed.
                JSONObject jObjectResultStatus = jObjectResult.getJSONObject("resultStatus");

                int status = jObjectResultStatus.optInt("Status");

                if (status == 1) {
                    // getJSONArray throws if the list is absent. The catch then marks the response
                    // as failed, and the shared list is left as it was.
                    JSONArray jArrayBandInformationList = jObjectResult.getJSONArray("getBandInformationList");
                    // The bands are read into a new list here; onTaskComplete puts them in the shared
                    // list that the adapter shows, on the UI thread.
                    ArrayList<ClsMyWristbands> bands = new ArrayList<>();
                    // The list is attached before it is filled, so status 1 with an empty array
                    // still hands onTaskComplete an empty list, and the shared list is emptied.
                    networkObject.setObject(bands);
                    if (jArrayBandInformationList != null && jArrayBandInformationList.length() > 0) {
                        for (int i = 0; i < jArrayBandInformationList.length(); i++) {
                            JSONObject jObjectWristband = jArrayBandInformationList.getJSONObject(i);
                            bands.add(Utility.parsingMyWristBandResponse(jObjectWristband));
                        }
                        // The response arrived already marked successful, because doBackGround
                        // parses only successful ones, so an empty array also stays successful.
                        networkObject.setSuccess(true);
                    }
                } else {
                    // On a status other than 1, the server's message becomes the text to show and
                    // the shared list is not touched.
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
            // With no response body, a new failed response carries the connection-problem string.
            obj = new ClsNetworkResponse();
            obj.setSuccess(false);
            obj.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }

        return obj;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse response) {
        if (response == null || !response.isSuccess()) {
            if (getActivity() != null && response != null) {
                Utility.toast(response.getDispMessage(), getActivity());
            }
        } else {
            switch (response.getRequestCode()) {
                case REQUEST_USER_WRISTBANDS:
                    // clear and addAll keep the same list object that the adapter holds, so
                    // notifyDataSetChanged is enough when the adapter is kept.
                    AppGuestMM.myAllWristbandList.clear();
                    // The cast relies on the parser having set an ArrayList of bands as the
                    // response object.
                    AppGuestMM.myAllWristbandList.addAll((ArrayList<ClsMyWristbands>) response.getObject());
                    if (getActivity() != null) {
                        // Adapter work is posted to the UI thread. The non-refresh path updates
                        // the adapter that exists, and makes it when there is none yet.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // A refresh, or a first load before any adapter exists, builds a
                                // new adapter; otherwise the current adapter is pointed at the
                                // shared list and notified.
                                if (isRefresh || myWristbandAdapter == null) {
                                    setAdapter();
                                } else {
                                    if (root != null){
                                        if (myWristbandAdapter != null) {
                                            myWristbandAdapter.setList(AppGuestMM.myAllWristbandList);
                                            myWristbandAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        });
                        ((MainFragmentActivity) getActivity()).checkCouponTabAvailable();
                        ((MainFragmentActivity) getActivity()).updateRewardStarsOnTabTitle();
                    }
                    break;
            }
        }
        // Runs after every reply, successful or not, so the progress bar is hidden and touch input
        // restored whenever the bar exists.
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

}
