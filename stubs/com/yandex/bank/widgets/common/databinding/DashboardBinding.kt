// Stand-in for the generated view binding of the bank SDK layout bank_dashboard (the SDK's layouts and their
// generated bindings are not in this checkout): the dashboard's coordinator with its app bar (the
// collapsing balance and the pinned header containers), its list and its bottom button.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.R

class DashboardBinding private constructor(
    private val rootView: CoordinatorLayout,
    @JvmField val appBarLayout: AppBarLayout,
    @JvmField val balanceContainer: FrameLayout,
    @JvmField val contentContainer: FrameLayout,
    @JvmField val recycler: RecyclerView,
    @JvmField val dashboardBottomButton: BankButtonView,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DashboardBinding {
            if (attachToParent && parent != null) {
                inflater.inflate(R.layout.bank_dashboard, parent, true)
                return bind(parent.getChildAt(parent.childCount - 1))
            }
            return bind(inflater.inflate(R.layout.bank_dashboard, parent, false))
        }

        @JvmStatic
        fun bind(view: View): DashboardBinding = DashboardBinding(
            view as CoordinatorLayout,
            view.requireViewById(R.id.appBarLayout),
            view.requireViewById(R.id.balanceContainer),
            view.requireViewById(R.id.contentContainer),
            view.requireViewById(R.id.recycler),
            view.requireViewById(R.id.dashboardBottomButton),
        )
    }
}
