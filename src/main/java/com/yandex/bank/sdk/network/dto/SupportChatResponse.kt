package com.yandex.bank.sdk.network.dto

import Bb.c_2
import Bb.d_2

/**
 * The adapter requires opened to be present and non-null, while closed may be absent or null.
 */
@d_2(generateAdapter = true)
internal data class SupportChatResponse(
    @c_2(name = "opened")
    val opened: List<ChatShort>,
    @c_2(name = "closed")
    val closed: List<ChatShort>?
)
