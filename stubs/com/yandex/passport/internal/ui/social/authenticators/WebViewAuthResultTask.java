// Stand-in for the newer sign-in SDK's last step of WebViewAuthSocialViewModel, missing from this checkout: signs in with the session cookies the provider's page ended with (LoginHelper, run by
// AuthTaskRunner off the main thread).
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.WebAuthResult;

import java.util.concurrent.Callable;

public final class WebViewAuthResultTask implements Callable<AuthAccount> {
    public final WebViewAuthSocialViewModel viewModel;
    public final WebAuthResult result;

    public WebViewAuthResultTask(WebViewAuthSocialViewModel viewModel, WebAuthResult result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public AuthAccount call() throws Exception {
        return viewModel.loginHelper.loginByWebResult(viewModel.loginProperties.getFilter().getPrimaryEnvironment(), result,
                viewModel.configuration.getProvider());
    }
}
