// Stand-in for the bank SDK's image model (missing from this checkout; its callers named it
// images.ImageModel, image.ImageModel, uikit.ImageModel, widgets.ImageModel, Vc.ImageModel ...):
// what an image view shows (a drawable resource, a drawable, or an image at a URL), and the binder
// that puts it into an ImageView. URLs are loaded with Glide.
package com.yandex.bank.widgets.common

import android.widget.ImageView
import com.bumptech.glide.Glide

sealed class ImageModel {

    data class Resource(@androidx.annotation.DrawableRes val id: Int) : ImageModel()

    data class Drawable(val drawable: android.graphics.drawable.Drawable) : ImageModel()

    data class Url(
        val url: String,
        @androidx.annotation.DrawableRes val placeholder: Int = 0
    ) : ImageModel()
}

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
            val request = Glide.with(imageView).load(url)
            if (placeholder != 0) request.placeholder(placeholder).into(imageView) else request.into(imageView)
        }
    }
}

object BadgeImageBinder {

    fun bind(imageModel: ImageModel?, imageView: ImageView) {
        imageModel.bind(imageView)
    }
}
