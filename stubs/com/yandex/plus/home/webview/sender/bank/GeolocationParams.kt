// Stand-in for the Plus Home SDK's missing "geo" part of a bank request: the location sent to the bank widget.
package com.yandex.plus.home.webview.sender.bank

import com.google.gson.annotations.SerializedName

internal data class GeolocationParams(
    @SerializedName("location") val location: Location,
)
