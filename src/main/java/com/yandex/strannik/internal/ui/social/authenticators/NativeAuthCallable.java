/*
 * Completes a native social sign-in on a background thread. The OptionalString token captured at
 * construction is passed, with the environment from the login properties' filter, to the view
 * model's login helper, and the resulting AccountInfo is returned.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.analytics.AnalyticsEvents.Local;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class NativeAuthCallable implements Callable<AccountInfo> {

    public final NativeAuthSocialViewModel viewModel;
    public final OptionalString token;

    public NativeAuthCallable(NativeAuthSocialViewModel viewModel, OptionalString token) {
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final AccountInfo call() throws CoreException, ApiException,
            ApiNetworkException, IOException, JSONException {
        // Unlike the mail callables, no server task runs first and no provider tag is passed. The
        // token goes straight to finishLogin under the native-social analytics event.
        return viewModel.loginHelper.finishLogin(
                viewModel.loginProperties.filter.environment,
                token,
                Local.AUTHORIZE_BY_NATIVE_SOCIAL
        );
    }
}
