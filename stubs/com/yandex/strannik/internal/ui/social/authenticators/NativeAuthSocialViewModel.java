package com.yandex.strannik.internal.ui.social.authenticators;

// Stand-in for the sign-in SDK class NativeAuthSocialViewModel (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class NativeAuthSocialViewModel extends com.yandex.strannik.internal.ui.base.BaseViewModel {
    public Object authResult;
    public com.yandex.strannik.internal.helper.MailishLoginHelper loginHelper;
    public Object loginProperties;
}
