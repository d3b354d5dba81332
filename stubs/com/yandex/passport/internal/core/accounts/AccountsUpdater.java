// Stand-in for the sign-in SDK's writer of the accounts stored on the device, missing from this checkout. This
// project's device store of sign-in accounts is the older SDK copy's (see StoredAccount): a dropped token is
// invalidated there, as the older copy's phone binding does (AccountRepository.invalidateToken), and the account
// can't be used until it signs in again.
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.account.StoredAccount;
import com.yandex.strannik.internal.di.ComponentHolder;

public class AccountsUpdater {
    public void dropToken(AuthAccount account) {
        if (account instanceof StoredAccount) {
            ComponentHolder.getComponent().getUiHelper().invalidateToken(((StoredAccount) account).stored);
        }
    }
}
