// Stand-in: the Plus Home SDK's short names of com.yandex.plus.home.webview.toolbar.ToolbarNavigationType
// and NavigationTypeDefaults (one class each).
package toolbar

typealias ToolbarNavigationType = com.yandex.plus.home.webview.toolbar.ToolbarNavigationType
typealias NavigationTypeDefaults = com.yandex.plus.home.webview.toolbar.NavigationTypeDefaults
