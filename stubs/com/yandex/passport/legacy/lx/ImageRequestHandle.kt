// Stand-in for the sign-in SDK's handle of a picture being loaded (com.yandex.passport.legacy.lx), missing from
// this checkout: cancelling it stops the download and drops its callbacks.
package com.yandex.passport.legacy.lx

class ImageRequestHandle(private val onCancel: () -> Unit) {
    @Volatile
    var isCancelled: Boolean = false
        private set

    fun cancel() {
        isCancelled = true
        onCancel()
    }
}
