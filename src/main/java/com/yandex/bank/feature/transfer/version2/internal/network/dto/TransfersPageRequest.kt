/*
 * Request body for a transfers page: a required direction plus an optional agreement, prerequisite
 * and scenario, each mapped to a snake_case JSON key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransfersPageRequest(
    @Json(name = "agreement_id") val agreementId: String?,
    @Json(name = "direction") val directionType: TransferDirectionType,
    @Json(name = "prerequisite") val prerequisites: PrerequisiteParam?,
    @Json(name = "scenario") val scenario: TransfersPageScenario?
) {
    enum class TransfersPageScenario {
        SELF, PHONE, SAVER, REQUISITES, MOBILE_PAYMENT
    }
}
