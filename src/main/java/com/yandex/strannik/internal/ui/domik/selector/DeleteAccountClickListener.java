/*
 * Handles the positive button of the delete-account dialog by asking the view model to remove the
 * account the dialog was built for.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.content.DialogInterface;

import com.yandex.strannik.internal.AccountInfo;

public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    public final AccountSelectorFragment fragment;

    public final AccountInfo account;

    public DeleteAccountClickListener(AccountSelectorFragment accountSelectorFragment, AccountInfo accountInfo) {
        fragment = accountSelectorFragment;
        account = accountInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // selectAccount forwards to the view model's removeAccount; AlertDialog closes itself
        // after the button tap.
        AccountSelectorFragment.selectAccount(fragment, account);
    }
}
