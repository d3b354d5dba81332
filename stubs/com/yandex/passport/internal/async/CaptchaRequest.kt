// Stand-in for the sign-in SDK's background runner of a screen's task, missing from this checkout: the task
// runs on its own thread and the canceller interrupts it.
package com.yandex.passport.internal.async

object CaptchaRequest {
    @JvmStatic
    fun executeAsync(task: Runnable): Canceller {
        val thread = Thread(task, "passport-task")
        thread.start()
        return Canceller { thread.interrupt() }
    }
}
