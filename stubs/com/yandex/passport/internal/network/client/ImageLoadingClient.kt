// Stand-in for the sign-in SDK's picture loader of account avatars, missing from this checkout: it downloads and
// decodes the picture on a worker thread and hands the bitmap, or the failure, to the callbacks on the main thread.
package com.yandex.passport.internal.network.client

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.yandex.passport.legacy.lx.ImageRequestHandle
import java.io.IOException
import java.net.URL

class ImageLoadingClient {
    fun loadImage(url: String): ImageRequest = ImageRequest(url)

    class ImageRequest(private val url: String) {
        fun toTask(): ImageRequest = this

        fun subscribe(onResult: (Bitmap?) -> Unit, onError: (Throwable) -> Unit): ImageRequestHandle {
            val main = Handler(Looper.getMainLooper())
            lateinit var handle: ImageRequestHandle
            val thread = Thread({
                val result = runCatching {
                    URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: throw IOException("not a picture: $url")
                }
                main.post {
                    if (!handle.isCancelled) result.fold(onResult, onError)
                }
            }, "passport-image")
            handle = ImageRequestHandle { thread.interrupt() }
            thread.start()
            return handle
        }
    }
}
