package com.yandex.bank.feature.stories.internal.network.dto

import Bb.c_2
import Bb.d_2

/**
 * The JSON keys are target and agreement_id. Only agreement_id may be null.
 */
@d_2(generateAdapter = true)
data class GetStoriesRequest(
    @c_2(name = "target")
    val target: String,
    @c_2(name = "agreement_id")
    val agreementId: String?,
)
