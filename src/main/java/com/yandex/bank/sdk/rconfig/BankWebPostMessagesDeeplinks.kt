/*
 * Holds the string-to-string map found under the JSON key "deeplinks", which is handled by its own
 * Moshi adapter.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankWebPostMessagesDeeplinks(
    @field:Json(name = "deeplinks") val deeplinksMap: Map<String, String>
)
