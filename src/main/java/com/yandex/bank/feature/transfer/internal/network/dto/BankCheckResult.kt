/*
 * Models the JSON reply for one bank check: a required status of FOUND or NOT_FOUND, plus an
 * optional receiver name, error text and header, all read through getters.
 * BankCheckResultJsonAdapter maps the snake_case keys to these fields.
 */
package com.yandex.bank.feature.transfer.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.transfer.utils.domain.dto.FpsHeaderDto

@JsonClass(generateAdapter = true)
internal data class BankCheckResult(
    @Json(name = "status")
    private val status: Status,

    @Json(name = "receiver_name")
    private val receiverName: String?,

    @Json(name = "error")
    private val error: String?,
    @Json(name = "header")
    private val header: FpsHeaderDto?
) {

    fun getError(): String? = error

    fun getHeader(): FpsHeaderDto? = header

    fun getReceiverName(): String? = receiverName

    fun getStatus(): Status = status
    enum class Status {
        FOUND, NOT_FOUND
    }
}
