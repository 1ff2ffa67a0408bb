package com.privenex.taflib.helpers;

import android.util.Log;

public class LogHelper {
    public static String TAG = LogHelper.class.getSimpleName();

    /**
     * Writes the exception, with its stack trace, to Android's log at error level.
     */
    public static void logx(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
