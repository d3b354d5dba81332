/*
 * Holds a snackbar's text read from JSON: the title is required, and the subtitle may be absent or
 * null.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnbindAccountSnackbarDto(
    @param:Json(name = "title")
    val title: String,
    @param:Json(name = "subtitle")
    val subtitle: String?,
)
