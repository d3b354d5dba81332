/*
 * Carries a page URL plus two millisecond timeouts, one for start messages and one for load
 * messages.
 */
package com.yandex.plus.pay.internal.model

internal data class PlusPayWebSuccessScreenConfiguration(
    val url: String,
    val startMessageTimeoutMillis: Long,
    val loadMessageTimeoutMillis: Long,
)
