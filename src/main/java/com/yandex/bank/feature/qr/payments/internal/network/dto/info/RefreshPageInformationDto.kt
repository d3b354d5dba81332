/*
 * Holds the body of a refresh page: a message, a description, a themed image, a header and an
 * action button. Each of these fields is required and non-nullable.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

/**
 * With generateAdapter = true, Moshi pairs this class with RefreshPageInformationDtoJsonAdapter,
 * which maps each snake_case name to its property.
 */
@JsonClass(generateAdapter = true)
internal data class RefreshPageInformationDto(
    @Json(name = "message") val message: String,
    @Json(name = "description") val description: String,
    @Json(name = "themed_image") val themedImage: Themes<String>,
    @Json(name = "header") val header: PageHeaderDto,
    @Json(name = "button") val button: ActionButtonDto,
)
