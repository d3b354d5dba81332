package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapTrack (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapTrack {
    public static Object Companion;
    public static String email;
    public com.yandex.strannik.internal.Environment environment;
    public com.yandex.strannik.internal.ui.social.gimap.GimapServerSettings imapSettings;
    public String password;
    public com.yandex.strannik.internal.ui.social.gimap.GimapServerSettings smtpSettings;
    public static com.yandex.strannik.internal.ui.social.gimap.GimapTrack copyWith(com.yandex.strannik.internal.ui.social.gimap.GimapTrack p0, String p1, Object p2, Object p3, com.yandex.strannik.internal.ui.social.gimap.GimapServerSettings p4, Object p5, int p6) { throw new UnsupportedOperationException("copyWith"); }
    public Object getServerPrefs() { throw new UnsupportedOperationException("getServerPrefs"); }
    public boolean hasServerPrefs() { throw new UnsupportedOperationException("hasServerPrefs"); }
}
