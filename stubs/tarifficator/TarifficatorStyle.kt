// Stand-in for the Plus Pay UI's missing tarifficator screen styles and their view ids.
package tarifficator

import com.yandex.mobile.drive.R
import viewstyle.ViewStyle

enum class TarifficatorStyle(override val layoutRes: Int) : ViewStyle {
    ACCOUNT_LINKING(R.layout.plus_pay_tarifficator_text),
    CHECKOUT_CONTENT(R.layout.plus_pay_tarifficator_text),
    BOTTOM_SHEET_LOADING(R.layout.plus_pay_tarifficator_progress),
    PROGRESS(R.layout.plus_pay_tarifficator_progress),
    ERROR_CONTENT(R.layout.plus_pay_tarifficator_text),
    SUCCESS_NATIVE_CONTENT(R.layout.plus_pay_tarifficator_text),
    UPSALE_CONTENT(R.layout.plus_pay_tarifficator_text),
}

object ViewIds {
    @JvmField val TITLE: Int = R.id.plus_pay_title
}
