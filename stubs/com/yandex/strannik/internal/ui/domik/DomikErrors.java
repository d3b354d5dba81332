package com.yandex.strannik.internal.ui.domik;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.ui.ErrorMapper;

// Stand-in for the sign-in SDK's DomikErrors (the maker's class, missing from the checkout): the error table of
// the sign-in screens. Besides the codes of any sign-in step it knows the backend's codes for a wrong login,
// password, code or phone number (shown under the field), the codes after which the sign-in has to start over
// (its track is gone), and which errors are shown as a message over the screens (the network's).
public class DomikErrors extends ErrorMapper {
    public static final String TRACK_NOT_FOUND = "track.not_found";
    public static final String TRACK_INVALID = "track_id.invalid";

    public DomikErrors() {
        errorToMessage.put("account.disabled", R.string.passport_error_account_disabled);
        errorToMessage.put("captcha.not_matched", R.string.passport_error_captcha_incorrect);
        errorToMessage.put("code.invalid", R.string.passport_error_code_incorrect);
        errorToMessage.put("confirmation_code.incorrect", R.string.passport_error_code_incorrect);
        errorToMessage.put("confirmation_code.limit_exceeded", R.string.passport_error_code_limit_exceeded);
        errorToMessage.put("fake.account.not_found.login", R.string.passport_login_unknown_text);
        errorToMessage.put("first_name.empty", R.string.passport_error_first_name_empty);
        errorToMessage.put("last_name.empty", R.string.passport_error_last_name_empty);
        errorToMessage.put("login.empty", R.string.passport_error_login_empty);
        errorToMessage.put("login.not_available", R.string.passport_error_login_not_available);
        errorToMessage.put("password.empty", R.string.passport_error_password_empty);
        errorToMessage.put("password.not_matched", R.string.passport_password_incorrect_password_error);
        errorToMessage.put("password.weak", R.string.passport_error_password_weak);
        errorToMessage.put("password.too_short", R.string.passport_error_password_too_short);
        errorToMessage.put("password.too_long", R.string.passport_error_password_too_long);
        errorToMessage.put("password.likephonenumber", R.string.passport_error_password_like_phone_number);
        errorToMessage.put("password.prohibitedsymbols", R.string.passport_error_password_prohibitedsymbols);
        errorToMessage.put("phone_number.invalid", R.string.passport_error_phone_number_invalid);
        errorToMessage.put("rfc_otp.invalid", R.string.passport_error_otp_invalid);
        errorToMessage.put(TRACK_NOT_FOUND, R.string.passport_error_track_invalid);
        errorToMessage.put(TRACK_INVALID, R.string.passport_error_track_invalid);
    }

    /** Shown as a message over the screens, not under a field. */
    public boolean isErrorMessage(String errorCode) {
        return isNetworkError(errorCode);
    }

    /** The sign-in's track is gone: the flow cannot go on and starts over. */
    public boolean isFatal(String errorCode) {
        return TRACK_NOT_FOUND.equals(errorCode) || TRACK_INVALID.equals(errorCode);
    }

    public boolean isNetworkError(String errorCode) {
        return NETWORK_ERROR.equals(errorCode);
    }

    /** A wrong value typed into a field, shown under it. */
    public boolean isValidationError(String errorCode) {
        return errorCode != null && errorToMessage.containsKey(errorCode) && !isFatal(errorCode)
                && !isNetworkError(errorCode) && !UNKNOWN_ERROR.equals(errorCode);
    }
}
