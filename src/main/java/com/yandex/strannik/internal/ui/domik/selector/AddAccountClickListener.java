/*
 * Sends a tap on the other-account button to the fragment, which logs the add-account event and
 * passes its current list to the host activity.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.view.View;

public final class AddAccountClickListener implements View.OnClickListener {
    public final AccountSelectorFragment fragment;

    public AddAccountClickListener(AccountSelectorFragment accountSelectorFragment) {
        fragment = accountSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectorFragment.onAddAccountClicked(fragment);
    }
}
