/*
 * Contract for showing a rate-the-app prompt over an activity, tagged with the flow that led to
 * it.
 */
package com.yandex.bank.feature.api

import android.app.Activity

interface RateAppFeature {
    fun setSource(source: Source)

    fun show(
        activity: Activity,
        onDismiss: () -> Unit = {},
        onShow: () -> Unit = {}
    )

    enum class Source {
        None,
        QrPayment,
        Transfer,
        Replenishment
    }
}
