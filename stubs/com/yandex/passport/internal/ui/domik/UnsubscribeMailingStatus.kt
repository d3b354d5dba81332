// Stand-in for the sign-in SDK's choice about the service's mailing list at registration, missing from this
// checkout. No file names one of its values, so none is written here (nothing in the build hands one on).
package com.yandex.passport.internal.ui.domik

enum class UnsubscribeMailingStatus {
    ;

    /** The value analytics reports for the choice. */
    fun toAnalyticStatus(): String = name.lowercase()
}
