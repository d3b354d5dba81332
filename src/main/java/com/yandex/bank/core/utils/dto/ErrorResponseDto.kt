/*
 * Holds an error code and message decoded from JSON; it is Serializable so instances can go
 * through Java serialization.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ErrorResponseDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String
) : Serializable {

  companion object {
    /**
     * Bad or incomplete JSON throws from the adapter, and each call builds a new adapter.
     */
    fun fromJson(moshi: Moshi, json: String): ErrorResponseDto =
      ErrorResponseDtoJsonAdapter(moshi).fromJson(json)!!
  }
}
