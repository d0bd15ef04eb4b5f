/*
 * Stand-in for com.tumblr.remember.Remember (the Remember key-value library, which no package
 * registry serves). A small working replacement over one SharedPreferences file. It has only the
 * members the app calls: init, and getString/putString, getBoolean/putBoolean, getInt/putInt, each
 * getter with a default. The Application class must call Remember.init(context, name) before any
 * screen reads or writes a value.
 */
package com.tumblr.remember;

import android.content.Context;
import android.content.SharedPreferences;

public class Remember {

    private static SharedPreferences preferences;

    private Remember() {
    }

    /**
     * Opens (or creates) the preferences file {@code name}; later calls switch to that file.
     */
    public static synchronized void init(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("Remember.init(context, name) has not been called");
        }
        return preferences;
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
