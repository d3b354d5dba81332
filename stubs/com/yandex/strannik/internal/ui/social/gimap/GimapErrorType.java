package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapErrorType (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapErrorType {
    public String errorMessage;
    public Object messageRes;
    public static com.yandex.strannik.internal.Environment from(Object p0) { throw new UnsupportedOperationException("from"); }
    public static boolean isSettingsRelated(com.yandex.strannik.internal.ui.social.gimap.GimapErrorType p0) { throw new UnsupportedOperationException("isSettingsRelated"); }
}
