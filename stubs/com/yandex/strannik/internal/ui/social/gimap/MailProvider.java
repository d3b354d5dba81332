package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class MailProvider (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class MailProvider {
    public static Object OTHER;
    public com.yandex.strannik.api.PassportSocialConfiguration socialConfiguration;
    public static com.yandex.strannik.internal.Environment from(String p0) { throw new UnsupportedOperationException("from"); }
    public static com.yandex.strannik.internal.ui.social.gimap.MailProvider fromHint(Object p0) { throw new UnsupportedOperationException("fromHint"); }
}
