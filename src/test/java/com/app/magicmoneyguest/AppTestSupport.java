package com.app.magicmoneyguest;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import com.app.magicmoneyguest.activity.LoginActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.stubserver.StubServer;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stand-in server, started once and reseeded for each test, and a
 * wait for the app's requests, which run on background threads and report on the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Stops this sandbox's server; each Robolectric sandbox (one per graphics mode) loads its own.
     */
    private static final Runnable STOP_SERVER = StubServer::stop;

    public static void startServer() throws IOException {
        // requests that the test before left in flight report first, so their replies change
        // nothing of this test
        waitForRequests();
        // the server of the sandbox before gives up the port
        Object running = System.getProperties().put("stubs.running", STOP_SERVER);
        if (running != null && running != STOP_SERVER) {
            ((Runnable) running).run();
        }
        StubServer.start();
        StubServer.reset();
        // as in a new process, no AWS credentials are held until the app fetches them
        for (String key : new String[]{"awsAccessKey", "awsSecretKey", "awsBucketName"}) {
            ReflectionHelpers.setStaticField(Utility.class, key, "");
        }
    }

    /**
     * Sends one operation through the app's own NetworkTask, as its screens do, on this thread.
     */
    public static JSONObject call(Context context, String operation, JSONObject request) throws JSONException {
        NetworkTask task = new NetworkTask(context);
        task.setRequest(request.toString());
        return new JSONObject(task.callWithParameter(new NetworkParam().getMainUrl() + operation, "1").getResult_String());
    }

    /**
     * Signs a new guest up with the app's CreateAccount request and keeps the session as a login
     * does; with a receipt barcode, its bands are added to the account at its fair and event.
     */
    public static void signUp(Context context, String email, String receiptBarcode, int fairId, int eventId) throws JSONException {
        NetworkParam param = new NetworkParam();
        JSONObject reply = call(context, param.getCreateAccount(), param.createAccountParams("Test Guest", email, "secret1", "", BuildConfig.VERSION_NAME));
        Utility.parsingLoginResponse(reply.getJSONObject("CreateAccountResult").getJSONObject("getUserResult"));
        AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_LOGGED_IN, true);
        if (receiptBarcode != null) {
            call(context, param.getAddUserWristBands(), param.addUserBandsParams("" + fairId, receiptBarcode, "" + eventId));
            AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, fairId);
        }
    }

    /**
     * Logs a logged-out guest in through LoginActivity, as the guest does, and returns the screen
     * it goes on to (so that no later wait for a started screen sees it) once the requests that
     * the login started have reported.
     */
    public static Intent logIn(String email, String password) {
        AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_LOGGED_IN, false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUsername)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        waitForRequests();
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Waits until the app's requests in flight have all reported back.
     */
    public static void waitForRequests() {
        waitUntil(AppTestSupport::poolIsIdle);
    }

    /**
     * Waits until the app's requests in flight have run on their threads, without running the
     * main thread, where their replies wait.
     */
    public static void waitForBackgroundWork() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!poolIsIdle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    private static boolean poolIsIdle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // a request just handed to a new or waking thread of the pool is neither queued nor
        // counted active yet: the pool's threads must be waiting for work too
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith("AsyncTask #")
                && thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING);
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
