/*
 * Writes info-level log lines under one fixed tag, so all of them can be filtered together.
 */
package com.seldetix.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "waimai";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
