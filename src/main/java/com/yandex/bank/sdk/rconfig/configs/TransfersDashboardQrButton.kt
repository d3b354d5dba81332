/*
 * Describes one dashboard button as it is read from remote config JSON, and converts it into a
 * link button item for display.
 */
package com.yandex.bank.sdk.rconfig.configs

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.sdk.rconfig.model.ThemedImage
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.feature.dashboard.api.ButtonItem
import com.yandex.bank.widgets.common.themedImageModel

@JsonClass(generateAdapter = true)
data class TransfersDashboardQrButton(
    @Json(name = "image")
    val image: ThemedImage?,
    @Json(name = "text")
    val text: String,
    @Json(name = "action")
    val action: String
) {

    /**
     * Builds the item from three parts: the text becomes a constant title, the optional light and
     * dark image URLs go through TransfersDashboardQrButtonUrlMapper to make the icon, and action
     * is parsed as a Uri.
     */
    fun toButtonItem(): ButtonItem.Link {
        return ButtonItem.Link(
            buttonState = BankButtonView.State(
                title = Text.constant(this.text),
                icon = themedImageModel(image?.light, image?.dark, TransfersDashboardQrButtonUrlMapper)
            ),
            action = Uri.parse(action)
        )
    }
}
