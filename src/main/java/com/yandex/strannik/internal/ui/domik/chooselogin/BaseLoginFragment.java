package com.yandex.strannik.internal.ui.domik.chooselogin;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.auth.LoginValidationViewModel;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.registration.SuggestAdapter;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;
import com.yandex.strannik.internal.ui.widget.DelayedTextWatcher;
import com.yandex.strannik.internal.ui.widget.OnImeDoneListener;
import com.yandex.strannik.internal.ui.widget.TextWatcherBinder;
import com.yandex.strannik.internal.util.StringUtil;
import com.yandex.strannik.internal.widget.LoginValidationIndicator;

import java.util.List;


/**
 * Shared login entry screen. It validates while the user types and submits only a login whose
 * check ended VALID. Subclasses decide what a submitted login does.
 */
public abstract class BaseLoginFragment<V extends BaseDomikViewModel & BaseLoginFragment.LoginViewModelProvider, T extends DomikTrack & BaseLoginFragment.LoginSuggestionsSource> extends BaseDomikFragment<V, T> {

    public final SuggestAdapter suggestionsAdapter = new SuggestAdapter(new SuggestAdapter.OnSuggestionClickListener() {
        @Override
        public final void onSuggestionClick(String selectedLogin) {
            BaseLoginFragment<V, T> baseLoginFragment = BaseLoginFragment.this;
            EditText editLogin = baseLoginFragment.editLogin;
            editLogin.setText(selectedLogin);
            baseLoginFragment.eventReporter.reportChangeLogin();
        }
    });
    public androidx.appcompat.widget.AppCompatEditText editLogin;
    public LoginValidationIndicator loginIndicator;
    public RecyclerView recycler;
    /**
     * Set when the user asks to continue before validation is done, so that a later VALID result
     * submits. It is cleared on every edit and after each submit.
     */
    public boolean submitPending;
    public final TextWatcherBinder loginTextWatcher = new TextWatcherBinder(new DelayedTextWatcher.Listener() {
        @Override
        public final void onTextSettled(TextView textView, String text) {
            BaseLoginFragment.this.validateLogin();
        }

        // Any edit makes the last result stale. The state goes back to INDETERMINATE, a running
        // check is cancelled and a pending submit is dropped, so a result for old text never
        // submits new text.
        @Override
        public final void onTextEdited(TextView textView, String text) {
            LoginValidationViewModel loginViewModel = ((LoginViewModelProvider) BaseLoginFragment.this.viewModel).getLoginViewModel();
            loginViewModel.validationResult.setValue(new LoginValidationViewModel.ValidationResult(LoginValidationViewModel.ValidationState.INDETERMINATE, "unknown error"));
            Cancelable validationTask = loginViewModel.canceller;
            if (validationTask != null) {
                validationTask.cancel();
            }
            BaseLoginFragment.this.submitPending = false;
        }
    });

    /**
     * Reacts to the next button or the IME action: submits a valid login right away,
     * otherwise remembers the request and waits for (or starts) the validation.
     */
    public static final void handleLoginState(BaseLoginFragment<?, ?> fragment) {
        LoginValidationViewModel.ValidationResult value = ((LoginViewModelProvider) fragment.viewModel).getLoginViewModel().validationResult.getValue();
        LoginValidationViewModel.ValidationState state;
        if (value != null) {
            state = value.state;
        } else {
            state = null;
        }
        // With no result yet, the press is ignored.
        if (state == null) {
            return;
        }
        switch (state) {
            // An invalid login is never submitted; the press does nothing.
            case INVALID:
                break;
            // Nothing has been checked yet, so the press is remembered and a check is started.
            case INDETERMINATE:
                fragment.submitPending = true;
                fragment.validateLogin();
                break;
            // A check is already running, so the press is only remembered.
            case PROGRESS:
                fragment.submitPending = true;
                return;
            case VALID:
                fragment.submitLogin();
                return;
            default:
                return;
        }
    }

    public final void validateLogin() {
        LoginValidationViewModel loginViewModel = ((LoginViewModelProvider) viewModel).getLoginViewModel();
        T currentTrack = this.currentTrack;
        String login = String.valueOf(editLogin.getText());
        // Validation gets the text with STRIP_PATTERN matches removed, while submitLogin sends
        // only the trimmed text.
        String strippedLogin = StringUtil.STRIP_PATTERN.matcher(login).replaceAll("");
        loginViewModel.validate(currentTrack, strippedLogin);
    }

    /**
     * submitPending is cleared only after the subclass has handled the login.
     */
    public final void submitLogin() {
        String login = String.valueOf(editLogin.getText()).trim();
        eventReporter.reportNextPressed();
        onLoginSubmitted(login);
        submitPending = false;
    }

    public final androidx.appcompat.widget.AppCompatEditText getEditLogin() {
        return editLogin;
    }

    public abstract void onLoginSubmitted(String str);

