package com.yandex.bank.feature.transfer.version2.internal.network.dto

import Bb.JsonClass
import Bb.JsonName

/**
 * Wraps the person-transfer validation fields, which must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class RequisitesPersonTransferPayloadDto(
    @JsonName(name = "validation")
    val validation: RequisitesTransferFieldsDto
)
