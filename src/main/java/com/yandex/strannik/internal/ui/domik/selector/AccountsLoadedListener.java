/*
 * Receives the loaded account list and hands it to the selector view model; the fragment's
 * accounts observer then stores it and redraws the list, and the progress state ends.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.auth.AccountListViewModel;

import java.util.List;

public final class AccountsLoadedListener implements AccountListViewModel.Listener {
    public final AccountSelectorViewModel viewModel;

    public AccountsLoadedListener(AccountSelectorViewModel accountSelectorViewModel) {
        viewModel = accountSelectorViewModel;
    }

    @Override
    public final void onAccountsLoaded(AccountList accountList, List list, LoginProperties loginProperties) {
        AccountSelectorViewModel accountSelectorViewModel = viewModel;
        // postValue lets this be called from any thread; observers receive the value on the main
        // thread.
        accountSelectorViewModel.accountsLiveData.postValue(list);
        accountSelectorViewModel.progressLiveData.postValue(Boolean.FALSE);
    }
}
