/*
 * Listens to update notifications and, whenever a batch of targets names the pay button or ALL,
 * runs the suspend updatePayButton callback in the collecting scope.
 */
package com.yandex.plus.home.webview.bridge

import kotlinx.coroutines.CoroutineScope
import updatetarget.UpdateTarget
import updatetarget.UpdateTargetNotifier
import utils.collectIn

internal class UpdateTargetHandler(
    private val updateTargetNotifier: UpdateTargetNotifier,
    private val updatePayButton: suspend () -> Unit
) {

    fun subscribeToUpdates(scope: CoroutineScope) {
        updateTargetNotifier.updates().collectIn(scope) { targets ->
            if (UpdateTarget.PAY_BUTTON in targets || UpdateTarget.ALL in targets) updatePayButton()
        }
    }
}
