package com.yandex.plus.home.feature.webviews.internal.toolbar

import J0.a_2
import K0.u_2

import android.view.View
import android.widget.Button

internal class ButtonAccessibilityDelegate : a_2() {

    override fun g(host: View, info: u_2) {
        // The base implementation runs first, and the two calls below act on the same info.
        super.g(host, info)
        info.h0(Button::class.java.name)
        info.b(u_2.a_2.i)
    }
}
