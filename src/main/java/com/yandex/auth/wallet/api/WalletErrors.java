/*
 * Classifies failures from wallet operations into constants, each holding a message string
 * resource and a retriable flag. fromException sorts thrown errors, and fromResponse sorts HTTP
 * responses parsed by ErrorParser. ERROR_BY_CODE, filled once in the static block, turns server
 * error-code strings into constants; callers then read messageId and retriable from the result.
 */
package com.yandex.auth.wallet.api;

import android.text.TextUtils;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.network.ErrorParser;
import com.yandex.auth.wallet.network.responses.ErrorResponse;

import androidx.collection.ArrayMap;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public enum WalletErrors {
    // Network
    PINNING(R.string.wallet_card_add_network_error_dialog_message, true),
    /**
     * PINNING, NETWORK and PARSE share the same message resource, so messageId alone does not
     * identify which error occurred.
     */
    NETWORK(R.string.wallet_card_add_network_error_dialog_message, true),

    // Task
    UNKNOWN(R.string.wallet_card_binding_error_unknown_error, true),

    // Contract
    PARSE(R.string.wallet_card_add_network_error_dialog_message, true),
    INVALID_REQUEST(R.string.wallet_card_binding_error_invalid_processing_request, true),

    // Api
    UNAUTHORIZED(R.string.wallet_card_binding_error_authorization_reject, false),
    NOT_SUPPORTED_3D_SECURE(R.string.wallet_add_error_3d_secure, true),

    // Errors
    BLACKLISTED(R.string.wallet_card_binding_error_blacklisted, false),
    PAYMENT_TIMEOUT(R.string.wallet_card_binding_payment_timeout, true),
    CARD_EXPIRED(R.string.wallet_card_binding_error_expired_card, false),
    INVALID_PROCESSING_REQUEST(R.string.wallet_card_binding_error_invalid_processing_request, false),
    LIMIT_EXCEEDED(R.string.wallet_card_binding_error_limit_exceeded, true),
    AUTHORIZATION_REJECTED(R.string.wallet_card_binding_error_authorization_reject, true),
    NOT_ENOUGH_FUNDS(R.string.wallet_card_binding_error_not_enough_funds, true),
    RESTRICTED_CARD(R.string.wallet_card_binding_error_restricted_card, false),
    TRANSACTION_NOT_PERMITTED(R.string.wallet_card_binding_error_transaction_not_permitted, false),
    USER_CANCELLED(R.string.wallet_card_binding_user_cancelled, true),
    PAYMENT_GATEWAY_TECHNICAL_ERROR(R.string.wallet_card_binding_payment_gateway_technical_error, true),
    TIMEDOUT_NO_SUCCESS(R.string.wallet_card_binding_timedout_no_success, true),
    TOO_MANY_REQUESTS(R.string.wallet_card_binding_error_too_many_requests, true);

    /**
     * Keys are the exact, case-sensitive code strings from the server. A code not listed here
     * gives null on lookup, and fromResponse then falls through to the description check. PINNING,
     * NETWORK, PARSE and UNAUTHORIZED are never reached through this map.
     */
    public static final Map<String, WalletErrors> ERROR_BY_CODE = new ArrayMap<>();
    /**
     * Compared as the exact full description text, so any change in wording sends the 3-D Secure
     * case to UNKNOWN.
     */
    public static final String THREE_DS_INCOMPATIBLE_MESSAGE = "The processing requires 3ds while the protocol is not compatible";
    public final int messageId;
    public final boolean retriable;

    static {
        ERROR_BY_CODE.put("invalid_request", INVALID_REQUEST);

        ERROR_BY_CODE.put("not_enough_funds", NOT_ENOUGH_FUNDS);
        ERROR_BY_CODE.put("expired_card", CARD_EXPIRED);
        ERROR_BY_CODE.put("limit_exceeded", LIMIT_EXCEEDED);
        ERROR_BY_CODE.put("authorization_reject", AUTHORIZATION_REJECTED);
        ERROR_BY_CODE.put("transaction_not_permitted", TRANSACTION_NOT_PERMITTED);
        ERROR_BY_CODE.put("invalid_processing_request", INVALID_PROCESSING_REQUEST);
        ERROR_BY_CODE.put("restricted_card", RESTRICTED_CARD);
        ERROR_BY_CODE.put("blacklisted", BLACKLISTED);
        ERROR_BY_CODE.put("payment_timeout", PAYMENT_TIMEOUT);
        ERROR_BY_CODE.put("fail_3ds", NOT_SUPPORTED_3D_SECURE);
        ERROR_BY_CODE.put("user_cancelled", USER_CANCELLED);
        ERROR_BY_CODE.put("payment_gateway_technical_error", PAYMENT_GATEWAY_TECHNICAL_ERROR);
        ERROR_BY_CODE.put("timedout_no_success", TIMEDOUT_NO_SUCCESS);
        ERROR_BY_CODE.put("too_many_requests", TOO_MANY_REQUESTS);
        ERROR_BY_CODE.put("unknown_error", UNKNOWN);
    }

    WalletErrors(int messageId, boolean retriable) {
        this.messageId = messageId;
        this.retriable = retriable;
    }

    /**
     * Any IOException or subclass counts as NETWORK. Every other throwable becomes UNKNOWN, and so
     * does null, because instanceof is false for null.
     */
    public static WalletErrors fromException(Throwable throwable) {
        if (throwable instanceof IOException) {
            return NETWORK;
        }
        return UNKNOWN;
    }

    // Checks the response status first, then the error code, then the error description.
    public static WalletErrors fromResponse(Response response) {
        // A null response gives PARSE before any parsing is attempted.
        if (response == null) {
            return PARSE;
        }
        ErrorResponse errorResponse = ErrorParser.parseError(response);
        // Because status wins over code, a "no_auth" status returns UNAUTHORIZED even when the
        // code maps elsewhere.
        if (TextUtils.equals(errorResponse.status, "no_auth")) {
            return UNAUTHORIZED;
        } else if (TextUtils.equals(errorResponse.status, "invalid_request")) {
            return INVALID_REQUEST;
        } else {
            // For example, code "expired_card" returns CARD_EXPIRED, while a null or unlisted code
            // gives null here and the description is tried next.
            WalletErrors code = ERROR_BY_CODE.get(errorResponse.code);
            if (code != null) {
                return code;
            }
            if (TextUtils.equals(errorResponse.description, THREE_DS_INCOMPATIBLE_MESSAGE)) {
                return NOT_SUPPORTED_3D_SECURE;
            }
            return UNKNOWN;
        }
    }

    public final int getMessageId() {
        return messageId;
    }

    public final boolean isRetriable() {
        return retriable;
    }
}
