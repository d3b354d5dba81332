package com.yandex.bank.sdk.screens.divbottomsheet

import json.JsonClass
import json.JsonName

/**
 * target is required; agreement_id may be null.
 */
@JsonClass(generateAdapter = true)
internal data class DivBottomSheetRequest(
    @JsonName(name = "target") val target: String,
    @JsonName(name = "agreement_id") val agreementId: String?,
)
