/*
 * Backs the account selector screen by loading the accounts that match the login properties,
 * removing an account on request, and fetching a token for a picked account. Results reach the UI
 * through LiveData: accountsLiveData carries the list, resultLiveData a finished login,
 * reloginLiveData an account whose stored token was rejected, and the inherited errors and
 * isLoading carry failures and progress. Every update here uses postValue, so the static helpers
 * and callbacks may run off the main thread.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.api.LoginAction;
import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.TokenSource;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.loader.AccountsLoader;
import com.yandex.passport.internal.network.exception.AuthException;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AccountSelectorViewModel extends BaseDomikViewModel {

  public static final String TAG = "AccountSelectorViewModel";

  public final LoginProperties sourceParams;
  public final Environment environment2;
  public final AccountRemover accountRemover;
  public final TokenProvider tokenProvider;
  public final AccountsLoader accountsLoader;

  public final MutableLiveData<List<AuthAccount>> accountsLiveData = new MutableLiveData<>();

  public final SingleLiveEvent<DomikResult> resultLiveData = new SingleLiveEvent<>();

  public final SingleLiveEvent<AuthAccount> reloginLiveData = new SingleLiveEvent<>();

  public AccountSelectorViewModel(Environment environment,
                                  LoginProperties sourceParams,
                                  AccountRetriever accountRetriever,
                                  AccountRemover accountRemover,
                                  TokenProvider tokenProvider,
                                  AuthEventReporter reporter,
                                  Experiments experiments) {
    super(reporter, experiments);
    this.environment2 = environment;
    this.sourceParams = sourceParams;
    this.accountRemover = accountRemover;
    this.tokenProvider = tokenProvider;

    // The loader is registered through addInteraction and reports back through onAccountsLoaded,
    // which publishes the list and clears isLoading.
    accountsLoader = addInteraction(new AccountsLoader(accountRetriever,
        accounts -> onAccountsLoaded(this, accounts)));
  }

  /**
   * Exposes the inherited router as the formatter that the removal callback uses to turn
   * exceptions into error events.
   */
  public static DomikErrors getErrorFormatter(AccountSelectorViewModel model) {
    return model.router;
  }

  /**
   * Fetches a client token for the account and posts a DomikResult marked as a carousel login. An
   * InvalidTokenException instead posts the account to reloginLiveData so the UI can ask for a new
   * login, while IO, JSON and auth failures become an error event. isLoading is cleared after
   * success and after each caught exception.
   */
  public static void fetchAccountToken(AccountSelectorViewModel model, AuthAccount account,
                                       TokenSource tokenSource) {
    try {
      ClientToken track = model.tokenProvider.fetchToken(account, tokenSource, model.environment2);
      model.resultLiveData.postValue(DomikResult.Factory.create(account, track, LoginAction.CAROUSEL));
    } catch (InvalidTokenException invalidTokenException) {
      model.reloginLiveData.postValue(account);
    } catch (IOException | JSONException | AuthException exception) {
      model.errors.postValue(model.router.toEventError(exception));
    }
    model.isLoading.postValue(false);
  }

  public static void onAccountsLoaded(AccountSelectorViewModel model, List<AuthAccount> accounts) {
    model.accountsLiveData.postValue(accounts);
    model.isLoading.postValue(false);
  }

  /**
   * Raises isLoading before the load starts; onAccountsLoaded lowers it when the list arrives.
   */
  public final void loadAccounts() {
    isLoading.postValue(true);
    accountsLoader.load(sourceParams);
  }

  /**
   * Reports the removal with the account's uid as a string parameter before removing it. On
   * success the list is reloaded, and on error the exception is logged and posted as an error
   * event.
   */
  public final void removeAccount(final AuthAccount account) {
    AuthEventReporter reporter = environment;
    Map<String, String> params = new HashMap<>();
    params.put("uid", String.valueOf(account.getUid().value));
    reporter.tracker.report(AuthEvent.Selector.REMOVE_ACCOUNT, params);
    isLoading.postValue(true);
    accountRemover.remove(account, new AccountRemover.Callback() {
      @Override
      public final void onSuccess() {
        loadAccounts();
        isLoading.postValue(false);
      }

      @Override
      public final void onError(Exception exception) {
        Logger.error(TAG, "Error remove account", exception);
        errors.postValue(getErrorFormatter(AccountSelectorViewModel.this).toEventError(exception));
        isLoading.postValue(false);
      }
    }, true);
  }
}
