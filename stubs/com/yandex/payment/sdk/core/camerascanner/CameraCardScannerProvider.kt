// Stand-in for the payment SDK's missing camera card scanner hook: the host may hand the card binding screen a provider
// that opens its camera scanner from a fragment and gives back what it read (no camera scanner is rebuilt here).
package com.yandex.payment.sdk.core.camerascanner

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.yandex.payment.divkit.bind.CardScanner

interface CameraCardScannerProvider : Parcelable {
    fun openCardScanner(fragment: Fragment): CardScanner.CardScanResult?
}
