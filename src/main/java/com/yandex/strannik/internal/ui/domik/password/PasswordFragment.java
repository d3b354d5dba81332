/*
 * Password entry screen of the login flow. It builds its view model from the dependency component
 * and fills the prompt from the current track's login or phone identifier. It wires the continue,
 * forgot-password and text-change listeners, which call back into its fields and static helpers. A
 * finished login arrives through the view model's domikResult and is forwarded once to the shared
 * view model, and an error passed in the arguments is pushed to the view model on creation. The
 * forgot-password path starts a web activity under request code 102; on success, the returned
 * cookie goes to the view model's external-action authorizer.
 */
package com.yandex.strannik.internal.ui.domik.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.identifier.IdentifierListener;
import com.yandex.strannik.internal.ui.webview.WebViewActivity;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;

public class PasswordFragment extends BaseDomikFragment {

  public static final String CLASS_NAME = PasswordFragment.class.getCanonicalName();
  /**
   * Argument key for the uid handed to the hosting activity when the user picks another account.
   */
  private static final String ARG_UID_FOR_RELOGIN = "uid_for_relogin";
  /**
   * Argument key for whether the choose-account menu item stays visible.
   */
  private static final String ARG_CAN_CHANGE_ACCOUNT = "is_account_changing_allowed";

  /**
   * Read from the arguments in onCreate; newInstance stores null under this key, so fragments
   * built by it keep a null uid.
   */
  public Uid uid;
  /**
   * Set in onCreate, and read by the listeners and onActivityResult, so those rely on onCreate
   * having run first.
   */
  public DomikTracker eventReporter2;

  /**
   * Builds the fragment with the track through the base factory, then adds the error to show at
   * start, a null relogin uid and the account-changing flag to its arguments.
   */
  public static PasswordFragment newInstance(AuthTrack authTrack, boolean isAccountChangingAllowed, EventError errorCode) {
    PasswordFragment fragment = BaseDomikFragment.createFragment(authTrack,
        PasswordFragment::new);
    Bundle bundle = fragment.getArguments();
    // Throws if the base factory left no arguments bundle.
    kotlin.jvm.internal.Intrinsics.checkNotNull(bundle);
    bundle.putParcelable("error_code", errorCode);
    bundle.putParcelable(ARG_UID_FOR_RELOGIN, null);
    bundle.putBoolean(ARG_CAN_CHANGE_ACCOUNT, isAccountChangingAllowed);
    return fragment;
  }

  @Override
  public boolean isStandardAction(String errorCode) {
    // Only these three codes count as standard for this screen; any other code, including null,
    // gives false because equals is called on the literals.
    return "password.not_matched".equals(errorCode)
        || "password.empty".equals(errorCode)
        || "action.required_external_or_native".equals(errorCode);
  }

  @Override
  public DomikTracker.Screen getAuthStatus() {
    return DomikTracker.Screen.PASSWORD_ENTRY;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle arguments = getArguments();
    kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
    // The error is used once: it is pushed to the view model and then removed from the arguments,
    // so a later onCreate with the same arguments does not post it again.
    EventError error = arguments.getParcelable("error_code");
    if (error != null) {
      ((PasswordViewModel) viewModel).resultLiveData.setValue(error);
    }
    arguments.remove("error_code");

    uid = arguments.getParcelable(ARG_UID_FOR_RELOGIN);

    eventReporter2 = ((DaggerAppComponent) ComponentHolder.get()).getAuthHelper();
    // Without this, onCreateOptionsMenu is not called and the choose-account item never appears.
    setHasOptionsMenu(true);
  }

