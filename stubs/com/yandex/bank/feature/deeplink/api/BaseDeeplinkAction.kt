// Stand-in for the bank SDK's deeplink action contract (missing from this checkout): every screen a
// bank deeplink can open (DeeplinkAction's subtypes and the feature actions beside it) is a
// Parcelable that knows the URI it is routed by.
package com.yandex.bank.feature.deeplink.api

import android.net.Uri
import android.os.Parcelable

interface BaseDeeplinkAction : Parcelable {

    val deeplinkUri: Uri
}
