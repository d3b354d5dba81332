// Stand-in for the bank SDK's analytics encoder (missing from this checkout): how the transfer analytics write an
// account id, bank id or phone number into an event (TransferMainAnalyticsInteractor); here its Base64 form.
package analyticsencoding

import android.util.Base64

object AnalyticsEncoder {

    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
