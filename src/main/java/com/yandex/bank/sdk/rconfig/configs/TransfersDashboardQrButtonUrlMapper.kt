/*
 * Wraps an image URL string as an icon-sized URL image model for the dashboard button icons.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.ImageSize

internal val TransfersDashboardQrButtonUrlMapper: (String) -> ImageModel = {
    ImageModel.Url(url = it, size = ImageSize.Preset.ICON)
}
