/*
 * Holds four image settings, each a ThemedParameter of String, read from the required JSON keys
 * saver_closing, spending_lock, spending_unlock and opening_timeout, none nullable or defaulted.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
internal data class SavingsAccountImages(
    @Json(name = "saver_closing")
    val saverClosing: ThemedParameter<String>,
    @Json(name = "spending_lock")
    val spendingLock: ThemedParameter<String>,
    @Json(name = "spending_unlock")
    val spendingUnlock: ThemedParameter<String>,
    @Json(name = "opening_timeout")
    val openingTimeout: ThemedParameter<String>
)
