/*
 * Holds a target phone and target provider id as a PrerequisiteParam, keyed target_phone and
 * target_provider_id in JSON.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobilePaymentPrerequisiteParam(
    @Json(name = "target_phone") val targetPhone: String,
    @Json(name = "target_provider_id") val targetProviderId: String,
) : PrerequisiteParam
