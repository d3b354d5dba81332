/*
 * Carries the data for a payment result: optional title and amount texts, a required description,
 * a logo, an outcome status and a primary button. It also has optional fields for a secondary
 * button, a failed payment id, loading data and a save request. Because it is marked for a Moshi
 * adapter class, every nested type also needs a Moshi adapter.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.domain.entities.ActionButtonEntity
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.autotopup.internal.network.dto.SaveAutoTopupRequest

@JsonClass(generateAdapter = true)
internal data class AutotopupPaymentStatusResultDataEntity(
    val title: Text?,
    val description: Text,
    val amount: Text?,
    val logo: ThemedImageUrlEntity,
    val status: Status,
    val isLogoWithStatus: Boolean,
    val primaryButton: ActionButtonEntity,
    val secondaryButton: ActionButtonEntity?,
    val failedPaymentId: String?,
    val loadingData: LoadingDataEntity?,
    val saveAutoTopupRequest: SaveAutoTopupRequest?
) {
    /**
     * These are the outcome kinds, and by default the JSON values must match these constant names
     * exactly.
     */
    enum class Status {
        SUCCESS, ERROR, TIMEOUT
    }

    /**
     * Pairs a required title with an optional description, both as plain strings.
     */
    data class LoadingDataEntity(
        val title: String,
        val description: String?
    )
}
