/*
 * Builds the Intent that opens the mail-password login activity from the view model's login
 * properties. When an earlier account result exists, its email is passed as well, otherwise null.
 * The argument given to create must be a Context.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Context;

import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.ui.social.MailPasswordLoginActivity;

public final class MailPasswordIntentFunction implements IntentFactory {

    public final NativeMailPasswordViewModel viewModel;

    public MailPasswordIntentFunction(NativeMailPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object create(Object o) {
        Context context = (Context) o;
        return MailPasswordLoginActivity.createIntent(context,
                viewModel.loginProperties,
                viewModel.accountResult == null ? null : viewModel.accountResult.getEmail());
    }
}
