// Stand-in for the sign-in SDK's removal of an account from the device, missing from this checkout. This project's
// device store of sign-in accounts is the older SDK copy's (see StoredAccount): the account is removed there
// (AccountRepository.removeAccount, as the older copy's AccountRemover does), on a worker thread.
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.account.StoredAccount;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.di.ComponentHolder;

public class AccountRemover {
    public void remove(AuthAccount account, Callback callback, boolean revokeToken) {
        new Thread(() -> {
            if (!(account instanceof StoredAccount)) {
                callback.onError(new IllegalStateException("no such account: " + account.getUid()));
                return;
            }
            ComponentHolder.getComponent().getUiHelper().removeAccount(((StoredAccount) account).stored,
                    new AccountRepository.Callback() {
                        @Override
                        public void onSuccess() {
                            callback.onSuccess();
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            callback.onError(exception);
                        }
                    }, revokeToken);
        }, "passport-remove-account").start();
    }

    public interface Callback {
        void onSuccess();

        void onError(Exception exception);
    }
}
