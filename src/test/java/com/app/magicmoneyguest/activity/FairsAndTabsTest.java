/*
 * Tests the location-driven lists of UsersAllFairActivity and EventsListActivity and the coupons
 * and rewards tabs of MainFragmentActivity. Location comes from Robolectric's shadow
 * LocationManager: allowLocation grants both location permissions and enables GPS, withoutGps
 * removes the GPS provider, and standAt delivers a reading. Each list test opens its screen first
 * and then places the device, so the reading arrives after the screen is up. The two tests of
 * lists from another place use runUntilVisible to stop the main thread just after a new request
 * starts, let the background work finish, and check that the old rows stay until the main thread
 * delivers the reply.
 */
package com.app.magicmoneyguest.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.scanreciept.EventsDetailsActivity;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fairs and events near the device (the main fair's picker, exploring events) and the coupons
 * and rewards tabs of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FairsAndTabsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(app, "ann@example.com", "7001001", 1, 101);
        // Matches fair 1, which the picker test expects to remain the main fair until a row is
        // tapped.
        AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, "Prairie County Fair");
    }

    @Test
    public void chooseTheMainFairFromTheNearestOfTheUsersFairs() throws Exception {
        NetworkParam param = new NetworkParam();
        // A band at a second fair, so the guest's fairs list has two rows.
        AppTestSupport.call(app, param.getAddUserWristBands(), param.addUserBandsParams("2", "7002001", "201"));
        allowLocation();
        UsersAllFairActivity fairs = Robolectric.buildActivity(UsersAllFairActivity.class).setup().get();

        // the device is by the lake: that fair comes first, and the stored fair stays chosen
        standAt(44.98, -93.27);
        ListView listEvents = fairs.findViewById(R.id.listEvents);
        AppTestSupport.waitUntil(() -> listEvents.getAdapter().getCount() == 2);
        assertEquals("Lakeside Carnival", rowText(listEvents, 0, R.id.txtFairName));
        assertEquals("Prairie County Fair", rowText(listEvents, 1, R.id.txtFairName));
        // Reordering the rows leaves the stored main fair id at 1.
        assertEquals(1, AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID));

        // Tapping row 0 stores fair 2 and its name as the main fair and finishes the screen.
        shadowOf(listEvents).performItemClick(0);
        assertEquals(2, AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID));
        assertEquals("Lakeside Carnival", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.MAIN_FAIR_NAME));
        assertTrue(fairs.isFinishing());
    }

    @Test
    public void fairsOfAnotherPlaceReplaceTheShownListOnlyWhenTheyAreShown() throws Exception {
        NetworkParam param = new NetworkParam();
        AppTestSupport.call(app, param.getAddUserWristBands(), param.addUserBandsParams("2", "7002001", "201"));
        allowLocation();
        ActivityController<UsersAllFairActivity> controller = Robolectric.buildActivity(UsersAllFairActivity.class).setup();
        standAt(44.98, -93.27);
        ListView listEvents = controller.get().findViewById(R.id.listEvents);
        AppTestSupport.waitUntil(() -> listEvents.getAdapter().getCount() == 2);

        // later, back on the screen by the other fair: until the reply reaches the screen, the
        // list it shows stays as it is
        controller.pause().stop().restart().start().resume();
        // Advances the main looper's clock by a minute and runs what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Near the other fair, which puts Prairie County Fair first once the reply is shown.
        standAt(41.6, -93.55);
        runUntilVisible(controller.get().findViewById(R.id.progressbar));
        // The reply is ready but still waits for the main thread, so the rows must be the old
        // ones.
        AppTestSupport.waitForBackgroundWork();
        assertEquals("Lakeside Carnival", rowText(listEvents, 0, R.id.txtFairName));
        // Once the main thread runs on, the list is replaced.
        AppTestSupport.waitUntil(() -> rowText(listEvents, 0, R.id.txtFairName).equals("Prairie County Fair"));
    }

    @Test
    public void fairsLoadWithoutLocationWhenItsSettingsCannotBeChanged() {
        withoutGps();
        UsersAllFairActivity fairs = Robolectric.buildActivity(UsersAllFairActivity.class).setup().get();

        ListView listEvents = fairs.findViewById(R.id.listEvents);
        // The guest's one fair loads without any location, and the progress bar is left hidden.
        AppTestSupport.waitUntil(() -> listEvents.getAdapter().getCount() == 1);
        assertEquals(View.GONE, fairs.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void claimAPlanCouponForItsBarcode() {
        // The controller is kept so the main screen can be paused and resumed around the claim
        // screen.
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = controller.get();
        // the bands' reply says whether the fair has coupons: a coupons reply before it would take
        // the tab out until it comes
        AppTestSupport.waitForRequests();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView coupons = main.findViewById(R.id.recyclerViewCoupons);
        // Waits until the tab shows and both coupon rows are laid out, since getChildAt reads
        // laid-out views.
        AppTestSupport.waitUntil(() -> coupons.getVisibility() == View.VISIBLE && coupons.getChildCount() == 2);
        assertEquals("Free Ride", ((TextView) coupons.getChildAt(0).findViewById(R.id.txtCouponTitle)).getText().toString());

        coupons.getChildAt(0).findViewById(R.id.btnClaim).performClick();
        // Pauses the main screen as the claim screen covers it; 527 resumes it for the return.
        controller.pause();
        ClaimCouponActivity claim = Robolectric.buildActivity(ClaimCouponActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView txtBarcodeNumber = claim.findViewById(R.id.txtBarcodeNumber);
        AppTestSupport.waitUntil(() -> txtBarcodeNumber.getText().length() > 0);
        // The claim yields a twelve-digit number, also drawn as the barcode image checked next.
        assertTrue(txtBarcodeNumber.getText().toString().matches("\\d{12}"));
        assertNotNull(((ImageView) claim.findViewById(R.id.imgPlanBarcode)).getDrawable());

        // back on the tab, the coupon shows as used
        claim.findViewById(R.id.imgActionLeft).performClick();
        // On resume the coupons are loaded again, and the claimed one gains its used marker.
        controller.resume();
        AppTestSupport.waitUntil(() -> coupons.getChildCount() == 2
                && coupons.getChildAt(0).findViewById(R.id.linCouponUsed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void redeemTheRewardStarsForABarcode() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        // The last tab's title carries the star total, 150 once the reply is in.
        AppTestSupport.waitUntil(() -> tabTitle(tabLayout).equals("Rewards (150)"));
        // Tab index 2 is the rewards tab.
        tabLayout.getTabAt(2).select();
        assertEquals("150", ((TextView) main.findViewById(R.id.txtTotalStars)).getText().toString());

        main.findViewById(R.id.btnRedeem).performClick();
        // The redeem tap shows a dialog, the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView txtBarcodeNumber = dialog.findViewById(R.id.txtBarcodeNumber);
        AppTestSupport.waitUntil(() -> txtBarcodeNumber.getText().length() > 0);
        assertTrue(txtBarcodeNumber.getText().toString().matches("\\d{12}"));

        // the stars are spent: the tab, the total and the button say so once the dialog closes
        dialog.findViewById(R.id.btnClose).performClick();
        // After closing, the title, the total and the button all reflect 0 stars.
        AppTestSupport.waitUntil(() -> tabTitle(tabLayout).equals("Rewards (0)"));
        assertEquals("0", ((TextView) main.findViewById(R.id.txtTotalStars)).getText().toString());
        assertFalse(main.findViewById(R.id.btnRedeem).isEnabled());
    }

    @Test
    public void exploreTheEventsNearestFirst() {
        allowLocation();
        EventsListActivity events = Robolectric.buildActivity(EventsListActivity.class).setup().get();

        standAt(44.98, -93.27);
        RecyclerView recyclerViewEvents = events.findViewById(R.id.recyclerViewEvents);
        // Waits for three events and at least one laid-out row, which getChildAt(0) needs.
        AppTestSupport.waitUntil(() -> recyclerViewEvents.getAdapter().getItemCount() == 3 && recyclerViewEvents.getChildCount() > 0);
        View nearest = recyclerViewEvents.getChildAt(0);
        assertEquals("Lakeside Carnival", ((TextView) nearest.findViewById(R.id.txtEventName)).getText().toString());
        assertEquals("Lakeside,MN", ((TextView) nearest.findViewById(R.id.txtEventLocation)).getText().toString());
        // The distance from standAt's point to the event, in miles to two decimals.
        assertEquals("0.29 miles away", ((TextView) nearest.findViewById(R.id.txtFairDistance)).getText().toString());

        nearest.performClick();
        assertEquals(EventsDetailsActivity.class.getName(), shadowOf(events).getNextStartedActivity().getComponent().getClassName());
        // Tapping the row stores its fair 2 and event 201 for the details screen.
        assertEquals(2, AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID));
        assertEquals(201, AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_EVENT_ID));
    }

    @Test
    public void eventsOfAnotherPlaceReplaceTheShownListOnlyWhenTheyAreShown() throws Exception {
        allowLocation();
        ActivityController<EventsListActivity> controller = Robolectric.buildActivity(EventsListActivity.class).setup();
        standAt(44.98, -93.27);
        RecyclerView recyclerViewEvents = controller.get().findViewById(R.id.recyclerViewEvents);
        AppTestSupport.waitUntil(() -> recyclerViewEvents.getAdapter().getItemCount() == 3);

        // later, back on the screen by the other fair with GPS off, the guest turns it on: until
        // the reply reaches the screen, the list it shows stays as it is
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is on by now, and the settings screen returns canceled, as after pressing back.
        shadowOf(controller.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        standAt(41.6, -93.55);
        runUntilVisible(controller.get().findViewById(R.id.progressbar));
        AppTestSupport.waitForBackgroundWork();
        // boundText reads the adapter's current data rather than laid-out rows that may be stale.
        assertEquals("Lakeside Carnival", boundText(recyclerViewEvents, 0, R.id.txtEventName));
        AppTestSupport.waitUntil(() -> boundText(recyclerViewEvents, 0, R.id.txtEventName).startsWith("Prairie"));
    }

    @Test
    public void eventsLoadWithoutLocationWhenItsSettingsCannotBeChanged() {
        withoutGps();
        EventsListActivity events = Robolectric.buildActivity(EventsListActivity.class).setup().get();

        RecyclerView recyclerViewEvents = events.findViewById(R.id.recyclerViewEvents);
        // All three events load with no location.
        AppTestSupport.waitUntil(() -> recyclerViewEvents.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, events.findViewById(R.id.progressbar).getVisibility());
    }

    private void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Location allowed on a device without GPS, whose location settings cannot be changed.
     */
    private void withoutGps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Removing the provider leaves nothing for the location settings to switch on.
        shadowOf(locationManager()).removeProvider(LocationManager.GPS_PROVIDER);
    }

    /**
     * Runs the main thread's tasks one at a time until the screen's request has started (its
     * progress bar shows), so that none of its reply runs yet.
     */
    private static void runUntilVisible(View progressbar) {
        // A 15-second wall-clock limit, checked before each task.
        long end = System.currentTimeMillis() + 15000;
        while (progressbar.getVisibility() != View.VISIBLE) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // One main-thread task at a time, so the loop stops as soon as the bar shows, before
            // later tasks such as the reply's run.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * What a row of the list would show for that position now.
     */
    @SuppressWarnings("unchecked")
    private static String boundText(RecyclerView recyclerView, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
        // A fresh holder bound at that position gives the row as the adapter would draw it now,
        // whether or not a row is laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Puts the device at that place, as Play services' location would.
     */
    private void standAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The reading's time is now, so it doesn't count as old.
        location.setTime(System.currentTimeMillis());
        // Hands the reading to the shadow LocationManager, which passes it on to the registered
        // listeners.
        shadowOf(locationManager()).simulateLocation(location);
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static String rowText(ListView listView, int position, int id) {
        // A null convertView makes the adapter build a new row from its current data.
        return ((TextView) listView.getAdapter().getView(position, null, listView).findViewById(id)).getText().toString();
    }

    private static String tabTitle(TabLayout tabLayout) {
        // Reads the last tab's custom title view, so the rewards tab must stay last.
        return ((TextView) tabLayout.getTabAt(tabLayout.getTabCount() - 1).getCustomView().findViewById(R.id.tv_title)).getText().toString();
    }
}
