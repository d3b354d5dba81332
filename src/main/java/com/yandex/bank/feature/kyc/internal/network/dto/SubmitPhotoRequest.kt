package com.yandex.bank.feature.kyc.internal.network.dto

import Bb.c_2
import Bb.d_2

@d_2(generateAdapter = true)
internal data class SubmitPhotoRequest(
    @c_2(name = "application_id") val applicationId: String,
    @c_2(name = "geo") val location: LocationDto?,
)
