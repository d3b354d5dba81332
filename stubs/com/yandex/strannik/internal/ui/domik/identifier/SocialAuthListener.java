package com.yandex.strannik.internal.ui.domik.identifier;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.SocialProvider;

// Stand-in for the sign-in SDK's SocialAuthListener (the maker's interface, missing from the checkout; never taken
// from a registry): the sign-in activity, asked by a screen to sign in with a social network. account: the account
// to sign in again with it, or null.
public interface SocialAuthListener {
    void onSocialAuthRequested(boolean isRelogin, SocialProvider provider, boolean fromIdentifier, AccountInfo account);
}
