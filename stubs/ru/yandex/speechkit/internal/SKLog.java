package ru.yandex.speechkit.internal;

import android.util.Log;

/** Stand-in for the maker's SpeechKit logger (missing from the checkout): writes to the Android log under "SpeechKit". */
public final class SKLog {
    private static final String TAG = "SpeechKit";

    private SKLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** Logs the calling method, with its arguments. */
    public static void logMethod(Object... args) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() : "?";
        StringBuilder line = new StringBuilder(caller).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                line.append(", ");
            }
            line.append(args[i]);
        }
        Log.d(TAG, line.append(')').toString());
    }
}
