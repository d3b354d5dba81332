// Stand-in for the bank SDK's web view screen parameters (missing from this checkout): of them only
// the authorization a page is opened with is used here; its wire value goes into the
// /webview deeplink's "auth" query parameter.
package com.yandex.bank.feature.webview.api

class WebViewScreenParams {

    enum class Auth(val authLevel: String) {
        NONE("none"),
        YANDEX("yandex"),
        BANK("bank")
    }
}
