package com.yandex.strannik.internal.ui.social;

// Stand-in for the sign-in SDK class BaseSocialViewModelFactory (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BaseSocialViewModelFactory {
    public BaseSocialViewModelFactory(com.yandex.strannik.internal.LoginProperties p0, com.yandex.strannik.internal.SocialProvider p1, com.yandex.strannik.internal.k.request.EnvironmentRegistry p2, android.content.Context p3, boolean p4, Object p5, android.os.Bundle p6) {}
    public BaseSocialViewModelFactory(com.yandex.strannik.internal.LoginProperties p0, com.yandex.strannik.internal.SocialProvider p1, com.yandex.strannik.internal.k.request.EnvironmentRegistry p2, android.content.Context p3, boolean p4, com.yandex.strannik.internal.AccountInfo p5, android.os.Bundle p6) {}
}
