/*
 * Holds nullable "patch" and "templates" strings, each tagged RawJsonString so that Moshi resolves
 * them through the adapter for that qualifier.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

@JsonClass(generateAdapter = true)
data class DivPatchDto(
    @Json(name = "patch") @RawJsonString val patch: String?,
    @Json(name = "templates") @RawJsonString val templates: String?
)
