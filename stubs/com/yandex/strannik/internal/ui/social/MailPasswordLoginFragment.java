package com.yandex.strannik.internal.ui.social;

// Stand-in for the sign-in SDK class MailPasswordLoginFragment (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class MailPasswordLoginFragment {
    public static Object onDialogButtonClicked(com.yandex.strannik.internal.ui.social.MailPasswordLoginFragment p0) { throw new UnsupportedOperationException("onDialogButtonClicked"); }
    public static Object onFieldFocusChanged(com.yandex.strannik.internal.ui.social.MailPasswordLoginFragment p0, boolean p1) { throw new UnsupportedOperationException("onFieldFocusChanged"); }
}
