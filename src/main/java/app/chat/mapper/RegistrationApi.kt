/*
 * Sends support-chat requests in GlobalScope coroutines on Dispatchers.IO and hands the outcome
 * back on the main thread. loadHistory builds a history URL, then decrypts and decodes the
 * response body into ApiResult<ChatDto> on a 2xx status, or into an Error-carrying failure
 * otherwise. In loadHistory, a set result flag leads to DriveSdkConfig.logout() instead of the
 * callback. uploadFile posts a file's bytes and leaves the outcome to VideoUploadRetryCompletion.
 */
package app.chat.mapper

import app.api.ApiResult
import app.api.CoreService
import app.api.performRequest
import app.drive.common.DriveSdkConfig
import app.util.binaryRequest
import app.util.documentHeaders
import kotlinx.coroutines.Dispatchers
import com.yandex.mobile.drive.chats.dao.ChatDto
import com.yandex.mobile.drive.model.entity.Error
import d.i.a.b.e.r.f
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Response
import java.io.File

@Suppress("UNCHECKED_CAST")
object ChatDao {

    /**
     * The launched Job is returned so the caller can cancel the load; since is sent as its decimal
     * string, so 42 becomes "42".
     */
    fun loadHistory(chatId: String, since: Int, completion: (ApiResult<ChatDto>) -> Unit): Job {
        val params = mapOf(
            "chat_id" to chatId,
            "since" to since.toString()
        )
        val url = CoreService.instance.buildUrl("/support_api/chat/history", params)
        val request = f.d(url)
        return GlobalScope.launch(Dispatchers.IO) {
            // The request runs with forceReload and silent both true and secret version 1. The
            // parser turns every response into an ApiResult, and the status code decides which
            // kind.
            val result = performRequest(request, true, true, 1.toByte(), { response: Response ->
                if (response.code in 200..299) {
                    val decrypt: ByteArray? =
                        CoreService.instance.decryptor.decrypt(
                            f.a(response),
                            response.header("SecretVersion")
                        )
                    var data: ChatDto? = null
                    // A null decryption skips JSON decoding, yet the result is still a success
                    // with null data, so a 204 yields ApiResult.success(null, 204).
                    if (decrypt != null) {
                        try {
                            // Default values are omitted and Unicode is not escaped; this config
                            // is rebuilt for each response.
                            val config = com.jsoniter.spi.Config.Builder()
                            config.omitDefaultValue(true)
                            config.escapeUnicode(false)
                            data = com.jsoniter.JsonIterator.deserialize(config.build(), decrypt, ChatDto::class.java)
                        } catch (e: Exception) {
                            // a body that cannot be decoded leaves data null
                        }
                    }
                    ApiResult.success(data, response.code)
                } else {
                    // A non-2xx body is decrypted the same way but decoded as Error, so a 404 with
                    // an undecodable body yields ApiResult.failure(null, 404).
                    val decrypt = CoreService.instance.decryptor.decrypt(f.a(response), response.header("SecretVersion"))
                    var data = null as Error?
                    if (decrypt != null) {
                        try {
                            val config = com.jsoniter.spi.Config.Builder()
                            config.omitDefaultValue(true)
                            config.escapeUnicode(false)
                            data = com.jsoniter.JsonIterator.deserialize(config.build(), decrypt, Error::class.java)
                        } catch (e: Exception) {
                            // a body that cannot be decoded leaves data null
                        }
                    }
                    ApiResult.failure(data, response.code)
                }
            })
            withContext(Dispatchers.Main) {
                if (result.flag) {
                    DriveSdkConfig.logout()
                } else {
                    // The parser above returns an ApiResult in both branches, and this unchecked
                    // cast relies on that.
                    completion(result.value as ApiResult<ChatDto>)
                }
            }
        }
    }

    /**
     * completion is called directly only if building the request throws, for example when the file
     * cannot be read. In every other case the outcome goes through VideoUploadRetryCompletion,
     * together with version.
     */
    fun uploadFile(type: String, file: File, version: Int, completion: (Boolean) -> Unit) {
        try {
            var path = "/support_api/registration/bv"
            val params = mapOf("type" to type)
            path = CoreService.instance.buildUrl(path, params)
            // The whole file is read into memory before the request is built, so a read failure
            // lands in the catch below.
            val request = binaryRequest(
                path,
                null,
                file.readBytes()
            )
            // Request.Builder.headers replaces every header already on the builder with the map
            // from documentHeaders().
            request.headers(documentHeaders().toHeaders())
            GlobalScope.launch(Dispatchers.IO) {
                val result =
                    performRequest(request, true, true, 1.toByte()) { response: Response ->
                        CoreService.instance.parseResult(response)
                    }
                withContext(Dispatchers.Main) {
                    // A failed upload is tried again up to the third attempt.
                    VideoUploadRetryCompletion(UploadAction(type, file, version, completion), result).complete()
                }
            }
        } catch (e: Exception) {
            // This call runs on the caller's thread, not Main, because the failure happens before
            // any coroutine is launched.
            completion(false)
            f.b(e)
        }
    }
}
