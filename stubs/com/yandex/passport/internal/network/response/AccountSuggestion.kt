// Stand-in for the sign-in SDK's existing account the server suggests during registration, missing from this
// checkout.
package com.yandex.passport.internal.network.response

data class AccountSuggestion(val uid: Long, val displayName: String, val avatarUrl: String?)
