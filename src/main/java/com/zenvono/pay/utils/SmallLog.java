/*
 * Writes each message at error level; Reflect reports failed lookups and calls here.
 */
package com.zenvono.pay.utils;

import android.util.Log;

/**
 * Error log of the SDK shell.
 */
public class SmallLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
