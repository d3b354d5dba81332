/*
 * Shows the login-or-phone entry screen, decides which authorization path the typed text takes,
 * and hands the results to the view models. On first display with no login in the track, it hides
 * the content behind a progress bar and waits for a credential result on smartLockResultLiveData.
 * A 3-second fallback reveals the content if no result arrives. Small listener classes forward
 * clicks, text changes and keyboard changes to the static helpers here, which read currentTrack,
 * viewModel and commonViewModel. Social buttons appear only when the account filter allows them
 * and the keyboard is hidden. Results of a failed account lookup arrive through
 * registerTrackLiveData and lead to registration, a warning dialog or an error.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.strannik.R;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.country.AuthUrlBuilder;
import com.yandex.strannik.internal.country.PhonePatterns;
import com.yandex.strannik.internal.util.StringUtil;
import com.yandex.strannik.internal.country.YandexAuthHelper;
import com.yandex.strannik.internal.country.YandexAuthHelperClickListener;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.auth.AuthorizationViewModel;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.WarningDialogBuilder;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.BaseTrack;
import com.yandex.strannik.internal.ui.domik.CommonViewModel;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.social.SocialButtonsHolder;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;
import com.yandex.strannik.internal.widget.KeyboardDetectorLayout;

import java.lang.ref.WeakReference;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IdentifierFragment extends BaseDomikFragment {

    public EditText loginEditText;

    /**
     * A single shared watcher instance: PhoneFormatterReattachRunnable removes and re-adds this
     * exact object, so it must stay the same reference.
     */
    public final PhoneNumberFormattingTextWatcher phoneFormatter = new PhoneNumberFormattingTextWatcher();

    public SocialButtonsHolder socialButtons;
    public ViewGroup socialButtonsContainer;
    public View socialMessageView;

    public EventReporter analyticsReporter;

    public YandexAuthHelper yandexAuthHelper;

    /**
     * Set once the fragment has started waiting for stored credentials. It is saved in the
     * instance state, so a recreated view does not hide its content and wait again.
     */
    public boolean smartlockRequestSent = false;

    public ProgressBar progressBar2;
    public View contentView;

    public KeyboardDetectorLayout keyboardDetector;

    /**
     * Main-looper handler used only for the delayed showContentRunnable. The callback therefore
     * runs on the UI thread and can be removed in onDestroyView.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept in a field because the same instance must be passed to both addListener and
     * removeListener on the keyboard detector.
     */
    public final Function1<Boolean, Unit> keyboardListener = new KeyboardStateCallback(this);

    /**
     * Fallback that reveals the form if no credential result arrived within the delay posted in
     * onViewCreated. It also makes the login field focusable again after onViewCreated disabled
     * that.
     */
    public final Runnable showContentRunnable = new Runnable() {
        @Override
        public final void run() {
            progressBar2.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            loginEditText.setFocusable(true);
            loginEditText.setFocusableInTouchMode(true);
            loginEditText.setEnabled(true);
            if (shouldShowKeyboard()) {
                BaseFragment.showKeyboard(loginEditText);
            }
        }
    };

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.IDENTIFIER;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        return new IdentifierViewModel(
                appComponent.getSyncHelper(),
                appComponent.getPassportDependencies(),
                appComponent.getPreferences(),
                appComponent.getExperimentsFlags());
    }

    @Override
    public final boolean isStandardAction(String errorCode) {
        return true;
    }

    /**
     * The keyboard opens only when the social block is hidden and the device lacks the
     * android.hardware.type.yap system feature; both conditions must hold.
     */
    public final boolean shouldShowKeyboard() {
        boolean hasYapFeature = !requireContext()
                .getPackageManager()
                .hasSystemFeature("android.hardware.type.yap");
        return isSocialShown() ? false : hasYapFeature;
    }

    /**
     * True only when the account filter is enabled, neither phoneOnly nor socialOnly is set, and
     * the UI properties do not disable social login.
     */
    public final boolean isSocialShown() {
        AccountFilter accountFilter = ((AuthTrack) this.currentTrack).properties.accountFilter;
        return !(!accountFilter.enabled || accountFilter.phoneOnly || accountFilter.socialOnly || ((AuthTrack) this.currentTrack).properties.uiProperties.socialDisabled);
    }

    /**
     * The error, which may be null, travels in the arguments under "error-code". onCreate pushes
     * it into the view model's result stream.
     */
    public static IdentifierFragment newInstance(AuthTrack authTrack, EventError eventError) {
        IdentifierFragment identifierFragment = BaseDomikFragment.createFragment(authTrack, IdentifierFragment::new);
        Bundle arguments = identifierFragment.getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        arguments.putParcelable("error-code", eventError);
        return identifierFragment;
    }

    // Social buttons are shown only while the keyboard is hidden.
    public static Unit onKeyboardVisibilityChanged(IdentifierFragment fragment, Boolean keyboardVisible) {
        // Example: with social allowed, the keyboard appearing gives false and hides both the
        // message and the buttons; hiding the keyboard shows them again.
        boolean showSocial = fragment.isSocialShown() && !keyboardVisible;
        fragment.socialMessageView.setVisibility(showSocial ? View.VISIBLE : View.GONE);
        fragment.socialButtonsContainer.setVisibility(showSocial ? View.VISIBLE : View.GONE);
        return null;
    }

    public static void onRegistrationClick(IdentifierFragment fragment) {
        fragment.commonViewModel.navigate(RegTrack.from((AuthTrack) fragment.currentTrack), true);
    }

    /**
     * With a phone number on the given track, registration by phone starts in the UI language.
     * Without one, it falls back to plain registration built from the fragment's current track,
     * not from the given one.
     */
    public static void onRegistrationConfirmed(IdentifierFragment fragment, AuthTrack authTrack) {
        String phoneNumber = authTrack.phoneNumber;
        if (phoneNumber == null) {
            fragment.commonViewModel.navigate(RegTrack.from((AuthTrack) fragment.currentTrack), true);
            return;
        }
        ((IdentifierViewModel) fragment.viewModel).registerWithPhone(authTrack, phoneNumber, fragment.getString(R.string.passport_ui_language));
    }

    /**
     * Goes to the same destination as registration, but the copied RegTrack has its flag between
     * language and origin set to true. All other fields come from the current track.
     */
    public static void onForgotLoginClick(IdentifierFragment fragment) {
        fragment.eventReporter.reportEvent(DomikTracker.Screen.IDENTIFIER, DomikTracker.Event.FORGOT_LOGIN);
        CommonViewModel commonViewModel = fragment.commonViewModel;
        RegTrack regTrack = RegTrack.from((AuthTrack) fragment.currentTrack);
        commonViewModel.navigate(new RegTrack(regTrack.properties, regTrack.trackId, regTrack.login, regTrack.password,
                regTrack.phoneNumber, regTrack.firstName, regTrack.lastName, regTrack.countryCode, regTrack.language,
                true, regTrack.origin), true);
    }

    /**
     * Posting defers the formatter swap until the current text-change dispatch has finished, so
     * the watcher list is not changed from inside its own callback.
     */
    public static void onLoginTextChanged(IdentifierFragment fragment, View view) {
        fragment.hideError();
        view.post(new PhoneFormatterReattachRunnable(fragment));
    }

    /**
     * Picks one of four outcomes for the typed text. Empty text gives the login.empty error. An
     * unchanged stored login reuses the current track. Text matching PHONE_PATTERN starts phone
     * authorization. Anything else authorizes a new track carrying that login.
     */
    public static void onNextClick(IdentifierFragment fragment) {
        fragment.eventReporter.reportNextPressed();
        String login = fragment.loginEditText.getText().toString();
        if (StringUtil.isEmpty(login)) {
            fragment.showError(new EventError("login.empty"));
            return;
        }
        // Example: stored credentials filled in login "alice" with a password. If the user presses
        // next without editing, the track keeps its password and is tagged with the "Smartlock"
        // analytics origin.
        if (TextUtils.equals(login, ((AuthTrack) fragment.currentTrack).login)) {
            BaseTrack currentTrack = fragment.currentTrack;
            AuthTrack authTrack = ((AuthTrack) currentTrack).password != null
                    ? ((AuthTrack) currentTrack).withAnalyticsFrom("Smartlock")
                    : (AuthTrack) currentTrack;
            ((IdentifierViewModel) fragment.viewModel).authHelper.authorize(authTrack, fragment.getString(R.string.passport_ui_language));
            return;
        }
        if (PhonePatterns.PHONE_PATTERN.matcher(login).find()) {
            AuthorizationViewModel interaction = ((IdentifierViewModel) fragment.viewModel).authHelper;
            // Starts from AuthTrack.create with only the current properties, so no other field of
            // currentTrack is reused. The typed text goes into the slot between password and
            // maskedLogin.
            AuthTrack emptyTrack = AuthTrack.create(((AuthTrack) fragment.currentTrack).properties);
            AuthTrack phoneTrack = new AuthTrack(emptyTrack.properties, emptyTrack.trackId, emptyTrack.login,
                    emptyTrack.password, login, emptyTrack.maskedLogin, emptyTrack.authMethods, emptyTrack.analyticsFrom);
            String language = fragment.getString(R.string.passport_ui_language);
            // Loading is posted before the task starts, and the running task is added to the view
            // model's taskRunner.
            interaction.loading.postValue(Boolean.TRUE);
            Cancelable task = Task.execute(new AuthorizationViewModel.PhoneAuthorizationTask(interaction, phoneTrack, language));
            interaction.taskRunner.add(task);
            return;
        }
        ((IdentifierViewModel) fragment.viewModel).authHelper.authorize(
                AuthTrack.create(((AuthTrack) fragment.currentTrack).properties).withLogin(login),
                fragment.getString(R.string.passport_ui_language));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag is restored here as well as in onViewStateRestored, because onViewCreated reads
        // it and runs before onViewStateRestored.
        if (bundle != null) {
            this.smartlockRequestSent = bundle.getBoolean("smartlock-request-sent", false);
        }
        this.analyticsReporter = ((DaggerAppComponent) ComponentHolder.getComponent()).getPassportDependencies();
        Bundle arguments = getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        // An error passed through newInstance is shown by putting it into resultLiveData when the
        // fragment is created.
        EventError eventError = (EventError) arguments.getParcelable("error-code");
        if (eventError != null) {
            ((IdentifierViewModel) this.viewModel).resultLiveData.setValue(eventError);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.passport_domik_identifier, menu);
        // The registration item is hidden when the filter's registrationDisabled reports enabled;
        // the forgot-login button follows the same rule.
        menu.findItem(R.id.action_registration).setVisible(!((AuthTrack) this.currentTrack).properties.accountFilter.registrationDisabled.isEnabled());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the registration item is handled here; every other item goes to the superclass.
        if (menuItem.getItemId() != R.id.action_registration) {
            return super.onOptionsItemSelected(menuItem);
        }
        this.eventReporter.reportEvent(DomikTracker.Screen.IDENTIFIER, DomikTracker.Event.REGISTRATION);
        this.commonViewModel.navigate(RegTrack.from((AuthTrack) this.currentTrack), true);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.passport_fragment_domik_identification, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.loginEditText = (EditText) view.findViewById(R.id.edit_login);
        this.socialButtonsContainer = (ViewGroup) view.findViewById(R.id.scroll_social_buttons);
        this.socialMessageView = view.findViewById(R.id.text_social_message);
        this.contentView = view.findViewById(R.id.content);
        this.progressBar2 = (ProgressBar) view.findViewById(R.id.progress_common);
        com.yandex.strannik.internal.ui.base.UiUtil.tintProgressBar(requireContext(), this.progressBar2, R.color.passport_progress_bar);
        // Every text change clears the error and re-evaluates phone formatting through
        // PostLoginFocusCallback.
        this.loginEditText.addTextChangedListener(new AfterTextChangedListener(new PostLoginFocusCallback(this, view)));
        this.nextButton.setOnClickListener(new LoginSubmitClickListener(this));
        Button button = (Button) view.findViewById(R.id.button_forgot_login);
        button.setOnClickListener(new ForgotLoginClickListener(this));
        if (((AuthTrack) this.currentTrack).properties.accountFilter.registrationDisabled.isEnabled()) {
            button.setVisibility(View.GONE);
        }
        // On a recreated fragment the flag is already true, so neither the stored login nor the
        // waiting state is applied again.
        if (!this.smartlockRequestSent) {
            String login = ((AuthTrack) this.currentTrack).login;
            // A login already on the track is shown with the cursor at its end. Otherwise the
            // screen waits for stored credentials.
            if (login != null) {
                this.loginEditText.setText(login);
                EditText editText = this.loginEditText;
                editText.setSelection(editText.length());
            } else {
                // While waiting, the field is made unfocusable and the menu is removed. Both are
                // restored by the credential observer or by showContentRunnable after 3000 ms.
                this.loginEditText.setFocusable(false);
                this.commonViewModel.loadingLiveData.postValue(Boolean.TRUE);
                this.progressBar2.setVisibility(View.VISIBLE);
                this.contentView.setVisibility(View.INVISIBLE);
                setHasOptionsMenu(false);
                this.smartlockRequestSent = true;
                this.handler.postDelayed(this.showContentRunnable, 3000L);
            }
        }
        this.socialButtons = new SocialButtonsHolder(this.socialButtonsContainer, ((AuthTrack) this.currentTrack).properties.accountFilter, ((AuthTrack) this.currentTrack).properties.uiProperties.socialDisabled);
        // Maps the clicked view id to a provider through BUTTON_PROVIDERS, reports the start, and
        // asks the host activity to begin social auth. The activity must implement
        // SocialAuthListener, or the cast throws.
        View.OnClickListener socialClickListener = clicked -> {
            SocialProvider provider = SocialProvider.from(SocialButtonsHolder.BUTTON_PROVIDERS.get(Integer.valueOf(clicked.getId())));
            this.analyticsReporter.reportSocialAuth(provider, false);
            // The second argument is true for any provider whose type is not SOCIAL.
            String providerCode = EventReporter.getProviderCode(provider.getProviderId(), provider.type != SocialProvider.Type.SOCIAL);
            this.eventReporter.reportEvent(DomikTracker.Screen.IDENTIFIER, DomikTracker.Event.SOCIAL_AUTH_START,
                    Collections.singletonMap("provider", providerCode));
            ((SocialAuthListener) requireActivity()).onSocialAuthRequested(true, provider, true, null);
        };
        SocialButtonsHolder socialHolder = this.socialButtons;
        socialHolder.firstButton.setOnClickListener(socialClickListener);
        socialHolder.thirdButton.setOnClickListener(socialClickListener);
        socialHolder.fourthButton.setOnClickListener(socialClickListener);
        socialHolder.fifthButton.setOnClickListener(socialClickListener);
        socialHolder.sixthButton.setOnClickListener(socialClickListener);
        socialHolder.seventhButton.setOnClickListener(socialClickListener);
        socialHolder.secondButton.setOnClickListener(socialClickListener);
        SocialButtonsHolder holder = this.socialButtons;
        RegistrationClickListener registrationClickListener = new RegistrationClickListener(this);
        holder.registrationButton.setOnClickListener(registrationClickListener);
        // Sets the initial visibility before any keyboard callback; after that,
        // onKeyboardVisibilityChanged keeps it in sync.
        if (!isSocialShown()) {
            this.socialMessageView.setVisibility(View.GONE);
            this.socialButtonsContainer.setVisibility(View.GONE);
        }
        int passport_credentials_login_or_phone_placeholder;
        // LOGIN and PHONE each get their own hint; every other login type gets the combined
        // login-or-phone hint.
        switch (((AuthTrack) this.currentTrack).properties.uiProperties.loginType) {
            case LOGIN:
                passport_credentials_login_or_phone_placeholder = R.string.passport_credentials_login_placeholder;
                break;
            case PHONE:
                passport_credentials_login_or_phone_placeholder = R.string.passport_reg_account_enter_phone_number;
                break;
            default:
                passport_credentials_login_or_phone_placeholder = R.string.passport_credentials_login_or_phone_placeholder;
                break;
        }
        ((TextInputLayout) view.findViewById(R.id.layout_login)).setHint(getString(passport_credentials_login_or_phone_placeholder));
        com.yandex.strannik.internal.ui.base.UiUtil.setTextOrHide((TextView) view.findViewById(R.id.text_message), ((AuthTrack) this.currentTrack).properties.uiProperties.message);
        ImageView imageView = (ImageView) view.findViewById(R.id.passport_auth_yandex_logo);
        AuthUrlBuilder authUrlBuilder = ((DaggerAppComponent) ComponentHolder.getComponent())
                .authUrlBuilderProvider.get();
        this.yandexAuthHelper = new YandexAuthHelper(authUrlBuilder);
        imageView.setOnClickListener(new YandexAuthHelperClickListener(this.yandexAuthHelper));
        // The detector is looked up in the activity, not in the fragment view, and may be absent.
        // The listener is added only when it exists.
        this.keyboardDetector = (KeyboardDetectorLayout) requireActivity().findViewById(R.id.keyboard_detector);
        KeyboardDetectorLayout detector = this.keyboardDetector;
        if (detector != null) {
            detector.addListener(this.keyboardListener);
        }
        // Handles a credential result once. With a track, it replaces currentTrack, writes the
        // track into the arguments so a recreated fragment keeps it, fills the field, and
        // authorizes at once when autoLogin is set. With no track, it only opens the keyboard if
        // that is allowed.
        this.commonViewModel.smartLockResultLiveData.observeOnce(this, result -> {
            this.eventReporter.reportEvent(DomikTracker.Screen.IDENTIFIER, DomikTracker.Event.SMARTLOCK_IMPORT_SUCCESS,
                    new androidx.collection.ArrayMap<String, String>());
            this.loginEditText.setFocusable(true);
            this.loginEditText.setFocusableInTouchMode(true);
            this.loginEditText.setEnabled(true);
            AuthTrack authTrack = result.authTrack;
            if (authTrack != null) {
                this.currentTrack = authTrack;
                getArgumentsNonNull().putAll(((AuthTrack) this.currentTrack).toBundle());
                this.loginEditText.setText(result.authTrack.login);
                EditText editText = this.loginEditText;
                editText.setSelection(editText.length());
                if (result.autoLogin) {
                    ((IdentifierViewModel) this.viewModel).authHelper.authorize((AuthTrack) this.currentTrack, getString(R.string.passport_ui_language));
                }
            } else if (shouldShowKeyboard()) {
                BaseFragment.showKeyboard(this.loginEditText);
            }
            // Reached on both branches, so the form is revealed whether or not credentials were
            // found.
            this.progressBar2.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);
        });
        ((IdentifierViewModel) this.viewModel).registerTrackLiveData.observeOnce(this, authTrack -> {
            String phoneNumber = authTrack.phoneNumber;
            if (phoneNumber == null) {
                showError(new EventError("fake.account.not_found.login"));
                return;
            }
            LoginProperties loginProperties = authTrack.properties;
            if (loginProperties.accountFilter.phoneOnly) {
                if (loginProperties.uiProperties.autoRegistration) {
                    ((IdentifierViewModel) this.viewModel).registerWithPhone(authTrack, phoneNumber, getString(R.string.passport_ui_language));
                    return;
                }
                WarningDialogBuilder builder = new WarningDialogBuilder(requireContext());
                builder.title = authTrack.phoneNumber;
                builder.setMessage(R.string.passport_phone_unknown_text);
                // The positive button registers through onRegistrationConfirmed; the negative
                // button gets no listener.
                builder.setPositiveButton(R.string.passport_auth_reg_button, new AccountDialogClickListener(this, authTrack));
                builder.negativeButtonText = builder.context.getText(R.string.passport_reg_cancel);
                builder.negativeButtonListener = null;
                Dialog dialog = builder.create();
                dialog.show();
                // Tracked in dialogs through a weak reference, which does not keep the dialog
                // alive.
                this.dialogs.add(new WeakReference<>(dialog));
                return;
            }
            showError(new EventError("fake.account.not_found.phone"));
        });
        // On devices where the keyboard should stay hidden, it is closed explicitly once setup is
        // done.
        if (!shouldShowKeyboard()) {
            BaseFragment.hideKeyboard(view);
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the pending fallback keeps it from touching views of a destroyed layout. The
        // observers and keyboard listener below are removed for the same reason of view lifetime.
        this.handler.removeCallbacks(this.showContentRunnable);
        this.commonViewModel.smartLockResultLiveData.removeObservers(this);
        YandexAuthHelper authHelper = this.yandexAuthHelper;
        // Any unfinished operation of the helper is cancelled and its reference cleared, so the
        // next view starts with none.
        Cancelable cancelable = authHelper.cancelable;
        if (cancelable != null && !cancelable.cancelled) {
            cancelable.cancel();
        }
        authHelper.cancelable = null;
        KeyboardDetectorLayout detector = this.keyboardDetector;
        if (detector != null) {
            detector.removeListener(this.keyboardListener);
        }
        ((IdentifierViewModel) this.viewModel).registerTrackLiveData.removeObservers(this);
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            this.smartlockRequestSent = bundle.getBoolean("smartlock-request-sent", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Persists the flag checked in onViewCreated, so recreation does not restart the
        // credential wait.
        bundle.putBoolean("smartlock-request-sent", this.smartlockRequestSent);
        super.onSaveInstanceState(bundle);
    }
}
