// Stand-in for the newer sign-in SDK's last step of WebViewAuthMailOAuthViewModel, missing from this checkout: signs in with the server task the mail service's page ended with (LoginHelper, run by
// AuthTaskRunner off the main thread).
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.AuthAccount;


import java.util.concurrent.Callable;

public final class MailOAuthResultTask implements Callable<AuthAccount> {
    public final WebViewAuthMailOAuthViewModel viewModel;
    public final String taskId;

    public MailOAuthResultTask(WebViewAuthMailOAuthViewModel viewModel, String taskId) {
        this.viewModel = viewModel;
        this.taskId = taskId;
    }

    @Override
    public AuthAccount call() throws Exception {
        return viewModel.loginHelper.loginByMailTask(viewModel.loginProperties.getFilter().getPrimaryEnvironment(), taskId,
                viewModel.configuration.getProvider());
    }
}
