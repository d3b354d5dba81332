// Plain stand-in for the bank SDK's Samsung Pay manager (missing from this checkout). Samsung Pay is a
// device wallet that can't be had here: nothing on this machine starts it, so no result ever comes
// from it and the card screen's Samsung Pay state keeps its start values (not enabled, no card ids).
// Only the result type that the card-details reducer reads stands here.
package com.yandex.bank.feature.card.internal.samsungpay

class SamsungPayManager {

    /** What the wallet reported: its initialization status code, the card it holds and its card ids. */
    data class SamsungPayResult(
        val initializationResult: Int?,
        val cardId: String?,
        val ids: List<String>,
    )
}
