/*
 * Builds three pager tabs whose fragments are created once and kept alive, loads the bands list
 * after the first layout pass, and offers a header fair picker, a reload button and a drawer.
 * updateRewardStarsOnTabTitle and checkCouponTabAvailable rewrite the tab views from values stored
 * in preferences; isCouponTabAdded keeps the coupons page from being added or removed twice.
 * Logout and account deletion start a NetworkTask whose reply is parsed on the worker thread in
 * doBackGround. onTaskComplete then clears the stored session and restarts the app at
 * JoinNowActivity.
 */
package com.app.magicmoneyguest.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.adapter.TabFragmentPagerAdapter;
import com.app.magicmoneyguest.fragment.CouponsFragment;
import com.app.magicmoneyguest.fragment.MyWristbandsFragment;
import com.app.magicmoneyguest.fragment.RewardsFragment;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;

/**
 * The main screen: the user's bands, the fair's coupons and the reward stars in three tabs, the
 * main fair with its picker, and the drawer with log out and account deletion.
 */
public class MainFragmentActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * The first two codes travel through NetworkTask as strings and come back via getRequestCode
     * to choose the result key; REQUEST_CHOOSE_FAIR marks the fair picker's return in
     * onActivityResult.
     */
    private static final int REQUEST_LOGOUT = 1;
    private static final int REQUEST_DELETE_ACCOUNT = 2;
    private static final int REQUEST_CHOOSE_FAIR = 3;
    /**
     * The coupons tab sits between the bands and the rewards tabs.
     */
    private static final int COUPON_TAB_POSITION = 1;

    private DrawerLayout myDrawerLayout;
    private ViewPager viewPagerMain;
    private TabLayout tabLayout;
    private TextView txtFairName;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;

    private MyWristbandsFragment myWristbandsFragment;
    private CouponsFragment couponsFragment;
    private RewardsFragment rewardsFragment;
    /**
     * Both views are kept so that the coupons tab can be put back with the same view and the
     * rewards title can be rewritten in place.
     */
    private View couponTabView;
    private View rewardTabView;
    /**
     * True while the coupons page is in the adapter; checkCouponTabAvailable adds only when this
     * is false and removes only when it is true.
     */
    private boolean isCouponTabAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initControls();
        setupTabs();

        // The pager attaches its fragments on the first layout, and the bands fragment shows a
        // list only once its adapter exists, so the first load is a refresh run after that layout.
        viewPagerMain.post(new Runnable() {
            @Override
            public void run() {
                myWristbandsFragment.callGetListOfUserWristbandWebService(true);
            }
        });

        // Only an intent carrying IS_FROM_SPLASH set to true runs the version check; a missing
        // extra defaults to false.
        if (getIntent() != null && getIntent().getBooleanExtra(IS_FROM_SPLASH, false)) {
            callAppVersionCheck();
        }
    }

    private void initControls() {
        myDrawerLayout = findViewById(R.id.my_drawer_layout);
        viewPagerMain = findViewById(R.id.viewPagerMain);
        tabLayout = findViewById(R.id.tabLayout);
        txtFairName = findViewById(R.id.txtFairName);
        txtFairName.setOnClickListener(this);
        // The picker screen stores its choice in preferences, and onActivityResult reads
        // MAIN_FAIR_NAME again when it returns.
        txtFairName.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.MAIN_FAIR_NAME));
        findViewById(R.id.img_down).setOnClickListener(this);
        findViewById(R.id.imgReload).setOnClickListener(this);
        findViewById(R.id.imgDrawer).setOnClickListener(this);
        findViewById(R.id.fabAddBands).setOnClickListener(this);

        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);
        ((TextView) headerView.findViewById(R.id.txtName)).setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.NAME));
        ((TextView) headerView.findViewById(R.id.txtEmail)).setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.EMAIL));
        ((TextView) findViewById(R.id.tv_footer_version)).setText("Version " + Utility.getVersionName(this));
    }

    /**
     * All three tabs are added and kept alive; the coupons tab is taken out afterwards when the
     * fair has no coupons.
     */
    private void setupTabs() {
        myWristbandsFragment = new MyWristbandsFragment();
        couponsFragment = new CouponsFragment();
        rewardsFragment = new RewardsFragment();
        couponTabView = createCustomTabView("Coupons", R.drawable.ic_coupon_used);
        rewardTabView = createCustomTabView("Rewards", R.drawable.ic_earned_star);

        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        // The last argument is the position given to addFragment, which fixes the order as bands
        // at 0, coupons at COUPON_TAB_POSITION and rewards at 2.
        tabFragmentPagerAdapter.addFragment(myWristbandsFragment, "My Bands", createCustomTabView("My Bands", R.drawable.ic_wristband_card), 0);
        tabFragmentPagerAdapter.addFragment(couponsFragment, "Coupons", couponTabView, COUPON_TAB_POSITION);
        tabFragmentPagerAdapter.addFragment(rewardsFragment, "Rewards", rewardTabView, 2);
        isCouponTabAdded = true;
        // All pages stay attached: the coupons and rewards pages load when they become visible,
        // and the coupons page is taken out and put back at the position it was created at.
        viewPagerMain.setOffscreenPageLimit(2);
        viewPagerMain.setAdapter(tabFragmentPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPagerMain);
        setCustomTabViews();
    }

    private View createCustomTabView(String title, int icon) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((ImageView) view.findViewById(R.id.imgIcon)).setImageResource(icon);
        return view;
    }

    /**
     * The tab layout rebuilds its tabs whenever the adapter changes, so the custom views are set
     * again each time.
     */
    private void setCustomTabViews() {
        // The loop goes over the current tab count, so it works whether or not the coupons tab is
        // present.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(tabFragmentPagerAdapter.getCustomTabView(i));
        }
    }

    /**
     * Shows TOTAL_REWARD_STARS, which the fragments' fetches store, on the rewards tab.
     */
    public void updateRewardStarsOnTabTitle() {
        int stars = AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.TOTAL_REWARD_STARS);
        ((TextView) rewardTabView.findViewById(R.id.tv_title)).setText("Rewards (" + Utility.getFormattedNumbers(stars) + ")");
    }

    /**
     * Takes out or puts back the coupons tab by IS_COUPON_TAB_VISIBLE, which the fragments'
     * fetches store.
     */
    public void checkCouponTabAvailable() {
        boolean isCouponTabVisible = AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_COUPON_TAB_VISIBLE);
        // Of the four combinations, visible-but-missing adds the tab back and hidden-but-present
        // removes it; in the two matching states nothing changes, so repeated calls with the same
        // value are harmless.
        if (isCouponTabVisible && !isCouponTabAdded) {
            tabFragmentPagerAdapter.addFragment(couponsFragment, "Coupons", couponTabView, COUPON_TAB_POSITION);
            isCouponTabAdded = true;
            setCustomTabViews();
        } else if (!isCouponTabVisible && isCouponTabAdded) {
            View view = tabFragmentPagerAdapter.removeFragment(COUPON_TAB_POSITION);
            // The removed custom view may still sit in the old tab's container; Android refuses to
            // add a view that already has a parent, so it is detached here before
            // setCustomTabViews or a later re-add can attach it again.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            isCouponTabAdded = false;
            setCustomTabViews();
        }
    }

    private void reloadCurrentTab() {
        // The fragment is matched by identity rather than by position: with the coupons tab
        // removed, position 1 holds the rewards page, and the right reload still runs.
        Fragment fragment = tabFragmentPagerAdapter.getItem(viewPagerMain.getCurrentItem());
        if (fragment == myWristbandsFragment) {
            myWristbandsFragment.callGetListOfUserWristbandWebService(true);
        } else if (fragment == couponsFragment) {
            couponsFragment.callGetListOfCouponsWebService();
        } else if (fragment == rewardsFragment) {
            rewardsFragment.callReloadStarsWebService();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UsersAllFairActivity sets no result; the choice is in the preferences.
        if (requestCode == REQUEST_CHOOSE_FAIR) {
            txtFairName.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.MAIN_FAIR_NAME));
            // The bands list is reloaded below in every case, so the current tab is refreshed here
            // only when it is a different tab; this avoids sending two bands requests.
            if (tabFragmentPagerAdapter.getItem(viewPagerMain.getCurrentItem()) != myWristbandsFragment) {
                reloadCurrentTab();
            }
            myWristbandsFragment.callGetListOfUserWristbandWebService(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtFairName:
            case R.id.img_down:
                startActivityForResult(new Intent(this, UsersAllFairActivity.class), REQUEST_CHOOSE_FAIR);
                break;
            case R.id.imgReload:
                reloadCurrentTab();
                break;
            case R.id.imgDrawer:
                myDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.fabAddBands:
                // These static flags are set before the screen starts rather than passed as intent
                // extras.
                EventsListActivity.IS_COME_FROM_MANAGE = true;
                EventsListActivity.IS_COME_FROM_FLOATING = true;
                startActivity(new Intent(this, EventsListActivity.class));
                overridePendingTransition(R.anim.bt_slide_in_up, R.anim.bt_slide_out_down);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item before any dialog appears; returning false leaves the
        // tapped item unselected in the menu.
        myDrawerLayout.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_logout) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.are_you_sure_you_want_to_logout))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> callUserWebService(REQUEST_LOGOUT))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .show();
        } else if (item.getItemId() == R.id.nav_del_account) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.delete_my_account))
                    .setMessage(getString(R.string.are_you_sure_you_want_to_delete_account))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> callUserWebService(REQUEST_DELETE_ACCOUNT))
                    .setNegativeButton(getString(R.string.alert_cancel), (dialog, which) -> dialog.dismiss())
                    .show();
        }
        return false;
    }

    /**
     * Logout and DeleteAccount both send only the session.
     */
    private void callUserWebService(int requestCode) {
        // The progress shown here is cancelled in onTaskComplete on both success and failure.
        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        if (requestCode == REQUEST_LOGOUT) {
            networkTask.setRequest(networkParam.logOutParams().toString());
            // The request code passed as the last argument comes back through
            // ClsNetworkResponse.getRequestCode, and doBackGround uses it to pick LogoutResult or
            // DeleteAccountResult.
            networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getLogout(), String.valueOf(REQUEST_LOGOUT));
        } else {
            networkTask.setRequest(networkParam.deleteAccountParams().toString());
            networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getDeleteAccount(), String.valueOf(REQUEST_DELETE_ACCOUNT));
        }
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse networkObject) {
        // This runs on the worker thread, so JSON parsing stays off the main thread; a failed
        // response is passed on unchanged, and an unknown code gives null.
        if (networkObject.getRequestCode() == REQUEST_LOGOUT) {
            return networkObject.isSuccess() ? parsingResultStatus(networkObject, "LogoutResult") : networkObject;
        } else if (networkObject.getRequestCode() == REQUEST_DELETE_ACCOUNT) {
            return networkObject.isSuccess() ? parsingResultStatus(networkObject, "DeleteAccountResult") : networkObject;
        }
        return null;
    }

    /**
     * Example: {"LogoutResult":{"resultStatus":{"Status":1}}} succeeds. A Status of 0, or a
     * missing Status, which optInt reads as 0, shows StatusMessage. A missing key throws, and the
     * exception text becomes the message.
     */
    private ClsNetworkResponse parsingResultStatus(ClsNetworkResponse networkObject, String resultKey) {
        if (networkObject.getResult_String() != null) {
            try {
                JSONObject jObjectResultStatus = new JSONObject(networkObject.getResult_String())
                        .getJSONObject(resultKey).getJSONObject("resultStatus");
                if (jObjectResultStatus.optInt("Status") == 1) {
                    networkObject.setSuccess(true);
                } else {
                    networkObject.setDispMessage(jObjectResultStatus.optString("StatusMessage"));
                    networkObject.setSuccess(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                networkObject.setDispMessage(e.toString());
                networkObject.setSuccess(false);
            }
            return networkObject;
        }
        // A reply with no body becomes a fresh failed response that carries the connection-problem
        // message.
        ClsNetworkResponse obj = new ClsNetworkResponse();
        obj.setSuccess(false);
        obj.setDispMessage(getResources().getString(R.string.problem_in_connection));
        return obj;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse response) {
        Utility.cancelProgress();
        // On failure the user stays logged in and sees the server's or the parser's message; a
        // null response shows nothing.
        if (response == null || !response.isSuccess()) {
            if (response != null) {
                Utility.toast(response.getDispMessage(), this);
            }
            return;
        }
        if (response.getRequestCode() == REQUEST_DELETE_ACCOUNT) {
            Utility.toast(getString(R.string.account_deleted), this);
        }
        // Logout and deletion end the same way; only deletion shows a toast first.
        clearSessionAndOpenJoinNow();
    }

    private void clearSessionAndOpenJoinNow() {
        // The login state is reset to the logged-out values, with NO_OF_BANDS at 0 and
        // MAIN_FAIR_ID at -1, and the shared wristband list is emptied so the next login starts
        // without these bands.
        AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_LOGGED_IN, false);
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_ID, "");
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_TOKEN, "");
        AppGuestMM.preferenceData.setValue(PreferenceData.EMAIL, "");
        AppGuestMM.preferenceData.setValue(PreferenceData.NAME, "");
        AppGuestMM.preferenceData.setValueInt(PreferenceData.NO_OF_BANDS, 0);
        AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, -1);
        AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, "");
        AppGuestMM.myAllWristbandList.clear();

        Intent intent = new Intent(this, JoinNowActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to
        // the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
