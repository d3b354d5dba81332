/*
 * Fills the fragment's message line with the passport_push_toast_text string, formatted with the
 * loaded account's e-mail. The fragment subscribes it to accountData in each onResume.
 */
package com.yandex.strannik.internal.ui.suspicious;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class AccountNameObserver implements TypedObserver<AccountInfo> {

    public final SuspiciousEnterFragment fragment;

    public AccountNameObserver(SuspiciousEnterFragment suspiciousEnterFragment) {
        this.fragment = suspiciousEnterFragment;
    }

    @Override
    public final void onChanged(AccountInfo account) {
        this.fragment.messageText.setText(this.fragment.getString(R.string.passport_push_toast_text, account.getEmail()));
    }
}
