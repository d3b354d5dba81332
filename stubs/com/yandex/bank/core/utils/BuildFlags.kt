// Stand-in for the bank SDK's build flags (missing from this checkout; settings.SettingPayload to
// SmsCodeEditText): whether the SDK runs inside an instrumented UI test, where blinking cursors
// and animations are turned off.
package com.yandex.bank.core.utils

object BuildFlags {

    private val testBuild: Boolean by lazy {
        runCatching { Class.forName("androidx.test.espresso.Espresso") }.isSuccess
    }

    fun isTestBuild(): Boolean = testBuild
}
