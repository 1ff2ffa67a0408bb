/*
 * Keeps the running App in a static field during onCreate, so the static getters can hand out its
 * application context, the DbHelper built from it and one shared Settings object; they work only
 * after onCreate.
 */
package com.privenex.appshut;

import android.app.Application;
import android.content.Context;

import com.privenex.appshut.db.DbHelper;

/**
 * The application: hands the database layer its context, the DbHelper singleton and the settings.
 */
public class App extends Application {
    public static String TAG = App.class.getSimpleName();

    private static App sInstance;
    private static Settings sSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Settings is built; getContext reads this field and throws
        // NullPointerException if called any earlier.
        sInstance = this;
        sSettings = new Settings(this);
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    public static DbHelper getDbHelper() {
        return DbHelper.i(getContext());
    }

    public static Settings settings() {
        return sSettings;
    }
}
