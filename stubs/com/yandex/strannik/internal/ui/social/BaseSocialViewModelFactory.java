package com.yandex.strannik.internal.ui.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.social.authenticators.SocialViewModel;

// Stand-in for the sign-in SDK's BaseSocialViewModelFactory (the maker's, missing from the checkout; never taken from a registry).
// What every social view model factory holds (the sign-in properties, the provider, the saved state, the account
// chosen before) and the view model it builds for each way of signing in.
public abstract class BaseSocialViewModelFactory {
    public final LoginProperties loginProperties;
    public final SocialProvider socialProvider;
    public final EnvironmentRegistry environmentRegistry;
    public final Context context;
    public final boolean relogin;
    public final AccountInfo selectedAccount;
    public final Bundle savedInstanceState;
    public final Bundle bundle;

    public BaseSocialViewModelFactory(LoginProperties loginProperties, SocialProvider socialProvider, EnvironmentRegistry environmentRegistry,
                                      Context context, boolean relogin, AccountInfo selectedAccount, Bundle savedInstanceState) {
        this.loginProperties = loginProperties;
        this.socialProvider = socialProvider;
        this.environmentRegistry = environmentRegistry;
        this.context = context;
        this.relogin = relogin;
        this.selectedAccount = selectedAccount;
        this.savedInstanceState = savedInstanceState;
        this.bundle = savedInstanceState;
    }

    public abstract SocialViewModel createBrowserViewModel();

    public abstract SocialViewModel createNativeSocialViewModel(Intent result);

    public abstract SocialViewModel createWebViewSocialViewModel();

    public abstract SocialViewModel createNativeMailOAuthViewModel(Intent result);

    public abstract SocialViewModel createWebViewMailOAuthViewModel();

    public abstract SocialViewModel createNativeMailPasswordViewModel();
}
