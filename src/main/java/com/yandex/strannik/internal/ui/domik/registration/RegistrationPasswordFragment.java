/*
 * Drives a registration screen with a login field, a password field, a horizontal row of login
 * suggestions and a live login check, and leaves the actual submission to subclasses through
 * submitCredentials. onCreateView inflates the layout. onViewCreated binds every view, fills the
 * suggestions from the track, restores a saved login and starts observing the validator's results;
 * those fields stay null until then, and the accessors throw if they are read earlier. Login
 * typing reaches validateLogin once the delayed watcher reports the text as settled, and each
 * validation result updates the indicator and the login error. showError routes errors to the
 * login or password error text by code prefix, and onDestroyView removes the validation observer
 * again.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.auth.LoginValidationViewModel;
import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;
import com.yandex.strannik.internal.ui.widget.DelayedTextWatcher;
import com.yandex.strannik.internal.ui.widget.TextWatcherBinder;
import com.yandex.strannik.internal.util.StringUtil;
import com.yandex.strannik.internal.widget.LoginValidationIndicator;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * Полная версия экрана регистрации. Содержит поля логин/пароль и саджест.
 */
public abstract class RegistrationPasswordFragment<V extends BaseDomikViewModel & RegistrationPasswordFragment.ValidatorProvider,
        T extends DomikTrack & RegistrationPasswordFragment.LoginSuggestionsProvider> extends BaseDomikFragment<V, T> {

    /**
     * Only settled text triggers a check; intermediate edits do nothing here. The watcher is
     * attached to the login field in onViewCreated, and after that, programmatic setText calls on
     * that field reach it as well.
     */
    public final TextWatcherBinder loginTextWatcher = new TextWatcherBinder(new DelayedTextWatcher.Listener() {
        @Override
        public void onTextEdited(@NonNull TextView view, @NonNull String text) {

        }

        @Override
        public void onTextSettled(@NonNull TextView view, @NonNull String text) {
            validateLogin(RegistrationPasswordFragment.this);
        }
    });

    /**
     * View references are assigned in onViewCreated and are null before that, which is why every
     * use goes through a null check or an accessor that throws.
     */
    public TextView textMessage;
    public EditText editPassword;
    public AppCompatEditText editLogin;
    public TextView textErrorLogin;
    public TextView textErrorPassword;
    public LoginValidationIndicator indicatorLoginValidation;
    public RecyclerView recyclerSuggestions;
    public HashMap _$_findViewCache;
    /**
     * Picking a suggestion writes it into the login field. That fires the field's text listeners
     * too, so the password error is hidden and a new login check is scheduled; the choice is then
     * reported as an event.
     */
    public final SuggestAdapter suggestionsAdapter = new SuggestAdapter(new SuggestAdapter.OnSuggestionClickListener() {
        @Override
        public void onSuggestionClick(@NonNull String suggestion) {
            if (suggestion == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            editLogin.setText(suggestion);
            eventReporter.reportSuggestionSelected();
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.passport_fragment_domik_registration_password, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // The observer is registered with the fragment, not its view, as lifecycle owner, so it
        // would outlive this view; removing it here keeps a recreated view from stacking a second
        // observer that writes to stale views.
        this.viewModel.getValidator().validationResult.removeObservers(this);
        super.onDestroyView();
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        View messageView = view.findViewById(R.id.text_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "view.findViewById(R.id.text_message)");
        this.textMessage = (TextView) messageView;
        View passwordView = view.findViewById(R.id.edit_password);
        Intrinsics.checkNotNullExpressionValue(passwordView, "view.findViewById(R.id.edit_password)");
        this.editPassword = (EditText) passwordView;
        View loginErrorView = view.findViewById(R.id.text_error_login);
        Intrinsics.checkNotNullExpressionValue(loginErrorView, "view.findViewById(R.id.text_error_login)");
        this.textErrorLogin = (TextView) loginErrorView;
        View passwordErrorView = view.findViewById(R.id.text_error_password);
        Intrinsics.checkNotNullExpressionValue(passwordErrorView, "view.findViewById(R.id.text_error_password)");
        this.textErrorPassword = (TextView) passwordErrorView;
        // A null bundle means a fresh start rather than a restore, so the password toggle is
        // tapped once only then and not again when the view is rebuilt from saved state.
        if (bundle == null) {
            view.findViewById(R.id.text_input_password_toggle).performClick();
        }
        // Next first moves focus from the login field to the password field when the password
        // field is shown. Only otherwise does it report the press and submit, so no event is
        // reported for the focus step.
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (getEditLogin().isFocused() && getEditPassword(RegistrationPasswordFragment.this).isShown()) {
                    RegistrationPasswordFragment.getEditPassword(RegistrationPasswordFragment.this).requestFocus();
                } else {
                    // Surrounding whitespace is trimmed from the login before submitting. The
                    // password is submitted as typed.
                    String login = String.valueOf(RegistrationPasswordFragment.this.getEditLogin().getText()).trim();
                    String password = RegistrationPasswordFragment.getEditPassword(RegistrationPasswordFragment.this).getText().toString();
                    eventReporter.reportNextPressed();
                    submitCredentials(login, password);
                }
            }
        });
        // Each view is looked up and assigned just before use; the else branches at the end run
        // only if a field is still null, and they throw naming that field.
        EditText editPassword = this.editPassword;
        if (editPassword != null) {
            // Any edit to the password hides the password error.
            editPassword.addTextChangedListener(new AfterTextChangedListener(new ChangeListener<Editable>() {
                @Override
                public final void accept(Editable text) {
                    hideError();
                }
            }));
            View loginView = view.findViewById(R.id.edit_login);
            Intrinsics.checkNotNullExpressionValue(loginView, "view.findViewById(R.id.edit_login)");
            this.editLogin = (AppCompatEditText) loginView;
            AppCompatEditText loginForListener = this.editLogin;
            if (loginForListener != null) {
                // Login edits also call hideError, which clears only the password error; the login
                // error is owned by the validation observer below.
                loginForListener.addTextChangedListener(new AfterTextChangedListener(new ChangeListener<Editable>() {
                    @Override
                    public final void accept(Editable text) {
                        hideError();
                    }
                }));
                // A transparent drawable 48dp wide and 1px high is set as the end compound
                // drawable, which keeps the login text out of that strip at the field's end.
                ColorDrawable colorDrawable = new ColorDrawable();
                colorDrawable.setBounds(0, 0, com.yandex.strannik.internal.ui.base.UiUtil.dpToPx(requireContext(), 48), 1);
                AppCompatEditText loginForDrawable = this.editLogin;
                if (loginForDrawable != null) {
                    loginForDrawable.setCompoundDrawablesRelative(null, null, colorDrawable, null);
                    // The watcher is bound before the saved login is restored below, so restoring
                    // that login also triggers a check.
                    this.loginTextWatcher.bind(this.editLogin);
                    View indicatorView = view.findViewById(R.id.indicator_login_validation);
                    Intrinsics.checkNotNullExpressionValue(indicatorView, "view.findViewById(R.id.indicator_login_validation)");
                    this.indicatorLoginValidation = (LoginValidationIndicator) indicatorView;
                    View suggestionsView = view.findViewById(R.id.recycler_login_suggestions);
                    Intrinsics.checkNotNullExpressionValue(suggestionsView, "view.findViewById(R.id.recycler_login_suggestions)");
                    this.recyclerSuggestions = (RecyclerView) suggestionsView;
                    RecyclerView recycler = this.recyclerSuggestions;
                    if (recycler != null) {
                        // Orientation 0 is horizontal, and the layout is not reversed.
                        recycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                        RecyclerView recyclerForAdapter = this.recyclerSuggestions;
                        if (recyclerForAdapter != null) {
                            recyclerForAdapter.setAdapter(this.suggestionsAdapter);
                            SuggestAdapter suggestAdapter = this.suggestionsAdapter;
                            // The casts to LoginSuggestionsProvider hold because T is bound to
                            // that interface.
                            List<String> suggestions = ((LoginSuggestionsProvider) this.currentTrack).getSuggestions();
                            // The adapter's list is replaced by the track's suggestions. With
                            // none, the list is removed from layout.
                            suggestAdapter.suggestions.clear();
                            suggestAdapter.suggestions.addAll(suggestions);
                            // The whole row is redrawn because the list was replaced wholesale.
                            suggestAdapter.notifyDataSetChanged();
                            // The suggestions are fetched from the track a second time for this
                            // emptiness check.
                            if (((LoginSuggestionsProvider) this.currentTrack).getSuggestions().isEmpty()) {
                                RecyclerView recyclerToHide = this.recyclerSuggestions;
                                if (recyclerToHide != null) {
                                    recyclerToHide.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerSuggestions");
                                    throw null;
                                }
                            }
                            // A null or empty saved login leaves the field unchanged; a non-empty
                            // one passes through the login watchers just like typed text.
                            String savedLogin = ((LoginSuggestionsProvider) this.currentTrack).getSavedLogin();
                            if (!TextUtils.isEmpty(savedLogin)) {
                                AppCompatEditText loginForSaved = this.editLogin;
                                if (loginForSaved != null) {
                                    loginForSaved.setText(savedLogin);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("editLogin");
                                    throw null;
                                }
                            }
                            // The keyboard goes to the login field when it is still empty after
                            // the restore, otherwise straight to the password field.
                            AppCompatEditText loginToCheck = this.editLogin;
                            if (loginToCheck == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editLogin");
                                throw null;
                            } else if (TextUtils.isEmpty(loginToCheck.getText())) {
                                AppCompatEditText loginToFocus = this.editLogin;
                                if (loginToFocus != null) {
                                    BaseFragment.showKeyboard(loginToFocus);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("editLogin");
                                    throw null;
                                }
                            } else {
                                EditText passwordToFocus = this.editPassword;
                                if (passwordToFocus != null) {
                                    BaseFragment.showKeyboard(passwordToFocus);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("editPassword");
                                    throw null;
                                }
                            }
                            // Observes with the fragment as owner, so each result delivered while
                            // this view exists updates the indicator and the login error;
                            // onDestroyView undoes the registration.
                            this.viewModel.getValidator().validationResult.observe(this, new androidx.lifecycle.Observer<LoginValidationViewModel.ValidationResult>() {
                                @Override
                                public final void onChanged(LoginValidationViewModel.ValidationResult validationResult) {
                                    // Each new result first hides the login error, keeping
                                    // its space. Only INVALID shows it again, with the
                                    // message for the error code.
                                    getTextErrorLogin(RegistrationPasswordFragment.this).setVisibility(View.INVISIBLE);
                                    // A null result fails here with a NullPointerException.
                                    if (validationResult == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    switch (validationResult.state) {
                                        case PROGRESS:
                                            getIndicatorLoginValidation(RegistrationPasswordFragment.this).showProgress();
                                            return;
                                        case VALID:
                                            getIndicatorLoginValidation(RegistrationPasswordFragment.this).showValid();
                                            return;
                                        case INVALID:
                                            getIndicatorLoginValidation(RegistrationPasswordFragment.this).showInvalid();
                                            getTextErrorLogin(RegistrationPasswordFragment.this).setVisibility(View.VISIBLE);
                                            // The message is looked up from the validation error
                                            // code through the view model's error mapper.
                                            getTextErrorLogin(RegistrationPasswordFragment.this).setText(
                                                    RegistrationPasswordFragment.this.viewModel.errors.getMessageId(validationResult.validationError));
                                            return;
                                        // INDETERMINATE only changes the indicator.
                                        case INDETERMINATE:
                                            getIndicatorLoginValidation(RegistrationPasswordFragment.this).showIndeterminate();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            AppCompatEditText loginForFocusListener = this.editLogin;
                            if (loginForFocusListener != null) {
                                loginForFocusListener.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        // With the login field focused the button reads as a step
                                        // forward, otherwise as the registration action. The error
                                        // tint is applied only when focus leaves the field while
                                        // the login error is visible.
                                        getSubmitButton(RegistrationPasswordFragment.this).setText(hasFocus ? R.string.passport_reg_next : R.string.passport_auth_reg_button);
                                        // The tint is reset to the default on every other focus
                                        // change, including when the field regains focus.
                                        if (!hasFocus && getTextErrorLogin(RegistrationPasswordFragment.this).getVisibility() == View.VISIBLE) {
                                            getEditLogin().setSupportBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(requireContext(), R.color.passport_tint_edittext_error));
                                        } else {
                                            getEditLogin().setSupportBackgroundTintList(null);
                                        }
                                    }
                                });
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("editLogin");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerSuggestions");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerSuggestions");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editLogin");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editLogin");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editPassword");
            throw null;
        }
    }

    /**
     * Routes by a case-sensitive prefix. A code beginning with "login" goes to the login error
     * text; any other code, including one beginning with "password", goes to the password error
     * text. The mapped message is shown and the scroll view is moved to it.
     */
    @Override
    public final void showError(@NonNull ErrorMapper errors, @NonNull String errorCode) {
        if (errors == null) {
            Intrinsics.checkNotNullParameter(null, "errors");
            throw null;
        }
        if (errorCode == null) {
            Intrinsics.checkNotNullParameter(null, "errorCode");
            throw null;
        }
        TextView error;
        if (kotlin.text.StringsKt.startsWith(errorCode, "login", false)) {
            error = this.textErrorLogin;
            if (error == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textErrorLogin");
                throw null;
            }
        } else {
            error = this.textErrorPassword;
            if (error == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textErrorPassword");
                throw null;
            }
        }
        error.setText(errors.getMessageId(errorCode));
        error.setVisibility(View.VISIBLE);
        // With no scroll view, the error is shown without scrolling. The scroll is posted so it
        // runs after the pending layout, once the newly visible error has its final position.
        ScrollView scrollView = this.scrollView;
        if (scrollView != null) {
            if (scrollView != null) {
                scrollView.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Scrolls vertically to the error view's bottom edge, which is read when
                        // the posted task runs.
                        RegistrationPasswordFragment.getScrollView(RegistrationPasswordFragment.this).smoothScrollTo(0, error.getBottom());
                    }
                });
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Only the password error is hidden, and with GONE so it gives up its space, unlike the login
     * error, which the observer toggles with INVISIBLE.
     */
    @Override
    public final void hideError() {
        TextView textView = this.textErrorPassword;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textErrorPassword");
            throw null;
        }
    }

    /**
     * Throws if called before onViewCreated has assigned the field.
     */
    public final AppCompatEditText getEditLogin() {
        AppCompatEditText login = this.editLogin;
        if (login != null) {
            return login;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editLogin");
        throw null;
    }

    /**
     * Receives the login already trimmed and the password as typed. It is called from Next unless focus should
     * move to the password field instead.
     */
    public abstract void submitCredentials(@NonNull String login, @NonNull String password);

    /**
     * True exactly for codes beginning with "password" or "login" (case-sensitive), the two kinds
     * showError places beside a field; every other code returns false.
     */
    @Override
    public final boolean isStandardAction(@NonNull String errorCode) {
        if (errorCode == null) {
            Intrinsics.checkNotNullParameter(null, "errorCode");
            throw null;
        }
        boolean passwordError = kotlin.text.StringsKt.startsWith(errorCode, "password", false);
        boolean loginError = kotlin.text.StringsKt.startsWith(errorCode, "login", false);
        if(passwordError || loginError){
            return true;
        } else{
            return false;
        }
    }

    /**
     * These static accessors let the listeners above reach the fields with a null check; each one
     * throws naming the field while it is still null.
     */
    public static final EditText getEditPassword(RegistrationPasswordFragment $this) {
        EditText editPassword = $this.editPassword;
        if (editPassword != null) {
            return editPassword;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editPassword");
        throw null;
    }

    /**
     * Runs the check on the current login with every match of STRIP_PATTERN removed, which can
     * differ from the plain trim used on submit; the cast holds because V is bound to
     * ValidatorProvider.
     */
    public static final void validateLogin(@NonNull RegistrationPasswordFragment rpf) {
        LoginValidationViewModel validationViewModel = ((ValidatorProvider) rpf.viewModel).getValidator();
        DomikTrack domikTrack = rpf.currentTrack;

        AppCompatEditText login = rpf.editLogin;
        if (login != null) {
            validationViewModel.validate(domikTrack,
                    StringUtil.STRIP_PATTERN.matcher(String.valueOf(login.getText())).replaceAll(""));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editLogin");
            throw null;
        }
    }

    public static final TextView getTextErrorLogin(RegistrationPasswordFragment $this) {
        TextView textErrorLogin = $this.textErrorLogin;
        if (textErrorLogin != null) {
            return textErrorLogin;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textErrorLogin");
        throw null;
    }

    /**
     * Throws when the indicator has not been bound yet.
     */
    public static final LoginValidationIndicator getIndicatorLoginValidation(RegistrationPasswordFragment $this) {
        LoginValidationIndicator indicatorLoginValidation = $this.indicatorLoginValidation;
        if (indicatorLoginValidation != null) {
            return indicatorLoginValidation;
        }
        Intrinsics.throwUninitializedPropertyAccessException("indicatorLoginValidation");
        throw null;
    }

    /**
     * Returns the base class's button without a null check.
     */
    public static final Button getSubmitButton(RegistrationPasswordFragment $this) {
        return $this.nextButton;
    }

    /**
     * Can return null; showError checks for that before posting the scroll.
     */
    public static final ScrollView getScrollView(RegistrationPasswordFragment $this) {
        return $this.scrollView;
    }

    /**
     * Объект, способный предоставить {@link LoginValidationViewModel}.
     */
    public interface ValidatorProvider {
        /**
         * Supplies the validator whose results onViewCreated observes and validateLogin feeds.
         */
        LoginValidationViewModel getValidator();
    }

    /**
     * Объект, способный предоставить список логинов для подсказки.
     */
    public interface LoginSuggestionsProvider {
        /**
         * Read twice in onViewCreated: once to fill the adapter and once to hide the row when the
         * list is empty.
         */
        List<String> getSuggestions();

        /**
         * Login to prefill; null or empty leaves the field as it is.
         */
        @Nullable
        String getSavedLogin();
    }
}
