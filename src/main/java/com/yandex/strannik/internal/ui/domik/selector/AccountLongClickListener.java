/*
 * Turns a long press on an account row into a delete-confirmation dialog for that row's account.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.view.View;

public final class AccountLongClickListener implements View.OnLongClickListener {
    public final AccountSelectorFragment.AccountViewHolder viewHolder;

    public AccountLongClickListener(AccountSelectorFragment.AccountViewHolder accountViewHolder) {
        viewHolder = accountViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        AccountSelectorFragment.confirmDeleteAccount(viewHolder.fragment, viewHolder.account);
        // Returning true consumes the long press, so the row's regular click listener doesn't also
        // fire and start a login.
        return true;
    }
}
