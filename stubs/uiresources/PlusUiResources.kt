// Stand-in for the Plus SDK's missing resource-id holders (uiresources.*), backed by the app's R.
package uiresources

import com.yandex.mobile.drive.R

object Animators {
    @JvmField val toolbar_state_list_animator: Int = R.animator.plus_toolbar_state_list_animator
}

object Styleables {
    @JvmField val ServiceCommonItem: IntArray = R.styleable.ServiceCommonItem
    @JvmField val ServiceCommonItem_title: Int = R.styleable.ServiceCommonItem_title
}
