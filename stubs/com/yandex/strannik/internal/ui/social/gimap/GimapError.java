package com.yandex.strannik.internal.ui.social.gimap;

import com.yandex.strannik.R;

// Stand-in for the sign-in SDK's GimapError (the maker's enum, missing from the checkout; never taken from a registry):
// the errors of a mail sign-in by server settings, only those the gimap screens name, each with the title its form
// shows. Its code (errorCode) is the constant's own name: it only carries the error from the sign-in task to the
// screens. The backend's error phrases for these errors stand in no file, so fromErrorMessage maps none of them:
// every refusal the backend sends is an unknown error (reported, its raw message shown as such).
public enum GimapError {
    IMAP_DISABLED(R.string.passport_gimap_protocol_disabled_err_title),
    BAD_KARMA(R.string.passport_gimap_bad_karma_err_title),
    ACCOUNT_BLOCKED(R.string.passport_gimap_account_blocked_err_title),
    UNKNOWN_ERROR(R.string.passport_error_unknown),
    INTERNAL_SERVER_ERROR(R.string.passport_gimap_internal_err_title),
    RATE_LIMIT_EXCEEDED(R.string.passport_gimap_try_later),
    SMTP_BAD_EMAIL(R.string.passport_gimap_server_prefs_bad_email_err_title),
    SMTP_INCOMPLETE_PARAMS(R.string.passport_gimap_server_prefs_err_common_text);

    public final String errorCode;
    public final int textRes;

    GimapError(int textRes) {
        this.errorCode = name();
        this.textRes = textRes;
    }

    /** The error a backend phrase names: none, as no file gives the phrases (see the top). */
    public static GimapError fromErrorMessage(String message) {
        return null;
    }

    /** The error whose code this is, null for any other code. */
    public static GimapError from(String errorCode) {
        for (GimapError error : values()) {
            if (error.errorCode.equals(errorCode)) {
                return error;
            }
        }
        return null;
    }

    /**
     * Whether the error is about what the form holds (shown on the form, sign-in waits for an edit), as against
     * the try-later group of the form's texts (unknown, internal, rate limit), which the server's state causes.
     */
    public static boolean isSettingsRelated(GimapError error) {
        return error != UNKNOWN_ERROR && error != INTERNAL_SERVER_ERROR && error != RATE_LIMIT_EXCEEDED;
    }

    public static boolean shouldDisableSignIn(GimapError error) {
        return isSettingsRelated(error);
    }
}
