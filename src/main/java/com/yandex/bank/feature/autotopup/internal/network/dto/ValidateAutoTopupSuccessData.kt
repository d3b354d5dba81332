/*
 * Wraps a non-null list read from the "validation_errors" JSON array. An empty array gives an
 * empty list.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValidateAutoTopupSuccessData(
  @Json(name = "validation_errors")
  public val errors: List<AutoTopupValidationErrorDto>,
)
