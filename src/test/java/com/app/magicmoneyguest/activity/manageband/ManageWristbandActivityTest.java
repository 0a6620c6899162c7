/*
 * Tests the band screen against the stub server and holds the helpers the sibling screen tests
 * import. openBand refills the app-wide AppGuestMM band list from the server and resets its flags
 * before building the screen, so the screen starts from the server's current bands. After a screen
 * acts, tests wait on that shared list or on the screen's views, then read the server again to
 * confirm what was stored. List indices follow the server's order, so index 0 means the same band
 * in the app and on the server.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.enums.CCConsumerCardIssuer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageWristbandActivityTest {

    /**
     * The signed-up user gets two bands at the main fair, as the assertions here and in the
     * sibling tests show: index 0 with barcode 100000001 and 20 credits, and index 1 with barcode
     * 100000002 and 10 credits.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
    }

    @Test
    public void showsAndRefreshesTheBand() throws Exception {
        // Band 1 is shown with its barcode behind a leading "#" and its balance at two decimals:
        // 10 credits reads "10.00".
        ManageWristbandActivity manage = openBand(1);
        assertEquals("Prairie County Fair", text(manage, R.id.txtFairName));
        assertEquals("#100000002", text(manage, R.id.txtWristbandRFID));
        assertEquals("10.00", text(manage, R.id.txtCreditBalance));
        assertEquals(manage.getString(R.string.credits), text(manage, R.id.txtCreditLabel));
        // no saved card yet: auto reload can't be opened
        assertFalse(manage.findViewById(R.id.relAutoReload).isEnabled());
        assertEquals(manage.getString(R.string.auto_reload), text(manage, R.id.txtAutoReload));

        // a card saved meanwhile shows after a refresh, with auto reload off
        saveCard("1", "9418594164541111");
        // The right action image reloads the bands from the server. The row turns enabled once the
        // reloaded band reports the new card, so the test waits on it.
        manage.findViewById(R.id.imgActionRight).performClick();
        AppTestSupport.waitUntil(() -> manage.findViewById(R.id.relAutoReload).isEnabled());
        assertEquals(manage.getString(R.string.switch_off), text(manage, R.id.txtAutoReloadOnOFF));
        // Every band in the shared list is refreshed, not only the one shown: band 1 now counts
        // one card, and band 0 is still first.
        assertEquals(1, AppGuestMM.myAllWristbandList.get(1).getNumberOfCreditCard());
        assertEquals("100000001", AppGuestMM.myAllWristbandList.get(0).getBandRFID());
    }

    @Test
    public void renamesTheBand() throws Exception {
        ManageWristbandActivity manage = openBand(0);
        EditText edtBandUserName = manage.findViewById(R.id.edtBandUserName);
        // A name of only spaces counts as empty and is refused with a toast before any server
        // call.
        edtBandUserName.setText("   ");
        edtBandUserName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(manage.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are trimmed, so " Ann " is stored as "Ann" both in the shared list
        // and on the server.
        edtBandUserName.setText(" Ann ");
        edtBandUserName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.waitUntil(() -> "Ann".equals(AppGuestMM.myAllWristbandList.get(0).getName()));
        assertEquals("Ann", serverBand(0).getString("Name"));
    }

    @Test
    public void changesThePhotoFromTheGallery() throws Exception {
        AppTestSupport.logIn("ann@example.com", "secret1");
        // Granting READ_MEDIA_IMAGES in advance lets the gallery choice start the picker at once
        // instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ManageWristbandActivity manage = openBand(0);

        manage.findViewById(R.id.imgProfile).performClick();
        // Item 1 of the photo dialog is the gallery; item 0 is the camera, as
        // cameraAsksForItsPermission uses it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 64-by-64 PNG in the cache directory is handed back as the picked file, so the
        // screen has an actual image to decode and upload.
        File picked = new File(manage.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The photo URL appears on the shared band only after the upload and the server update
        // have both finished.
        AppTestSupport.waitUntil(() -> !Utility.isEmpty(AppGuestMM.myAllWristbandList.get(0).getPhotoURL()));

        // the band's photo is the one stored publicly on S3
        String photoUrl = serverBand(0).getString("PhotoURL");
        assertEquals(photoUrl, AppGuestMM.myAllWristbandList.get(0).getPhotoURL());
        // A 200 response from the URL shows the file is actually reachable, not only recorded on
        // the band.
        assertEquals(200, ((HttpURLConnection) new URL(photoUrl).openConnection()).getResponseCode());

        // a second photo that the storage refuses leaves the first one
        ReflectionHelpers.setStaticField(Utility.class, "awsAccessKey", "");
        manage.findViewById(R.id.imgProfile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The refusal is reported by toast and the test waits for it, because the upload runs
        // asynchronously.
        AppTestSupport.waitUntil(() -> manage.getString(R.string.sorry_could_not_upload_photo).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(photoUrl, serverBand(0).getString("PhotoURL"));
        assertEquals(photoUrl, AppGuestMM.myAllWristbandList.get(0).getPhotoURL());
    }

    @Test
    public void galleryOpensOnceBelowAndroid13() {
        // Below Android 13 the gallery is guarded by the older storage permissions, so both are
        // granted ahead of time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ManageWristbandActivity manage = openBand(0);
        manage.findViewById(R.id.imgProfile).performClick();
        // SDK_INT is forced to Android 12L only around the gallery click and restored in finally,
        // so later code sees the real level even if the click throws.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Exactly one picker must start: the first started-for-result intent is the pick, and
        // nothing follows it.
        assertEquals(Intent.ACTION_PICK, shadowOf(manage).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(manage).getNextStartedActivityForResult());
    }

    @Test
    public void cameraAsksForItsPermission() {
        ManageWristbandActivity manage = openBand(0);
        manage.findViewById(R.id.imgProfile).performClick();
        // With the camera permission not granted, choosing the camera item requests CAMERA instead
        // of starting the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String[] asked = {Manifest.permission.CAMERA};
        assertEquals(Manifest.permission.CAMERA, shadowOf(manage).getLastRequestedPermission().requestedPermissions[0]);
        // 110 is passed as the request code of the camera request. A denial brings a toast, and a
        // later grant starts the image-capture intent.
        manage.onRequestPermissionsResult(110, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(manage.getString(R.string.permission_denied_camera), ShadowToast.getTextOfLatestToast());

        manage.onRequestPermissionsResult(110, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(manage).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void pausesAndResumesTheBand() throws Exception {
        ManageWristbandActivity manage = openBand(0);
        // The same row toggles the band. The first click pauses it as lost, sets HasLost and
        // switches the label to resume; the second click resumes it.
        manage.findViewById(R.id.relPauseLost).performClick();
        AppTestSupport.waitUntil(() -> text(manage, R.id.txtPauseResumeBand).equals(manage.getString(R.string.resume_use)));
        assertTrue(serverBand(0).getBoolean("HasLost"));
        assertTrue(AppGuestMM.myAllWristbandList.get(0).isHasLost());

        manage.findViewById(R.id.relPauseLost).performClick();
        AppTestSupport.waitUntil(() -> text(manage, R.id.txtPauseResumeBand).equals(manage.getString(R.string.pause_lost_wristband)));
        assertFalse(serverBand(0).getBoolean("HasLost"));
    }

    @Test
    public void removesBandsUntilNoneIsLeft() throws Exception {
        // Index 1 is removed first and index 0 last, so the opened index always exists in the
        // shrinking list. After each removal the shared list, the server and the stored band count
        // all equal left.
        for (int left = 1; left >= 0; left--) {
            ManageWristbandActivity manage = openBand(left);
            manage.findViewById(R.id.relRemoveBand).performClick();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(manage.getString(R.string.are_you_sure_want_to_remove_this_band), shadowOf(confirm).getMessage().toString());
            // Confirming the dialog sends the removal, and the screen finishes once the server has
            // answered.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.waitUntil(manage::isFinishing);
            assertEquals("Your wristband has been removed.", ShadowToast.getTextOfLatestToast());
            assertEquals(left, AppGuestMM.myAllWristbandList.size());
            assertEquals(left, serverBands().length());
            assertEquals(left, AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS));
            // the main screen reloads once the last band is gone
            assertEquals(left == 0, AppGuestMM.isCallMainScreenAPI);
        }
    }

    /**
     * Loads the user's bands at the main fair as the main screen's list does, and opens the one at index as its
     * row does (MyWristbandRecyclerAdapter: the index into that list under "my_wrist_band").
     */
    static ManageWristbandActivity openBand(int index) {
        try {
            // The list is cleared first so bands from an earlier screen or test are not kept
            // beside the server's. Each server band is then parsed into the same objects the app's
            // screens read.
            AppGuestMM.myAllWristbandList.clear();
            JSONArray bands = serverBands();
            for (int i = 0; i < bands.length(); i++) {
                AppGuestMM.myAllWristbandList.add(Utility.parsingMyWristBandResponse(bands.getJSONObject(i)));
            }
            // the count a login reports
            AppGuestMM.preferenceData.setValueInt(PreferenceData.NO_OF_BANDS, bands.length());
        } catch (Exception e) {
            // Any JSON or network failure is rethrown as an AssertionError, which fails the
            // calling test and spares callers a throws clause.
            throw new AssertionError(e);
        }
        // Resetting the flag lets removesBandsUntilNoneIsLeft tell whether the screen itself set
        // it.
        AppGuestMM.isCallMainScreenAPI = false;
        // a gift card claimed in a test before leaves the band screen to reload on its start
        AppGuestMM.isCallApiOnManageWristband = false;
        // The index goes under "my_wrist_band", and setup() runs the create, start and resume
        // steps, so the returned screen already shows the band.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageWristbandActivity.class).putExtra("my_wrist_band", index);
        return Robolectric.buildActivity(ManageWristbandActivity.class, intent).setup().get();
    }

    /**
     * Opens the screen that the band screen's row starts, with the intent the row sends.
     */
    static <T extends Activity> T openFromBand(int index, int rowId, Class<T> screen) {
        ManageWristbandActivity manage = openBand(index);
        // Clicking the row records the intent it would start. Checking that intent's target class
        // catches a row wired to the wrong screen before the intent is used to build that screen.
        manage.findViewById(rowId).performClick();
        Intent intent = shadowOf(manage).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static JSONArray serverBands() throws Exception {
        NetworkParam param = new NetworkParam();
        // The fair id is read from preferences at call time, so changing MAIN_FAIR_ID changes
        // which bands this method, and openBand with it, returns.
        String fairId = "" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID);
        return AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getListOfUserWristBands(), param.getListOfUserWristBandsParams(fairId))
                .getJSONObject("GetListOfUserWristBandsResult").getJSONArray("getBandInformationList");
    }

    static JSONObject serverBand(int index) throws Exception {
        // The index follows the server's order, which is the same order openBand gives the shared
        // list.
        return serverBands().getJSONObject(index);
    }

    /**
     * Saves a Visa card of the user at the fair, as the card-payment SDK's form hands it on.
     */
    static void saveCard(String fairId, String token) throws Exception {
        // Fills the account as the SDK's form would: Visa issuer, expiry "1230" and the given
        // token. Tests tell the saved cards apart by the token's last four digits, as offeredCard
        // checks.
        CCConsumerAccount account = new CCConsumerAccount();
        account.setAccountType(CCConsumerCardIssuer.ISSUER_VISA);
        account.setExpirationDate("1230");
        account.setToken(token);
        NetworkParam param = new NetworkParam();
        AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getAddEditBralaVanPaymentMethod(),
                param.addEditCCPaymentMethodParams(account, "", "", "", fairId));
    }

    static String text(Activity activity, int id) {
        // Works for any activity; the id must belong to a TextView or a subclass, or the cast
        // throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
