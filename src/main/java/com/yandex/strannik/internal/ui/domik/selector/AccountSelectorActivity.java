/*
 * Hosts the account picker. onCreate reads the login properties and account list from the intent
 * extras and either shows AccountSelectorFragment as tiles or, when the list is empty, goes
 * straight to DomikActivity. Each DomikActivity launch uses request code 1 for ordinary and
 * phone-binding logins, or 2 for social registration. onActivityResult passes successful results
 * to onLoginResult, which either finishes with the result or starts another DomikActivity step.
 * The tracker session survives recreation through the instance-state bundle. The four public
 * fields are set in onCreate, and every other method reads them afterwards.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportAnimationTheme;
import com.yandex.strannik.api.PassportSocialConfiguration;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AnimationTheme;
import com.yandex.strannik.internal.BindPhoneProperties;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialRegistrationProperties;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.VisualProperties;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;
import com.yandex.strannik.internal.ui.domik.DomikActivity;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationChecker;

import java.util.ArrayList;
import java.util.List;


/**
 * Showing a list of profiles to choose from.
 *
 * After selecting an account from the list, {@link DomikActivity}
 * opens, in which the password is entered.
 * After successful password verification, the authorization result returns to the
 * previous
 * Activity (i.e. to {@link DomikActivity} from the current one and back to the current
 * activity from {@link DomikActivity}) in the form of {@link DomikResult} data.
 *
 * At the end of the authorization process, current activity closes.
 *
 * Scheme of transitions:
 * \ss_mermaid
 *  graph LR
 *      A(AccountSelectorActivity selects account)  -> |click on tile| B(DomikActivity asks password for account)
 *      B(DomikActivity asks password for account)  -> |account logged in| D(AccountSelectorActivity closes returning logged account)
 *      B(DomikActivity asks password for account)  -> |press back button| A(AccountSelectorActivity selects account)
 *      A(AccountSelectorActivity selects account)  -> |press close button| C(AccountSelectorActivity closes without any data)
 * \endss
 */
