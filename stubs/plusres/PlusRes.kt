// Stand-in for the Plus UI's missing dimension and attribute holders (plusres.*), backed by the app's R.
package plusres

import com.yandex.mobile.drive.R

object Dimens {
    @JvmField val dailyServicesOffsetX: Int = R.dimen.plus_daily_services_offset_x
    @JvmField val dailyServicesRadius: Int = R.dimen.plus_daily_services_radius
    @JvmField val dailyServicesStrokeWidth: Int = R.dimen.plus_daily_services_stroke_width
    @JvmField val giftProgressHeight: Int = R.dimen.plus_gift_progress_height
    @JvmField val giftProgressStrokeWidth: Int = R.dimen.plus_gift_progress_stroke_width
    @JvmField val giftProgressSidePadding: Int = R.dimen.plus_gift_progress_side_padding
}

object Attrs {
    @JvmField val progressFont: Int = R.attr.plusProgressFont
}
