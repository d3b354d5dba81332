/*
 * Holds a status payload decoded by Moshi: title and description texts, a themed logo string, a
 * SUCCESS or ERROR status and a primary action button, all non-null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.core.utils.text.Text

@JsonClass(generateAdapter = true)
internal data class StatusDataDto(
    @Json(name = "title")
    val title: Text,
    @Json(name = "description")
    val description: Text,
    @Json(name = "logo")
    val logo: ThemedParameter<String>,
    @Json(name = "status")
    val status: Status,
    @Json(name = "primary_button")
    val primaryButton: ActionButtonDto
) {
    enum class Status { SUCCESS, ERROR }
}
