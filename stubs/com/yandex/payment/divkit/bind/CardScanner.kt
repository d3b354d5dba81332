// Stand-in for the payment SDK's missing CardScanner types: what a card scanner read from a card.
package com.yandex.payment.divkit.bind

interface CardScanner {
    data class CardScanResult(
        val cardNumber: String,
        val expirationDate: String?,
    )
}
