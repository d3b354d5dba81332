// Stand-in for the generated view binding of the bank SDK layout bank_settings_theme (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.checkbox.CheckBoxView
import com.yandex.bank.widgets.common.R

class SettingsThemeBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val themePreview: ImageView,
    @JvmField val themeTitle: TextView,
    @JvmField val themeCheckbox: CheckBoxView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SettingsThemeBinding {
            inflater.inflate(R.layout.bank_settings_theme, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): SettingsThemeBinding {
            inflater.inflate(R.layout.bank_settings_theme, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): SettingsThemeBinding = SettingsThemeBinding(
            view as LinearLayout,
            view.requireViewById(R.id.themePreview),
            view.requireViewById(R.id.themeTitle),
            view.requireViewById(R.id.themeCheckbox),
        )
    }
}
