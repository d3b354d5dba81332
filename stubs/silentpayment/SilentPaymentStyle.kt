// Stand-in for the Plus Pay UI's missing silent-payment screen styles.
package silentpayment

import com.yandex.mobile.drive.R
import viewstyle.ViewStyle

enum class SilentPaymentStyle(override val layoutRes: Int) : ViewStyle {
    LOADING(R.layout.plus_pay_tarifficator_progress),
}
