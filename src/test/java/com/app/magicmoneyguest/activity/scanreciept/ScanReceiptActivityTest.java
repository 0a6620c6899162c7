/*
 * Drives the receipt-scanning screen under Robolectric, with a server started by AppTestSupport
 * behind it. The two camera tests first set up a signed-up guest with a fair and event chosen,
 * camera mode on and the camera permission granted, and only then build the activity. Scan results
 * are handed straight to handleResult instead of coming from the camera. Anything asynchronous is
 * awaited with AppTestSupport.waitUntil, polling the started-activity queue, the latest toast or
 * the scanner's child views. The values asserted afterwards live in static fields of AppGuestMM,
 * such as clsUSerWristbandArrayList and preferenceData.
 */
package com.app.magicmoneyguest.activity.scanreciept;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanReceiptActivityTest {

    /**
     * The Robolectric application, used both to sign up and, through its shadow, to grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scanAReceiptThenTypeItsBarcode() throws Exception {
        scanningGuestAtAnEvent();
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        ScanReceiptActivity scan = Robolectric.buildActivity(ScanReceiptActivity.class).setup().get();

        // the camera reads the receipt: its two bands are added
        scan.handleResult(new Result("7001001", null, null, BarcodeFormat.CODE_128));
        AppTestSupport.waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals(NoOFBandsActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        // One receipt adds two bands to the static list, the first with RFID "100000001", yet
        // NO_OF_BANDS reads 1 after this scan.
        assertEquals(2, AppGuestMM.clsUSerWristbandArrayList.size());
        assertEquals("100000001", AppGuestMM.clsUSerWristbandArrayList.get(0).getBandRFID());
        assertEquals(1, AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS));

        // by keyboard: an empty barcode is refused, and so is the same receipt again
        scan.findViewById(R.id.txtUseKeyBoard).performClick();
        // Clicking txtUseKeyBoard must show the manual-entry panel before the barcode field is
        // used.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.linManualView).getVisibility());
        EditText edtBarcode = scan.findViewById(R.id.edtBarcode);
        // An empty field gives its toast at once, so it is read without waiting.
        edtBarcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(scan.getString(R.string.please_enter_a_barcode_number), ShadowToast.getTextOfLatestToast());
        // The trailing space is part of the case: the test expects it to match the receipt already
        // scanned.
        edtBarcode.setText("7001001 ");
        edtBarcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // This answer arrives asynchronously, so the test waits for a toast containing "already".
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast().contains("already"));
        assertEquals("The wristbands of this receipt have already been added.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void afterTheBandsScreenTheCameraRunsAgain() throws Exception {
        scanningGuestAtAnEvent();
        ActivityController<ScanReceiptActivity> controller = Robolectric.buildActivity(ScanReceiptActivity.class).setup();
        ScanReceiptActivity scan = controller.get();
        // The scanner is the first child of frameBarcodeView; its own first child, the preview,
        // appears only once the camera opens.
        ViewGroup scanner = (ViewGroup) ((ViewGroup) scan.findViewById(R.id.frameBarcodeView)).getChildAt(0);
        // the scanner sets its preview up once the camera is open
        AppTestSupport.waitUntil(() -> scanner.getChildCount() > 0);
        // This first preview is kept so its identity can be compared after the screen returns.
        View preview = scanner.getChildAt(0);

        scan.handleResult(new Result("7001001", null, null, BarcodeFormat.CODE_128));
        AppTestSupport.waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        // the bands screen covers this one until back returns here: the camera opens again
        controller.pause().stop().restart().start().resume();
        // A different child object proves the preview was rebuilt; the same object would mean the
        // camera was not opened again.
        AppTestSupport.waitUntil(() -> scanner.getChildAt(0) != preview);
    }

    /**
     * A signed-up guest at fair 1's event 101 who scans with the camera allowed.
     */
    private void scanningGuestAtAnEvent() throws Exception {
        // Starts the server before signing up a guest with no receipt, fair or event (null, 0, 0).
        AppTestSupport.startServer();
        AppTestSupport.signUp(app, "ann@example.com", null, 0, 0);
        AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_FAIR_ID, 1);
        AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_EVENT_ID, 101);
        // false selects camera mode; the third test sets true to start in manual mode.
        AppGuestMM.isManualMode = false;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void switchingToScanningAsksForTheCamera() {
        // Manual mode and no granted permission, so switching to scanning has to request the
        // camera.
        AppGuestMM.isManualMode = true;
        ScanReceiptActivity scan = Robolectric.buildActivity(ScanReceiptActivity.class).setup().get();

        scan.findViewById(R.id.imgChangeCamera).performClick();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.frameBarcodeView).getVisibility());
        // The shadow records the last permission request; CAMERA must be among its requested
        // permissions.
        assertNotNull(shadowOf(scan).getLastRequestedPermission());
        assertTrue(Arrays.asList(shadowOf(scan).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
    }
}
