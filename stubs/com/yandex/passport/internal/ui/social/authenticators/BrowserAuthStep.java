// Stand-in for the newer sign-in SDK's step of BrowserAuthSocialViewModel that opens the browser sign-in's start page (the social broker, with the view model's code challenge), missing from this checkout.
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class BrowserAuthStep implements Function1<Context, Intent> {
    public final BrowserAuthSocialViewModel viewModel;

    public BrowserAuthStep(BrowserAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Intent invoke(Context context) {
        return StrannikScreens.browser(context, viewModel, viewModel.codeChallenge, null);
    }
}
