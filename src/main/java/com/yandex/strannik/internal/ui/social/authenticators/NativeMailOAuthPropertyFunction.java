/*
 * Adapts the view model to IntentFactory by returning its oAuthProperties field, read anew on each
 * create call. The argument is ignored.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import com.yandex.strannik.internal.async.IntentFactory;

public final class NativeMailOAuthPropertyFunction implements IntentFactory {

    public final NativeMailOAuthSocialViewModel viewModel;

    public NativeMailOAuthPropertyFunction(NativeMailOAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object create(Object o) {
        return viewModel.oAuthProperties;
    }
}
