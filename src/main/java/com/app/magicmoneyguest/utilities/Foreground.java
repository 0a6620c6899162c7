/*
 * Counts started activities to tell when the whole app enters or leaves the foreground. The first
 * onActivityResumed after a background period fires onBecameForeground. The stop that brings the
 * count to zero fires onBecameBackground. Listeners sit in a copy-on-write list, so one can be
 * added while a notification loop is running. init replaces the instance, and get creates it
 * lazily from the application context.
 */
package com.app.magicmoneyguest.utilities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (its first activity resumes) and goes
 * to the background (its last activity stops), from the activity lifecycle.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static Foreground instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * When switching between the app's activities, the next one starts before the previous one
     * stops, so the count stays above zero and no background event fires.
     */
    private int startedActivities = 0;
    private boolean foreground = false;

    public static Foreground init(Application application) {
        instance = new Foreground();
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static Foreground get(Context context) {
        if (instance == null) {
            init((Application) context.getApplicationContext());
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This flag, not the counter, guards the event, so resuming again after a pause within the
        // app fires nothing.
        if (!foreground) {
            foreground = true;
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities <= 0 && foreground) {
            // Reset to zero here so a count that went below zero does not carry into the next
            // foreground period.
            startedActivities = 0;
            foreground = false;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
