// Stand-ins for the bank dashboard's UI settings (missing from this checkout; imported as
// dashboard.DashboardUiConfig and dashboard.ButtonItem): what the transfers bottom sheet and its
// shutter show and how far it opens, and a top button that opens a link, as the remote configs
// TransfersDashboard*Config describe them.
package com.yandex.bank.feature.dashboard.api

import android.net.Uri
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.ImageModel

object DashboardUiConfig {

    data class BottomSheet(
        val image: ImageModel,
        val title: Text,
        val description: Text,
        val buttonText: Text,
    )

    // the ratios are parts of the screen's height, at most 1
    data class ShutterSizes(
        val isEnabled: Boolean,
        val collapsedRatio: Double,
        val halfRatio: Float,
        val expandedStateEnabled: Boolean,
        val collapsedStateEnabled: Boolean,
    )
}

sealed class ButtonItem {

    data class Link(val buttonState: BankButtonView.State, val action: Uri) : ButtonItem()
}
