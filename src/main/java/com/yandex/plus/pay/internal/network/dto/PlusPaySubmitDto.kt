/*
 * Kotlinx-serializable submit result in which every field has a default, so decoding accepts input
 * with any field missing.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PlusPaySubmitDto(
    val invoiceId: String? = null,
    val status: StatusDto = StatusDto.UNKNOWN,
    val statusCode: String? = null,
) {
    enum class StatusDto {
        @SerialName("SUCCESS")
        SUCCESS,

        @SerialName("FAIL")
        FAIL,
        /**
         * Default when status is absent; without SerialName it uses its own name.
         */
        UNKNOWN,
    }
}
