/*
 * Frame container that shows an NFC button built by the supplied factory; binding card info does
 * nothing.
 */
package com.yandex.bank.feature.nfc.api.widgets.legacy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.bank.feature.nfc.api.models.NfcCardInfo
import com.yandex.bank.feature.nfc.api.widgets.NfcWidgetsFactory

class NfcButtonViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Clipping is turned off so the added button can draw beyond this frame's bounds and padding.
     */
    init {
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

    fun bindCardInfo(cardInfo: NfcCardInfo) {
        // Stub: card info is not displayed.
    }

    fun initNfcWidgets(
        nfcWidgetsFactory: NfcWidgetsFactory,
        viewModelStoreOwner: ViewModelStoreOwner,
    ) {
        // There is no check for an existing child, so each call adds another button view.
        addView(nfcWidgetsFactory.createButtonView(context, viewModelStoreOwner))
    }
}
