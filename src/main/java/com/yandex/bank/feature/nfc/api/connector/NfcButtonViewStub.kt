package com.yandex.bank.feature.nfc.api.connector

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.bank.feature.nfc.api.models.NfcCardInfo

internal class NfcButtonViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Let children and content draw outside this view's bounds
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

    // No-op in the stub
    fun bindCardInfo(cardInfo: NfcCardInfo) {
    }
}
