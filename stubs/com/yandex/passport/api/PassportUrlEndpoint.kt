// Stand-in for the sign-in SDK's public list of server addresses an app may override, missing from this
// checkout.
package com.yandex.passport.api

enum class PassportUrlEndpoint {
    BACKEND,
    FRONTEND,
    WEB_AM,
    SOCIAL
}
