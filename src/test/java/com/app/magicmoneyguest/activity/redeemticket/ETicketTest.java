/*
 * Robolectric tests of redeeming e-tickets from a link. The welcome screen counts a customer's
 * unredeemed tickets, the kiosk screen pages through them, and importing one goes through the
 * liability release and the plans screen to make a band. Before each test the shared ticket list
 * is cleared and a user with no band is signed up, so counts come from the server's tickets alone.
 * The second test checks that the link is refused without FairID or without a login.
 */
package com.app.magicmoneyguest.activity.redeemticket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.LiabilityReleaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.PreferenceData;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ETicketTest {

    /**
     * The & before FairID is written as %26, so a standard URI parser sees one parameter whose
     * value holds both ids; the welcome screen accepts this link and refuses one without FairID.
     */
    private static final String LINK = "https://example.com/eticket?eticketcustomerID=8001%26FairID=1";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // eTicketDetailsArrayList is static on the app class and would otherwise carry tickets
        // over from an earlier test.
        AppGuestMM.eTicketDetailsArrayList.clear();
        // null and zeros give the user no band number, fair or event, so the one band found later
        // comes from the import.
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", null, 0, 0);
    }

    @Test
    public void ticketsShownAtTheKioskAndTheChosenOneImported() throws Exception {
        WelcomeRedeemTicketActivity welcome = open(LINK);
        // The ticket count comes from the server; the wait ends once two are found.
        AppTestSupport.waitUntil(() -> text(welcome, R.id.txtTicketCount).startsWith("We found 2 unredeemed tickets"));

        welcome.findViewById(R.id.btnRedeem).performClick();
        RedeemTicketKioskActivity kiosk = Robolectric.buildActivity(RedeemTicketKioskActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        // The kiosk starts at the first ticket. The arrows offer only moves that exist, so on the
        // last ticket next is hidden and previous is shown.
        assertEquals("Ticket 1 OF 2", text(kiosk, R.id.txtTicketCount));
        kiosk.findViewById(R.id.imgEticketNext).performClick();
        AppTestSupport.waitUntil(() -> text(kiosk, R.id.txtTicketCount).equals("Ticket 2 OF 2"));
        assertEquals(View.INVISIBLE, kiosk.findViewById(R.id.imgEticketNext).getVisibility());
        assertEquals(View.VISIBLE, kiosk.findViewById(R.id.imgEticketPrevious).getVisibility());

        // a ticket of event 102 asks for its liability release first
        welcome.findViewById(R.id.btnImportToPhone).performClick();
        // Import opens the liability release first, as the ticket's event requires.
        LiabilityReleaseActivity release = Robolectric.buildActivity(LiabilityReleaseActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        release.findViewById(R.id.linAgree).performClick();
        ETicketPlansActivity plans = Robolectric.buildActivity(ETicketPlansActivity.class,
                shadowOf(release).getNextStartedActivity()).setup().get();
        // Importing with no ticket chosen only shows a toast and starts nothing.
        plans.findViewById(R.id.btnImportToPhone).performClick();
        assertEquals("Please choose at least 1 ticket.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plans).getNextStartedActivity());

        RecyclerView recyclerViewPlans = plans.findViewById(R.id.recyclerViewPlans);
        // Both tickets appear as plans, and the first is worth 20 credits.
        AppTestSupport.waitUntil(() -> recyclerViewPlans.getChildCount() == 2);
        assertEquals("20 Credits", ((TextView) recyclerViewPlans.getChildAt(0).findViewById(R.id.txtPlanName)).getText().toString());
        recyclerViewPlans.getChildAt(0).findViewById(R.id.linPlans).performClick();
        plans.findViewById(R.id.btnImportToPhone).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        assertEquals(MainFragmentActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());

        // the chosen ticket is a band of 20 credits; the other one is left to import
        NetworkParam param = new NetworkParam();
        // Server check for fair 1: one band, with the ticket's RFID and 20 credits.
        JSONArray bands = AppTestSupport.call(plans, param.getListOfUserWristBands(), param.getListOfUserWristBandsParams("1"))
                .getJSONObject("GetListOfUserWristBandsResult").getJSONArray("getBandInformationList");
        assertEquals(1, bands.length());
        assertEquals("300000001", bands.getJSONObject(0).getString("BandRFID"));
        assertEquals(20.0, bands.getJSONObject(0).getDouble("Balance"), 0);
        // Reopening the link finds only the ticket that wasn't imported.
        WelcomeRedeemTicketActivity again = open(LINK);
        AppTestSupport.waitUntil(() -> text(again, R.id.txtTicketCount).startsWith("We found 1 unredeemed ticket in"));
    }

    @Test
    public void linkNeedsALoginAndBothIds() {
        // Without FairID the screen finishes at once with a toast.
        WelcomeRedeemTicketActivity welcome = open("https://example.com/eticket?eticketcustomerID=8001");
        assertTrue(welcome.isFinishing());
        assertEquals("Invalid ticket link.", ShadowToast.getTextOfLatestToast());

        // Logged out, even the full link is refused with a login prompt.
        AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_LOGGED_IN, false);
        welcome = open(LINK);
        assertTrue(welcome.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please login first"));
    }

    private static WelcomeRedeemTicketActivity open(String link) {
        // A VIEW intent with the link as data, as when the user taps it.
        return Robolectric.buildActivity(WelcomeRedeemTicketActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
