// Stand-in for the bank SDK's NFC widget factory (missing from this checkout;
// widgets.NfcWidgetsFactory to NfcButtonViewStub, nfc.NfcScreenState and nfc.NfcWidget to
// DashboardTokenizationWidget): builds the contactless-payment views that the dashboard and the
// button stub host.
package com.yandex.bank.feature.nfc.api.widgets

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.bank.feature.nfc.api.models.NfcProductType

interface NfcWidgetsFactory {

    fun createButtonView(context: Context, viewModelStoreOwner: ViewModelStoreOwner): View

    /** The widget for a card product, or null when there is none. */
    fun createCardWidget(context: Context, viewModelStoreOwner: ViewModelStoreOwner): NfcWidget?

    /** The widget for an account product, or null when there is none. */
    fun createWidget(context: Context, viewModelStoreOwner: ViewModelStoreOwner): NfcWidget?
}

interface NfcWidget {

    val view: View

    fun bindProduct(productType: NfcProductType)
}
