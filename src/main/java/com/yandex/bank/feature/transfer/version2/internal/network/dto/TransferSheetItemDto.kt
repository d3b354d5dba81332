/*
 * Describes one item of a transfer sheet, read by a Moshi-generated adapter: id, title and the
 * themed image are required, while description, action and the four payload objects may be null;
 * themedImage comes from the JSON key "image".
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class TransferSheetItemDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "image") val themedImage: Themes<String>,
    @Json(name = "action") val action: String?,
    @Json(name = "self_transfer_payload") val selfTransferPayload: SelfTransferPayloadDto?,
    @Json(name = "self_topup_payload") val selfTopupPayload: SelfTopupPayloadDto?,
    @Json(name = "me2me_topup_payload") val me2meTopupPayload: Me2MeTopupPayloadDto?,
    @Json(name = "aft_topup_payload") val aftTopupPayload: AftTopupPayloadDto?,
)
