/*
 * Builds the social login view model for the chosen route: browser, native provider result, web
 * view, native or web view mail OAuth, or native mail password. The base constructor gets the
 * login properties, provider, registry, context, back-navigation flag, preferred account and
 * restored state. This class adds a mail login helper, an event reporter and an accounts
 * retriever, passing them into the view models it creates.
 */
package com.yandex.strannik.internal.ui.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.social.authenticators.BrowserAuthSocialViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.NativeAuthSocialViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.NativeMailOAuthSocialViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.NativeMailPasswordViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.SocialViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.WebViewAuthMailOAuthViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.WebViewAuthSocialViewModel;

public final class SocialViewModelFactory extends BaseSocialViewModelFactory {
    /**
     * Passed to every created view model except the native mail password one.
     */
    @NonNull
    public final com.yandex.strannik.internal.helper.MailishLoginHelper authRepository;

    @NonNull
    public final EventReporter accountRepository;

    /**
     * Used only by the native mail password view model.
     */
    @NonNull
    public final AccountsRetriever clientRepository;

    public SocialViewModelFactory(@NonNull LoginProperties properties, @NonNull SocialProvider property, @Nullable EnvironmentRegistry environmentRegistry, @NonNull EventReporter eventReporter, @NonNull Context applicationContext, @NonNull com.yandex.strannik.internal.helper.MailishLoginHelper authRepository, boolean canGoBack, @Nullable AccountInfo preferredAccount, @Nullable Bundle restoredInstanceState) {
        super(properties, property, environmentRegistry, applicationContext, canGoBack, preferredAccount, restoredInstanceState);
        this.authRepository = authRepository;
        accountRepository = eventReporter;
        // Fetched from the global component at construction, so the component must be ready before
        // this factory is built; the cast fails if it is not a DaggerAppComponent.
        clientRepository = ((DaggerAppComponent) ComponentHolder.getComponent()).getAccountsRetriever();
    }

    @Override
    @NonNull
    public final SocialViewModel createBrowserViewModel() {
        // The final flag is true exactly when a selected account exists, and every create method
        // passes it the same way. Only the browser route also needs the environment registry.
        return new BrowserAuthSocialViewModel(loginProperties, socialProvider, authRepository, environmentRegistry, accountRepository, savedInstanceState, selectedAccount == null ? false : true);
    }

    @Override
    @NonNull
    public final SocialViewModel createNativeSocialViewModel(Intent result) {
        // The intent carrying the provider app's result comes first, then provider before
        // properties, the reverse of the browser and web view constructors' order.
        return new NativeAuthSocialViewModel(result, socialProvider, loginProperties, authRepository, accountRepository, savedInstanceState, selectedAccount == null ? false : true);
    }

    @Override
    @NonNull
    public final SocialViewModel createWebViewSocialViewModel() {
        return new WebViewAuthSocialViewModel(loginProperties, socialProvider, authRepository, accountRepository, savedInstanceState, selectedAccount == null ? false : true);
    }

    @Override
    @NonNull
    public final SocialViewModel createNativeMailOAuthViewModel(Intent result) {
        // Uses the same argument order as the native social constructor above.
        return new NativeMailOAuthSocialViewModel(result, socialProvider, loginProperties, authRepository, accountRepository, savedInstanceState, selectedAccount == null ? false : true);
    }

    @Override
    @NonNull
    public final SocialViewModel createWebViewMailOAuthViewModel() {
        return new WebViewAuthMailOAuthViewModel(loginProperties, socialProvider, authRepository, accountRepository, savedInstanceState, selectedAccount == null ? false : true);
    }

    @Override
    @NonNull
    public final SocialViewModel createNativeMailPasswordViewModel() {
        // Unlike the others, this passes the selected account itself and the accounts retriever
        // instead of the login helper; selectedAccount != null yields the same flag as the
        // ternaries above.
        return new NativeMailPasswordViewModel(loginProperties, socialProvider, clientRepository, selectedAccount, accountRepository, savedInstanceState, selectedAccount != null);
    }
}
