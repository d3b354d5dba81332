/*
 * Holds one report entry: an action string, a title and a themed icon, all of which its adapter
 * requires when reading.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
data class TransactionGetReportItemResponse(
    @Json(name = "action")
    val action: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "icon")
    val icon: ThemedParameter<String>
)
