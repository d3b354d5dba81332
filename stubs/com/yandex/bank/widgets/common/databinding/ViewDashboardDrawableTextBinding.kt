// Stand-in for the generated view binding of the bank SDK layout bank_view_dashboard_drawable_text (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class ViewDashboardDrawableTextBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val image: ImageView,
    @JvmField val textView: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewDashboardDrawableTextBinding {
            inflater.inflate(R.layout.bank_view_dashboard_drawable_text, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewDashboardDrawableTextBinding {
            inflater.inflate(R.layout.bank_view_dashboard_drawable_text, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): ViewDashboardDrawableTextBinding = ViewDashboardDrawableTextBinding(
            view as LinearLayout,
            view.requireViewById(R.id.image),
            view.requireViewById(R.id.textView),
        )
    }
}
