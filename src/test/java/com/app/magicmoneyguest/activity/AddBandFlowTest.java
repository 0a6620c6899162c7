/*
 * Walks the add-band flow screen by screen with Robolectric. chooseEvent writes the preferences
 * the events list would write; the event details screen leads either straight to the receipt scan
 * or through the liability release, and scanReceipt types a barcode and expects the
 * number-of-bands screen. The photo test goes past that to the capture screen and checks the
 * server's band list. The other tests cover the fair picker reached from the events list and the
 * e-ticket link's intent filter. Most steps build the next screen from the intent the previous one
 * started, so the tests follow the app's own navigation.
 */
package com.app.magicmoneyguest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.payviaphone.WelcomeToPBPActivity;
import com.app.magicmoneyguest.activity.redeemticket.WelcomeRedeemTicketActivity;
import com.app.magicmoneyguest.activity.scanreciept.AddPhotosToAccountActivity;
import com.app.magicmoneyguest.activity.scanreciept.CapturePhotosActivity;
import com.app.magicmoneyguest.activity.scanreciept.EventsDetailsActivity;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.activity.scanreciept.FairEventsActivity;
import com.app.magicmoneyguest.activity.scanreciept.NoOFBandsActivity;
import com.app.magicmoneyguest.activity.scanreciept.ScanReceiptActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddBandFlowTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // The scan fills this static list: 2 bands after barcode 7001001, then 1, not 3, after
        // 7001002, so each scan replaces it; the clear keeps an earlier test's bands out.
        AppGuestMM.clsUSerWristbandArrayList.clear();
        AppGuestMM.isManualMode = true;
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", null, 0, 0);
    }

    @Test
    public void eventDetailsLeadToReceiptScanWithAndWithoutLiabilityRelease() throws Exception {
        // event 101 asks for no release: straight to the scan (or to a new pay-by-phone card)
        chooseEvent(101, false, "");
        // Built without an intent: the screen reads the event from the preferences chooseEvent
        // wrote, as 276 and 277 show.
        EventsDetailsActivity details = Robolectric.buildActivity(EventsDetailsActivity.class).setup().get();
        assertEquals("Event 101", text(details, R.id.txtEventName));
        assertEquals("Rules of 101", text(details, R.id.txtRulesAndInstruction));
        details.findViewById(R.id.linPayByPhone).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(WelcomeToPBPActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("ClassicToPBP", true));
        details.findViewById(R.id.linAddYourBand).performClick();
        // With no release, the add-band tap must start the scan screen directly; scanReceipt
        // checks the intent's class.
        scanReceipt(shadowOf(details).getNextStartedActivity(), "7001001");
        // Receipt 7001001 brings two bands.
        assertEquals(2, AppGuestMM.clsUSerWristbandArrayList.size());

        // event 102 asks for it: its text is shown, and agreeing goes on to the scan, whose
        // request the server accepts only with the agreement
        chooseEvent(102, true, "Release of 102");
        details = Robolectric.buildActivity(EventsDetailsActivity.class).setup().get();
        details.findViewById(R.id.linAddYourBand).performClick();
        // With the release enabled, the same tap starts the release screen instead, built here
        // from that intent.
        LiabilityReleaseActivity release = Robolectric.buildActivity(LiabilityReleaseActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Release of 102", text(release, R.id.txtLiabilityText));
        release.findViewById(R.id.linAgree).performClick();
        // The server takes this receipt only with the agreement, so reaching the bands screen
        // shows the agreement was sent.
        scanReceipt(shadowOf(release).getNextStartedActivity(), "7001002");
        // Receipt 7001002 brings one band, and the earlier two are gone from the list.
        assertEquals(1, AppGuestMM.clsUSerWristbandArrayList.size());
    }

    /**
     * A guest who has just logged in, on the graphics of the README's start, which decode the
     * photo for real.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosAddedToNewBands() throws Exception {
        AppTestSupport.logIn("ann@example.com", "secret1");
        chooseEvent(101, false, "");
        // The scan screen is opened directly, as it would be after the details screen's add-band
        // tap.
        scanReceipt(new Intent(RuntimeEnvironment.getApplication(), ScanReceiptActivity.class), "7001001");

        AddPhotosToAccountActivity addPhotos = Robolectric.buildActivity(AddPhotosToAccountActivity.class).setup().get();
        assertEquals(addPhotos.getString(R.string.wristbands_added), text(addPhotos, R.id.txtBandAddedMsg));
        addPhotos.findViewById(R.id.btnAddPhotos).performClick();
        // Camera permission is granted after the add-photos tap and before the capture screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CapturePhotosActivity capture = Robolectric.buildActivity(CapturePhotosActivity.class,
                shadowOf(addPhotos).getNextStartedActivity()).setup().pause().resume().get();
        // One capture per band: 1 of 2 before the first, 2 of 2 after it, matching the two bands
        // of receipt 7001001.
        assertTrue(text(capture, R.id.txtBandDetails).startsWith("Band 1 of 2"));
        capture.findViewById(R.id.imgCapture).performClick();
        AppTestSupport.waitUntil(() -> text(capture, R.id.txtBandDetails).startsWith("Band 2 of 2"));
        capture.findViewById(R.id.imgCapture).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent main = shadowOf(capture).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        // The default is false, so this needs the extra set to true.
        assertTrue(main.getBooleanExtra("is_new_band_added", false));

        // each band now has a photo, stored publicly on S3
        NetworkParam param = new NetworkParam();
        JSONArray bands = AppTestSupport.call(capture, param.getListOfUserWristBands(), param.getListOfUserWristBandsParams("1"))
                .getJSONObject("GetListOfUserWristBandsResult").getJSONArray("getBandInformationList");
        assertEquals(2, bands.length());
        for (int i = 0; i < bands.length(); i++) {
            String photoUrl = Utility.parsingMyWristBandResponse(bands.getJSONObject(i)).getPhotoURL();
            // A plain GET with no credentials, so a 200 means each photo URL can be read by
            // anyone.
            assertEquals(200, ((HttpURLConnection) new URL(photoUrl).openConnection()).getResponseCode());
        }
    }

    @Test
    public void pickAFair() {
        EventsListActivity events = Robolectric.buildActivity(EventsListActivity.class).setup().get();
        // The left action of the events list opens the fair picker.
        events.findViewById(R.id.imgActionLeft).performClick();
        // the screen has asked for the location permission before; then the fairs arrive
        Intent[] started = new Intent[1];
        // Each get consumes one started intent; those with no component, such as the permission
        // request's, are dropped until the picker's explicit intent turns up. The array lets the
        // lambda hand that intent out.
        AppTestSupport.waitUntil(() -> (started[0] = shadowOf(events).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        assertEquals(FairEventsActivity.class.getName(), started[0].getComponent().getClassName());
        FairEventsActivity fairs = Robolectric.buildActivity(FairEventsActivity.class, started[0]).setup().get();
        ListView listEvents = fairs.findViewById(R.id.listEvents);
        // Two fairs come back for the picker.
        assertEquals(2, listEvents.getAdapter().getCount());
        shadowOf(listEvents).performItemClick(1);
        // Tapping row 1 stores the fair at index 1 of AppGuestMM.clsFairEventsArrayList, so the
        // rows follow that list's order; the picker then finishes.
        assertEquals(AppGuestMM.clsFairEventsArrayList.get(1).getID(), AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID));
        assertEquals(AppGuestMM.clsFairEventsArrayList.get(1).getFairName(), AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_FAIR_NAME));
        assertTrue(fairs.isFinishing());
    }

    @Test
    public void eTicketLinkOpensTheWelcomeScreen() {
        // the import itself: ETicketTest; here, that a link in a browser reaches the app
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/eticket?eticketcustomerID=8001%26FairID=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Matches the browsable VIEW intent against the manifest's intent filters, so this checks
        // the filter for that link's host and path.
        assertEquals(WelcomeRedeemTicketActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    /**
     * The preferences the events list writes for the event tapped (EventListRecyclerAdapter).
     */
    private static void chooseEvent(int eventId, boolean liabilityEnabled, String liabilityText) {
        // Fair 1 is fixed; the name and rules come from the id, so 101 gives Event 101 and Rules
        // of 101.
        AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_FAIR_ID, 1);
        AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_EVENT_ID, eventId);
        AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_NAME, "Event " + eventId);
        AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_INSTRUCTION, "Rules of " + eventId);
        AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_LIABILITY_TEXT, liabilityText);
        // Release disabled with an empty text, as for event 101, sends the details screen straight
        // to the scan.
        AppGuestMM.preferenceData.setValueBoolean(PreferenceData.SELECTED_EVENT_LIABILITY_ENABLE, liabilityEnabled);
    }

    /**
     * Types the receipt's barcode on the scan screen and waits for the bands-added screen.
     */
    private static void scanReceipt(Intent scanIntent, String barcode) {
        assertEquals(ScanReceiptActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanReceiptActivity scan = Robolectric.buildActivity(ScanReceiptActivity.class, scanIntent).setup().get();
        EditText edtBarcode = scan.findViewById(R.id.edtBarcode);
        edtBarcode.setText(barcode);
        // Calls the field's editor-action listener as the keyboard's done key would, which submits
        // the typed barcode.
        edtBarcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waiting with peek leaves the intent queued so the assertion below can take it.
        AppTestSupport.waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals(NoOFBandsActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with that id isn't a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
