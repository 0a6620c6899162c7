/*
 * Tests the band-replacement screen, started from band 0's row, which takes a new barcode from the
 * camera scanner or typed by hand. A typed barcode is sent with the keyboard's Done action. The
 * tests then wait for the screen to finish or for a toast, and check the shared AppGuestMM band
 * list and the server. The camera test reads the scanner view's camera field by reflection to see
 * whether the camera is open.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.openBand;
import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.openFromBand;
import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.serverBand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReplaceBandActivityTest {

    @Before
    public void setUp() throws Exception {
        // No saved card is needed here, only the signed-up user's two bands.
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
    }

    @Test
    public void replacesTheBandWithATypedBarcode() throws Exception {
        ReplaceBandActivity replace = openFromBand(0, R.id.relReplaceBand, ReplaceBandActivity.class);
        // Switching to the keyboard shows the barcode field; Done on the still-empty field only
        // raises a toast.
        replace.findViewById(R.id.txtUseKeyBoard).performClick();
        EditText edtBarcode = replace.findViewById(R.id.edtBarcode);
        edtBarcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(replace.getString(R.string.please_enter_a_barcode_number), ShadowToast.getTextOfLatestToast());

        edtBarcode.setText("200000001");
        // 200000001 is accepted as a new band of the fair, and the screen finishes once the server
        // has taken it.
        edtBarcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.waitUntil(replace::isFinishing);
        // the same band, its credits kept, on the new barcode
        assertEquals("200000001", AppGuestMM.myAllWristbandList.get(0).getBandRFID());
        assertEquals(20.0, AppGuestMM.myAllWristbandList.get(0).getBalance(), 0);
        assertEquals("200000001", serverBand(0).getString("BandRFID"));
    }

    @Test
    public void theScannerStartsAgainAfterTheGuestComesBack() {
        // CAMERA is granted before the screen opens, so no permission request interrupts and the
        // scanner starts during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ManageWristbandActivity manage = openBand(0);
        manage.findViewById(R.id.relReplaceBand).performClick();
        ActivityController<ReplaceBandActivity> replace = Robolectric.buildActivity(ReplaceBandActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup();
        // The scanner is the first child of frameBarcodeView. Its mCameraWrapper field is set
        // while the camera is open, so the test polls that field.
        View scanner = ((ViewGroup) replace.get().findViewById(R.id.frameBarcodeView)).getChildAt(0);
        AppTestSupport.waitUntil(() -> ReflectionHelpers.getField(scanner, "mCameraWrapper") != null);

        // home and back: the camera, stopped with the pause, is open again
        replace.pause().stop().restart().resume();
        AppTestSupport.waitUntil(() -> ReflectionHelpers.getField(scanner, "mCameraWrapper") != null);
    }

    @Test
    public void withoutTheCameraTheBarcodeIsTyped() {
        ReplaceBandActivity replace = openFromBand(0, R.id.relReplaceBand, ReplaceBandActivity.class);
        // Without a granted camera permission, the screen asks for CAMERA on start; the denial is
        // answered with the request code it used.
        String[] asked = shadowOf(replace).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        replace.onRequestPermissionsResult(shadowOf(replace).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(replace.getString(R.string.permission_denied_camera), ShadowToast.getTextOfLatestToast());
        // After the denial, the manual entry view is shown without tapping the keyboard option.
        assertEquals(View.VISIBLE, replace.findViewById(R.id.linManualView).getVisibility());
        // with no scanner, the camera switch does nothing
        replace.findViewById(R.id.imgChangeCamera).performClick();

        // a barcode that isn't a new band of the fair is refused, and the screen stays
        EditText edtBarcode = replace.findViewById(R.id.edtBarcode);
        // 100000002 is band 1's existing barcode, so the server refuses it. The toast is awaited
        // by its prefix because the reply arrives asynchronously.
        edtBarcode.setText("100000002");
        edtBarcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("This barcode"));
        assertEquals("This barcode is not a new wristband of Prairie County Fair.", ShadowToast.getTextOfLatestToast());
        // The screen stays open, and band 0 keeps its old barcode in the shared list.
        assertFalse(replace.isFinishing());
        assertEquals("100000001", AppGuestMM.myAllWristbandList.get(0).getBandRFID());
    }
}
