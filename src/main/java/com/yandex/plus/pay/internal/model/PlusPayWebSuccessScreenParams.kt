/*
 * Pairs a light or dark page theme with a list of invoice ids.
 */
package com.yandex.plus.pay.internal.model

internal data class PlusPayWebSuccessScreenParams(
    val pageTheme: PageTheme,
    val invoiceIds: List<String>,
) {
    enum class PageTheme {
        LIGHT,
        DARK
    }
}
