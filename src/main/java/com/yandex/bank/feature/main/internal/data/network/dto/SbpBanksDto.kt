/*
 * One bank entry as Moshi reads it. is_enabled, nspk_id, title and image are required, while
 * subtitle, the payload and the bind-account sheet overrides may be null or absent. Entries arrive
 * as the banks list of SbpAccountsBanksSuccessDataDto.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class SbpBanksDto(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "nspk_id")
    val nspkId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "image")
    val image: Themes<String>,
    @Json(name = "yandex_bank_payload")
    val yandexBankPayload: SbpBankYandexBankPayloadDto?,
    @Json(name = "bind_account_sheet_overrides")
    val bindAccountSheetOverrides: BindAccountSheetOverridesDto?,
)
