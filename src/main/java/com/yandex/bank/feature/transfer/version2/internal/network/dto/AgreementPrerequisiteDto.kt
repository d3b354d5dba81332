/*
 * Pairs a required button reference with optional payloads for self transfer, self top-up, phone
 * transfer, legal requisites and mobile payment.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only button_ref must be present. Any mix of the payload keys is accepted, including none, and
 * missing ones become null.
 */
@JsonClass(generateAdapter = true)
internal data class AgreementPrerequisiteDto(
    @Json(name = "button_ref") val referenceToButton: ReferenceToButtonDto,
    @Json(name = "self_transfer_payload") val selfTransferPayload: SelfTransferPayloadDto?,
    @Json(name = "self_topup_payload") val selfTopupPayload: SelfTopupPayloadDto?,
    @Json(name = "phone_transfer_payload") val phoneTransferPayload: PhoneTransferPayloadDto?,
    @Json(name = "requisites_legal_payload") val requisitesLegalPayload: RequisitesLegalDto?,
    @Json(name = "mobile_payment_payload") val mobilePaymentPayload: MobilePaymentPayloadDto?
)
