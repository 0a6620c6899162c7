/*
 * Exercises Utility's static helpers. The first two tests sign up against the server and feed its
 * real replies to parsingLoginResponse and parsingMyWristBandResponse, checking what the login
 * parser writes into AppGuestMM.preferenceData and what the band parser reads. The last two need
 * no server and pin down fair-day date arithmetic, using a day-start hour, and the formatting of
 * money and counts. Before asking for today's fair date, the test stores the fair's time-zone
 * offset and expects the result to follow it.
 */
package com.app.magicmoneyguest.utilities;

import android.app.Application;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.model.ClsAddonsBandInfo;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.NetworkParam;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;

/**
 * The rules the shared helpers hold: the session a login stores, a band as the server
 * sends it, the fair-day dates of the visit history and the numbers shown on money.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NetworkParam param = new NetworkParam();

    @Test
    public void loginParserStoresTheSessionTheRequestsCarry() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(app, "ann@example.com", "7001001", 1, 101);
        // Blanking the stored token means the final request can succeed only with the token the
        // parser writes.
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_TOKEN, "");

        // The raw login reply; its getUserResult object is what the parser consumes.
        JSONObject user = AppTestSupport.call(app, param.getLogin(), param.loginRequestParams("ann@example.com", "secret1", "", "1.15.3"))
                .getJSONObject("LoginResult").getJSONObject("getUserResult");
        Utility.parsingLoginResponse(user);

        assertEquals(user.getString("GuestUserID"), AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
        assertEquals(user.getString("UserToken"), AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
        assertEquals("Test Guest", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.NAME));
        // Two bands, as the receipt "7001001" brings in ScanReceiptActivityTest.
        assertEquals(2, AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS));
        // the stored session opens the user's requests
        assertEquals(1, AppTestSupport.call(app, param.getListOfUserWristBands(), param.getListOfUserWristBandsParams("1"))
                .getJSONObject("GetListOfUserWristBandsResult").getJSONObject("resultStatus").getInt("Status"));
    }

    @Test
    public void wristbandParserReadsTheBandAndItsAddOns() throws Exception {
        AppTestSupport.startServer();
        // Receipt "7001002" is expected to give a first band with RFID "100000003" at fair 1 with
        // a balance of 50.
        AppTestSupport.signUp(app, "ann@example.com", "7001002", 1, 101);

        ClsMyWristbands band = Utility.parsingMyWristBandResponse(AppTestSupport.call(app, param.getListOfUserWristBands(),
                param.getListOfUserWristBandsParams("1")).getJSONObject("GetListOfUserWristBandsResult")
                .getJSONArray("getBandInformationList").getJSONObject(0));

        assertEquals("100000003", band.getBandRFID());
        assertEquals("Prairie County Fair", band.getFairName());
        assertEquals(1, band.getFairMasterID());
        assertEquals(50.0, band.getBalance(), 0);
        // its unlimited-ride add-on: one, not used yet
        assertEquals(true, band.isPOPEnabled());
        // Total and no-date counts of 1 agree with the single add-on in the list below, which has
        // type 1 and one use remaining.
        assertEquals(1, band.getPOPTotalCount());
        assertEquals(1, band.getNoDatePOPCount());
        ClsAddonsBandInfo addOn = band.getClsAddonsBandInfoArrayList().get(0);
        assertEquals(1, band.getClsAddonsBandInfoArrayList().size());
        assertEquals(1, addOn.getAddOnTypeID());
        assertEquals(1, addOn.getRemainingCount());
    }

    @Test
    public void aFairDayStartsAtTheFairsDayStartHour() {
        // a scan before 4 am belongs to the day before
        assertEquals("7/19/2025", Utility.getRequestedDateAsPerFairTime(4, "7/20/2025 03:59:59 AM"));
        // With a day-start hour of 4, exactly 04:00:00 already counts as the new day, and 11:30 PM
        // stays on the same calendar day.
        assertEquals("7/20/2025", Utility.getRequestedDateAsPerFairTime(4, "7/20/2025 04:00:00 AM"));
        assertEquals("7/20/2025", Utility.getRequestedDateAsPerFairTime(4, "7/20/2025 11:30:00 PM"));
        // getMillis parses with the pattern given; the two sides of the boundary are exactly one
        // second (1000 ms) apart.
        assertEquals(1000, Utility.getMillis("7/20/2025 04:00:00 AM", "M/d/yyyy hh:mm:ss a")
                - Utility.getMillis("7/20/2025 03:59:59 AM", "M/d/yyyy hh:mm:ss a"));
        // the days before and after, across a month, a year and a leap day
        assertEquals("1/1/2026", Utility.incrementDecrementDays("12/31/2025", 1));
        // A negative count moves back; 2024 is a leap year, so the day before 3/1 is 2/29.
        assertEquals("2/29/2024", Utility.incrementDecrementDays("3/1/2024", -1));
        // today at a fair five hours west of GMT, as VisitHistoryActivity stores its offset
        assertEquals("05:30", Utility.convertToHours(330));
        // The offset is stored in the "-05:00" form; the expected date is now at UTC-5 minus the
        // 4-hour day start, so 02:00 local still counts as the previous day.
        AppGuestMM.preferenceData.setValue(PreferenceData.FAIR_TIME_ZONE_OFFSET_MINUTES, "-05:00");
        assertEquals(ZonedDateTime.now(ZoneOffset.ofHours(-5)).minusHours(4).format(DateTimeFormatter.ofPattern("M/d/yyyy")),
                Utility.getTodayDateAsPerFairTime(4, false));
    }

    @Test
    public void moneyAndCountsAreFormattedForDisplay() {
        // Two decimals always: 20 gives "20.00", and 0.1 + 0.2, which is not exactly 0.3 as a
        // double, still prints "0.30".
        assertEquals("20.00", Utility.convertTwoDecimalPoint(20));
        assertEquals("0.30", Utility.convertTwoDecimalPoint(0.1 + 0.2));
        // The half rounds up at the second decimal: 2.345 gives 2.35.
        assertEquals(2.35, Utility.roundDoubleValue(2.345, 2), 0);
        // Thousands are grouped with commas: 1250 gives "1,250".
        assertEquals("1,250", Utility.getFormattedNumbers(1250));
    }
}
