/*
 * Describes the confirmation sheet for unbinding an account: its text, two buttons, and the
 * snackbars shown after success or failure, read from snake_case JSON keys.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so a JSON object that lacks any key fails to decode.
 */
@JsonClass(generateAdapter = true)
data class UnbindAccountSheetDto(
    @param:Json(name = "title")
    val title: String,
    @param:Json(name = "description")
    val description: String,
    @param:Json(name = "primary_button")
    val primaryButton: UnbindAccountSheetButtonDto,
    @param:Json(name = "secondary_button")
    val secondaryButton: UnbindAccountSheetButtonDto,
    @param:Json(name = "success_snackbar")
    val successSnackbar: UnbindAccountSnackbarDto,
    @param:Json(name = "failure_snackbar")
    val failureSnackbar: UnbindAccountSnackbarDto,
)
