// Stand-in for the sign-in SDK's public social providers with their server codes, missing from this checkout.
package com.yandex.passport.api

enum class SocialProvider(val code: String) {
    VKONTAKTE("vk"),
    FACEBOOK("fb"),
    TWITTER("tw"),
    ODNOKLASSNIKI("ok"),
    GOOGLE("gg"),
    MAILRU("mr"),
    ESIA("esia"),
    MICROSOFT("ms"),
    YAHOO("yh"),
    RAMBLER("ra"),
    OTHER("other")
}
