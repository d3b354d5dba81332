package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapError (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapError {
    public static Object SMTP_INCOMPLETE_PARAMS;
    public static Object UNKNOWN_ERROR;
    public Object textRes;
    public static com.yandex.strannik.internal.ui.social.gimap.GimapError fromErrorMessage(String p0) { throw new UnsupportedOperationException("fromErrorMessage"); }
    public static boolean shouldDisableSignIn(com.yandex.strannik.internal.ui.social.gimap.GimapError p0) { throw new UnsupportedOperationException("shouldDisableSignIn"); }
}
