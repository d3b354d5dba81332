// Stand-in for the bank SDK's QR scanner view contract (missing from this checkout;
// scannerview.QrScannerView to QrScannerViewZxing): a camera view that decodes QR codes, the
// scanner engine being chosen by the subclass. The base keeps a log of what the scanner is asked
// to do, under the scanner's name.
package com.yandex.bank.qr.scanner

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.bank.core.utils.Logger

abstract class QrScannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val scannerName: String

    /** Decodes what the camera sees, passing each QR code's text to [onDecode]. */
    open fun startDecoding(onDecode: (String) -> Unit) {
        Logger.log("$scannerName: start decoding")
    }

    /** Decodes the QR code in the image at [uri]. */
    open fun decodeUri(uri: Uri, onDecode: (String) -> Unit) {
        Logger.log("$scannerName: decode image")
    }

    open fun setTorch(isTorchOn: Boolean) {
        Logger.log("$scannerName: torch ${if (isTorchOn) "on" else "off"}")
    }

    protected fun logLifecycleEvent(event: String) {
        Logger.log("$scannerName: $event")
    }
}
