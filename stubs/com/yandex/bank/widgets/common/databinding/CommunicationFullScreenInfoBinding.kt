// Stand-in for the generated view bindings of the bank SDK layouts bank_communication_full_screen_info and
// bank_communication_info_item (the SDK's layouts and their generated bindings are not in this checkout):
// the full-screen communication's title, subtitle and info list, and one info item (image, title, subtitle).
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class CommunicationFullScreenInfoBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val infoList: RecyclerView,
) : ViewBinding {

    override fun getRoot(): ViewGroup = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CommunicationFullScreenInfoBinding {
            inflater.inflate(R.layout.bank_communication_full_screen_info, parent)
            return bind(parent)
        }

        /**
         * A missing view makes requireViewById throw IllegalArgumentException, whereas generated
         * view bindings throw NullPointerException naming the missing ID.
         */
        @JvmStatic
        fun bind(view: ViewGroup): CommunicationFullScreenInfoBinding = CommunicationFullScreenInfoBinding(
            view,
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.subtitle),
            view.requireViewById(R.id.infoList),
        )
    }
}

/**
 * Only the three-argument inflate exists here; generated bindings of such a layout also offer
 * inflate(inflater) and a static bind.
 */
class CommunicationInfoItemBinding private constructor(
    private val rootView: View,
    @JvmField val image: ImageView,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CommunicationInfoItemBinding {
            val root = inflater.inflate(R.layout.bank_communication_info_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return CommunicationInfoItemBinding(
                root,
                root.requireViewById(R.id.image),
                root.requireViewById(R.id.title),
                root.requireViewById(R.id.subtitle),
            )
        }
    }
}
