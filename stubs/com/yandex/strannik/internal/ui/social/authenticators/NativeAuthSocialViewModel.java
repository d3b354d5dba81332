package com.yandex.strannik.internal.ui.social.authenticators;

import com.yandex.strannik.internal.ui.base.BaseViewModel;

// Stand-in for the sign-in SDK's native social sign-in view model (the maker's, missing from the checkout; never taken from a registry).
// A plain screen stand-in: it holds the result of the social sign-in once the provider's own sign-in gives it.
public class NativeAuthSocialViewModel extends BaseViewModel {
    public Object authResult;
}
