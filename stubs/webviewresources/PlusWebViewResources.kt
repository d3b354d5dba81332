// Stand-in for the Plus Home SDK's missing web-view resource holders (webviewresources.Layouts and the
// view-id table the renamer called SettingPayload), backed by the app's R.
package webviewresources

import com.yandex.mobile.drive.R

object Layouts {
    @JvmField val plus_home_layout_service_common_item: Int = R.layout.plus_home_layout_service_common_item
}

object SettingPayload {
    @JvmField val service_common_item_title: Int = R.id.service_common_item_title
    @JvmField val service_common_item_description: Int = R.id.service_common_item_description
}
