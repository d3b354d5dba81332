// Stand-in for the sign-in SDK's picture loader (captcha and map images), missing from this checkout: it
// downloads and decodes the picture on a worker thread.
package com.yandex.passport.internal.network.image

import android.graphics.BitmapFactory
import com.yandex.passport.internal.async.Canceller
import com.yandex.passport.internal.task.CaptchaRequest
import com.yandex.passport.internal.task.ResultCallback
import java.io.IOException
import java.net.URL

class CaptchaLoader {
    fun load(url: String): CaptchaRequest = CaptchaRequest(url)

    class Task(private val url: String) {
        fun subscribe(onResult: ResultCallback, onError: ResultCallback): Canceller {
            val thread = Thread({
                try {
                    val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                        ?: throw IOException("not a picture: $url")
                    onResult.onResult(bitmap)
                } catch (e: Exception) {
                    onError.onResult(e)
                }
            }, "passport-image")
            thread.start()
            return Canceller { thread.interrupt() }
        }
    }
}
