/*
 * Describes a transfer button that Moshi reads from the annotated JSON keys. The id, title,
 * comment-field flag, image and enabled flag are non-null. The hint, action and seven payload
 * objects are nullable, and nothing here requires only one payload to be set.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * The JSON key image fills the property themedImage, so the property name and the key differ here.
 */
@JsonClass(generateAdapter = true)
internal data class TransferButtonDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "is_comment_field_enabled")
    val isCommentFieldEnabled: Boolean,
    @Json(name = "hint")
    val hint: String?,
    @Json(name = "image")
    val themedImage: Themes<String>,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "action")
    val action: String?,
    @Json(name = "self_transfer_payload")
    val selfTransferPayload: SelfTransferPayloadDto?,
    @Json(name = "self_topup_payload")
    val selfTopupPayload: SelfTopupPayloadDto?,
    @Json(name = "items_sheet_payload")
    val itemsSheetPayload: BottomSheetPayloadDto?,
    @Json(name = "requisites_person_transfer_payload")
    val requisitesPersonTransferPayload: RequisitesPersonTransferPayloadDto?,
    @Json(name = "requisites_legal_transfer_payload")
    val requisitesLegalTransferPayload: RequisitesLegalTransferPayloadDto?,
    @Json(name = "me2me_topup_payload")
    val me2meTopupPayload: Me2MeTopupPayloadDto?,
    @Json(name = "aft_topup_payload")
    val aftTopupPayload: AftTopupPayloadDto?
)
