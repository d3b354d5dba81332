/*
 * Adapts the view model to IntentFactory by returning its authResult field, read anew on each
 * create call. The argument is ignored.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import com.yandex.strannik.internal.async.IntentFactory;

public final class NativeAuthPropertyFunction implements IntentFactory {

    public final NativeAuthSocialViewModel viewModel;

    public NativeAuthPropertyFunction(NativeAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object create(Object o) {
        return viewModel.authResult;
    }
}
