// Stand-in for the sign-in SDK's choice about the service's mailing list at registration, missing from this
// checkout.
package com.yandex.passport.internal.ui.domik

enum class UnsubscribeMailingStatus {
    ENABLED,
    DISABLED,
    NOT_SHOWED;

    /** The value analytics reports for the choice. */
    fun toAnalyticStatus(): String = name.lowercase()
}
