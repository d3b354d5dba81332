/*
 * Parcelable outcome of a two-factor check: either success carrying a verification token, or
 * cancellation.
 */
package com.yandex.bank.feature.autotopup.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class TwoFactorAuthResult : Parcelable {

    @Parcelize
    public data class Success(
        val verificationToken: String
    ) : TwoFactorAuthResult()

    @Parcelize
    public object Cancel : TwoFactorAuthResult()
}
