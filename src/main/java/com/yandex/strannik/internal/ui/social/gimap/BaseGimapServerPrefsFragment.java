package com.yandex.strannik.internal.ui.social.gimap;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.country.ListParser;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;
import com.yandex.strannik.internal.ui.widget.PasswordVisibilityToggle;
import com.yandex.strannik.internal.widget.InputFieldView;

/**
 * Shared form for entering mail server settings. Subclasses supply the initial data, extra views
 * and the sign-in action. The sign-in button follows isFormValid after every edit.
 */
public abstract class BaseGimapServerPrefsFragment extends BaseGimapFragment {
    public Button signInButton;
    public InputFieldView loginInput;
    public InputFieldView passwordInput;
    public InputFieldView emailInput;
    public EditText hostEditText;
    public EditText portEditText;
    public Switch sslSwitch;
    public TextView errorTitle;
    public TextView errorText;
    /**
     * One watcher on every input re-checks the form after each edit.
     */
    public final TextWatcher mTextWatcher = new AfterTextChangedListener(new SignInButtonUpdater(this));

    public static void invalidateGroup(ViewGroup viewGroup) {
        viewGroup.invalidate();
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Keys match those written in onSaveInstanceState. If no flag was saved, the button keeps
        // its current state.
        if (bundle.containsKey("gimap_sign_in_button_enabled")) {
            this.signInButton.setEnabled(bundle.getBoolean("gimap_sign_in_button_enabled", false));
        }
        // The default 8 is View.GONE, so errors stay hidden when nothing was saved.
        int i2 = bundle.getInt("show_error", 8);
        this.errorTitle.setVisibility(i2);
        this.errorText.setVisibility(i2);
    }

    @Override
    public void showError(GimapError gimapError) {
        // The next edit re-enables the button through the text watcher if the form is complete.
        if (GimapError.shouldDisableSignIn(gimapError)) {
            this.signInButton.setEnabled(false);
        }
        this.errorTitle.setText(gimapError.textRes);
        // The error title comes from the error itself; the body text gives advice by error group.
        switch (gimapError) {
            case IMAP_DISABLED:
            case BAD_KARMA:
            case ACCOUNT_BLOCKED:
                this.errorText.setText(R.string.passport_gimap_ask_admin);
                break;
            case UNKNOWN_ERROR:
            case INTERNAL_SERVER_ERROR:
            case RATE_LIMIT_EXCEEDED:
                this.errorText.setText(R.string.passport_gimap_try_later);
                break;
            case SMTP_BAD_EMAIL:
                this.errorText.setText(R.string.passport_gimap_server_prefs_bad_email_err_text);
                break;
            default:
                this.errorText.setText(R.string.passport_gimap_server_prefs_err_common_text);
                break;
        }
        this.errorTitle.setVisibility(View.VISIBLE);
        this.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillFields(GimapTrack gimapHint) {
        GimapServerSettings createFormData = createFormData(gimapHint);
        this.hostEditText.setText(createFormData.host);
        String port = createFormData.port;
        // Port and SSL are set only when the hint supplies them; otherwise the fields keep their
        // current values.
        if (port != null) {
            this.portEditText.setText(String.valueOf(port));
        }
        this.loginInput.getEditText().setText(createFormData.login);
        this.passwordInput.getEditText().setText(createFormData.password);
        Boolean ssl = createFormData.ssl;
        if (ssl != null) {
            this.sslSwitch.setChecked(ssl);
        }
    }

    public abstract void onViewsCreated(View view);

    public abstract GimapServerSettings createFormData(GimapTrack gimapHint);

    public abstract void onSignInClicked();

    /**
     * Only the login is trimmed before normalizing; every other field is passed as typed.
     */
    public final GimapServerSettings collectServerSettings() {
        return new GimapServerSettings(ListParser.normalize(this.hostEditText.getText().toString()), ListParser.normalize(this.portEditText.getText().toString()), this.sslSwitch.isChecked(), ListParser.normalize(this.loginInput.getEditText().getText().toString().trim()), ListParser.normalize(this.passwordInput.getEditText().getText().toString()));
    }

    public boolean isFormValid() {
        return collectServerSettings().isComplete();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.passport_fragment_gimap_server_prefs, viewGroup, false);
        this.hostEditText = (EditText) inflate.findViewById(R.id.gimap_edit_host);
        ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(R.id.gimap_input_port_container);
        this.portEditText = (EditText) viewGroup2.findViewById(R.id.gimap_input_port);
        // Tint the port container background like an edit text
        int tintColor = R.color.passport_tint_edittext_container;
        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(viewGroup2.getBackground());
        ColorStateList colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(requireContext(), tintColor);
        int sdkInt = Build.VERSION.SDK_INT;
        drawable.setTintList(colorStateList);
        androidx.core.view.ViewCompat.setBackground(viewGroup2, drawable);
        // A tap anywhere on the port container focuses the port field. Focus changes redraw the
        // container so its tinted background is repainted.
        viewGroup2.setOnClickListener(new PortFocusClickListener(this));
        this.portEditText.setOnFocusChangeListener(new GroupFocusChangeListener(viewGroup2));
        ViewGroup viewGroup3 = (ViewGroup) inflate.findViewById(R.id.gimap_checkbox_ssl_container);
        this.sslSwitch = (Switch) inflate.findViewById(R.id.gimap_checkbox_ssl);
        // The whole SSL row flips the switch.
        viewGroup3.setOnClickListener(new SslToggleClickListener(this));
        this.loginInput = (InputFieldView) inflate.findViewById(R.id.gimap_input_login);
        this.passwordInput = (InputFieldView) inflate.findViewById(R.id.gimap_input_password);
        this.emailInput = (InputFieldView) inflate.findViewById(R.id.input_email);
        // Every text field is watched, so the button state follows all edits.
        this.loginInput.getEditText().addTextChangedListener(this.mTextWatcher);
        this.passwordInput.getEditText().addTextChangedListener(this.mTextWatcher);
        this.emailInput.getEditText().addTextChangedListener(this.mTextWatcher);
        this.portEditText.addTextChangedListener(this.mTextWatcher);
        this.hostEditText.addTextChangedListener(this.mTextWatcher);
        inflate.findViewById(R.id.gimap_button_password_masking).setOnClickListener(new PasswordVisibilityToggle(this.passwordInput.getEditText()));
        this.signInButton = (Button) inflate.findViewById(R.id.button_sign_in);
        this.signInButton.setOnClickListener(new SignInClickListener(this));
        this.errorTitle = (TextView) inflate.findViewById(R.id.error_title);
        this.errorText = (TextView) inflate.findViewById(R.id.error_text);
        // The subclass hook runs last, after every shared view is bound.
        onViewsCreated(inflate);
        return inflate;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The state is kept in the fragment arguments
        Bundle arguments = getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        Bundle bundle2 = arguments;
        // Keys and value types must match those read in restoreState.
        bundle2.putBoolean("gimap_sign_in_button_enabled", this.signInButton.isEnabled());
        // Stores the raw visibility constant, which restoreState applies to both error views.
        bundle2.putInt("show_error", this.errorTitle.getVisibility());
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
        // The model is built from the fragment arguments, which also hold the saved UI state.
        return new GimapServerPrefsModel(getGimapViewModel(), daggerAppComponent.getPassportDependencies(), daggerAppComponent.getSyncHelper());
    }
}
