/*
 * Backs the selector screen. Loading goes through an AccountListViewModel registered with
 * addInteraction, whose results reach an AccountsLoadedListener bound to this view model. Removal
 * reports an analytics event, shows progress and calls the repository. Success reloads the list,
 * while failure posts an error. progressLiveData, resultLiveData, errors and loginHelper come from
 * BaseDomikViewModel.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.AccountListViewModel;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.token.TokenProvider;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountSelectorViewModel extends BaseDomikViewModel {
  /**
   * Registered through addInteraction; loaded results are delivered to AccountsLoadedListener,
   * created with this view model.
   */
  public final AccountListViewModel accountsFetcher;
  public final AccountRequest environment;
  public final LoginProperties loginProperties;
  public final AccountRepository removeAccountUseCase;
  public final TokenProvider storage;
  public final androidx.lifecycle.MutableLiveData<List<AccountInfo>> accountsLiveData = new androidx.lifecycle.MutableLiveData<>();
  public final SingleLiveEvent<DomikResult> loginResultEvent = new SingleLiveEvent<>();
  public final SingleLiveEvent<AccountInfo> removeAccountEvent = new SingleLiveEvent<>();

  public AccountSelectorViewModel(AccountRequest environment,
                                  LoginProperties loginProperties,
                                  AccountsRetriever retriever, AccountRepository removeAccountUseCase,
                                  TokenProvider storage,
                                  EventReporter eventReporter,
                                  ExperimentsFlags experimentsFlags) {
    super(eventReporter, experimentsFlags);
    this.environment = environment;
    this.loginProperties = loginProperties;
    this.removeAccountUseCase = removeAccountUseCase;
    this.storage = storage;
    accountsFetcher = addInteraction(new AccountListViewModel(retriever, new AccountsLoadedListener(this)));
  }

  public final void loadAccounts() {
    // postValue rather than setValue lets this be called off the main thread.
    progressLiveData.postValue(true);
    accountsFetcher.loadAccounts(loginProperties);
  }

  public final void removeAccount(final AccountInfo accountInfo) {
    // The base class's loginHelper holds the EventReporter used for analytics.
    EventReporter reporter = this.loginHelper;
    Map<String, String> params = new HashMap<>();
    // The uid goes into the event as the decimal string of its numeric value.
    params.put("uid", String.valueOf(accountInfo.getUid().value));
    reporter.analyticsTracker.reportEvent(AnalyticsEvents.AccountSelector.REMOVE_ACCOUNT, params);
    progressLiveData.postValue(true);
    removeAccountUseCase.removeAccount(accountInfo, new AccountRepository.Callback() {
      @Override
      public void onSuccess() {
        // After a successful removal the list is loaded again, so observers get the list without
        // the removed account.
        loadAccounts();
        progressLiveData.postValue(false);
      }

      @Override
      public void onFailure(Exception e) {
        Logger.error("AccountSelectorViewModel", "Error remove account", e);
        // The exception is turned into an event error through errors and posted on resultLiveData
        // for the screen to show.
        resultLiveData.postValue(errors.toEventError(e));
        progressLiveData.postValue(false);
      }
    }, true);
  }
}
