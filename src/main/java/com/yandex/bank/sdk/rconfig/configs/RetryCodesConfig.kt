/*
 * Two optional lists, codes and code_ranges; either may be absent or null in the JSON.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetryCodesConfig(
    @Json(name = "codes")
    val codes: List<Int>?,
    @Json(name = "code_ranges")
    val codeRanges: List<CodeRange>?
)
