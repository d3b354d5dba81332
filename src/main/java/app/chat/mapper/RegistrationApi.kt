package app.chat.mapper

import app.api.ApiResult
import app.api.CoreService
import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.Dispatchers
import com.yandex.mobile.drive.chats.dao.ChatDto
import com.yandex.mobile.drive.model.entity.Error
import d.i.a.b.e.r.f
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import java.io.File

@Suppress("UNCHECKED_CAST")
object RegistrationApi {

    /**
     * Returns the Job so callers can cancel; completion is skipped when flag triggers logout.
     */
    fun leadMessages(chatId: String, since: Int, completion: (ApiResult<ChatDto>) -> Unit): Job {
        val params = mapOf(
            "chat_id" to chatId,
            "since" to since.toString()
        )
        val url = CoreService.instance.buildUrl("/support_api/chat/history", params)
        val request = f.d(url)
        return GlobalScope.launch(Dispatchers.IO) {
            // Status 200..299 decodes a ChatDto as success; any other status decodes an Error as
            // failure, keeping the status code.
            val result = f.a(request, true, true, 1.toByte(), { response: Response ->
                if (response.code in 200..299) {
                    // The SecretVersion response header selects decryption; a null result leaves
                    // data null.
                    val decrypt: ByteArray? =
                        CoreService.instance.getDecryptor().decrypt(
                            f.a(response),
                            response.header("SecretVersion")
                        )
                    var data: ChatDto? = null
                    if (decrypt != null) {
                        try {
                            val config = com.jsoniter.spi.Config.Builder()
                            config.e = true
                            config.d_4 = false
                            data = com.jsoniter.JsonIterator.a(config.a(), decrypt, ChatDto::class.java)
                        } catch (e: Exception) {
                            // a body that cannot be decoded leaves data null
                        }
                    }
                    ApiResult.success(data, response.code)
                } else {
                    val decrypt = CoreService.instance.getDecryptor().decrypt(f.a(response), response.header("SecretVersion"))
                    var data = null as Error?
                    if (decrypt != null) {
                        try {
                            val config = com.jsoniter.spi.Config.Builder()
                            config.e = true
                            config.d_4 = false
                            data = com.jsoniter.JsonIterator.a(config.a(), decrypt, Error::class.java)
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
                    // This unchecked cast relies on both parser branches returning an ApiResult.
                    completion(result.value as ApiResult<ChatDto>)
                }
            }
        }
    }

    fun upload(type: String, file: File, version: Int, completion: (Boolean) -> Unit) {
        try {
            var path = "/support_api/registration/bv"
            val params = mapOf("type" to type)
            path = CoreService.instance.buildUrl(path, params)
            val request = f.a(
                path,
                null,
                kotlin.io.FilesKt.a(file),
                1
            )
            request.a(p1.v.b_3.a(f.d()))
            GlobalScope.launch(Dispatchers.IO) {
                val result =
                    f.a(request, true, true, 1.toByte()) { response: Response ->
                        CoreService.instance.parseResult(response)
                    }
                withContext(Dispatchers.Main) {
                    if (result.flag) {
                        DriveSdkConfig.logout()
                    } else {
                        // Only a value equal to true reports success; null or anything else
                        // reports false.
                        completion(result.value == true)
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while building the request land here; failures inside the
            // launched coroutine bypass this block.
            completion(false)
            f.b(e)
        }
    }
}
