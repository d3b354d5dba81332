package com.yandex.bank.feature.transfer.version2.internal.network.dto

import Bb.JsonClass
import Bb.JsonName

/**
 * Wraps the legal-transfer validation fields; the adapter requires "validation" present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class RequisitesLegalTransferPayloadDto(
    @JsonName(name = "validation")
    val validation: RequisitesLegalTransferFieldsDto
)
