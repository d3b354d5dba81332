/*
 * Turns a tap on an account row into a login attempt for that row's account.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {
    public final AccountSelectorFragment.AccountViewHolder viewHolder;

    public AccountClickListener(AccountSelectorFragment.AccountViewHolder accountViewHolder) {
        viewHolder = accountViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Reads the holder's account at tap time, so it follows whatever onBindViewHolder last
        // bound to this row.
        AccountSelectorFragment.onAccountClicked(viewHolder.fragment, viewHolder.account);
    }
}
