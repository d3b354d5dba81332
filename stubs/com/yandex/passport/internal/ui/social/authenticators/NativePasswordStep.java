// Stand-in for the newer sign-in SDK's step of NativeMailPasswordViewModel that opens the mail password sign-in screen (the older copy's MailPasswordLoginActivity), with the account's name as the suggested login, missing from this checkout.
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class NativePasswordStep implements Function1<Context, Intent> {
    public final NativeMailPasswordViewModel viewModel;

    public NativePasswordStep(NativeMailPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Intent invoke(Context context) {
        return com.yandex.strannik.internal.ui.social.MailPasswordLoginActivity.createIntent(context, StrannikScreens.loginProperties(context, viewModel.loginProperties), viewModel.account == null ? null : viewModel.account.getName());
    }
}
