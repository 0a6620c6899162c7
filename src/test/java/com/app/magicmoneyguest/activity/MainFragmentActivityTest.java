/*
 * Robolectric tests of the main screen. Each test first sets up a guest with bands at two fairs
 * through logInWithBandsAtTwoFairs. It then opens MainFragmentActivity with openMainScreen, which
 * waits until band rows are laid out, and checks what the screen shows or what a tap leads to.
 * chooseFair switches fairs by writing the chosen fair to the preferences and delivering a result.
 * confirmDrawerItem accepts a drawer action's dialog and returns the next started screen.
 * Server-side effects are checked by sending the app's own requests through AppTestSupport.call.
 */
package com.app.magicmoneyguest.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    /**
     * Builds the request URLs and parameter sets for the direct calls; JUnit creates a new test
     * instance per test method, so each test gets its own.
     */
    private final NetworkParam networkParam = new NetworkParam();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test calls startServer before any screen or request is
        // made.
        AppTestSupport.startServer();
    }

    @Test
    public void showsTheBandsOfTheLoggedInUser() throws Exception {
        logInWithBandsAtTwoFairs();
        MainFragmentActivity main = openMainScreen();

        // Rows are read from the laid-out RecyclerView children in adapter order; only the main
        // fair's two bands appear, and the band added at fair 2 (#100000101 in the next test) does
        // not.
        assertEquals(List.of("#100000001", "#100000002"), shownBands(main));
        assertEquals("Prairie County Fair", text(main, R.id.txtFairName));
        // The guest's name and e-mail sit in the drawer's header view, not in the activity
        // content, so they are looked up through getHeaderView(0).
        View header = ((NavigationView) main.findViewById(R.id.navigationView)).getHeaderView(0);
        assertEquals("Test Guest", ((TextView) header.findViewById(R.id.txtName)).getText().toString());
        assertEquals("ann@example.com", ((TextView) header.findViewById(R.id.txtEmail)).getText().toString());
        // the bands' 150 stars on the rewards tab, and the coupons tab for a fair with coupons
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabLayout.getTabCount());
        // Index 2 is the last of the three tabs, after the coupons tab at index 1; its title is
        // read from the tab's custom view under tv_title.
        assertEquals("Rewards (150)", ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void choosingAnotherFairReloadsTheTabs() throws Exception {
        logInWithBandsAtTwoFairs();
        MainFragmentActivity main = openMainScreen();

        // The down arrow opens the fair chooser; after the result the screen reloads, so the band
        // list is waited on rather than asserted at once.
        chooseFair(main, R.id.img_down, 2, "Lakeside Carnival");
        AppTestSupport.waitUntil(() -> shownBands(main).equals(List.of("#100000101")));
        assertEquals("Lakeside Carnival", text(main, R.id.txtFairName));
        // that fair has no coupons, so its tab is gone
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabLayout.getTabCount());

        // back to the first fair: its bands, and the coupons tab in its place again
        chooseFair(main, R.id.txtFairName, 1, "Prairie County Fair");
        // Both conditions are waited on together, so the check cannot pass on a band list reloaded
        // before the tabs are rebuilt.
        AppTestSupport.waitUntil(() -> shownBands(main).size() == 2 && tabLayout.getTabCount() == 3);
        // With three tabs back, the coupons tab is at index 1, before the rewards tab at index 2.
        assertEquals("Coupons", ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aRefreshChangesTheShownBandsOnTheMainThread() throws Exception {
        logInWithBandsAtTwoFairs();
        MainFragmentActivity main = openMainScreen();
        // Adds a third band for fair 1 on the server while the screen still shows two, so only a
        // reload can bring it in.
        AppTestSupport.call(main, networkParam.getAddUserWristBands(), networkParam.addUserBandsParams("1", "7001002", "101"));

        main.findViewById(R.id.imgReload).performClick();
        // the reply is read on a pool thread; the list that the screen shows stays as it is until
        // the main thread takes the result
        AppTestSupport.waitForBackgroundWork();
        // After the background work ends, the shared AppGuestMM list still holds the 2 bands of
        // the first load, so the new set was not written from the pool thread.
        assertEquals(2, AppGuestMM.myAllWristbandList.size());
        // The adapter reaches 3 items only once the main thread has handled the result.
        AppTestSupport.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.recyclerViewBands)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void logOutClearsTheSessionAndOpensJoinNow() throws Exception {
        logInWithBandsAtTwoFairs();
        // Kept before logout so it can be put back later and tried against the server.
        String token = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN);
        MainFragmentActivity main = openMainScreen();

        // Logout asks for confirmation first; confirmDrawerItem answers yes and returns the
        // JoinNow intent.
        Intent next = confirmDrawerItem(main, R.id.nav_logout);

        assertEquals(JoinNowActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN));
        assertEquals("", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
        // the server has ended that session
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_TOKEN, token);
        // With the old token put back, the list request is expected to return Status 0, the same
        // value the next test expects from a login to a deleted account.
        assertEquals(0, AppTestSupport.call(main, networkParam.getListOfUserWristBands(), networkParam.getListOfUserWristBandsParams("1"))
                .getJSONObject("GetListOfUserWristBandsResult").getJSONObject("resultStatus").getInt("Status"));
    }

    @Test
    public void deleteAccountRemovesTheAccount() throws Exception {
        logInWithBandsAtTwoFairs();
        MainFragmentActivity main = openMainScreen();

        Intent next = confirmDrawerItem(main, R.id.nav_del_account);

        assertEquals(JoinNowActivity.class.getName(), next.getComponent().getClassName());
        // The deletion is confirmed to the guest with the account_deleted toast.
        assertEquals(main.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN));
        // Logging in again with the same e-mail, through the app's own login request, must now
        // return Status 0.
        JSONObject login = AppTestSupport.call(main, networkParam.getLogin(), networkParam.loginRequestParams("ann@example.com", "secret1", "", "1.15.3"));
        assertEquals(0, login.getJSONObject("LoginResult").getJSONObject("resultStatus").getInt("Status"));
    }

    /**
     * A guest signed up and logged in through the app's own requests, with the bands of a receipt
     * at each of the two fairs, and the first fair as the main one.
     */
    private void logInWithBandsAtTwoFairs() throws Exception {
        // Signs up on fair 1 with its first receipt; fair 2's receipt is added by the next call
        // through the same add-bands request.
        AppTestSupport.signUp(AppGuestMM.get(), "ann@example.com", "7001001", 1, 101);
        AppTestSupport.call(AppGuestMM.get(), networkParam.getAddUserWristBands(), networkParam.addUserBandsParams("2", "7002001", "201"));
        // Stores the first fair's name so the main screen's header shows it.
        AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, "Prairie County Fair");
        // Empties the shared band list so the rows shown come from the screen's own load and not
        // from earlier state.
        AppGuestMM.myAllWristbandList.clear();
    }

    /**
     * Opens the fair choice and comes back with what UsersAllFairActivity stores when a fair is
     * tapped.
     */
    private static void chooseFair(MainFragmentActivity main, int viewId, int fairId, String fairName) {
        main.findViewById(viewId).performClick();
        // getNextStartedActivityForResult returns and removes the started request, so later checks
        // only see newer starts.
        Intent chooseFair = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UsersAllFairActivity.class.getName(), chooseFair.getComponent().getClassName());
        // Writes what the chooser would store before the result arrives, because the main screen
        // reads the fair back from the preferences.
        AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, fairId);
        AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, fairName);
        // RESULT_CANCELED with no data is enough here for the main screen to reload with the
        // stored fair.
        shadowOf(main).receiveResult(chooseFair, Activity.RESULT_CANCELED, null);
    }

    private static MainFragmentActivity openMainScreen() {
        // setup() takes the activity through create, start and resume.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Waits for rows, not only an adapter, because they appear only after the band load
        // completes.
        AppTestSupport.waitUntil(() -> !shownBands(main).isEmpty());
        return main;
    }

    /**
     * The band numbers on the rows the bands list shows.
     */
    private static List<String> shownBands(MainFragmentActivity main) {
        List<String> rfids = new ArrayList<>();
        RecyclerView recyclerView = main.findViewById(R.id.recyclerViewBands);
        // The null check makes this return an empty list before the list view exists; only
        // laid-out children are read, so rows off screen are not counted.
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            rfids.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.txtWristbandID)).getText().toString());
        }
        return rfids;
    }

    /**
     * Picks the drawer item, answers yes to its question and returns the screen it goes on to.
     */
    private static Intent confirmDrawerItem(MainFragmentActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        // Takes the most recent dialog, which is the confirmation the drawer action just showed.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next screen starts only after the action's work is done; peek leaves the intent
        // queued so the get below can remove and return it.
        AppTestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
