// Stand-in for the bank SDK's link to resolve (missing from this checkout): what the link resolver
// screen starts from, a short link the server expands or a deeplink whose onboarding it fetches
// (the two calls of LinkApi).
package com.yandex.bank.feature.resolver.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LinkResolveType : Parcelable {

    @Parcelize
    data class ShortLink(val url: String) : LinkResolveType

    @Parcelize
    data class Onboarding(val deeplink: String) : LinkResolveType
}
