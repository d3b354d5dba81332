/*
 * After the default node setup, the host's accessibility node reports Button as its class and
 * offers a click action, so assistive tools present it as a button.
 */
package com.yandex.plus.home.feature.webviews.internal.toolbar

import androidx.core.view.AccessibilityDelegateCompat as a_2
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as u_2

import android.view.View
import android.widget.Button

internal class ButtonRoleAccessibilityDelegate : a_2() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: u_2) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName(Button::class.java.name)
        info.addAction(u_2.AccessibilityActionCompat.ACTION_CLICK)
    }
}
