/*
 * Holds one permission entry read from JSON. The id, title and action description are required
 * strings, while the themed image may be missing.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class AutoPullPermissionDto(

    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "image")
    val image: Themes<String>?,

    @Json(name = "action_description")
    val actionDescription: String,
)
