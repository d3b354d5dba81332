/*
 * Holds a payment status, DONE or IN_PROGRESS, with optional result data; Moshi reads and writes
 * it through AutotopupPaymentStatusEntityJsonAdapter.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AutotopupPaymentStatusEntity(
    val status: Status,
    val resultData: AutotopupPaymentStatusResultDataEntity?
) {
    enum class Status {
        DONE, IN_PROGRESS
    }
}