public class AccountSelectorActivity extends SignatureCheckActivity
  implements AccountSelectorCallbacks {

  /**
   * Parsed from the intent extras before super.onCreate. getAnimationTheme and every DomikActivity
   * launch read it.
   */
  public LoginProperties properties;
  public DomikTracker reporter;
  public ExperimentsFlags experimentsConfig;
  /**
   * Account list decoded from the same extras; it is passed on unchanged when a login result leads
   * to another DomikActivity step.
   */
  public List<AccountInfo> accounts;

  public static Intent createIntent(Context context, LoginProperties loginProperties, List<AccountInfo> accounts) {
    Intent intent = new Intent(context, AccountSelectorActivity.class);
    // Both bundles are merged into one extras bundle, so onCreate can read the properties and the
    // account list from getIntent().getExtras().
    intent.putExtras(loginProperties.toBundle());
    intent.putExtras(com.yandex.strannik.internal.util.BundleUtil.toBundle(accounts));
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Properties are parsed first so the field is set before the superclass's onCreate runs or
    // anything else reads it.
    Bundle bundleExtras = getIntent().getExtras();
    // Kotlin's checkNotNull throws NullPointerException when the activity was started without
    // extras.
    kotlin.jvm.internal.Intrinsics.checkNotNull(bundleExtras);
    properties = LoginProperties.fromBundle(bundleExtras);
    // for now we support only light theme
    setTheme(R.style.PassportNext_Theme_Light_Transparent_Paranja);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.passport_activity_account_selector);
    // A tap on the container closes the activity without setting a result.
    findViewById(R.id.container).setOnClickListener(new CloseClickListener(this));

    // The cast throws ClassCastException if the holder returns any other component type.
    DaggerAppComponent libComponent = (DaggerAppComponent) ComponentHolder.getComponent();
    reporter = libComponent.getDomikTracker();
    experimentsConfig = libComponent.getExperimentsFlags();

    // retrieve accounts passed with the intent
    accounts = com.yandex.strannik.internal.util.BundleUtil.accountsFromBundle(getIntent().getExtras());

    // Runs only on first creation; after recreation the fragment manager restores the fragment
    // itself, so this avoids launching DomikActivity twice or adding a second fragment.
    if (savedInstanceState == null) {
      List<AccountInfo> domikAccountList = accounts;
      // With no accounts there are no tiles to show, so DomikActivity opens at once with a fresh
      // empty list.
      if (accounts.isEmpty()) {
        domikAccountList = new ArrayList<>();
        startDomikForList(domikAccountList);
      } else {
        // Guards against adding a second fragment under the same tag.
        if (getSupportFragmentManager().findFragmentByTag(AccountSelectorFragment.CANONICAL_NAME) == null) {
          androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          transaction.add(R.id.container, AccountSelectorFragment.newInstance(properties, domikAccountList, true),
                        AccountSelectorFragment.CANONICAL_NAME);
          transaction.commit();
        }
      }
    } else {
      // Restores the tracker session written in onSaveInstanceState under the same key.
      Bundle reporterSession = savedInstanceState.getBundle("reporter_session_hash");
      reporter.restoreState(reporterSession);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one read back in onCreate.
    outState.putBundle("reporter_session_hash", reporter.toBundle());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Code 1 comes from onAccountSelected, startDomikForList and the phone-binding branch of
    // onLoginResult.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
        onLoginResult(DomikResult.DomikResultFactory.fromBundle(data.getExtras()));
      } else {
        // On back or cancel the activity stays open to show the tiles again, but only if the
        // fragment is present. With an empty list, or after showEmpty removed it, there is
        // nothing to return to.
        if (getSupportFragmentManager().findFragmentByTag(AccountSelectorFragment.CANONICAL_NAME) == null) {
          // no account tiles to return to
          finish();
        }
      }
    } else if (requestCode == 2) {
      // Code 2 comes from startLoginForAccount; a non-OK result here does nothing and the activity
      // stays open.
      if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
        onLoginResult(DomikResult.DomikResultFactory.fromBundle(data.getExtras()));
      }
    }
  }

  @Override
  public final PassportAnimationTheme getAnimationTheme() {
    return properties.animationTheme;
  }

  @Override
  public final void showEmpty() {
    // Removing the tiles fragment means a later cancel from DomikActivity on code 1 finds no
    // fragment and finishes this activity.
    androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag(AccountSelectorFragment.CANONICAL_NAME);
    if (fragment != null) {
      androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.remove(fragment);
      transaction.commit();
    }
    startDomikForList(new ArrayList<>());
  }

  @Override
  public final void onAccountSelected(List<AccountInfo> accounts, AccountInfo accountInfo) {
    // The chosen tile's account is passed along with the full list, and the result returns on code
    // 1.
    startActivityForResult(DomikActivity.createIntent(this, properties, accounts, accountInfo, true, false),
                           1);

    // overridePendingTransition must be called right after starting the activity to affect that
    // transition.
    overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
  }

  @Override
  public final void onAccountsUpdated(List<AccountInfo> accounts) {
    startDomikForList(accounts);
  }

  @Override
  public final void onLoginResult(DomikResult loginResult) {
    // Checks run in order: a skipped step finishes with the result; then social registration,
    // started on code 2; then phone binding, if configured, on code 1; otherwise finish with the
    // result.
    if (loginResult.isSocialRegistrationSkipped() || loginResult.isPhoneBindingSkipped()) {
      setResult(RESULT_OK, new Intent().putExtras(loginResult.toBundle()));
      finish();
    } else if (SocialRegistrationChecker.isSocialRegistrationAvailable(properties, experimentsConfig,
                                                                       loginResult.getMasterAccount())) {
      startLoginForAccount(accounts, loginResult.getMasterAccount());
    } else {
      BindPhoneProperties bindPhonePropertiesFromFlow = properties.bindPhoneProperties;
      if (bindPhonePropertiesFromFlow != null) {
        // Copies theme, phone number and the editable flag from the flow but binds to the uid of
        // the account that just logged in.
        final BindPhoneProperties bindPhoneProperties =
          new BindPhoneProperties(bindPhonePropertiesFromFlow.theme,
                                  Uid.UidFactory.from(loginResult.getMasterAccount().getUid()),
                                  bindPhonePropertiesFromFlow.phoneNumber, bindPhonePropertiesFromFlow.phoneEditable);

        LoginProperties.Builder builder = new LoginProperties.Builder(properties);
        // The Builder starts from the current properties, so only the phone-binding properties
        // change.
        builder.bindPhoneProperties = BindPhoneProperties.Companion.fromProperties(bindPhoneProperties);
        LoginProperties loginProperties = builder.build();

        // No selected account is passed, and the result of this step comes back through
        // onLoginResult again.
        Intent startIntent =
          DomikActivity.createIntent(this, loginProperties, accounts, null, false, false);

        startActivityForResult(startIntent, 1);

        overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
      } else {
        Intent intent = new Intent();
        intent.putExtras(loginResult.toBundle());
        setResult(RESULT_OK, intent);
        finish();
      }
    }
  }

  /**
   * Rebuilds LoginProperties field by field from the current ones, replacing only the social
   * registration properties. These now carry the logged-in account's uid and the existing message,
   * and the new properties go to DomikActivity on code 2.
   */
  public final void startLoginForAccount(List<AccountInfo> accounts, AccountInfo account) {
    LoginProperties current = properties;
    VisualProperties.Builder visualPropertiesBuilder = new VisualProperties.Builder();
    String applicationPackageName = current.applicationPackageName;
    String applicationVersion = current.applicationVersion;
    AccountFilter filter = current.filter;
    PassportTheme theme = current.theme;
    AnimationTheme animationTheme = current.animationTheme;
    Uid selectedUid = current.selectedUid;
    String loginHint = current.loginHint;
    boolean isAdditionOnlyRequired = current.isAdditionOnlyRequired;
    boolean isRegistrationOnlyRequired = current.isRegistrationOnlyRequired;
    PassportSocialConfiguration socialConfiguration = current.socialConfiguration;
    String source = current.source;
    boolean isFromAuthSdk = current.isFromAuthSdk;
    UserCredentials userCredentials = current.userCredentials;
    VisualProperties visualProperties = current.visualProperties;
    BindPhoneProperties bindPhoneProperties = current.bindPhoneProperties;

    // properties.socialRegistrationProperties is read without a null check, so it must be set when
    // this runs; only its message is reused.
    SocialRegistrationProperties from = properties.socialRegistrationProperties;

    final SocialRegistrationProperties socialProperties =
      SocialRegistrationProperties.Factory.fromPassportProperties(
        new SocialRegistrationProperties(
          Uid.UidFactory.from(account.getUid()), from.message));

    // A missing filter throws IllegalStateException before anything is launched.
    if (filter == null) {
      throw new IllegalStateException("You must set filter");
    }
    // Missing visual properties fall back to the builder's defaults.
    if (visualProperties == null) {
      visualProperties = visualPropertiesBuilder.create();
    }

    final LoginProperties loginProperties =
      new LoginProperties(applicationPackageName, applicationVersion, filter, theme, animationTheme, selectedUid,
                          loginHint, isAdditionOnlyRequired, isRegistrationOnlyRequired, socialConfiguration, source,
                          isFromAuthSdk, userCredentials, socialProperties, visualProperties, bindPhoneProperties,
                          null);
    final Intent startIntent =
      DomikActivity.createIntent(this, loginProperties, accounts, null, false, false);
    startActivityForResult(startIntent, 2);
  }

  public final void startDomikForList(List<AccountInfo> accounts) {
    // Used for the empty list and for updated lists; no account is preselected and the result
    // returns on code 1.
    startActivityForResult(DomikActivity.createIntent(this, properties, accounts, null, false, false),
                           1);
    overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
  }

  /**
   * Close activity
   */
  public static void finishActivity(AccountSelectorActivity activity) {
    // finish without setResult gives the caller RESULT_CANCELED.
    activity.finish();
  }
}
