/*
 * Finishes a web-view mail login as a Callable. The task id taken from the web view's return URL
 * is sent to the server through a WebViewAuthTask. The value it yields is passed to
 * finishLoginWithTag together with the provider code. Both steps use the environment from the
 * login properties' filter.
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
import com.yandex.strannik.internal.network.request.WebViewAuthTask;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class WebViewAuthMailCallable implements Callable<AccountInfo> {

    public final WebViewAuthMailOAuthViewModel viewModel;
    public final String taskId;

    public WebViewAuthMailCallable(WebViewAuthMailOAuthViewModel viewModel, String taskId) {
        this.viewModel = viewModel;
        this.taskId = taskId;
    }

    @Override
    public final AccountInfo call() throws CoreException, ApiException,
            ApiNetworkException, IOException, JSONException {
        MailishLoginHelper authUseCase = viewModel.authUseCase;
        Environment environment = viewModel.loginProperties.filter.environment;
        String providerCode = viewModel.configuration.getProviderCode();
        // The executor runs the task under the "mailish_webview" label, and its result goes
        // straight into the finishing call. So call() returns only after both the request and the
        // login are done.
        ApiRequester client = authUseCase.clientChooser.getClient(environment);
        // Records the mailish analytics event, unlike the native-mailish event used by the
        // password-based MailOAuthCallable.
        return authUseCase.finishLoginWithTag(
                environment,
                client.executor.execute(new WebViewAuthTask(client, taskId), "mailish_webview"),
                Local.AUTHORIZE_BY_MAILISH,
                providerCode
        );
    }
}
