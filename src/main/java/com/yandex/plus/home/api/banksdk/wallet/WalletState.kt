/*
 * Wallet states keyed by their JSON strings, so "noBankAccount" reads as NO_BANK_ACCOUNT. No
 * constant is marked @Default, so EnumTypeAdapter turns an unknown string into null.
 */
package com.yandex.plus.home.api.banksdk.wallet

import com.google.gson.annotations.SerializedName

internal enum class WalletState {
    @SerializedName("unauthenticated") UNAUTHENTICATED,
    @SerializedName("unauthorized") UNAUTHORIZED,
    @SerializedName("partialRegistration") PARTIAL_REGISTRATION,
    @SerializedName("noBankAccount") NO_BANK_ACCOUNT,
    @SerializedName("bankAccountRegistrationInProgress") BANK_ACCOUNT_REGISTRATION_IN_PROGRESS,
    @SerializedName("normal") NORMAL,
    @SerializedName("unavailable") UNAVAILABLE,
    @SerializedName("restricted") RESTRICTED
}
