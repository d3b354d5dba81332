/*
 * Signs in with a cookie obtained through a social web view, wrapped as a Callable so the work can
 * run off the calling thread. The call reads the view model's auth use case and login properties
 * only when it runs. It tags the sign-in with the social-authorization analytics event and the
 * "social_webview" source.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.BaseApiException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class WebViewAuthCallable implements Callable {

    @NonNull
    public final WebViewAuthSocialViewModel viewModel;

    public final Cookie cookie;

    public WebViewAuthCallable(@NonNull WebViewAuthSocialViewModel viewModel,
                               Cookie cookie) {
        this.viewModel = viewModel;
        this.cookie = cookie;
    }

    @Override
    public final Object call() throws CoreException, ApiException, ApiNetworkException, BaseApiException, IOException, JSONException {
        WebViewAuthSocialViewModel socialViewModel = this.viewModel;
        Cookie cookie = this.cookie;
        // Whatever authorizeByCookie returns is the call's result, and any exception it throws
        // passes straight out to whoever runs the Callable.
        return socialViewModel.authUseCase.authorizeByCookie(
                cookie,
                AnalyticsEvents.Local.AUTHORIZE_BY_SOCIAL,
                "social_webview",
                socialViewModel.loginProperties.analyticsParams);
    }
}
