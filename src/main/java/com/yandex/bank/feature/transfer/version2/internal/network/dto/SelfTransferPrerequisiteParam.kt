package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Param to be passed to self transfer prerequisite API methods.
 */
@JsonClass(generateAdapter = true)
public data class SelfTransferPrerequisiteParam(
  @Json(name = "target_agreement_id") val targetAgreementId: String,
) : PrerequisiteParam
