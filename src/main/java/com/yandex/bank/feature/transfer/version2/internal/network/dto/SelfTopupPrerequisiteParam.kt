/*
 * Supplies a source agreement id, under the key "source_agreement_id", as a PrerequisiteParam.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SelfTopupPrerequisiteParam(
    @Json(name = "source_agreement_id")
    val sourceAgreementId: String,
) : PrerequisiteParam
