/*
 * Callable that hands back one already-built view model, so an existing instance can be passed
 * wherever ViewModelFactory expects a creator.
 */
package com.yandex.strannik.internal;

import com.yandex.strannik.internal.ui.base.BaseViewModel;

import java.util.concurrent.Callable;

public final class ViewModelCallable implements Callable {
    public final BaseViewModel viewModel;

    public ViewModelCallable(BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object call() {
        return this.viewModel;
    }
}
