package com.yandex.bank.feature.transfer.version2.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Param to be passed to self transfer prerequisite API methods.
 */
@JsonClass(generateAdapter = true)
public data class SelfTransferPrerequisiteParam(
  @JsonName(name = "target_agreement_id") val targetAgreementId: String,
)
