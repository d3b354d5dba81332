/*
 * Adapts the view model to IntentFactory by returning its bindingResult field, read anew on each
 * create call. The argument is ignored.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import com.yandex.strannik.internal.async.IntentFactory;

public final class NativeBindingPropertyFunction implements IntentFactory {

    public final NativeBindingSocialViewModel viewModel;

    public NativeBindingPropertyFunction(NativeBindingSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object create(Object o) {
        return viewModel.bindingResult;
    }
}
