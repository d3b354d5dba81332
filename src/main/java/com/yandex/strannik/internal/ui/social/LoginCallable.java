/*
 * Performs the email-and-password login as a Callable, so an executor can run it and hand back the
 * resulting account.
 */
package com.yandex.strannik.internal.ui.social;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class LoginCallable implements Callable<AccountInfo> {
    public final MailPasswordLoginViewModel viewModel;
    public final String login;
    public final String password;
    public final SocialProvider properties;

    public LoginCallable(MailPasswordLoginViewModel viewModel, String login, String password, SocialProvider properties) {
        this.viewModel = viewModel;
        this.login = login;
        this.password = password;
        this.properties = properties;
    }

    @Override
    public final AccountInfo call() throws ApiNetworkException, ApiException, IOException, JSONException, CoreException {
        // Only the provider code of the social provider is sent; the Environment, login and
        // password go in as given, and any network, API, JSON or account error propagates out of
        // call to whoever runs it.
        return viewModel.loginHelper.loginWithEmailPassword(
                viewModel.accountsRepository,
                login, password,
                properties.getProviderCode()
        );
    }
}