    public abstract void onLoginViewDestroyed();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View view2 = view.findViewById(R.id.text_message);
        TextView textMessage = (TextView) view2;
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                handleLoginState(BaseLoginFragment.this);
            }
        });

        View view3 = view.findViewById(R.id.edit_login);
        this.editLogin = (androidx.appcompat.widget.AppCompatEditText) view3;
        EditText editLogin = this.editLogin;
        ChangeListener changeListener = new ChangeListener() {
            @Override
            public final void accept(Object obj) {
                hideError();
            }
        };
        editLogin.addTextChangedListener(new AfterTextChangedListener(changeListener));
        EditText editLogin2 = this.editLogin;
        kotlin.jvm.functions.Function0 imeDoneAction = () -> {
            BaseFragment.hideKeyboard(getEditLogin());
            handleLoginState(this);
            return kotlin.Unit.INSTANCE;
        };
        editLogin2.setOnEditorActionListener(new OnImeDoneListener(imeDoneAction));
        // A transparent end drawable reserves room at the end of the field. Its width comes from
        // 48 passed with the context, and its height is 1.
        ColorDrawable drawable = new ColorDrawable();
        drawable.setBounds(0, 0, com.yandex.strannik.internal.ui.base.UiUtil.dpToPx(requireContext(), 48), 1);
        TextView editText2 = this.editLogin;
        editText2.setCompoundDrawablesRelative(null, null, drawable, null);
        loginTextWatcher.bind(this.editLogin);
        View view4 = view.findViewById(R.id.indicator_login_validation);
        this.loginIndicator = (LoginValidationIndicator) view4;
        View view5 = view.findViewById(R.id.recycler_login_suggestions);
        this.recycler = (RecyclerView) view5;
        // 0 is the horizontal orientation; false means not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        recycler.setAdapter(this.suggestionsAdapter);
        SuggestAdapter suggestAdapter = this.suggestionsAdapter;
        List<String> suggestions = ((LoginSuggestionsSource) this.currentTrack).getSuggestions();
        suggestAdapter.suggestions.clear();
        suggestAdapter.suggestions.addAll(suggestions);
        suggestAdapter.notifyDataSetChanged();
        // An empty suggestion list takes no space.
        if (((LoginSuggestionsSource) this.currentTrack).getSuggestions().isEmpty()) {
            recycler.setVisibility(View.GONE);
        }
        String savedLogin = ((LoginSuggestionsSource) this.currentTrack).getSavedLogin();
        // A saved login is restored; null or empty leaves the field untouched.
        if (!TextUtils.isEmpty(savedLogin)) {
            this.editLogin.setText(savedLogin);
        }
        BaseFragment.showKeyboard(this.editLogin);
        ((LoginViewModelProvider) this.viewModel).getLoginViewModel().validationResult.observe(this, new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object obj) {
                LoginValidationViewModel.ValidationResult it = (LoginValidationViewModel.ValidationResult) obj;
                TextView textError = BaseLoginFragment.this.errorView;
                // The error is hidden on every result and shown again only for INVALID.
                textError.setVisibility(View.INVISIBLE);
                switch (it.state) {
                    case PROGRESS:
                        BaseLoginFragment.this.loginIndicator.showProgress();
                        return;
                    case VALID:
                        BaseLoginFragment.this.loginIndicator.showValid();
                        BaseLoginFragment<V, T> baseLoginFragment = BaseLoginFragment.this;
                        // Completes a press that was made while validation was still pending.
                        if (baseLoginFragment.submitPending) {
                            baseLoginFragment.submitLogin();
                        }
                        break;
                    case INVALID:
                        BaseLoginFragment.this.loginIndicator.showInvalid();
                        TextView textError2 = BaseLoginFragment.this.errorView;
                        textError2.setVisibility(View.VISIBLE);
                        TextView textError3 = BaseLoginFragment.this.errorView;
                        BaseDomikViewModel viewModel = BaseLoginFragment.this.viewModel;
                        textError3.setText(viewModel.errors.getMessageId(it.validationError));
                        return;
                    case INDETERMINATE:
                        BaseLoginFragment.this.loginIndicator.reset();
                        break;
                    default:
                        break;
                }
            }
        });
        this.editLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // Leaving the field while an error is shown tints it in the error colour. Gaining
                // focus, or having no visible error, clears the tint.
                if (!hasFocus) {
                    TextView textError = BaseLoginFragment.this.errorView;
                    if (textError.getVisibility() == View.VISIBLE) {
                        BaseLoginFragment.this.getEditLogin()
                                .setSupportBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(BaseLoginFragment.this.requireContext(),
                                R.color.passport_tint_edittext_error));
                        return;
                    }
                }
                BaseLoginFragment.this.getEditLogin().setSupportBackgroundTintList(null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        ((LoginViewModelProvider) this.viewModel).getLoginViewModel().validationResult.removeObservers(this);
        // The observer is removed before the base teardown, and subclasses get
        // onLoginViewDestroyed last.
        super.onDestroyView();
        onLoginViewDestroyed();
    }

    @Override
    public final boolean isStandardAction(String errorCode) {
        return kotlin.text.StringsKt.startsWith(errorCode, "login", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_registration_login, container, false);
    }

    public interface LoginViewModelProvider {
        LoginValidationViewModel getLoginViewModel();
    }

    public interface LoginSuggestionsSource {
        List<String> getSuggestions();

        String getSavedLogin();
    }
}
