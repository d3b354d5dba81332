// Stand-in for the Plus Home SDK's missing web screen toolbar settings: which navigation button the
// toolbar shows (ToolbarNavigationType, also named toolbar.ToolbarNavigationType) and its default.
package com.yandex.plus.home.webview.toolbar

enum class ToolbarNavigationType { BACK, CLOSE, NONE }

object NavigationTypeDefaults {
    fun getDefault(): ToolbarNavigationType = ToolbarNavigationType.BACK
}
