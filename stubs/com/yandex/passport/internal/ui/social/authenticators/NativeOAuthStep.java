// Stand-in for the newer sign-in SDK's step of NativeMailOAuthSocialViewModel that opens the provider's own app, by the intent the view model was given, missing from this checkout.
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class NativeOAuthStep implements Function1<Context, Intent> {
    public final NativeMailOAuthSocialViewModel viewModel;

    public NativeOAuthStep(NativeMailOAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Intent invoke(Context context) {
        try {
            return NativeMailOAuthSocialViewModel.getAuthIntent(viewModel);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
