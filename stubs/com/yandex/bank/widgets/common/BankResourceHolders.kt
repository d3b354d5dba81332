// Stand-in for the bank SDK's file-resource tables (missing from this checkout; uikit.Drawables,
// drawables.DrawableResources and anim.AnimationRes to their callers): the bank's drawables and
// animations under the names its code reads them by.
package com.yandex.bank.widgets.common

object Drawables {
    @JvmField val supportChat = R.drawable.bank_support_chat
    @JvmField val supportChatUnread = R.drawable.bank_support_chat_unread
    @JvmField val cameraPermissionImage = R.drawable.bank_camera_permission_image
    @JvmField val indicatorDot = R.drawable.bank_indicator_dot
    @JvmField val indicatorDotSelected = R.drawable.bank_indicator_dot_selected
}

object AnimationRes {
    @JvmField val fabShow = R.anim.bank_fab_show
    @JvmField val fabHide = R.anim.bank_fab_hide
}

/** The stand-in image shown where an image can't be had (stubs.ImageStubs to its callers): a plain colour. */
object ImageStubs {
    @JvmField val StubSvg = R.color.bank_image_stub
}

/** The design system's colours (designsystem.ColorRes to its callers). */
object ColorRes {
    @JvmField val cardBackground = R.color.bank_card_background
}

/** The sizes of a requisite field (res.RequisiteDimens to its callers). */
object RequisiteDimens {
    @JvmField val RADIUS = R.dimen.default_card_corner_radius
}
