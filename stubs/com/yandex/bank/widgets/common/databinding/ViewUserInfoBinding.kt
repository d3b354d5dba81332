// Stand-in for the generated view bindings of the bank SDK layouts bank_view_user_info and
// bank_view_user_info_placeholder (the SDK's layouts and their generated bindings are not in this
// checkout): inflates the menu's user info block and holds the views that UserInfoView binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.feature.divkit.api.ui.BankDivView
import com.yandex.bank.widgets.common.R

class ViewUserInfoBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val userAvatarImageView: ImageView,
    @JvmField val titleTextView: TextView,
    @JvmField val userEmailTextView: TextView,
    @JvmField val placeholder: ViewUserInfoPlaceholderBinding,
    @JvmField val div: BankDivView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewUserInfoBinding {
            if (attachToParent && parent != null) {
                inflater.inflate(R.layout.bank_view_user_info, parent, true)
                return bind(parent.getChildAt(parent.childCount - 1))
            }
            return bind(inflater.inflate(R.layout.bank_view_user_info, parent, false))
        }

        @JvmStatic
        fun bind(view: View): ViewUserInfoBinding = ViewUserInfoBinding(
            view as LinearLayout,
            view.requireViewById(R.id.userAvatarImageView),
            view.requireViewById(R.id.titleTextView),
            view.requireViewById(R.id.userEmailTextView),
            ViewUserInfoPlaceholderBinding(view.requireViewById(R.id.placeholder)),
            view.requireViewById(R.id.div),
        )
    }
}

class ViewUserInfoPlaceholderBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
