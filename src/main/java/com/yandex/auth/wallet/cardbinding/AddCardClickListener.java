/*
 * Click listener for the second add-card button that forwards each click, with its view, to the
 * owning fragment's static handler, which starts card binding.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class AddCardClickListener implements View.OnClickListener {

    public final CardManagementFragment fragment;

    public static View.OnClickListener create(final CardManagementFragment fragment) {
        return new AddCardClickListener(fragment);
    }

    public AddCardClickListener(final CardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        CardManagementFragment.onAddCardClick(fragment, view);
    }
}
