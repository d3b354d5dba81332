// Stand-in for the generated view binding of the bank SDK layout bank_close_banner_button (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class CloseBannerButtonBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val closeBannerButtonBackground: ImageView,
    @JvmField val closeBannerButtonCross: ImageView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CloseBannerButtonBinding {
            inflater.inflate(R.layout.bank_close_banner_button, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CloseBannerButtonBinding {
            inflater.inflate(R.layout.bank_close_banner_button, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): CloseBannerButtonBinding = CloseBannerButtonBinding(
            view as FrameLayout,
            view.requireViewById(R.id.closeBannerButtonBackground),
            view.requireViewById(R.id.closeBannerButtonCross),
        )
    }
}
