/*
 * Request body naming the type of application as an ApplicationType value.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.dto.common.ApplicationType

@JsonClass(generateAdapter = true)
internal data class ApplicationRequest(
    @Json(name = "type")
    val type: ApplicationType
)
