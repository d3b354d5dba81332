package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

/**
 * The error body of a failed API call: what to show the user, what to log, and the special
 * condition the server names, if any.
 */
@JsonEntity
public final class Error {
    /** special_info.error_code of an answer that asks the user to pay a debt first. */
    public static final String PAYMENT_REQUIRED = "payment_required";
    /** special_info.error_code of an answer to a booking whose offer is gone. */
    public static final String OFFER_NOT_FOUND = "offer_not_found";

    @JsonField
    public ErrorDetails error_details;

    @JsonEntity
    public static final class ErrorDetails {
        @JsonField
        public String ui_title;
        @JsonField
        public String ui_message;
        @JsonField
        public String debug_message;
        @JsonField
        public SpecialInfo special_info;
    }

    @JsonEntity
    public static final class SpecialInfo {
        @JsonField
        public String error_code;
    }

    public final String getUiMessage() {
        return error_details != null ? error_details.ui_message : null;
    }

    public final String getTitle() {
        return error_details != null ? error_details.ui_title : null;
    }

    /** The text to show: the UI message, else the debug message. */
    public final String getMessage() {
        String message = getUiMessage();
        return message != null ? message : (error_details != null ? error_details.debug_message : null);
    }

    public final boolean isPaymentRequired() {
        return error_details != null && error_details.special_info != null
                && PAYMENT_REQUIRED.equals(error_details.special_info.error_code);
    }

    /**
     * An error the server names a special condition for (such as a debt to pay first): no other
     * answer can help, so the caller stops instead of letting the user try another point.
     */
    public final boolean isCritical() {
        return error_details != null && error_details.special_info != null
                && error_details.special_info.error_code != null;
    }

    /** The offer the booking named is gone, so the fix-point mode built on it is reset. */
    public final boolean requiresReset() {
        return error_details != null && error_details.special_info != null
                && OFFER_NOT_FOUND.equals(error_details.special_info.error_code);
    }
}
