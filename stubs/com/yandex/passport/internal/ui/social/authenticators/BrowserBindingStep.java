// Stand-in for the newer sign-in SDK's step of BrowserBindingSocialViewModel that opens the social broker's start
// page in the browser for binding the provider to the account (its master token goes along), with the S256
// challenge of the given code verifier; missing from this checkout.
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class BrowserBindingStep implements Function1<Context, Intent> {
    public final BrowserBindingSocialViewModel viewModel;
    public final String codeChallenge;

    public BrowserBindingStep(BrowserBindingSocialViewModel viewModel, String codeChallenge) {
        this.viewModel = viewModel;
        this.codeChallenge = codeChallenge;
    }

    @Override
    public Intent invoke(Context context) {
        return StrannikScreens.browser(context, viewModel, codeChallenge, viewModel.bindingInfo.getMasterTokenValue());
    }
}
