package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Themes
import json.JsonClass
import json.JsonName

/**
 * Only description may be null; the other three fields are required when parsing.
 */
@JsonClass(generateAdapter = true)
public data class SelfTransferPayloadDto(
  @JsonName(name = "target_agreement_id") val targetAgreementId: String,
  @JsonName(name = "title") val title: String,
  @JsonName(name = "description") val description: String?,
  @JsonName(name = "image") val themedImage: Themes<String>,
)
