/*
 * Models fetching the Google billing config as pay-trace operations: an initial call, then a
 * received result carrying the country, the countries allowing native payment, and whether it is
 * allowed.
 */
package com.yandex.plus.pay.internal.feature.inapp.google.domain

import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Being sealed, a when that lists every case here needs no else branch.
 */
public sealed interface GetGoogleBillingConfigOperation : PlusPayOperation {
    /**
     * Initial call to get config from google.
     */
    @Serializable
    @Parcelize
    public object GetGoogleBillingConfigCall : GetGoogleBillingConfigOperation, Parcelable

    /**
     * Response from google on config.
     */
    @Serializable
    @Parcelize
    public data class GoogleConfigReceived(
        public val googleCountry: String,
        public val nativePaymentAllowedInCountries: Set<String>,
        public val isNativePaymentAllowed: Boolean,
    ) : GetGoogleBillingConfigOperation, Parcelable
}
