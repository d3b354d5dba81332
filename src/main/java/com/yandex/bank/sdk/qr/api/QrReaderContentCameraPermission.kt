/*
 * Holds the optional camera-permission image and texts read from JSON, and turns them into a
 * SettingPayload.CameraPermission for display. Each field is mapped on its own: a present value
 * becomes a constant text or a URL image, and a null value falls back to a bundled string or
 * drawable resource.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.Drawables as DrawableResources
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.ImageFallback as ImagePlaceholder
import com.yandex.bank.widgets.common.ImageStyle as ImageShape
import com.yandex.bank.widgets.common.R.string as StringResources
import com.yandex.bank.widgets.common.themedImageModel

@JsonClass(generateAdapter = true)
internal data class QrReaderContentCameraPermission(
    @Json(name = "image")
    val image: QrReaderLogoImage?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "button_text")
    val buttonText: String?,
) {

    /**
     * The image falls back to the camera permission drawable whenever themedImageModel returns
     * null. For example, with only title set, the title becomes a Text.Constant and every other
     * field comes from resources.
     */
    fun toUiModel(): SettingPayload.CameraPermission {
        return SettingPayload.CameraPermission(
            image = themedImageModel(image?.light, image?.dark, ImageFromUrl)
                ?: ImageModel.Resource(id = DrawableResources.cameraPermissionImage),
            title = title?.let { Text.Constant(text = it) } ?: Text.resource(StringResources.cameraPermissionTitle),
            description =
            description?.let { Text.Constant(text = it) } ?: Text.resource(StringResources.cameraPermissionDescription),
            buttonText =
            buttonText?.let { Text.Constant(text = it) } ?: Text.resource(StringResources.cameraPermissionButton),
        )
    }

    /**
     * Builds a URL image in the illustration shape, passing the camera permission drawable both
     * positionally and as the placeholder.
     */
    private object ImageFromUrl : (String) -> ImageModel {
        override fun invoke(url: String): ImageModel = ImageModel.Url(
            url,
            ImagePlaceholder.Resource(id = DrawableResources.cameraPermissionImage),
            shape = ImageShape.Illustration,
            placeholder = ImagePlaceholder.Resource(id = DrawableResources.cameraPermissionImage),
        )
    }
}
