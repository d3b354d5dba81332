/*
 * Holds the light and dark logo URLs parsed from JSON and turns them into a themed image model.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.ImageStyle as ImageShape
import com.yandex.bank.widgets.common.themedImageModel

@JsonClass(generateAdapter = true)
internal data class QrReaderLogoImage(
    @Json(name = "light")
    val light: String?,
    @Json(name = "dark")
    val dark: String?,
) {

    fun toImageModel() = themedImageModel(light, dark, LogoImageFromUrl)

    /**
     * Maps a URL to an image in the logo shape, with no placeholder given.
     */
    private object LogoImageFromUrl : (String) -> ImageModel {
        override fun invoke(url: String): ImageModel =
            ImageModel.Url(
                url = url,
                shape = ImageShape.Logo,
            )
    }
}
