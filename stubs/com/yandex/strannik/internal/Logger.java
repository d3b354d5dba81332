package com.yandex.strannik.internal;

import android.util.Log;

// Stand-in for the sign-in SDK's Logger (the maker's class, missing from the checkout): the SDK's log
// lines, tagged, to the Android log.
public final class Logger {
    private static final String PREFIX = "Passport.";

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(PREFIX + tag, message, error);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void log(String tag, String message, Throwable error) {
        Log.i(PREFIX + tag, message, error);
    }

    /** A message at an Android log priority (Log.ERROR is 6). */
    public static void log(int priority, String message, Throwable error) {
        Log.println(priority, PREFIX + "log", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }

    public static void warn(String tag, String message) {
        Log.w(PREFIX + tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(PREFIX + tag, message, error);
    }

    public static void warn(Throwable error) {
        Log.w(PREFIX + "warn", error);
    }

    public static void error(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(PREFIX + tag, message, error);
    }

    public static void error(Throwable error) {
        Log.e(PREFIX + "error", "", error);
    }

    public static void e(String tag, String message, Throwable error) {
        error(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        error(tag, message, error);
    }

    public static void logException(Throwable error) {
        error(error);
    }
}
