// Stand-in for the Plus UI's missing drawable and styleable holders (plusui.*), backed by the app's R.
package plusui

import com.yandex.mobile.drive.R

object DrawableIds {
    @JvmField val yandex_plus__payment_sdk_ui_ic_plus_payment_btn: Int = R.drawable.yandex_plus__payment_sdk_ui_ic_plus_payment_btn
}

object StyleableIds {
    @JvmField val PlusPanelBalanceTextView: IntArray = R.styleable.PlusPanelBalanceTextView
    @JvmField val PlusPanelBalanceTextView_android_fontFamily: Int = R.styleable.PlusPanelBalanceTextView_android_fontFamily
    @JvmField val PlusPanelBalanceTextView_android_textSize: Int = R.styleable.PlusPanelBalanceTextView_android_textSize
}
