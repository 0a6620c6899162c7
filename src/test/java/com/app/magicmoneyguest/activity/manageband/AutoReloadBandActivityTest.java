/*
 * Drives the auto-reload screen, reached from band 0's row on the band screen, against the stub
 * server that setUp starts. Each test flips the screen's switch or picks a credit tile, then waits
 * for the app-wide AppGuestMM band list to change. It then reads the band back from the server to
 * check what was stored. A second screen opened on the same band must show the stored state again.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.openFromBand;
import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.serverBand;
import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.text;
import static com.app.magicmoneyguest.activity.manageband.ReloadBandActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoReloadBandActivityTest {

    /**
     * Each test starts with a fresh server, a signed-up user and one saved card at fair "1".
     * Without a card the band screen keeps the auto-reload row disabled, as
     * ManageWristbandActivityTest shows, so openAutoReload could not reach this screen.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
        ManageWristbandActivityTest.saveCard("1", "9418594164541111");
    }

    @Test
    public void turnsAutoReloadOnAndOff() throws Exception {
        AutoReloadBandActivity autoReload = openAutoReload();
        // a band down to 5 credits, as the list last showed it, can't have auto reload
        AppGuestMM.myAllWristbandList.get(0).setBalance(5);
        // Only the balance in the shared list is lowered, and the tap alone must bring the refusal
        // toast; nothing is sent to the server.
        autoReload.findViewById(R.id.imgAutoReloadOnOFF).performClick();
        assertEquals(autoReload.getString(R.string.your_wristband_must_have_at_least_6_credits_to_set_auto_reload),
                ShadowToast.getTextOfLatestToast());

        // With 20 credits and a 10-credit minimum typed in, the switch turns on. The server then
        // holds ReloadCredit 20, ReloadAmount 20 and MinimumBalance 10, the last being the typed
        // value.
        AppGuestMM.myAllWristbandList.get(0).setBalance(20);
        ((EditText) autoReload.findViewById(R.id.edtAutoReloadCredit)).setText("10");
        autoReload.findViewById(R.id.imgAutoReloadOnOFF).performClick();
        // The server call runs asynchronously, so the test polls the label instead of asserting
        // right after the click.
        AppTestSupport.waitUntil(() -> text(autoReload, R.id.txtAutoReloadOnOFF).equals(autoReload.getString(R.string.switch_on)));
        JSONObject band = serverBand(0);
        assertTrue(band.getBoolean("IsAutoReload"));
        assertEquals(20.0, band.getDouble("ReloadCredit"), 0);
        assertEquals(20.0, band.getDouble("ReloadAmount"), 0);
        assertEquals(10.0, band.getDouble("MinimumBalance"), 0);

        // A second tap switches auto reload off and the screen finishes, so isFinishing marks the
        // point after which the server and the shared list are checked.
        autoReload.findViewById(R.id.imgAutoReloadOnOFF).performClick();
        AppTestSupport.waitUntil(autoReload::isFinishing);
        assertFalse(serverBand(0).getBoolean("IsAutoReload"));
        assertFalse(AppGuestMM.myAllWristbandList.get(0).isAutoReload());
    }

    @Test
    public void creditsPickedWhileOnAreSavedAndShownNextTime() throws Exception {
        AutoReloadBandActivity autoReload = openAutoReload();
        // Waiting on the shared list's flag makes sure auto reload is on before a tile is picked;
        // the tile test depends on it being on.
        autoReload.findViewById(R.id.imgAutoReloadOnOFF).performClick();
        AppTestSupport.waitUntil(() -> AppGuestMM.myAllWristbandList.get(0).isAutoReload());
        // Tile 2 is the last of the three tiles; the stub server stores it as ReloadCredit 100
        // with ReloadAmount 85.
        tap(autoReload, R.id.recyclerViewCredits, 2);
        AppTestSupport.waitUntil(() -> AppGuestMM.myAllWristbandList.get(0).getReloadCredit() == 100);
        assertEquals(100.0, serverBand(0).getDouble("ReloadCredit"), 0);
        assertEquals(85.0, serverBand(0).getDouble("ReloadAmount"), 0);

        // A fresh screen for the same band must rebuild its state from the stored band: the switch
        // reads on and only tile 2 is drawn as chosen.
        AutoReloadBandActivity again = openAutoReload();
        assertEquals(autoReload.getString(R.string.switch_on), text(again, R.id.txtAutoReloadOnOFF));
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, isChosen(again, i));
        }
    }

    /**
     * Opens the screen through the band screen's auto-reload row, then waits until the
     * asynchronously loaded credit grid holds its three tiles, so callers can use positions 0 to
     * 2.
     */
    private static AutoReloadBandActivity openAutoReload() {
        AutoReloadBandActivity autoReload = openFromBand(0, R.id.relAutoReload, AutoReloadBandActivity.class);
        AppTestSupport.waitUntil(() -> ((RecyclerView) autoReload.findViewById(R.id.recyclerViewCredits)).getAdapter().getItemCount() == 3);
        return autoReload;
    }

    /**
     * A chosen tile shows white on blue.
     */
    private static boolean isChosen(AutoReloadBandActivity autoReload, int position) {
        RecyclerView grid = autoReload.findViewById(R.id.recyclerViewCredits);
        // Measuring and laying the grid out at 480 by 800 makes the RecyclerView create holders
        // for its visible tiles; an unlaid grid has none, and findViewHolderForAdapterPosition
        // returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        TextView tile = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtCredit);
        return tile.getCurrentTextColor() == Color.WHITE;
    }
}
