/*
 * Maps each look of the add-to-wallet button to the layout resource used for it: light or dark,
 * each with or without a shadow.
 */
package com.yandex.bank.widgets.gpay.button

import androidx.annotation.LayoutRes
import com.yandex.bank.widgets.common.R.layout as GooglePayButtonLayouts

enum class Appearance(@LayoutRes val layoutRes: Int) {
    LIGHT(GooglePayButtonLayouts.gpay_button_add_to_wallet_light),
    LIGHT_NO_SHADOW(GooglePayButtonLayouts.gpay_button_add_to_wallet_light_no_shadow),
    DARK(GooglePayButtonLayouts.gpay_button_add_to_wallet_dark),
    DARK_NO_SHADOW(GooglePayButtonLayouts.gpay_button_add_to_wallet_dark_no_shadow)
}
