/*
 * Hosts an account picker that either shows AccountSelectorFragment over a translucent container
 * or, when no accounts were passed, goes straight to DomikActivity. onCreate parses
 * LoginProperties and the account list from the launching intent. Every later screen is a
 * DomikActivity started for result under REQUEST_DOMIK or REQUEST_LOGIN. onActivityResult turns
 * the returned extras into a DomikResult, and handleResult then finishes with that result,
 * relaunches login for a relogin, or reopens Domik with an experiments override bound to the
 * chosen account. The reporter's session state survives recreation through onSaveInstanceState and
 * onCreate.
 */
package com.yandex.passport.internal.ui.domik.selector;

import a.b.i.a.E;
import a.b.i.a.j_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import c.h.a.b.d.b.a.c_2;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportAnimationTheme;
import com.yandex.passport.api.PassportIdentifierHintVariant;
import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthFrom;
import com.yandex.passport.internal.ExperimentsOverride;
import com.yandex.passport.internal.Filter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.Uid;
import com.yandex.passport.internal.VisualProperties;
import com.yandex.passport.internal.analytics.SessionReporter;
import com.yandex.passport.internal.di.ComponentHolder;
import com.yandex.passport.internal.di.component.ProcessComponent;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.social.SocialReloginPolicy;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectorActivity extends com.yandex.passport.internal.ui.BaseActivity implements AccountSelectorView {

  /**
   * Request codes let onActivityResult tell a plain Domik launch from a relogin launch; they are
   * handled differently when the result is not OK.
   */
  private static final int REQUEST_DOMIK = 1;
  private static final int REQUEST_LOGIN = 2;
  /**
   * Bundle key under which the reporter's saved session state is kept across activity recreation.
   */
  private static final String KEY_SESSION_HASH = "reporter_session_hash";

  /**
   * Set in onCreate from the launching intent; the methods below build intents from it and assume
   * onCreate has already run.
   */
  public LoginProperties params;
  public List<AuthAccount> accounts;

  public SessionReporter reporter;
  public Experiments experiments;

  /**
   * Merges the properties bundle and the account extras into one intent; onCreate later parses
   * params with LoginProperties.fromBundle and obtains the accounts with c_2.c from these same
   * extras.
   */
  public static Intent createIntent(Context context, LoginProperties loginProperties,
                                    List<AuthAccount> accounts) {
    Intent result = new Intent(context, AccountSelectorActivity.class);
    result.putExtras(loginProperties.toBundle());
    result.putExtras(c_2.a(accounts));
    return result;
  }

  /**
   * Finishes without calling setResult, so the caller receives Android's default cancelled result
   * code.
   */
  public static void finishSelf(AccountSelectorActivity that) {
    that.finish();
  }

  @Override
  public final void showAccounts(List<AuthAccount> accounts) {
    startDomik(accounts);
  }

  @Override
  public final void openDomikForAccount(List<AuthAccount> accounts, AuthAccount account) {
    // Unlike startDomik, this passes the selected account and sets the first flag; the result
    // still returns under REQUEST_DOMIK, so handleResult runs again.
    Intent intent = DomikActivity.createIntent(this, params, accounts, account, true, false);
    startActivityForResult(intent, REQUEST_DOMIK);
    overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
  }

  /**
   * Copies params field by field but replaces authFrom with one carrying the selected account's
   * uid and the original origin, fills in default visual properties when none are set, and passes
   * null as the last argument. A null filter throws IllegalStateException before any activity
   * starts.
   */
  public final void openLoginForAccount(List<AuthAccount> accounts, AuthAccount acc, boolean relogin) {
    LoginProperties properties = params;

    Filter filter = LoginProperties.getFilter(params);

    // the login starts from the selected account
    AuthFrom from = params.authFrom;
    AuthFrom newFrom = AuthFrom.from(new AuthFrom(Uid.Companion.from(acc.getUid()), from.origin));
    if (filter == null) {
      throw new IllegalStateException("You must set filter");
    }
    VisualProperties visualProperties = LoginProperties.getVisualProperties(params);
    // Fallback with fixed constructor arguments, unlike handleResult, which falls back to the
    // builder's defaults.
    if (visualProperties == null) {
      visualProperties = new VisualProperties(false, false, PassportIdentifierHintVariant.LOGIN_OR_PHONE, true,
          null, null, false, true, null, null, null, null);
    }
    properties = new LoginProperties(params.applicationPackageName, params.applicationVersion, filter,
        LoginProperties.getTheme(params), LoginProperties.getOptions(params), LoginProperties.getSelectedUid(params),
        LoginProperties.getLoginHint(params), LoginProperties.isRegistrationEnabled(params),
        LoginProperties.isSocialEnabled(params), LoginProperties.getSocialConfiguration(params),
        LoginProperties.getSource(params), params.isAdditionOnly, params.credentials, newFrom, visualProperties,
        LoginProperties.getExperimentsOverride(params), null);

    // No account is preselected here, and the result comes back under REQUEST_LOGIN.
    Intent intent = DomikActivity.createIntent(this, properties, accounts, null, false, false);
    startActivityForResult(intent, REQUEST_LOGIN);
  }

  /**
   * Shared entry into Domik with no preselected account; the slide animation is applied right
   * after the start so the new screen enters from the right.
   */
  public final void startDomik(List<AuthAccount> accounts) {
    Intent intent = DomikActivity.createIntent(this, params, accounts, null, false, false);
    startActivityForResult(intent, REQUEST_DOMIK);
    overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
  }

  @Override
  public final void resetFragment() {
    // When the fragment manager returns a fragment for FRAGMENT_TAG, a transaction is run on it;
    // Domik is then restarted with an empty list in either case.
    j_2 fragment = getSupportFragmentManager().a(AccountSelectorFragment.FRAGMENT_TAG);
    if (fragment != null) {
      E transaction = getSupportFragmentManager().a();
      transaction.a(fragment);
      transaction.b();
    }
    startDomik(new ArrayList<>());
  }

  @Override
  public final void handleResult(DomikResult domikResult) {

    // Finished and cancelled results are both forwarded to the caller under RESULT_OK, so the
    // caller must read the bundle to tell them apart.
    if (domikResult.isFinished() || domikResult.isCancelled()) {
      Intent bundleIntent = new Intent();
      bundleIntent.putExtras(domikResult.toBundle());
      setResult(RESULT_OK, bundleIntent);
      finish();
    } else {
      // For any other result, SocialReloginPolicy decides from params, experiments and the
      // returned account whether that account must log in again through openLoginForAccount.
      boolean putPlus = SocialReloginPolicy.shouldRelogin(params, experiments,
          domikResult.getAccount());
      if (putPlus) {
        openLoginForAccount(accounts, domikResult.getAccount(), true);
      } else {
        // Without a relogin, an experiments override in params makes Domik run again with the
        // override bound to the chosen account's uid; with no override, the result goes back to
        // the caller unchanged.
        ExperimentsOverride newExp = params.experimentsOverride;
        if (newExp != null) {
          // the override is bound to the account that was just chosen
          newExp = new ExperimentsOverride(newExp.theme, Uid.Companion.from(domikResult.getAccount().getUid()),
              newExp.trackId, newExp.enabled);
          Filter filter = LoginProperties.getFilter(params);
          ExperimentsOverride experimentsOverride = ExperimentsOverride.from(newExp);
          if (filter == null) {
            throw new IllegalStateException("You must set filter");
          }
          VisualProperties visualProperties = LoginProperties.getVisualProperties(params);
          if (visualProperties == null) {
            visualProperties = new VisualProperties.Builder().build();
          }
          // Same field-by-field copy as in openLoginForAccount, but it keeps the original authFrom
          // and substitutes only the rebound override.
          LoginProperties properties = new LoginProperties(params.applicationPackageName,
              params.applicationVersion, filter, LoginProperties.getTheme(params), LoginProperties.getOptions(params),
              LoginProperties.getSelectedUid(params), LoginProperties.getLoginHint(params),
              LoginProperties.isRegistrationEnabled(params), LoginProperties.isSocialEnabled(params),
              LoginProperties.getSocialConfiguration(params), LoginProperties.getSource(params),
              params.isAdditionOnly, params.credentials, LoginProperties.getAuthFrom(params), visualProperties,
              experimentsOverride, null);
          Intent intent = DomikActivity.createIntent(this, properties, accounts, null,
              false, false);
          // Started under REQUEST_DOMIK, so its result returns through handleResult again.
          startActivityForResult(intent, REQUEST_DOMIK);
          overridePendingTransition(R.anim.passport_slide_right_in,
              R.anim.passport_slide_right_out);
        } else {
          Intent bundleIntent = new Intent();
          bundleIntent.putExtras(domikResult.toBundle());
          setResult(RESULT_OK, bundleIntent);
          finish();
        }
      }
    }
  }

  @Override
  public final PassportAnimationTheme getAnimationTheme() {
    return params.animationTheme;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A successful result with extras is parsed and handled. Otherwise the activity closes only
    // when the fragment manager returns null for FRAGMENT_TAG, so backing out of Domik while the
    // selector is shown returns to the list.
    if (requestCode == REQUEST_DOMIK) {
      if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
        DomikResult domikResult = DomikResult.Companion.fromBundle(data.getExtras());
        handleResult(domikResult);
      } else if (getSupportFragmentManager().a(AccountSelectorFragment.FRAGMENT_TAG) == null) {
        finish();
      }
    }
    // Relogin results are parsed and handled the same way, but a cancelled or empty relogin result
    // leaves this activity open.
    if (requestCode == REQUEST_LOGIN) {
      if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
        DomikResult domikResult = DomikResult.Companion.fromBundle(data.getExtras());
        handleResult(domikResult);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // params is parsed and setTheme is called before super.onCreate, so the theme is in place
    // before the activity's views are created.
    Bundle arguments = getIntent().getExtras();
    c_2.a(arguments);
    params = LoginProperties.fromBundle(arguments);
    setTheme(R.style.PassportNext_Theme_Light_Transparent_Paranja);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.passport_activity_account_selector);

    // A click on the container view itself finishes the activity.
    findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finishSelf(AccountSelectorActivity.this);
      }
    });

    // reporter and experiments come from the process component and must be set before handleResult
    // or onSaveInstanceState runs.
    ProcessComponent component = (ProcessComponent) ComponentHolder.getComponent();
    reporter = component.getReporter();
    experiments = component.getExperiments();
    accounts = c_2.c(getIntent().getExtras());

    // Only a fresh start chooses the first screen: an empty list goes straight to Domik, otherwise
    // the selector fragment is added unless one is already registered under FRAGMENT_TAG. On
    // recreation, Android restores the fragments itself and only the reporter's session hashes are
    // restored here.
    if (savedInstanceState == null) {
      if (accounts.isEmpty()) {
        startDomik(new ArrayList<>());
      } else {
        if (getSupportFragmentManager().a(AccountSelectorFragment.FRAGMENT_TAG) == null) {
          E transaction = getSupportFragmentManager().a();
          transaction.a(R.id.container, AccountSelectorFragment.newInstance(params, accounts, true),
              AccountSelectorFragment.FRAGMENT_TAG);
          transaction.b();
        }
      }
    } else {
      Bundle hashes = savedInstanceState.getBundle(KEY_SESSION_HASH);
      reporter.restore(hashes);
    }

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Pairs with the restore in onCreate, which reads the same key.
    outState.putBundle(KEY_SESSION_HASH, reporter.save());
  }
}
