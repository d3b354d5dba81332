// Stand-in for the sign-in SDK's public list of social networks and mail services one can sign in with,
// missing from this checkout.
package com.yandex.passport.api

enum class PassportSocialId {
    SOCIAL_VKONTAKTE,
    SOCIAL_FACEBOOK,
    SOCIAL_TWITTER,
    SOCIAL_ODNOKLASSNIKI,
    SOCIAL_GOOGLE,
    SOCIAL_MAILRU,
    SOCIAL_ESIA,
    MAILISH_GOOGLE,
    MAILISH_OUTLOOK,
    MAILISH_MAILRU,
    MAILISH_YAHOO,
    MAILISH_RAMBLER,
    MAILISH_OTHER
}
