/*
 * Forwards debug, warning and error messages to Android's log, but only when the build's DEBUG
 * flag is true; otherwise each call does nothing.
 */
package com.fennorix.xjy.autoeq.utils;

import android.util.Log;

/**
 * Log wrapper; writes only in debug builds.
 */
public class ULog {
    private static final boolean LOG = com.fennorix.xjy.autoeq.BuildConfig.DEBUG;

    public static void d(String tag, String msg) {
        if (LOG) Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (LOG) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (LOG) Log.e(tag, msg);
    }
}
