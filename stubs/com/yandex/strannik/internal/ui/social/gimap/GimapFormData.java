package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapFormData (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapFormData {
    public com.yandex.strannik.internal.ui.social.gimap.GimapServerSettings imapSettings;
    public com.yandex.strannik.internal.ui.social.gimap.GimapServerSettings smtpSettings;
}
