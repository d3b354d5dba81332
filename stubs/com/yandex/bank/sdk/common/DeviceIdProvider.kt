// Stand-in for the bank SDK's device id source (missing from this checkout): the id the bank knows
// this installation by, kept per host app in the account manager as DeviceIdAmModel.
package com.yandex.bank.sdk.common

class DeviceIdProvider {

    data class DeviceIdAmModel(
        val deviceId: String,
        val app: String
    )
}
