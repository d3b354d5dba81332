/*
 * Performs a native mail OAuth login as a Callable. It sends the stored login and password, with
 * the provider code and scope from the view model's configuration, to the server through an
 * ExternalTokenAuthTask. It then finishes the login with the value that task returns. The request
 * and the finishing step both use the environment from the login properties' filter, so the chosen
 * client and the finished account refer to the same environment.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.analytics.AnalyticsEvents.Local;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.ExternalTokenAuthTask;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class MailOAuthCallable implements Callable<AccountInfo> {

    public final NativeMailOAuthSocialViewModel viewModel;
    public final String login;
    public final String password;

    public MailOAuthCallable(NativeMailOAuthSocialViewModel viewModel, String login, String password) {
        this.viewModel = viewModel;
        this.login = login;
        this.password = password;
    }

    @Override
    public final AccountInfo call() throws CoreException, ApiException,
            ApiNetworkException, IOException, JSONException {
        MailishLoginHelper loginHelper = viewModel.loginHelper;
        Environment environment = viewModel.loginProperties.filter.environment;
        String providerCode = viewModel.configuration.getProviderCode();
        String scope = viewModel.configuration.scope;
        // The client is chosen per environment. Its executor's result is passed straight into the
        // finishing call, so call() returns only after the request under the "mailish_native"
        // label completes.
        ApiRequester client = loginHelper.clientChooser.getClient(environment);
        // The provider code is passed again here so the finished login is tagged with it.
        // Exceptions from either the request or the finishing step propagate to the caller.
        return loginHelper.finishLoginWithTag(
                environment,
                client.executor.execute(
                        new ExternalTokenAuthTask(client, login, password, providerCode, scope),
                        "mailish_native"),
                Local.AUTHORIZE_BY_NATIVE_MAILISH,
                providerCode
        );
    }
}
