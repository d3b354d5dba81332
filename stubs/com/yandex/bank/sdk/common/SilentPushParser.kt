// Stand-in for the bank SDK's silent push handler contract (missing from this checkout;
// push.SettingPayload to ChangePhoneApplicationSilentPushParser): a parser takes the silent pushes
// of its type and says whether it handled one.
package com.yandex.bank.sdk.common

interface SilentPushParser {

    fun handleSilentPush(pushType: String?, status: String?): Boolean
}
