/*
 * Logs in with the first account when the next button is tapped.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.view.View;

public final class FirstAccountClickListener implements View.OnClickListener {
    public final AccountSelectorFragment fragment;

    public FirstAccountClickListener(AccountSelectorFragment accountSelectorFragment) {
        fragment = accountSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectorFragment accountSelectorFragment = fragment;
        // updateUi shows this button only when the list holds exactly one account, so index 0 is
        // that account.
        accountSelectorFragment.loginWithAccount(accountSelectorFragment.accounts.get(0));
    }
}
