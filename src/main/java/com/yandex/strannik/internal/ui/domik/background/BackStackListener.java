/*
 * Turns each change of the host activity's back stack into the index of its top entry and posts it
 * to the background view model, which BackgroundFragment watches to slide the parallax background.
 */
package com.yandex.strannik.internal.ui.domik.background;

import com.yandex.strannik.internal.ui.base.FragmentBackStack;

public final class BackStackListener implements FragmentBackStack.OnBackStackChangedListener {
    public final BackgroundFragment fragment;

    public BackStackListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged(FragmentBackStack backStack) {
        BackgroundViewModel viewModel = this.fragment.viewModel;
        // Index of the top entry, clamped at 0 so that an empty stack and a one-entry stack both
        // give 0, while three entries give 2.
        int max = Math.max(0, backStack.entries.size() - 1);
        // postValue hands the index over asynchronously, so observers get it later on the main
        // thread even if the stack changes elsewhere.
        viewModel.backStackIndex.postValue(max);
    }
}
