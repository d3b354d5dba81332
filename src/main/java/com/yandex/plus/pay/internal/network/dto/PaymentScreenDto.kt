/*
 * Maps a payment screen JSON object, via kotlinx.serialization, to a screen name plus nested
 * content holding a screen type, a target URL and two millisecond timeouts.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentScreenDto(
    @SerialName("screenName") val screenName: String,
    @SerialName("screenContent") val screenContent: ScreenContent
) {

    /**
     * No field has a default or is nullable, so decoding fails when any of these four keys is
     * missing or null.
     */
    @Serializable
    data class ScreenContent(
        @SerialName("screenType") val screenType: String,
        @SerialName("targetUrl") val targetUrl: String,
        @SerialName("initStartMessageTimeoutMillis") val initStartMessageTimeoutMillis: Long,
        @SerialName("loadMessageTimeoutMillis") val loadMessageTimeoutMillis: Long
    )
}
