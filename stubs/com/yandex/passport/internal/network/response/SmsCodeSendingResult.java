// Stand-in for the sign-in SDK's answer of the server that a confirmation SMS was sent, missing from this checkout.
// The SMS code screen only receives it.
package com.yandex.passport.internal.network.response;

public final class SmsCodeSendingResult {
}
