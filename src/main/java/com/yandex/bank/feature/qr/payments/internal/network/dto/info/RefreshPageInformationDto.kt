package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

/**
 * All five fields are non-null, so parsing throws when any of them is absent or is JSON null.
 */
@JsonClass(generateAdapter = true)
internal data class RefreshPageInformationDto(
    @Json("message") val message: String,
    @Json("description") val description: String,
    @Json("themed_image") val themedImage: Themes<String>,
    @Json("header") val header: PageHeaderDto,
    @Json("button") val button: ActionButtonDto,
)
