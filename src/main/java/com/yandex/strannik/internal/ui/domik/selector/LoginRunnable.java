/*
 * Fetches a token for the chosen account and reports the outcome through the view model's live
 * data. A token produces a login result that the fragment passes to the host activity. A network
 * failure posts the account to the remove-account event, and IO, JSON and API failures become an
 * error event. The progress flag is then cleared.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.ui.domik.DomikResult;

import java.io.IOException;

import org.json.JSONException;

public final class LoginRunnable implements Runnable {
    public final AccountSelectorViewModel viewModel;

    public final AccountInfo account;

    public final ClientCredentials2 credentials;

    public LoginRunnable(AccountSelectorViewModel accountSelectorViewModel, AccountInfo accountInfo, ClientCredentials2 clientCredentials2) {
        viewModel = accountSelectorViewModel;
        account = accountInfo;
        credentials = clientCredentials2;
    }

    @Override
    public final void run() {
        AccountSelectorViewModel accountSelectorViewModel = viewModel;
        AccountInfo accountInfo = account;
        ClientCredentials2 clientCredentials2 = credentials;
        try {
            // The result carries the CAROUSEL login action, matching the selector screen the
            // request came from.
            accountSelectorViewModel.loginResultEvent.postValue(DomikResult.DomikResultFactory.create(accountInfo, accountSelectorViewModel.storage.getToken(accountInfo, clientCredentials2, accountSelectorViewModel.environment), PassportLoginAction.CAROUSEL));
        } catch (ApiNetworkException unused) {
            // ApiNetworkException is caught before the general clause, so it gets its own path;
            // the fragment forwards the posted account to onAccountSelected together with the
            // current list.
            accountSelectorViewModel.removeAccountEvent.postValue(accountInfo);
        } catch (IOException | JSONException | ApiException e) {
            accountSelectorViewModel.resultLiveData.postValue(accountSelectorViewModel.errors.toEventError(e));
        }
        // Runs after success and after each caught failure, so the progress indicator stops in all
        // of those cases.
        accountSelectorViewModel.progressLiveData.postValue(Boolean.FALSE);
    }
}
