/*
 * Stores a single flag recording whether the database has been set up, in a private preferences
 * file named settings.
 */
package com.privenex.appshut;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences so that they last across restarts.
 */
public class Settings {
    private static final String PREFS_NAME = "settings";
    private static final String KEY_DB_INITIALIZED = "dbInitialized";

    private final SharedPreferences mPrefs;

    public Settings(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getDbInitialized() {
        // Reads false until setDbInitialized(true) has been called once.
        return mPrefs.getBoolean(KEY_DB_INITIALIZED, false);
    }

    public void setDbInitialized(boolean initialized) {
        // apply() writes to disk in the background; reads through mPrefs see the new value at
        // once.
        mPrefs.edit().putBoolean(KEY_DB_INITIALIZED, initialized).apply();
    }
}
