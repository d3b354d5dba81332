/*
 * The bank list and bind-account sheet are non-null, so JSON that lacks either or holds null fails
 * to parse.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SbpAccountsBanksSuccessDataDto(
    @Json(name = "banks")
    val banks: List<SbpBanksDto>,
    @Json(name = "bind_account_sheet")
    val bindAccountSheet: BindAccountSheetDto,
)