  @Override
  public BaseViewModel createViewModel(Component component) {
    DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
    // Also stores the dependencies in the base properties field, as a side effect of building the
    // view model.
    properties = daggerComponent.getPassportDependencies();

    // The four component objects fill the view model's four constructor parameters in order; a
    // null in any of them makes the constructor throw.
    return new PasswordViewModel(daggerComponent.getPreferences(),
        daggerComponent.getSyncHelper(),
        daggerComponent.getPassportDependencies(),
        daggerComponent.getExperimentsFlags());
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.passport_fragment_domik_authentication_password,
        container,
        false);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.passport_password, menu);

    // A missing key counts as false, so the item is hidden unless changing account was explicitly
    // allowed.
    if (!getArguments().getBoolean(ARG_CAN_CHANGE_ACCOUNT, false)) {
      menu.findItem(R.id.action_choose_account).setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The hosting activity must implement IdentifierListener, or the cast throws; it is asked to
    // restart authorization with the stored uid.
    if (item.getItemId() == R.id.action_choose_account) {
      ((IdentifierListener) requireActivity()).onAuthorizeRequested(uid);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Observers are removed here because onViewCreated registers a new one each time the view is
   * rebuilt.
   */
  @Override
  public void onDestroyView() {
    ((PasswordViewModel) viewModel).domikResult.removeObservers(this);
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    EditText passwordEditText = view.findViewById(R.id.edit_password);
    TextView messageView = view.findViewById(R.id.text_message);

    // A track without a login selects the phone wording and the formatted identifier below.
    boolean isPhoneNumberVisible = ((AuthTrack) currentTrack).login == null;

    AuthTrack authTrack = (AuthTrack) currentTrack;
    String language = getString(R.string.passport_ui_language);
    String identifier = authTrack.login;
    // Without a login, the identifier is required. It is formatted as a phone number with the UI
    // language string as the country argument, and a null result falls back to the raw identifier.
    if (identifier == null) {
      if (authTrack.identifier == null) {
        throw new NullPointerException("Identifier null");
      }
      // Fall back to the raw identifier when it cannot be formatted as a phone number
      identifier = PhoneNumberUtils.formatNumber(authTrack.identifier, language);
      if (identifier == null) {
        identifier = authTrack.identifier;
      }
    }
    // Escaped and put on a new line, because the message is parsed with Html.fromHtml; without
    // escaping, a character such as < in the identifier would be read as markup.
    String phoneNumber = "<br />" + android.text.TextUtils.htmlEncode(identifier);

    // A display login switches to the two-argument string; that login is escaped too because it
    // goes into the same HTML.
    boolean isShownLoginForPhone = ((AuthTrack) currentTrack).displayLogin != null;

    String loginString = isShownLoginForPhone ? android.text.TextUtils.htmlEncode(((AuthTrack) currentTrack).displayLogin) : "";
    int stringId;
    Object[] args;
    // Example: with login and displayLogin both null, the phone string gets one argument; with a
    // login and no displayLogin, the plain string is used; with a displayLogin, the
    // login-and-phone string gets both arguments.
    if (isShownLoginForPhone) {
      stringId = R.string.passport_password_enter_text_for_phone_w_login;
      args = new Object[]{loginString, phoneNumber};
    } else {
      stringId = isPhoneNumberVisible ? R.string.passport_password_enter_text_for_phone : R.string.passport_password_enter_text;
      args = new Object[]{phoneNumber};
    }

    //noinspection deprecation
    messageView.setText(Html.fromHtml(getString(stringId, args)));

    // nextButton comes from the base fragment.
    nextButton.setOnClickListener(new ContinueClickListener(this, passwordEditText));

    // Every text change clears the currently shown error through PasswordTextCallback.
    passwordEditText.addTextChangedListener(new AfterTextChangedListener(new PasswordTextCallback(this)));

    Button forgotPasswordButton = (Button) view.findViewById(R.id.button_forgot_password);
    forgotPasswordButton.setOnClickListener(new ForgotPasswordClickListener(this));

    // GONE removes the button from the layout, so it takes no space.
    boolean isForgotPasswordHidden = ((AuthTrack) currentTrack).properties.uiProperties.passwordSettings.isForgotPasswordHidden();
    if (isForgotPasswordHidden) {
      forgotPasswordButton.setVisibility(View.GONE);
    }

    // The keyboard opens only on first creation, not when the fragment is restored from saved
    // state.
    if (savedInstanceState == null) {
      BaseFragment.showKeyboard(passwordEditText);
    }

    ((PasswordViewModel) viewModel).domikResult.observeOnce(this, result -> commonViewModel.domikResultData.setValue(result));
  }

  /**
   * Static so the click listener can call it with the fragment. The trimmed login is passed to the
   * web page under key-login, and the extra is null when the track has no login. The result
   * returns to onActivityResult under request code 102.
   */
  public static void openRestorePassword(PasswordFragment fragment) {
    AuthTrack authTrack = (AuthTrack) fragment.currentTrack;
    fragment.eventReporter2.reportEvent(DomikTracker.Screen.PASSWORD_ENTRY, DomikTracker.Event.FORGOT_PASSWORD);
    String accountName = (authTrack.login != null) ? authTrack.getLogin().trim() : null;
    Environment environment = authTrack.getEnvironment();
    Context context = fragment.requireContext();
    PassportTheme theme = authTrack.properties.theme;
    WebViewActivity.WebCase page = WebViewActivity.WebCase.WEB_RESTORE_PASSWORD;
    Bundle extras = new Bundle();
    extras.putString("key-login", accountName);
    fragment.startActivityForResult(WebViewActivity.createIntent(environment, context, theme, page, extras), 102);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only 102, the code used by openRestorePassword, is handled here; every code still reaches
    // the superclass.
    if (102 == requestCode) {
      // Success needs RESULT_OK, an intent and a non-null extras bundle; any other result is
      // reported as a cancel.
      if ((resultCode == Activity.RESULT_OK) && (data != null) && (data.getExtras() != null)) {
        Cookie cookie = Cookie.fromIntent(data);
        // The cookie's fields are copied into the arguments. The cookie then starts
        // external-action authorization, whose success is posted to domikResult.
        getArgumentsNonNull().putAll(cookie.toBundle());
        eventReporter2.reportEvent(DomikTracker.Screen.PASSWORD_ENTRY, DomikTracker.Event.SUCCESS_CHANGE_PASSWORD,
            new androidx.collection.ArrayMap<String, String>());
        ((PasswordViewModel) viewModel).authorizer.startExternalActionAuth(cookie);
      } else {
        eventReporter2.reportEvent(DomikTracker.Screen.PASSWORD_ENTRY, DomikTracker.Event.CANCEL_CHANGE_PASSWORD,
            new androidx.collection.ArrayMap<String, String>());
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Called on each password edit, so an error from the previous attempt disappears as soon as the
   * user types.
   */
  public static void onPasswordTextChanged(PasswordFragment fragment) {
    fragment.hideError();
  }
}
