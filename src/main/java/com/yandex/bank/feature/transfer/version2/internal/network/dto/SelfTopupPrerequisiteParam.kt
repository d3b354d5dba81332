package com.yandex.bank.feature.transfer.version2.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * This object holds only the source agreement id, which must be present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class SelfTopupPrerequisiteParam(
    @JsonName(name = "source_agreement_id")
    val sourceAgreementId: String,
)
