// Stand-in for the bank SDK's device description sent with screen requests (missing from this
// checkout): the platform and the device the host runs on.
package com.yandex.bank.core.common.data.network.dto.device

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class DeviceInfoDto(
    @Json(name = "platform") val platform: String = "android",
    @Json(name = "os_version") val osVersion: String = Build.VERSION.RELEASE ?: "",
    @Json(name = "model") val model: String = Build.MODEL ?: ""
)
