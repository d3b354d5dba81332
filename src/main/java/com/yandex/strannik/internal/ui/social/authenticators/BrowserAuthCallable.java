/*
 * Finishes a browser-based social sign-in as a Callable meant to run off the main thread. The
 * token key captured at construction is handed to the view model's mailish login helper, together
 * with the environment from the login properties' filter, the view model's code challenge and the
 * analytics parameters. The AccountInfo that the helper returns becomes the result of call().
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.analytics.AnalyticsEvents.Local;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.BaseApiException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class BrowserAuthCallable implements Callable<AccountInfo> {

    public final BrowserAuthSocialViewModel viewModel;
    public final String tokenKey;

    public BrowserAuthCallable(BrowserAuthSocialViewModel viewModel, String tokenKey) {
        this.viewModel = viewModel;
        this.tokenKey = tokenKey;
    }

    @Override
    public final AccountInfo call() throws CoreException, ApiException,
            ApiNetworkException, BaseApiException, IOException, JSONException {
        // The fixed analytics event and the "social_browser" label mark this path. Any checked
        // exception from the helper propagates out of call() unchanged.
        return viewModel.mailishLoginHelper.loginWithCredentials(
                viewModel.loginProperties.filter.environment,
                tokenKey,
                viewModel.codeChallenge,
                Local.AUTHORIZE_BY_SOCIAL,
                "social_browser",
                viewModel.loginProperties.analyticsParams
        );
    }
}
