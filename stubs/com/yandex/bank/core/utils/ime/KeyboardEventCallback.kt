// Stand-ins for the bank SDK's keyboard tracking (missing from this checkout; KeyboardEventManager
// beside them in src/main/java uses them): the keyboard's state as the window shows it, worked out
// from how much of the window's height the visible frame leaves out.
package com.yandex.bank.core.utils.ime

import android.app.Activity
import android.graphics.Rect

interface KeyboardEventCallback {

    fun onStateChanged(state: KeyboardState)

    data class KeyboardState(val isOpened: Boolean, val height: Int)
}

object KeyboardStateResolver {

    // a keyboard takes more than this part of the screen; less is a system bar
    private const val MIN_KEYBOARD_SHARE = 0.15f

    fun resolve(activity: Activity): KeyboardEventCallback.KeyboardState {
        val root = activity.window?.decorView ?: return KeyboardEventCallback.KeyboardState(false, 0)
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val hidden = (root.height - visible.bottom).coerceAtLeast(0)
        return if (hidden > root.height * MIN_KEYBOARD_SHARE) {
            KeyboardEventCallback.KeyboardState(true, hidden)
        } else {
            KeyboardEventCallback.KeyboardState(false, 0)
        }
    }
}
