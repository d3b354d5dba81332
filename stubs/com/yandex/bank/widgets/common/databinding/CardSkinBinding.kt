// Stand-in for the generated view binding of the bank SDK layout bank_card_skin (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class CardSkinBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val cardImage: ImageView,
    @JvmField val samsungPayLayer: ImageView,
    @JvmField val loadingOverlay: ContentLoadingProgressBar,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CardSkinBinding {
            inflater.inflate(R.layout.bank_card_skin, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CardSkinBinding {
            inflater.inflate(R.layout.bank_card_skin, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): CardSkinBinding = CardSkinBinding(
            view as FrameLayout,
            view.requireViewById(R.id.cardImage),
            view.requireViewById(R.id.samsungPayLayer),
            view.requireViewById(R.id.loadingOverlay),
        )
    }
}
