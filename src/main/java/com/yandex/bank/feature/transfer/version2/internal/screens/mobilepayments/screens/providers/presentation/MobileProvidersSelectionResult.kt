/*
 * Carries the outcome of a provider selection through a Bundle, either Success with a provider and
 * optional phone, or Close. toBundle stores the value under one fixed key and fromBundle reads
 * that same key, so both strings must stay equal.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.mobilepayments.screens.providers.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.bank.feature.transfer.version2.internal.screens.mobilepayments.domain.MobileProviderEntity
import kotlinx.parcelize.Parcelize

internal sealed interface MobileProvidersSelectionResult : Parcelable {

    fun toBundle(): Bundle = bundleOf("MobileProvidersSelectionResult" to this)

    @Parcelize
    data class Success(
        val provider: MobileProviderEntity,
        val phone: String?
    ) : MobileProvidersSelectionResult

    @Parcelize
    object Close : MobileProvidersSelectionResult

    companion object {
        /**
         * Returns null when the bundle has no value under the key.
         */
        fun fromBundle(bundle: Bundle): MobileProvidersSelectionResult? {
            return bundle.getParcelable("MobileProvidersSelectionResult")
        }
    }
}
