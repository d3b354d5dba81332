// Stand-in for the Plus Pay UI's missing layout-id holders (payres.PayLayouts, commonres.CommonLayouts).
package payres

import com.yandex.mobile.drive.R

object PayLayouts {
    @JvmField val toolbar: Int = R.layout.plus_pay_toolbar
}
