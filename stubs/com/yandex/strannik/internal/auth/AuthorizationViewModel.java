package com.yandex.strannik.internal.auth;

// Stand-in for the sign-in SDK class AuthorizationViewModel (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AuthorizationViewModel extends com.yandex.strannik.internal.ui.base.BaseViewModel {
    public AuthorizationViewModel(com.yandex.strannik.internal.k.request.EnvironmentRegistry p0, com.yandex.strannik.internal.helper.MailishLoginHelper p1, com.yandex.strannik.internal.ui.domik.DomikErrors p2, Object p3, Object p4, Object p5) {}
    public AuthorizationViewModel(com.yandex.strannik.internal.k.request.EnvironmentRegistry p0, com.yandex.strannik.internal.helper.MailishLoginHelper p1, com.yandex.strannik.internal.ui.domik.DomikErrors p2, kotlin.jvm.functions.Function1 p3, kotlin.jvm.functions.Function1 p4, kotlin.jvm.functions.Function2 p5) {}
    public AuthorizationViewModel(com.yandex.strannik.internal.k.request.EnvironmentRegistry p0, com.yandex.strannik.internal.helper.MailishLoginHelper p1, com.yandex.strannik.internal.ui.domik.DomikErrors p2, Object p3) {}
    public Object startAuthorization(com.yandex.strannik.internal.ui.domik.AuthTrack p0, String p1) { throw new UnsupportedOperationException("startAuthorization"); }
}
