package com.yandex.strannik.internal.social;

// Stand-in for the sign-in SDK class GoogleNativeSocialAuthActivity (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GoogleNativeSocialAuthActivity extends androidx.appcompat.app.AppCompatActivity {
    public boolean isReady;
    public Object pendingAction;
    public Object proceed() { throw new UnsupportedOperationException("proceed"); }
    public static Object proceedDeferred(com.yandex.strannik.internal.social.GoogleNativeSocialAuthActivity p0) { throw new UnsupportedOperationException("proceedDeferred"); }
}
