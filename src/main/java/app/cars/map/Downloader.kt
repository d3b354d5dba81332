/*
 * Downloads URLs into the app's files directory, naming each file by the URL's hashCode, and
 * preloads sets of images on an IO coroutine. download writes to a temp file and renames it,
 * reports any error to metrics and returns Failure instead of throwing. cacheFileFor finds the
 * same hash-named file. When a preload fetches at least one required image from the network, it
 * switches to the main thread and refreshes each live, unpaused listener's map.
 */
package app.cars.map

import android.util.SparseBooleanArray
import app.api.HttpClients
import app.api.bodyBytes
import app.api.executeOrNull
import app.api.toRequestBuilder
import app.drive.common.DriveSdkConfig
import app.map.pins.MapLayersController
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Downloader {

    /**
     * Equality and hash use only url, so in a Set two keys with the same url but different
     * cacheable or required flags collapse into one.
     */
    class ImageKey(val url: String?, val cacheable: Boolean, val required: Boolean) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (javaClass != other?.javaClass) false
            else url == (other as ImageKey).url
        }

        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }
    }

    sealed class Result {
        class Success(val cached: Boolean): Result()
        class Failure(e: Throwable): Result()
    }

    interface Listener
    companion object {
        /**
         * Keyed by url.hashCode(), the same value used for file names; preload skips a cacheable
         * image whose hash is flagged true here.
         */
        private val loadedHashes = SparseBooleanArray()
        @JvmStatic
        val listeners = ArrayList<WeakReference<Listener>>()

        fun download(url: String, fileAt: File): Result {
            return try {
                // An existing non-empty file counts as a cached success with no network call; an
                // empty file is fetched again.
                if (fileAt.exists() && fileAt.length() > 0) Result.Success(true)
                else {
                    // A random name in the same directory keeps partial writes away from the final
                    // name until the rename.
                    val temp = File(fileAt.parentFile, UUID.randomUUID().toString())
                    if (temp.createNewFile()) {
                        fileAt.delete()
                        // A null builder throws here, and the catch below turns it into Failure
                        // like any other error.
                        val builder = url.toRequestBuilder()!!
                        val response = HttpClients.defaultClient.newCall(builder.build()).executeOrNull()
                        val bytes = response?.bodyBytes()
                        if (bytes == null) {
                            temp.delete()
                            throw Exception("Can't download file $url because no response body was received")
                        }
                        temp.writeBytes(bytes)
                        temp.renameTo(fileAt)
                        Result.Success(false)
                    } else throw Exception("Can't download file $url because can't create temp file ${temp.absolutePath}")
                }
            } catch (e: Throwable) {
                // Nested so that a failure in reporting cannot escape and Failure is still
                // returned.
                try {
                    YandexMetrica.reportError(e.message ?: "empty message", e)
                } catch (e: Throwable) {
                    // reporting failures are ignored
                }
                Result.Failure(e)
            }
        }

        fun cacheFileFor(url: String): File? {
            val application = DriveSdkConfig.companion.application
            // The name is the decimal hashCode, which can be negative, e.g. "-1204578"; it exists
            // only if download or preload wrote it.
            val dst = File(application.filesDir, url.hashCode().toString())

            return if (dst.exists()) dst else null
        }

        fun preload(images: Set<ImageKey>?) {
            try {
                val app = DriveSdkConfig.companion.application
                // A null or empty set returns before any coroutine starts.
                if (images.isNullOrEmpty()) return

                GlobalScope.launch(Dispatchers.IO) {
                    var haveImages = false
                    images.forEach {
                        when {
                            // Skips blank URLs, the literal text "null", and cacheable images
                            // already flagged in loadedHashes.
                            it.url.isNullOrBlank() || it.url == "null" || (it.cacheable && loadedHashes.get(it.url.hashCode()))  -> Unit
                            // Only a fresh network download (Success with cached false) counts;
                            // cached files and failures leave haveImages unchanged.
                            download(it.url, File(app.filesDir, it.url.hashCode().toString())).let { result -> result is Result.Success && !result.cached } -> {
                                if (it.required) {
                                    haveImages = true
                                }
                            }
                        }
                    }
                    if (haveImages) withContext(Dispatchers.Main) {
                        listeners.forEach {
                            it.get()
                                ?.run {
                                    // Each listener is cast to MapLayersController and refreshed
                                    // only while it is not paused.
                                    if (!(this as MapLayersController).paused) {
                                        mapRef.get()?.refreshParameters()
                                    }
                                }
                        }
                    }
                }
            } catch (e: Throwable) {
                try {
                    YandexMetrica.reportError(e.message ?: "empty message", e)
                } catch (e: Throwable) {
                    // reporting failures are ignored
                }
            }
        }
    }
}
