// Stand-in for the bank SDK's transfer list icon style (missing from this checkout; transfericons.IconStyle
// to its callers): the header row's icon (placeholder art) and its size, the widgets' small image size.
package transfericons

import com.yandex.bank.widgets.common.R

object IconStyle {
    @JvmField val resId = R.drawable.bank_transfer_header_icon
    @JvmField val size = R.dimen.small_image_view_size
}
