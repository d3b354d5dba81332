package com.yandex.strannik.internal.ui.domik.selector;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ui.domik.DomikResult;

import java.util.List;

/**
 * Implemented by the host activity. The fragment casts getActivity() to this type, so any other
 * host fails with ClassCastException.
 */
public interface AccountSelectorCallbacks {

    void onLoginResult(@NonNull DomikResult result);

    void onAccountSelected(@NonNull List<AccountInfo> accountList, @NonNull AccountInfo accountInfo);

    /**
     * Implement this method to be able to create new account
     */
    void onAccountsUpdated(@NonNull List<AccountInfo> accounts);

    /**
     * Implement this method to be notified user has no accounts
     */
    void showEmpty();

}
