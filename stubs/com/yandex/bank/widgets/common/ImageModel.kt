// Stand-in for the bank SDK's image model (missing from this checkout; its callers named it
// images.ImageModel, image.ImageModel, uikit.ImageModel, widgets.ImageModel, Vc.ImageModel ...):
// what an image view shows (a drawable resource, a drawable, or an image at a URL), and the binder
// that puts it into an ImageView. URLs are loaded with Glide. A themed model holds one image for the
// light and one for the dark theme; themedImageModel (theme./themedimage./theming. to its callers)
// makes one from a pair of URLs. ImageFallback (images.ImageFallback, image.ImagePlaceholder,
// imagemodel.ImagePlaceholder) is what a URL image shows while it loads or when it fails; ImageStyle (imaging.ImageStyle,
// shape.ImageShape) is the shape it is drawn in. A URL image may also be given how it is scaled in its
// view (ImageRequest.ScaleType, imageloader.ImageRequest to its callers) and a tint (ImageTint,
// image.ImageTint); ThemedImageUrlEntity.map (themedimage.map) makes a themed model of an entity's URLs.
package com.yandex.bank.widgets.common

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity

sealed class ImageModel {

    data class Resource(@androidx.annotation.DrawableRes val id: Int) : ImageModel()

    data class Drawable(val drawable: android.graphics.drawable.Drawable) : ImageModel()

    data class Url(
        val url: String,
        val errorImage: ImageFallback? = null,
        val shape: ImageStyle = ImageStyle.Default,
        val placeholder: ImageFallback? = null,
        val size: ImageSize? = null,
        val scaleType: ImageRequest.ScaleType? = null,
        val tint: ImageTint? = null,
    ) : ImageModel()

    data class Themed(val light: ImageModel, val dark: ImageModel) : ImageModel()

    /**
     * An image bound into a view (an image view, or a badge after a text view's text); [unbind] stops
     * its loading and clears it.
     */
    class BoundBadge private constructor(private val clear: () -> Unit) {

        constructor(imageView: ImageView) : this({ null.bind(imageView) })

        constructor(textView: TextView) : this({
            val drawables = textView.compoundDrawablesRelative
            textView.setCompoundDrawablesRelative(drawables[0], drawables[1], null, drawables[3])
        })

        fun unbind() {
            clear()
        }
    }
}

/** Shows the image as a badge of the given size after the view's text (image.bindBadge to its callers). */
fun ImageModel.bindBadge(textView: TextView, width: Int, height: Int): ImageModel.BoundBadge {
    val badge = ImageModel.BoundBadge(textView)
    fun show(drawable: android.graphics.drawable.Drawable?) {
        drawable?.setBounds(0, 0, width, height)
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3])
    }
    when (this) {
        is ImageModel.Resource -> show(androidx.core.content.ContextCompat.getDrawable(textView.context, id))
        is ImageModel.Drawable -> show(drawable)
        is ImageModel.Themed -> {
            val night = textView.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
            return (if (night) dark else light).bindBadge(textView, width, height)
        }
        is ImageModel.Url -> Glide.with(textView).load(url).into(
            object : com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>(width, height) {
                override fun onResourceReady(
                    resource: android.graphics.drawable.Drawable,
                    transition: com.bumptech.glide.request.transition.Transition<in android.graphics.drawable.Drawable>?
                ) = show(resource)

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) = show(placeholder)
            }
        )
    }
    return badge
}

sealed class ImageFallback {

    data class Resource(@androidx.annotation.DrawableRes val id: Int) : ImageFallback()

    data class Drawable(val drawable: android.graphics.drawable.Drawable) : ImageFallback()
}

enum class ImageStyle {
    Default,
    Logo,
    Illustration,
}

sealed interface ImageSize {

    /** A size in pixels that the image is loaded at (imagesizes.BankImageSize to its callers). */
    enum class Preset(val px: Int) : ImageSize {
        ICON(96),
        L(96), // a placeholder: no file gives the size L stands for
    }
}

/**
 * The model of a themed pair of image URLs made by [mapper]; the dark URL falls back to the light
 * one, and no light URL gives no model.
 */
fun themedImageModel(light: String?, dark: String?, mapper: (String) -> ImageModel): ImageModel? {
    if (light == null) return null
    return ImageModel.Themed(mapper(light), mapper(dark ?: light))
}

/** How a loaded image is scaled in its view. */
object ImageRequest {

    enum class ScaleType(val viewScaleType: ImageView.ScaleType) {
        FIT_CENTER(ImageView.ScaleType.FIT_CENTER),
    }
}

/** The colour a loaded image is tinted with. */
sealed class ImageTint {

    data class Resource(@androidx.annotation.ColorRes val id: Int) : ImageTint()
}

/** The themed model of the entity's light and dark URLs (see [themedImageModel]). */
fun ThemedImageUrlEntity.map(mapper: (String) -> ImageModel): ImageModel? =
    themedImageModel(lightUrl, darkUrl, mapper)

/** Shows the model in the view; a null model clears the view. */
fun ImageModel?.bind(imageView: ImageView) {
    when (this) {
        null -> {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
        }
        is ImageModel.Resource -> {
            Glide.with(imageView).clear(imageView)
            imageView.setImageResource(id)
        }
        is ImageModel.Drawable -> {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(drawable)
        }
        is ImageModel.Url -> {
            var request = Glide.with(imageView).load(url)
            (placeholder as? ImageFallback.Resource)?.let { request = request.placeholder(it.id) }
            (placeholder as? ImageFallback.Drawable)?.let { request = request.placeholder(it.drawable) }
            (errorImage as? ImageFallback.Resource)?.let { request = request.error(it.id) }
            (errorImage as? ImageFallback.Drawable)?.let { request = request.error(it.drawable) }
            (size as? ImageSize.Preset)?.let { request = request.override(it.px) }
            scaleType?.let { imageView.scaleType = it.viewScaleType }
            (tint as? ImageTint.Resource)?.let {
                ImageViewCompat.setImageTintList(
                    imageView,
                    ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(imageView.context, it.id))
                )
            }
            request.into(imageView)
        }
        is ImageModel.Themed -> {
            val night = imageView.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
            (if (night) dark else light).bind(imageView)
        }
    }
}

object BadgeImageBinder {

    fun bind(imageModel: ImageModel?, imageView: ImageView) {
        imageModel.bind(imageView)
    }
}

/** Shows the model in the view (the two-argument form its callers also use). */
@JvmName("bindModel")
fun bind(imageModel: ImageModel?, imageView: ImageView): ImageModel.BoundBadge {
    imageModel.bind(imageView)
    return ImageModel.BoundBadge(imageView)
}
