// Stand-in for the newer sign-in SDK's last step of NativeMailOAuthSocialViewModel, missing from this checkout: signs in with the token the provider's app gave (LoginHelper, run by
// AuthTaskRunner off the main thread).
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.AuthAccount;


import java.util.concurrent.Callable;

public final class NativeOAuthExchange implements Callable<AuthAccount> {
    public final NativeMailOAuthSocialViewModel viewModel;
    public final String socialToken;
    public final String applicationId;

    public NativeOAuthExchange(NativeMailOAuthSocialViewModel viewModel, String socialToken, String applicationId) {
        this.viewModel = viewModel;
        this.socialToken = socialToken;
        this.applicationId = applicationId;
    }

    @Override
    public AuthAccount call() throws Exception {
        return viewModel.loginInteractor.loginBySocialToken(viewModel.loginProperties.getFilter().getPrimaryEnvironment(),
                viewModel.configuration.getProvider(), socialToken, applicationId);
    }
}
