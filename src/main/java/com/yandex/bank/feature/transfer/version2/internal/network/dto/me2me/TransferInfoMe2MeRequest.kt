/*
 * Request body that carries the permission_request_id string under its snake_case JSON key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferInfoMe2MeRequest(
    @Json(name = "permission_request_id")
    val permissionRequestId: String
)
