package com.yandex.bank.sdk.screens.replenish.data.network

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.Themes

@d_2(generateAdapter = true)
data class FeeNotice(
    @c_2(name = "image") val image: String?,
    @c_2(name = "themed_image") val themedImage: Themes<String>?,
    @c_2(name = "title") val title: String,
    @c_2(name = "description") val description: String,
    @c_2(name = "items") val items: List<String>?,
    @c_2(name = "button") val button: Button
) {

    @d_2(generateAdapter = true)
    data class Button(
        @c_2(name = "text") val text: String,
        @c_2(name = "action") val action: String?,
        @c_2(name = "payload") val payload: ActionPayload?,
    )

    @d_2(generateAdapter = true)
    data class ActionPayload(
        @c_2(name = "account_name") val accountName: String?,
        @c_2(name = "bank_id") val bankId: String?,
        @c_2(name = "bank_image") val bankImage: String?,
        @c_2(name = "bank_image_themed") val bankImageThemed: Themes<String>?,
    )

    /**
     * Kept empty so that extensions can be declared on FeeNotice.Companion.
     */
    companion object
}
