package com.app.magicmoneyguest;

import android.os.Looper;

import com.app.magicmoneyguest.stubserver.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stand-in server, started once and reseeded for each test, and a
 * wait for the app's requests, which run on background threads and report on the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void startServer() throws IOException {
        StubServer.start();
        StubServer.reset();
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
