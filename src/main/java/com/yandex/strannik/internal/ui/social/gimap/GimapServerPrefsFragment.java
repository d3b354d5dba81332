/*
 * Handles the IMAP step of the mail server settings flow. It fills the screen with IMAP texts and
 * a default port, binds the form to the track's imapSettings, and derives any missing SMTP
 * settings from what the user typed here. Sign-in sends the saved track for authorization. An
 * SMTP_INCOMPLETE_PARAMS error opens the SMTP settings screen instead of being shown as an error.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.ui.base.FragmentInfo;

public class GimapServerPrefsFragment extends BaseGimapServerPrefsFragment {
    public static final String TAG = GimapServerPrefsFragment.class.getSimpleName();

    @Override
    public final GimapServerSettings createFormData(GimapTrack gimapFormData) {
        return gimapFormData.imapSettings;
    }

    // Fills missing SMTP settings from the IMAP ones entered on this screen.
    @Override
    public final GimapTrack applyDefaults(GimapTrack gimapFormData) {
        // These are the settings as collected from this screen. They become the track's IMAP
        // settings and supply every SMTP field that is still null.
        GimapServerSettings imapSettings = collectServerSettings();
        GimapServerSettings smtpSettings = gimapFormData.smtpSettings;
        String host = smtpSettings.host;
        if (host == null) {
            String imapHost = imapSettings.host;
            if (imapHost == null) {
                host = null;
            } else {
                // Replaces every "imap" in the IMAP host, ignoring case; for example
                // "IMAP.mail.org" becomes "smtp.mail.org".
                host = kotlin.text.StringsKt.replace(imapHost, "imap", "smtp", true);
            }
        }
        String login = gimapFormData.smtpSettings.login;
        if (login == null) {
            login = imapSettings.login;
        }
        String password = gimapFormData.smtpSettings.password;
        if (password == null) {
            password = imapSettings.password;
        }
        // Mask 6 keeps the SMTP port and ssl unchanged and takes the derived host, login and
        // password.
        GimapServerSettings newSmtpSettings = GimapServerSettings.copy$default(smtpSettings, host, (String) null, (Boolean) null, login, password, 6);
        // Passes the IMAP password, the IMAP settings and the merged SMTP settings into a copy of
        // the track.
        return GimapTrack.copyWith(gimapFormData, (String) null, imapSettings.password, imapSettings, newSmtpSettings, null, 17);
    }

    /**
     * Authorizes with the track saved from the form, passing an all-null settings object in the
     * SMTP position.
     */
    @Override
    public final void onSignInClicked() {
        ((GimapServerPrefsModel) this.viewModel).authViewModel.authorize(GimapTrack.copyWith(saveFormToTrack(), null, null, null, GimapServerSettings.Companion.empty(), null, 23));
    }

    @Override
    public final void showError(GimapError gimapError) {
        // Incomplete SMTP parameters are not shown as an error. Instead, both error views are
        // hidden and the SMTP screen is opened through the shared registration factory under its
        // tag.
        if (gimapError == GimapError.SMTP_INCOMPLETE_PARAMS) {
            this.errorTitle.setVisibility(View.GONE);
            this.errorText.setVisibility(View.GONE);
            ((MailGIMAPActivity) requireActivity()).showFragment(new FragmentInfo(GimapRegistrationFragmentFactory.INSTANCE, SmtpServerPrefsFragment.TAG, true));
            return;
        }
        // Every other error falls back to the base fragment's display.
        super.showError(gimapError);
    }

    @Override
    public final void onViewsCreated(View view) {
        ((TextView) view.findViewById(R.id.gimap_server_prefs_step_text)).setText(R.string.passport_gimap_server_prefs_imap_step_text);
        ((TextView) view.findViewById(R.id.gimap_server_prefs_title)).setText(R.string.passport_gimap_server_prefs_imap_title);
        ((EditText) view.findViewById(R.id.gimap_edit_host)).setHint(R.string.passport_gimap_server_prefs_imap_host_hint);
        EditText editText = (EditText) view.findViewById(R.id.gimap_input_port);
        // Port 993 is pre-filled as both text and hint, so the field starts with a value.
        editText.setText("993");
        editText.setHint("993");
        ((EditText) view.findViewById(R.id.gimap_edit_login)).setHint(R.string.passport_gimap_server_prefs_imap_login_hint);
        ((EditText) view.findViewById(R.id.gimap_edit_password)).setHint(R.string.passport_gimap_server_prefs_imap_pass_hint);
    }
}
