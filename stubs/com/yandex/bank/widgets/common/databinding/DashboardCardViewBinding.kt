// Stand-in for the generated view binding of the bank SDK layout bank_dashboard_card_view (the SDK's
// layouts and their generated bindings are not in this checkout): inflates the dashboard card's views
// into the card and holds the ones that DashboardCardView binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.core.design.spoiler.SpoilerTextView
import com.yandex.bank.feature.divkit.api.ui.BankDivView
import com.yandex.bank.widgets.common.R

class DashboardCardViewBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val background: ImageView,
    @JvmField val titleIcon: ImageView,
    @JvmField val title: TextView,
    @JvmField val iconAfterTitle: ImageView,
    @JvmField val balance: SpoilerTextView,
    @JvmField val divkitOverlay: BankDivView,
) : ViewBinding {

    override fun getRoot(): ViewGroup = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): DashboardCardViewBinding {
            inflater.inflate(R.layout.bank_dashboard_card_view, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): DashboardCardViewBinding = DashboardCardViewBinding(
            view,
            view.requireViewById(R.id.background),
            view.requireViewById(R.id.titleIcon),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.iconAfterTitle),
            view.requireViewById(R.id.balance),
            view.requireViewById(R.id.divkitOverlay),
        )
    }
}
