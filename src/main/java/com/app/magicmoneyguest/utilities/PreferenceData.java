/*
 * Wraps one private SharedPreferences file, with string, int and boolean getters and setters keyed
 * by the constants below. Reads return fixed defaults for missing keys instead of null.
 */
package com.app.magicmoneyguest.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored session and selections, kept in SharedPreferences.
 */
public class PreferenceData {

    /**
     * Renaming this file would leave the stored session and selections behind in the old file.
     */
    private static final String PREFERENCE_NAME = "MagicMoneyGuestPreferences";

    public static final String USER_ID = "USER_ID";
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String EMAIL = "EMAIL";
    public static final String NAME = "NAME";
    public static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    public static final String NO_OF_BANDS = "NO_OF_BANDS";
    public static final String MAIN_FAIR_ID = "MAIN_FAIR_ID";
    public static final String MAIN_FAIR_NAME = "MAIN_FAIR_NAME";
    public static final String TOTAL_REWARD_STARS = "TOTAL_REWARD_STARS";
    public static final String IS_COUPON_TAB_VISIBLE = "IS_COUPON_TAB_VISIBLE";
    public static final String SELECTED_FAIR_ID = "SELECTED_FAIR_ID";
    public static final String SELECTED_FAIR_NAME = "SELECTED_FAIR_NAME";
    public static final String SELECTED_EVENT_ID = "SELECTED_EVENT_ID";
    public static final String SELECTED_EVENT_NAME = "SELECTED_EVENT_NAME";
    public static final String SELECTED_EVENT_DURATION = "SELECTED_EVENT_DURATION";
    public static final String SELECTED_EVENT_ADDRESS = "SELECTED_EVENT_ADDRESS";
    public static final String SELECTED_EVENT_COVER_URL = "SELECTED_EVENT_COVER_URL";
    public static final String SELECTED_EVENT_ICON = "SELECTED_EVENT_ICON";
    public static final String SELECTED_EVENT_INSTRUCTION = "SELECTED_EVENT_INSTRUCTION";
    public static final String SELECTED_EVENT_LIABILITY_TEXT = "SELECTED_EVENT_LIABILITY_TEXT";
    public static final String SELECTED_EVENT_LIABILITY_ENABLE = "SELECTED_EVENT_LIABILITY_ENABLE";
    public static final String VERIFICATION_PHOTO_URL = "VERIFICATION_PHOTO_URL";
    public static final String LOOSE_PER_CREDIT_PRICE = "LOOSE_PER_CREDIT_PRICE";
    public static final String REDEMPTION_DOLLAR_AMOUNT = "REDEMPTION_DOLLAR_AMOUNT";
    public static final String GIFT_CARD_FEE = "GIFT_CARD_FEE";
    /**
     * Utility.getFairTimeZone appends this value's text to "GMT", so it holds a signed "HH:mm"
     * offset such as "-05:00" rather than a count of minutes.
     */
    public static final String FAIR_TIME_ZONE_OFFSET_MINUTES = "FAIR_TIME_ZONE_OFFSET_MINUTES";

    private final SharedPreferences preferences;

    public PreferenceData(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getValueFromKey(String key) {
        // A missing key reads as an empty string, never null, so callers cannot tell a missing key
        // from a stored empty value.
        return preferences.getString(key, "");
    }

    /**
     * A missing int key reads as -1, which the fair screens take as "none selected".
     */
    public int getValueIntFromKey(String key) {
        return preferences.getInt(key, -1);
    }

    public boolean getValueBooleanFromKey(String key) {
        // Missing reads as false, so IS_LOGGED_IN and the other flags stay off until they are
        // written.
        return preferences.getBoolean(key, false);
    }

    public void setValue(String key, String value) {
        // apply returns before the disk write finishes, but a get right after it already sees the
        // new value in memory.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Storing an int under a key that holds a string, or the reverse, makes the matching getter
     * throw ClassCastException. Each key must keep one type.
     */
    public void setValueInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setValueBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
