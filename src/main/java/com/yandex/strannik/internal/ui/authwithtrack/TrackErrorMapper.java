/*
 * Adds track-sending messages to the base error mapping: "unknown error" and
 * "account.invalid_type" get the passport_error_qr strings, replacing any mapping the base class
 * put under the same key.
 */
package com.yandex.strannik.internal.ui.authwithtrack;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.ui.ErrorMapper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TrackErrorMapper extends ErrorMapper {
    public TrackErrorMapper() {
        Map<String, Integer> map = this.errorToMessage;
        Intrinsics.checkExpressionValueIsNotNull(map, "errorToMessage");
        map.put("unknown error", Integer.valueOf(R.string.passport_error_qr_unknown_error));
        Map<String, Integer> errorMessages = this.errorToMessage;
        Intrinsics.checkExpressionValueIsNotNull(errorMessages, "errorToMessage");
        errorMessages.put("account.invalid_type", Integer.valueOf(R.string.passport_error_qr_2fa_account));
    }
}
