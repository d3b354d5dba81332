// Stand-in name for the sign-in SDK's answer that its auth SDK screen hands back to the calling app (the token with its
// type and lifetime, or the code when a code was asked for), missing from this checkout. It is the older copy's
// AccessToken, with which the strannik auth SDK screen ends in the same place (finishWithToken with the account's uid):
// one thing under two names, joined here.
package com.yandex.passport.internal.network.response

typealias LoginSdkResult = com.yandex.strannik.internal.network.response.AccessToken
