/*
 * A vertically stacked, centred LinearLayout that inflates a theme option layout with a preview
 * image, a title and a checkbox. During construction it reads previewImage and title from XML
 * attributes, passes them through bindState, recycles the typed array and then wires up click
 * handling. A tap on the root only sets the checkbox to checked, and the checkbox's change
 * callback forwards each reported state to onCheckedListener.
 */
package com.yandex.bank.feature.settings.internal.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.widgets.common.checkbox.CheckBoxView
import com.yandex.bank.widgets.common.databinding.SettingsThemeBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.widgets.common.R.styleable as Styleable

class SettingsThemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SettingsThemeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by the owner; while it is null, checked changes are silently dropped.
     */
    var onCheckedListener: ((Boolean) -> Unit)? = null

    val checkBox: CheckBoxView
        get() = binding.themeCheckbox

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, Styleable.BankSdkSettingsThemeView, 0, 0)

        val imageModel = typedArray.getDrawable(Styleable.BankSdkSettingsThemeView_previewImage)?.let {
            ImageModel.Drawable(it)
        }
        val title = typedArray.getString(Styleable.BankSdkSettingsThemeView_title)?.let { Text.constant(it) }

        bindState(
            State(
                previewImage = imageModel,
                title = title,
            )
        )
        // Recycled only after both attributes have been read, because reading a recycled
        // TypedArray throws.
        typedArray.recycle()

        setOnclickListener()
    }

    fun bindState(state: State) {
        with(state) {
            // A null preview leaves the current image as it is, while a null title clears the
            // text.
            previewImage?.let {
                it.bind(binding.themePreview)
            }
            binding.themeTitle.text = title?.resolve(context)
        }
    }

    private fun setOnclickListener() {
        binding.root.setOnClickListener {
            // Root clicks only ever check the box and never uncheck it.
            binding.themeCheckbox.isChecked = true
        }
        binding.themeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            notifyCheckedChanged(isChecked)
        }
    }

    private fun notifyCheckedChanged(isChecked: Boolean) {
        onCheckedListener?.invoke(isChecked)
    }

    data class State(
        val previewImage: ImageModel?,
        val title: Text?
    )
}
