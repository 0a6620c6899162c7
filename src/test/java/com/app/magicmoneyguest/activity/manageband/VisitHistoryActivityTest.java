/*
 * Robolectric tests of the visit-history screen, which shows one fair day of a band's transactions
 * at a time, with arrows to step between days. Each test starts the stub server and signs up a
 * user whose band belongs to fair 1 and event 101. The main test backdates the band's creation to
 * the fair's yesterday and opens the history from the band screen. It checks today's single
 * funds-added row, steps back to an empty first day, and steps forward again. The second test
 * reruns it with the device zone east of UTC, so the days shown must follow the fair's zone and
 * not the device's.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.openBand;
import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
    }

    @Test
    public void showsTheHistoryOfEachFairDay() {
        // fair 1 runs at UTC-5 and its day starts at 04:00; the band was made yesterday
        LocalDate today = LocalDateTime.now(ZoneOffset.UTC).minusMinutes(300).minusHours(4).toLocalDate();
        // Worked example: at 08:00 UTC, taking off 300 minutes and 4 hours gives 23:00 of the
        // previous day, so the fair's today is one calendar day behind UTC. The M/d/yyyy form
        // matches the date text the screen shows.
        String yesterday = today.minusDays(1).format(DateTimeFormatter.ofPattern("M/d/yyyy"));
        ManageWristbandActivity manage = openBand(0);
        // Backdating the creation date makes yesterday the band's first day, which is the earliest
        // page the screen can reach.
        AppGuestMM.myAllWristbandList.get(0).setDateCreated(yesterday + " 12:00:00 PM");
        manage.findViewById(R.id.relVisitHistory).performClick();
        VisitHistoryActivity history = Robolectric.buildActivity(VisitHistoryActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ListView listVisitHistory = history.findViewById(R.id.listVisitHistory);
        // The history arrives asynchronously, so the test polls until its one row is there.
        AppTestSupport.waitUntil(() -> listVisitHistory.getAdapter().getCount() == 1);

        // today: the band's first credits
        assertEquals(history.getString(R.string.today), text(history, R.id.txtDate));
        View row = listVisitHistory.getAdapter().getView(0, null, listVisitHistory);
        assertEquals(history.getString(R.string.funds_added), ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("+20.00", ((TextView) row.findViewById(R.id.txtTransactionAmount)).getText().toString());
        // Today is the last page, so the forward arrow is gone.
        assertEquals(View.GONE, history.findViewById(R.id.imgNextDate).getVisibility());

        // yesterday, the band's first day: nothing, and no earlier day
        history.findViewById(R.id.imgPreviousDate).performClick();
        assertEquals(yesterday, text(history, R.id.txtDate));
        assertEquals(View.VISIBLE, history.findViewById(R.id.txtNoDataFound).getVisibility());
        // The back arrow disappears on the band's creation day.
        assertEquals(View.GONE, history.findViewById(R.id.imgPreviousDate).getVisibility());

        // Stepping forward reloads today, and the list must show again after the empty page.
        history.findViewById(R.id.imgNextDate).performClick();
        assertEquals(history.getString(R.string.today), text(history, R.id.txtDate));
        assertEquals(1, listVisitHistory.getAdapter().getCount());
        assertEquals(View.VISIBLE, listVisitHistory.getVisibility());
    }

    @Test
    public void showsTheSameDaysOnADeviceEastOfUtc() {
        // The default zone is JVM-wide, so it is saved here and restored in finally; otherwise
        // every later test would run in the changed zone.
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            showsTheHistoryOfEachFairDay();
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }
}
