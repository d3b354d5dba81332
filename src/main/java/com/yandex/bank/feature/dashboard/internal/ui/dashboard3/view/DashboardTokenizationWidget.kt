/*
 * Hosts at most one NFC widget, chosen by product type, inside a FrameLayout. setWidgetsFactory
 * installs a factory lambda in WidgetHolder. bindProductType then asks the holder for a widget and
 * binds the product kind to it. The holder reuses the current widget while the product type is
 * unchanged and swaps the child view otherwise. Until a factory is set, the default lambda yields
 * null, so no widget is added.
 */
package com.yandex.bank.feature.dashboard.internal.ui.dashboard3.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.bank.core.utils.ui.dp
import com.yandex.bank.feature.nfc.api.widgets.NfcWidgetsFactory as NfcScreenState
import com.yandex.bank.feature.nfc.api.widgets.NfcWidget
import com.yandex.bank.feature.nfc.api.models.isCardProduct
import com.yandex.bank.feature.nfc.api.models.toProductKind

internal class DashboardTokenizationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val widgetHolder = WidgetHolder()

    fun bindProductType(productType: String) {
        widgetHolder.getOrCreateWidget(productType)?.bindProduct(productType.toProductKind())
    }

    fun setWidgetsFactory(
        nfcWidgetsFactory: NfcScreenState?,
        viewModelStoreOwner: ViewModelStoreOwner
    ) {
        widgetHolder.bindFactory(nfcWidgetsFactory, viewModelStoreOwner)
    }

    private inner class WidgetHolder {

        private var widget: NfcWidget? = null
        private var productType: String? = null
        /**
         * Returns null for every type until bindFactory replaces it.
         */
        private var widgetFactory: (String) -> NfcWidget? = { null }

        fun getOrCreateWidget(productType: String): NfcWidget? {
            // The current widget is reused while the product type stays the same
            this.widget
                ?.takeIf { productType == this.productType }
                ?.let { return it }
            // A new type removes the old view even when the factory returns null, which leaves the
            // frame empty. Because the held widget is then null, a later call with the same type
            // asks the factory again.
            val widgetForProductType = widgetFactory(productType)
            this.widget?.let { this@DashboardTokenizationWidget.removeView(it.view) }
            this.widget = widgetForProductType
            this.productType = productType
            widgetForProductType?.let { this@DashboardTokenizationWidget.addView(it.view) }
            return widgetForProductType
        }

        fun bindFactory(
            nfcWidgetsFactory: NfcScreenState?,
            viewModelStoreOwner: ViewModelStoreOwner
        ) {
            // Card products get the card widget and all others get the general widget. Either one
            // is centered at wrap size with a 10dp top margin and a 16dp bottom margin, and its
            // side margins are kept as they are. Replacing the factory does not rebuild a widget
            // already shown; it takes effect on the next change of product type.
            widgetFactory = { productType ->
                if (productType.isCardProduct()) {
                    nfcWidgetsFactory?.createCardWidget(context, viewModelStoreOwner)
                } else {
                    nfcWidgetsFactory?.createWidget(context, viewModelStoreOwner)
                }?.also { widget ->
                    widget.view.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    ).apply {
                        setMargins(
                            leftMargin,
                            dp(10),
                            rightMargin,
                            dp(16)
                        )
                    }
                }
            }
        }
    }
}
