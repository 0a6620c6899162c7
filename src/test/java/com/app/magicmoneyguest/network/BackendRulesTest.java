/*
 * Checks that the backend refuses requests it should, reached through NetworkParam's operation
 * names and request builders and the Utility parsers. Before each test the server is started and a
 * guest is signed up with receipt "7001001" at fair 1, event 101, so each test begins with that
 * guest's stored session and bands. Every call goes through result(), which sends via
 * AppTestSupport.call and unwraps the operation's result object. A refusal comes back as a
 * resultStatus with Status 0 and a message, which assertStatus checks.
 */
package com.app.magicmoneyguest.network;

import android.app.Application;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.model.ClsCCCreditCard;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.domain.CCConsumerAccount;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The backend's rules that refuse, reached through the app's own request builders and parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One NetworkParam supplies both the operation name and its request body for every call here.
     */
    private final NetworkParam param = new NetworkParam();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(app, "ann@example.com", "7001001", 1, 101);
    }

    @Test
    public void aSessionTokenServesOnlyItsOwnUser() throws Exception {
        // The first guest's id is kept before the second sign-up, which the test relies on to
        // store the second guest's session.
        String annId = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID);
        AppTestSupport.signUp(app, "bob@example.com", null, 0, 0);

        // Now the stored id is the first guest's while the token is the second's; the server must
        // answer with an expired session instead of that guest's bands.
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_ID, annId);
        JSONObject status = result(param.getListOfUserWristBands(), param.getListOfUserWristBandsParams("1")).getJSONObject("resultStatus");

        assertEquals(0, status.getInt("Status"));
        assertEquals("Your session has expired. Please log in again.", status.getString("StatusMessage"));
    }

    @Test
    public void couponsAndStarsAreClaimedOnce() throws Exception {
        // The first claim returns a twelve-digit coupon barcode; repeating the same claim must be
        // refused.
        JSONObject claim = result(param.getClaimCoupons(), param.getClaimCouponsParams("1", "31"));
        assertTrue(claim.getJSONObject("CouponDetail").getString("Barcode").matches("\\d{12}"));
        assertStatus("This coupon has already been claimed.", result(param.getClaimCoupons(), param.getClaimCouponsParams("1", "31")));

        // The first redemption reports 150 stars, and a second one finds none left.
        assertEquals("Your 150 stars have been redeemed.", result(param.getClaimRewardsStars(), param.getClaimRewardsStarsParams("1"))
                .getJSONObject("resultStatus").getString("StatusMessage"));
        assertStatus("You have no stars to redeem.", result(param.getClaimRewardsStars(), param.getClaimRewardsStarsParams("1")));
    }

    @Test
    public void anUnpaidFeeLeavesTheBandAsItWas() throws Exception {
        ClsMyWristbands band = firstBand();
        // The band's name and a photo URL under the S3 endpoint are set first; that result is not
        // checked.
        result(param.getUpdateUserWristBandInfo(), param.updateUserWristBandInfoParams("" + band.getID(), "Ann", BuildConfig.S3_ENDPOINT + "/guest-photos/ann.jpg"));
        // A card is saved by its token with expiry "1230" (MMYY), then read back so its account
        // and profile IDs can be used for the charge.
        CCConsumerAccount account = new CCConsumerAccount();
        account.setName("Ann Lee");
        account.setExpirationDate("1230");
        account.setToken("9418594164541111");
        result(param.getAddEditBralaVanPaymentMethod(), param.addEditCCPaymentMethodParams(account, "", "", "", "1"));
        ClsCCCreditCard card = Utility.parseBralaVanAllPaymentMethod(result(param.getAllBralaVanPaymentMethod(),
                param.getAllBralaVanPaymentMethodParams("1")).getJSONArray("BralaVanPaymentMethodDetailList").getJSONObject(0));

        // the fair's $1.50 fee to pay by phone, charged to the saved card: the processor says no
        assertStatus("The payment of $1.50 was declined. Please try a different payment method.", result(param.getConvertBandToPayByPhone(),
                param.getConvertBandToPayByPhoneParams("1", card.getAccountID(), card.getProfileID(), "1.50", band.getBandRFID())));

        // A fresh read shows the refused fee left the band unchanged: not pay by phone, nothing
        // charged.
        band = firstBand();
        assertFalse(band.isPayByPhone());
        assertEquals(0, band.getChargedAmount(), 0);
    }

    private ClsMyWristbands firstBand() throws Exception {
        return Utility.parsingMyWristBandResponse(result(param.getListOfUserWristBands(), param.getListOfUserWristBandsParams("1"))
                .getJSONArray("getBandInformationList").getJSONObject(0));
    }

    /**
     * Each reply wraps its payload under the operation name plus "Result", as
     * GetListOfUserWristBandsResult in UtilityTest.
     */
    private JSONObject result(String operation, JSONObject request) throws Exception {
        return AppTestSupport.call(app, operation, request).getJSONObject(operation + "Result");
    }

    /**
     * Status 0 marks a refusal here; UtilityTest reads 1 from an accepted request.
     */
    private static void assertStatus(String message, JSONObject result) throws Exception {
        assertEquals(0, result.getJSONObject("resultStatus").getInt("Status"));
        assertEquals(message, result.getJSONObject("resultStatus").getString("StatusMessage"));
    }
}
