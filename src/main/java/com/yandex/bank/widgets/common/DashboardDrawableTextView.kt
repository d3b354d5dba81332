/*
 * A horizontal row with an image and a text view, whose binding is public. setImage remembers the
 * last image model and skips rebinding when the same one is passed again. setText converts the
 * given Text to a string on every call.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.databinding.ViewDashboardDrawableTextBinding
import com.yandex.bank.widgets.common.BadgeImageBinder
import com.yandex.bank.widgets.common.ImageModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.toCharSequence

class DashboardDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding =
        ViewDashboardDrawableTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the last model passed to setImage; it is null until the first call.
     */
    private var imageModel: ImageModel? = null

    // Always laid out horizontally, whatever orientation is set.
    override fun getOrientation(): Int = HORIZONTAL

    fun setImage(imageModel: ImageModel) {
        // Compares with equals, so an equal model does not trigger a second bind.
        if (this.imageModel != imageModel) {
            this.imageModel = imageModel
            BadgeImageBinder.bind(
                imageModel = imageModel,
                imageView = binding.image
            )
        }
    }

    /**
     * This is not cached like the image, so each call resets the text.
     */
    fun setText(text: Text) {
        binding.textView.text = text.toCharSequence(context)
    }
}
