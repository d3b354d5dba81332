/*
 * Holds three required JSON fields, plus, pro and split, each a ThemedParameter over a list of
 * strings; Moshi generates the adapter from the annotation.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
data class NfcPaymentScreenGradients(
    @field:Json(name = "plus")
    val plus: ThemedParameter<List<String>>,
    @field:Json(name = "pro")
    val pro: ThemedParameter<List<String>>,
    @field:Json(name = "split")
    val split: ThemedParameter<List<String>>,
)
