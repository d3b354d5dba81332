/*
 * Sends a feedback report of tags and photos for a session and routes the server's reply to
 * onFailure or a parsed result. run builds a JSON body from the tags, from one descriptor per
 * photo (file name, token and an MD5 of the file's contents) and from the session id. It posts
 * that body to the actualization endpoint by starting FeedbackSendCoroutine on the IO dispatcher
 * and suspends until it ends. FeedbackSendCoroutine prepares the call with FeedbackResponseParser
 * and runs FeedbackHandler on the main dispatcher. FeedbackResponseParser decrypts the reply body
 * and decodes it by status code.
 */
package app.api

import app.accounts.TempFileHandle
import app.keys.Md5Hasher
import binding.JsonBuilder
import binding.JsonDecoder
import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.FeedbackAlert
import java.io.FileInputStream
import kotlinx.coroutines.*
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.Response

class FeedbackUploadCoroutine(
    val tags: Set<String>,
    val photos: List<TempFileHandle>,
    val sessionId: String,
    val onFailure: ((Any?) -> Unit)?
) {

    suspend fun run() {
        val tagsArray = JSONArray()
        for (tag in tags) {
            // Each tag becomes its own object, {"tag": tag}, under "add"; being a Set, tags carry
            // no duplicates.
            tagsArray.put(JSONObject().put("tag", tag))
        }
        val photosArray = JSONArray()
        for (photo in photos) {
            // A photo whose file can't be read is sent with a null checksum
            val md5 = try {
                // use closes the stream even when hashing throws.
                FileInputStream(photo.file).use { Md5Hasher.md5Hex(it) }
            } catch (e: Throwable) {
                null
            }
            photosArray.put(
                JSONObject()
                    .put("marker", photo.file.name)
                    .put("uuid", photo.token)
                    .put("md5", md5)
            )
        }
        val json = JSONObject()
            .put("add", tagsArray)
            .put("photos", photosArray)
            .put("session_id", sessionId)
        val options = jsonRequest(
            CoreService.instance.buildUrl("/api/yandex/car/actualization", null),
            json
        )
        // The job lives in GlobalScope, not the caller's scope, so it is not cancelled along with
        // the caller.
        val deferred = GlobalScope.async(Dispatchers.IO) {
            FeedbackSendCoroutine(
                options = options,
                forceRefresh = true,
                silent = true,
                mode = 1,
                onSuccess = FeedbackResponseParser,
                onFailure = onFailure
            ).run()
        }
        // The request job is cancelled whether it finished or failed
        try {
            deferred.await()
        } finally {
            // If run is cancelled while awaiting, this stops the send instead of leaving it
            // running in GlobalScope.
            deferred.cancel()
        }
    }

    class FeedbackSendCoroutine(
        val options: okhttp3.Request,
        val forceRefresh: Boolean,
        val silent: Boolean,
        val mode: Byte,
        val onSuccess: ((okhttp3.Response) -> Any)?,
        val onFailure: ((Any?) -> Unit)?
    ) {

        suspend fun run() {
            val call = prepareCall(
                options,
                forceRefresh,
                silent,
                mode,
                onSuccess ?: ApiResultBodyParser.instance
            )
            withContext(Dispatchers.Main) { FeedbackHandler(FeedbackCallbacks { onFailure?.invoke(it) }, call).invokeSuspend() }
        }
    }

    object FeedbackResponseParser : (okhttp3.Response) -> ApiResult<*> {
        override fun invoke(response: okhttp3.Response): ApiResult<*> {
            val code = response.code
            // Range is inclusive: a 204 is decoded as FeedbackAlert, a 404 as Error.
            if (code in 200..299) {
                val alert = decodeBody(response, FeedbackAlert::class.java)
                return ApiResult.factory.success(alert, code)
            }
            val error = decodeBody(response, Error::class.java)
            return ApiResult.factory.failure(error, code)
        }

        private fun <T> decodeBody(response: okhttp3.Response, type: Class<T>): T? {
            val secretVersion = response.header("SecretVersion")
            // A null from the decryptor yields a null payload, so success or failure is still
            // returned with the status code.
            val decrypted = CoreService.instance.decryptor2.decrypt(responseBytes(response), secretVersion) ?: return null
            return try {
                val mapper = JsonBuilder().apply {
                    ignoreUnknown = true
                    coerce = false
                }.build()
                JsonDecoder.decode(mapper, decrypted, type)
            } catch (e: Exception) {
                null
            }
        }
    }
}
