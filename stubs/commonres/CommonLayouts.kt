// Stand-in for the Plus Pay UI's missing common layout-id holder.
package commonres

import com.yandex.mobile.drive.R

object CommonLayouts {
    @JvmField val accordion: Int = R.layout.plus_pay_accordion
    @JvmField val paymentMethods: Int = R.layout.plus_pay_payment_methods
}
