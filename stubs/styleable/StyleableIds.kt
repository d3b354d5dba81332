// Stand-in for the Plus Home SDK's missing styleable holder (styleable.StyleableIds), backed by the app's R.
package styleable

import com.yandex.mobile.drive.R

object StyleableIds {
    @JvmField val RoundCornersLayout: IntArray = R.styleable.RoundCornersLayout
    @JvmField val RoundCornersLayout_topLeftRadius: Int = R.styleable.RoundCornersLayout_topLeftRadius
    @JvmField val RoundCornersLayout_topRightRadius: Int = R.styleable.RoundCornersLayout_topRightRadius
    @JvmField val RoundCornersLayout_bottomRightRadius: Int = R.styleable.RoundCornersLayout_bottomRightRadius
    @JvmField val RoundCornersLayout_bottomLeftRadius: Int = R.styleable.RoundCornersLayout_bottomLeftRadius
    @JvmField val ServiceCommonItem: IntArray = R.styleable.ServiceCommonItem
    @JvmField val ServiceCommonItem_title: Int = R.styleable.ServiceCommonItem_title
}
