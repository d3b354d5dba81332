/*
 * Hosts a ZXing camera BarcodeView that fills this view and decodes only QR codes, adapting it to
 * the QrScannerView contract. While the view is attached, an observer on the view-tree lifecycle
 * owner resumes and pauses the camera along with the host. startDecoding then passes the text of
 * each decoded code to the callback, and setTorch forwards to the camera.
 */
package com.yandex.bank.qr.scanner.zxing

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.yandex.bank.core.utils.Logger
import com.yandex.bank.qr.scanner.QrScannerView

internal class QrScannerViewZxing(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QrScannerView(context, attrs, defStyleAttr) {

    /**
     * Created and added as a full-size child during construction, so the preview exists before any
     * decoding or lifecycle call reaches it.
     */
    private val barcodeView = BarcodeView(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE), null, null, 2)
        this@QrScannerViewZxing.addView(this)
    }

    override val scannerName: String
        get() = "zxing"

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            logLifecycleEvent("resume")
            barcodeView.resume()
        }

        override fun onPause(owner: LifecycleOwner) {
            logLifecycleEvent("pause")
            barcodeView.pause()
        }
    }

    override fun startDecoding(onDecode: (String) -> Unit) {
        super.startDecoding(onDecode)
        barcodeView.decodeContinuous { onDecode(it.text) }
    }

    override fun decodeUri(uri: Uri, onDecode: (String) -> Unit) {
        super.decodeUri(uri, onDecode)
        // Answers the callback at once without reading the image at uri, then logs that file
        // recognition is not supported.
        onDecode("")
        Logger.log("Zxing scanner doesn't support file recognition")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requires a LifecycleOwner on the view tree, because the !! throws on attach without one.
        // Adding the observer to an already-resumed lifecycle delivers onResume at once, which
        // starts the camera.
        val lifecycleOwner = findViewTreeLifecycleOwner()!!
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }

    override fun setTorch(isTorchOn: Boolean) {
        super.setTorch(isTorchOn)
        barcodeView.setTorch(isTorchOn)
    }
}
