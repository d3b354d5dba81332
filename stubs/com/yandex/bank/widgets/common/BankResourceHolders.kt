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
