// Stand-in for the sign-in SDK's public look of its progress screen, missing from this checkout.
package com.yandex.passport.api

interface PassportProgressProperties {
    val animation: ProgressAnimation
    val size: ProgressSize
    val background: ProgressBackground
}

enum class ProgressAnimation { Default, Spinner }

enum class ProgressSize { Default, Small, Large }

enum class ProgressBackground { Default, Transparent }
