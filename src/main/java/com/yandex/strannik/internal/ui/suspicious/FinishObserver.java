/*
 * Closes the hosting activity when the view model posts the account authorized after the
 * change-password web flow. It is registered on authorizedAccountData in each onResume.
 */
package com.yandex.strannik.internal.ui.suspicious;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class FinishObserver implements TypedObserver<AccountInfo> {

    public final SuspiciousEnterFragment fragment;

    public FinishObserver(SuspiciousEnterFragment suspiciousEnterFragment) {
        this.fragment = suspiciousEnterFragment;
    }

    @Override
    public final void onChanged(AccountInfo account) {
        SuspiciousEnterFragment.finishActivity(this.fragment);
    }
}
