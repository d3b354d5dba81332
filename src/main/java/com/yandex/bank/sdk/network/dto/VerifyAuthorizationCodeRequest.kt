package com.yandex.bank.sdk.network.dto

import Bb.c_2
import Bb.d_2

/**
 * Both fields are required, and the adapter throws if either is missing or null.
 */
@d_2(generateAdapter = true)
internal data class VerifyAuthorizationCodeRequest(
    @c_2(name = "code")
    val code: String,
    @c_2(name = "track_id")
    val trackId: String
)
