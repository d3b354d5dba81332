// Stand-in for the Plus Home SDK's missing view-id and view-style holders (resources.ViewIds, ViewStyles).
package resources

import com.yandex.mobile.drive.R
import utils.ViewStyle

object ViewIds {
    @JvmField val serviceCommonTitle: Int = R.id.service_common_item_title
    @JvmField val serviceCommonDescription: Int = R.id.service_common_item_description
}

object ViewStyles {
    @JvmField val serviceCommonItem: ViewStyle = ViewStyle(R.layout.plus_home_layout_service_common_item)
}
