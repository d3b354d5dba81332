package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

/**
 * All five fields are non-null, so parsing throws when any of them is absent or is JSON null.
 */
@JsonClass(generateAdapter = true)
internal data class RefreshPageInformationDto(
    @JsonName("message") val message: String,
    @JsonName("description") val description: String,
    @JsonName("themed_image") val themedImage: Themes<String>,
    @JsonName("header") val header: PageHeaderDto,
    @JsonName("button") val button: ActionButtonDto,
)
