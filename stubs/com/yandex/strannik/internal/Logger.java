package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class Logger (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class Logger {
    public static Object d(String p0, String p1) { throw new UnsupportedOperationException("d"); }
    public static Object debug(String p0, String p1) { throw new UnsupportedOperationException("debug"); }
    public static Object debug(String p0, String p1, Exception p2) { throw new UnsupportedOperationException("debug"); }
    public static Object debug(String p0, String p1, InterruptedException p2) { throw new UnsupportedOperationException("debug"); }
    public static Object debug(String p0, String p1, SecurityException p2) { throw new UnsupportedOperationException("debug"); }
    public static Object debug(String p0, String p1, Throwable p2) { throw new UnsupportedOperationException("debug"); }
    public static Object e(String p0, String p1, Exception p2) { throw new UnsupportedOperationException("e"); }
    public static Object error(Exception p0) { throw new UnsupportedOperationException("error"); }
    public static Object error(RuntimeException p0) { throw new UnsupportedOperationException("error"); }
    public static Object error(String p0, String p1) { throw new UnsupportedOperationException("error"); }
    public static Object error(String p0, String p1, Exception p2) { throw new UnsupportedOperationException("error"); }
    public static Object error(String p0, String p1, Throwable p2) { throw new UnsupportedOperationException("error"); }
    public static Object error(String p0, String p1, android.content.IntentSender.SendIntentException p2) { throw new UnsupportedOperationException("error"); }
    public static Object error(String p0, String p1, java.io.IOException p2) { throw new UnsupportedOperationException("error"); }
    public static Object log(String p0, String p1) { throw new UnsupportedOperationException("log"); }
    public static Object log(String p0, String p1, Exception p2) { throw new UnsupportedOperationException("log"); }
    public static Object log(int p0, String p1, Object p2) { throw new UnsupportedOperationException("log"); }
    public static Object logError(String p0, String p1, android.content.IntentSender.SendIntentException p2) { throw new UnsupportedOperationException("logError"); }
    public static Object logException(Exception p0) { throw new UnsupportedOperationException("logException"); }
    public static Object warn(IllegalStateException p0) { throw new UnsupportedOperationException("warn"); }
    public static Object warn(String p0, String p1) { throw new UnsupportedOperationException("warn"); }
    public static Object warn(String p0, String p1, Exception p2) { throw new UnsupportedOperationException("warn"); }
    public static Object warn(String p0, String p1, Throwable p2) { throw new UnsupportedOperationException("warn"); }
    public static Object warn(String p0, String p1, org.json.JSONException p2) { throw new UnsupportedOperationException("warn"); }
}
