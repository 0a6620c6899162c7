/*
 * Checks under Robolectric that each generated binding in the databinding source folder inflates
 * with the app theme, and that each manifest activity with a source file under SOURCES opens.
 * Before either loop it signs up a guest and puts the guest's first band into
 * AppGuestMM.myAllWristbandList, so the list holds one band when screens open with extra 0. Both
 * loops add to one failures list, which is checked only at the end, so a single run reports every
 * broken layout and screen.
 */
package com.app.magicmoneyguest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Relative path, resolved against the test's working directory; if the folder isn't there,
     * listFiles returns null and the loop at 54 throws.
     */
    private static final String SOURCES = "src/main/java/";

    /**
     * A layout missing a bound view, or holding it as another class, fails its binding's inflate;
     * a screen whose layout or resources are missing fails on opening. Each screen is opened as a
     * logged-in guest's, for the first of the guest's bands where it shows one; other failures of a
     * screen opened without the rest of its extras don't count here.
     */
    @Test
    public void everyLayoutInflatesThroughItsBindingAndEveryScreenOpens() throws Exception {
        AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(app, "ann@example.com", "7001001", 1, 101);
        NetworkParam param = new NetworkParam();
        // Only index 0 of getBandInformationList is taken; a reply with no bands makes
        // getJSONObject(0) throw here.
        AppGuestMM.myAllWristbandList.add(Utility.parsingMyWristBandResponse(AppTestSupport.call(app, param.getListOfUserWristBands(),
                param.getListOfUserWristBandsParams("1")).getJSONObject("GetListOfUserWristBandsResult").getJSONArray("getBandInformationList").getJSONObject(0)));
        List<String> failures = new ArrayList<>();

        // The theme wrapper lets theme attributes in the layouts resolve as they would inside an
        // activity.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        File[] bindings = new File(SOURCES + "com/app/magicmoneyguest/databinding").listFiles();
        for (File binding : bindings) {
            String name = "com.app.magicmoneyguest.databinding." + binding.getName().replace(".java", "");
            try {
                // inflate is static, so the receiver is null; only the binding's own failure,
                // wrapped as InvocationTargetException, is caught, while a missing class or method
                // fails the test at once.
                Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        // Adding or removing a layout's binding means updating this count.
        assertEquals(51, bindings.length);

        int screens = 0;
        for (ActivityInfo activity : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!new File(SOURCES + activity.name.replace('.', '/') + ".java").exists()) {
                continue; // a stand-in's screen
            }
            screens++;
            try {
                Class<? extends Activity> screen = Class.forName(activity.name).asSubclass(Activity.class);
                Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("my_wrist_band", 0)).setup();
            } catch (Throwable e) {
                // Walks the cause chain and records only the first NotFoundException or
                // InflateException; any other throwable leaves no entry.
                for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                    if (cause instanceof Resources.NotFoundException || cause instanceof InflateException) {
                        failures.add(activity.name + ": " + cause);
                        break;
                    }
                }
            }
        }
        // Catches a run where the source check skips nearly every activity, for instance from a
        // wrong working directory.
        assertTrue("screens: " + screens, screens > 30);
        assertEquals(new ArrayList<String>(), failures);
    }
}
