// Stand-in for the newer sign-in SDK's last step of BrowserAuthSocialViewModel, missing from this checkout: signs in with the authorization code the browser page came back with (LoginHelper, run by
// AuthTaskRunner off the main thread).
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.AuthAccount;


import java.util.concurrent.Callable;

public final class BrowserCodeExchange implements Callable<AuthAccount> {
    public final BrowserAuthSocialViewModel viewModel;
    public final String code;

    public BrowserCodeExchange(BrowserAuthSocialViewModel viewModel, String code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public AuthAccount call() throws Exception {
        return viewModel.loginInteractor.loginByBrowserCode(viewModel.loginProperties.getFilter().getPrimaryEnvironment(), code,
                viewModel.codeChallenge, viewModel.configuration.getProvider());
    }
}
