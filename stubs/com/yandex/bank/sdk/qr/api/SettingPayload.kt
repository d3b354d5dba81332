// Stand-in for the bank SDK's QR reader screen content (missing from this checkout; the QR reader's
// remote content names it SettingPayload in this package): what the camera permission request of
// the QR reader shows.
package com.yandex.bank.sdk.qr.api

import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.ImageModel

object SettingPayload {

    data class CameraPermission(
        val image: ImageModel,
        val title: Text,
        val description: Text,
        val buttonText: Text
    )
}
