/*
 * Tests the issue-report screen opened from band 1's row. A note of only spaces is refused with a
 * toast. A real note is sent to the stub server, after which the screen clears the field and shows
 * a thank-you toast. The test waits on the cleared field because sending runs asynchronously.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.widget.EditText;

import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.app.magicmoneyguest.activity.manageband.ManageWristbandActivityTest.openFromBand;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportIssueActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
    }

    @Test
    public void reportsAnIssue() {
        ReportIssueActivity report = openFromBand(1, R.id.relReportIssue, ReportIssueActivity.class);
        EditText edtNotes = report.findViewById(R.id.edtNotes);
        // Two spaces count as no note, so the send click stops at the toast.
        edtNotes.setText("  ");
        report.findViewById(R.id.btnSend).performClick();
        assertEquals(report.getString(R.string.please_enter_your_note), ShadowToast.getTextOfLatestToast());

        edtNotes.setText("The band doesn't open the gate.");
        report.findViewById(R.id.btnSend).performClick();
        AppTestSupport.waitUntil(() -> edtNotes.getText().length() == 0);
        assertEquals("Thank you. Your report has been sent.", ShadowToast.getTextOfLatestToast());
    }
}
