/*
 * Tests the reload screen, opened from band 0's reload row, which lists credit and add-on tiles,
 * totals the price on the pay button and pays through the card-payment SDK's saved-card list. The
 * helpers chain as payWithSavedCard, then openCards, then tap. The pay click starts the SDK's
 * accounts screen, and the test builds that screen from the started intent and picks the card. It
 * then passes the accounts screen's result back to the reload screen and waits for the result
 * panel. Billing.setProcessor decides how the stub server answers a charge.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.stubserver.Billing;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.bralavan.consumersdk.views.payment.accounts.PaymentAccountsActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.openFromBand;
import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.serverBand;
import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReloadBandActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
        // The saved card at fair 1 is the single card that openCards waits for in the SDK's list.
        ManageWristbandActivityTest.saveCard("1", "9418594164541111");
    }

    @Test
    public void unpaidReloadCreditsNothing() throws Exception {
        ReloadBandActivity reload = openReload();
        reload.findViewById(R.id.linPayButton).performClick();
        // With no tile chosen, the pay click stops at a toast and no card screen opens.
        assertEquals(reload.getString(R.string.no_credit_found_to_reload), ShadowToast.getTextOfLatestToast());

        // Credit tile 0 is 20 credits, as the balance going from 20 to 40 in the paid test shows;
        // the button totals it with the fee at $21.00.
        tap(reload, R.id.recyclerViewCredits, 0);
        assertEquals("Pay $21.00", text(reload, R.id.txtPay));
        // No processor is set in this test and the charge is declined. The failure panel quotes
        // the amount, and the server and the shared list both keep the band at 20 credits.
        payWithSavedCard(reload);
        assertEquals(reload.getString(R.string.we_are_not_able_to_add_credits_to_your_band), text(reload, R.id.txtTitleMessage));
        assertEquals("The payment of $21.00 was declined. Please try a different payment method.", text(reload, R.id.txtSubTitleMessage));
        assertEquals(20.0, serverBand(0).getDouble("Balance"), 0);
        assertEquals(20.0, AppGuestMM.myAllWristbandList.get(0).getBalance(), 0);
    }

    @Test
    public void paidReloadAddsCreditsAndAddOns() throws Exception {
        List<Double> charges = new ArrayList<>();
        // List.add returns true, so every charge is accepted while each amount is recorded.
        Billing.setProcessor((account, profile, amount) -> charges.add(amount));
        ReloadBandActivity reload = openReload();
        tap(reload, R.id.recyclerViewCredits, 0);
        // Add-on tile 1 raises the total from $21.00 to $33.00, and that sum is charged once, not
        // per tile.
        tap(reload, R.id.recyclerViewAddons, 1);
        assertEquals("Pay $33.00", text(reload, R.id.txtPay));
        payWithSavedCard(reload);

        assertEquals("20.00", text(reload, R.id.txtReloadedCredits));
        assertEquals(reload.getString(R.string.credits_reloaded), text(reload, R.id.txtTitleMessage));
        assertEquals(List.of(33.0), charges);
        // 20 credits on top of 20 gives 40. The server's add-on summary then starts with type 2
        // and a RemainingCount of 3.
        assertEquals(40.0, serverBand(0).getDouble("Balance"), 0);
        assertEquals(40.0, AppGuestMM.myAllWristbandList.get(0).getBalance(), 0);
        JSONArray addOns = serverBand(0).getJSONArray("BandAddOnsSummaryList");
        assertEquals(2, addOns.getJSONObject(0).getInt("AddOnTypeID"));
        assertEquals(3, addOns.getJSONObject(0).getInt("RemainingCount"));
        // A paid reload sets the flag, so the main screen reloads its data.
        assertTrue(AppGuestMM.isCallMainScreenAPI);
    }

    @Test
    public void addOnsAloneAreReloadedWithTheFee() throws Exception {
        Billing.setProcessor((account, profile, amount) -> true);
        ReloadBandActivity reload = openReload();
        // a second tap on the chosen credits clears them, and the fee with them
        tap(reload, R.id.recyclerViewCredits, 1);
        tap(reload, R.id.recyclerViewCredits, 1);
        // With nothing chosen, the total drops to $0.00 and the fee line is hidden.
        assertEquals("Pay $0.00", text(reload, R.id.txtPay));
        assertEquals(View.INVISIBLE, reload.findViewById(R.id.txtFees).getVisibility());

        // Add-on tile 0 alone totals $31.00 and brings the fee line back. Paying it leaves the
        // balance at 20 and adds add-on type 1 on the server.
        tap(reload, R.id.recyclerViewAddons, 0);
        assertEquals("Pay $31.00", text(reload, R.id.txtPay));
        assertEquals(View.VISIBLE, reload.findViewById(R.id.txtFees).getVisibility());
        payWithSavedCard(reload);
        assertEquals(reload.getString(R.string.addons), text(reload, R.id.txtReloadedCredits));
        assertEquals(reload.getString(R.string.reloaded), text(reload, R.id.txtTitleMessage));
        assertEquals(20.0, serverBand(0).getDouble("Balance"), 0);
        assertEquals(1, serverBand(0).getJSONArray("BandAddOnsSummaryList").getJSONObject(0).getInt("AddOnTypeID"));
    }

    @Test
    public void offersTheSavedCardsOfTheBandsFair() throws Exception {
        // a band and a card at a second fair too
        NetworkParam param = new NetworkParam();
        // The second band and its card are added straight through the server API, not through a
        // screen.
        AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getAddUserWristBands(), param.addUserBandsParams("2", "7002001", "201"));
        ManageWristbandActivityTest.saveCard("2", "9418594164544444");
        assertTrue(offeredCard(openReload()).endsWith("1111"));

        // the second fair chosen as the main one, its band's reload offers its card
        AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, 2);
        // openReload calls openBand, which reads the bands of the new main fair, so band 0 is now
        // the fair-2 band and its card list holds the card ending 4444.
        assertTrue(offeredCard(openReload()).endsWith("4444"));
    }

    /**
     * Waits until the asynchronously loaded credit grid has at least one tile, because callers tap
     * position 0 next.
     */
    private static ReloadBandActivity openReload() {
        ReloadBandActivity reload = openFromBand(0, R.id.relReload, ReloadBandActivity.class);
        AppTestSupport.waitUntil(() -> ((RecyclerView) reload.findViewById(R.id.recyclerViewCredits)).getAdapter().getItemCount() > 0);
        return reload;
    }

    /**
     * The one card listed for paying a package of the band.
     */
    private static String offeredCard(ReloadBandActivity reload) {
        // A credit tile is chosen first; otherwise the pay click only shows the empty-reload toast
        // and no card list opens.
        tap(reload, R.id.recyclerViewCredits, 0);
        PaymentAccountsActivity accounts = openCards(reload);
        RecyclerView list = accounts.findViewById(com.bralavan.ccconsumersdk.R.id.recycler_view_accounts);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.bralavan.ccconsumersdk.R.id.text_view_account_number)).getText().toString();
    }

    /**
     * Pays and waits for the card-payment SDK's list of the saved cards.
     */
    private static PaymentAccountsActivity openCards(ReloadBandActivity reload) {
        reload.findViewById(R.id.linPayButton).performClick();
        // peekNextStartedActivityForResult leaves the intent queued. payWithSavedCard can then
        // take it with getNextStartedActivityForResult and route the SDK's result back to the
        // reload screen.
        PaymentAccountsActivity accounts = Robolectric.buildActivity(PaymentAccountsActivity.class,
                shadowOf(reload).peekNextStartedActivityForResult().intent).setup().get();
        // The SDK loads its list asynchronously; the wait expects exactly one card, the one saved
        // at the band's fair.
        AppTestSupport.waitUntil(() -> ((RecyclerView) accounts.findViewById(com.bralavan.ccconsumersdk.R.id.recycler_view_accounts))
                .getAdapter().getItemCount() == 1);
        return accounts;
    }

    /**
     * Taps the tile at position of a grid.
     */
    static void tap(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        // The grid is laid out at 480 by 800 before the lookup, since an unlaid RecyclerView has
        // no holders and the lookup would return null. The helper works on any activity, including
        // the SDK's accounts screen.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Pays, picks the saved card on the card-payment SDK's list, and waits for the result page.
     */
    private static void payWithSavedCard(ReloadBandActivity reload) {
        PaymentAccountsActivity accounts = openCards(reload);
        // Tapping the card finishes the accounts screen with a result. Its code and intent are
        // then fed to the reload screen, which acts on them as a returned activity result.
        tap(accounts, com.bralavan.ccconsumersdk.R.id.recycler_view_accounts, 0);
        assertTrue(accounts.isFinishing());
        shadowOf(reload).receiveResult(shadowOf(reload).getNextStartedActivityForResult().intent,
                shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        // The alert layout is the result panel for both success and decline, so callers read its
        // title to tell the two apart.
        AppTestSupport.waitUntil(() -> reload.findViewById(R.id.linAlertLayout).getVisibility() == View.VISIBLE);
    }
}
