/*
 * Response carrying SBP account details: DivKit layout data for showing them and the content of a
 * sheet for unbinding the account.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * Both fields are required, so the generated adapter fails if either one is absent or null.
 */
@JsonClass(generateAdapter = true)
data class SbpAccountDetailsResponse(
    @Json(name = "divkit_data") val divkitData: DivDataDto,
    @Json(name = "unbind_account_sheet") val unbindAccountSheet: UnbindAccountSheetDto,
)
