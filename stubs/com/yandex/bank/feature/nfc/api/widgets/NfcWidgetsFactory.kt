// Stand-in for the bank SDK's NFC widget factory (missing from this checkout;
// widgets.NfcWidgetsFactory to NfcButtonViewStub): builds the contactless-payment button that the
// stub view hosts.
package com.yandex.bank.feature.nfc.api.widgets

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

interface NfcWidgetsFactory {

    fun createButtonView(context: Context, viewModelStoreOwner: ViewModelStoreOwner): View
}
