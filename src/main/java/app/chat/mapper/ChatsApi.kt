/*
 * Wraps the chat support HTTP API: it builds endpoint URLs with CoreService.url, sends chat,
 * history and message requests, uploads media and documents, and downloads media bytes. Callback
 * methods hand a Request.Builder to handleNew, which runs it on the IO dispatcher and delivers a
 * mapped result on the main thread; suspend methods await the call directly. Successful bodies go
 * through parseResponse and decodeBody (decrypt, then JSON), and the DTOs become Chat, ChatInfo
 * and capture-step objects. Required fields that are missing are reported through reportNotNull
 * and the item is dropped. Uploads use the client with enlarged send buffers, and downloads use
 * the plain media client.
 */
package app.chat.mapper

import android.net.Uri
import app.api.ApiResult
import app.api.CoreService
import app.api.HttpClients
import app.drive.common.DriveSdkConfig
import app.resources.Chat
import app.resources.ChatId
import app.resources.ChatInfo
import app.resources.CaptureState.Step as Action
import app.resources.ChatItem as ChatOption
import app.resources.Side as LicenseSide
import app.resources.MediaFile
import app.resources.OnboardingStep as PassportPage
import app.api.awaitResponse
import app.util.binaryRequest
import app.util.bodyBytes
import app.util.commonHeaders
import app.util.documentHeaders
import app.util.executeRequest
import app.util.getRequest
import app.util.jsonPostRequest
import app.util.parseUri
import app.util.toChatOption
import app.util.uploadRequest
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.chats.dao.ChatActionDto
import com.yandex.mobile.drive.chats.dao.ChatDto
import com.yandex.mobile.drive.chats.dao.ChatInfoDto
import com.yandex.mobile.drive.chats.dao.ChatSchemaDto
import com.yandex.mobile.drive.chats.dao.ChatsListDto
import com.yandex.mobile.drive.chats.dao.UploadDocumentResultDto
import com.yandex.mobile.drive.model.entity.Error
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import com.jsoniter.JsonIterator
import com.jsoniter.spi.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no mutable state. Its only fields are the two OkHttpClient instances built at
 * construction, so methods can be called in any order.
 */
class ChatsApi {

    /**
     * Only builds a URI and sends nothing. The query matches getResourceUri, and the two differ
     * only by path.
     */
    fun getResourcePreviewUri(chatId: ChatId, resourceId: String): Uri {
        val query = mapOf("chat_id" to chatId.value, "resource_id" to resourceId)
        val path = CoreService.url(PREVIEW_PATH, query)
        return parseUri(path)
    }

    fun getResourceUri(chatId: ChatId, resourceId: String): Uri {
        val query = mapOf("chat_id" to chatId.value, "resource_id" to resourceId)
        val path = CoreService.url(RESOURCE_PATH, query)
        return parseUri(path)
    }

    /**
     * Chats whose id or name is missing are dropped one by one, not the whole list. If the body
     * decodes to nothing, the list is null while success, error and code still pass through.
     */
    fun loadChatsInfo(
        completion: (ApiResult<List<ChatInfo>>?) -> Unit
    ): Job {
        val request = getRequest(CoreService.url(CHATS_INFO_PATH))
        return request.handleNew({ response ->
            val result = parseResponse(response, ChatsListDto::class.java)
            val chats = result.value?.let { dto -> dto.chats.mapNotNull { it.toChatInfo() } }
            ApiResult(result.success, chats, result.error, result.code)
        }, completion)
    }

    fun loadChat(
        chatId: ChatId, title: String?, sinceId: Int?,
        completion: (ApiResult<Chat>?) -> Unit
    ): Job {
        val params = mutableMapOf("chat_id" to chatId.value)
        // since_id is added only when given, so a null sinceId requests the history without that
        // parameter.
        if (sinceId != null) params["since_id"] = sinceId.toString()
        val path = CoreService.url(HISTORY_PATH, params)
        val request = getRequest(path)
        return request.handleNew({ response ->
            val result = parseResponse(response, ChatDto::class.java)
            // The title is never sent; it is only copied into the resulting Chat.
            val chat = result.value?.let { dto -> toChat(dto, chatId, title) }
            ApiResult(result.success, chat, result.error, result.code)
        }, completion)
    }

    /**
     * Sends message "" with an empty attachments array and no message_type field.
     */
    fun sendEmptyMessage(chatId: ChatId, completion: (ApiResult<*>?) -> Unit): Job {
        val request = getMessageRequest(chatId)
        return request.handleNew({ response -> CoreService.toResult(response) }, completion)
    }

    fun sendTripMessage(
        chatId: ChatId,
        text: String,
        completion: (ApiResult<*>?) -> Unit
    ): Job {
        // Same body as a text message, plus message_type "order".
        val request = getMessageRequest(chatId, text, "order")
        return request.handleNew({ response -> CoreService.toResult(response) }, completion)
    }

    fun sendTextMessage(
        chatId: ChatId,
        text: String,
        completion: (ApiResult<*>?) -> Unit
    ): Job {
        val request = getMessageRequest(chatId, text)
        return request.handleNew({ response -> CoreService.toResult(response) }, completion)
    }

    fun sendMediaResourcesMessage(
        chatId: ChatId, mediaResources: List<String>,
        completion: (ApiResult<*>?) -> Unit
    ): Job {
        // The text stays "", and the attachments array lists the resource ids in the given order.
        val request = getMessageRequest(chatId, mediaResources = mediaResources)
        return request.handleNew({ response -> CoreService.toResult(response) }, completion)
    }

    /**
     * Example: text "hi", messageType null and media ["a","b"] give
     * {"message":"hi","attachments":["a","b"]}. Because message_type is put only when non-null,
     * the key is absent rather than null.
     */
    private fun getMessageRequest(
        chatId: ChatId, text: String = "",
        messageType: String? = null, mediaResources: List<String> = emptyList()
    ): Request.Builder {
        return jsonPostRequest(
            getMessagePath(chatId),
            JSONObject()
                .put("message", text)
                .put("attachments", JSONArray().apply { mediaResources.forEach { put(it) } }).apply {
                    if (messageType != null) put("message_type", messageType)
                }
        )
    }

    fun getMessagePath(chatId: ChatId): String {
        return CoreService.url(MESSAGE_PATH, mapOf("chat_id" to chatId.value))
    }

    /**
     * The Chat id is a new ChatId built from the caller's chatId value, not from the DTO. Messages
     * that ChatMessageMapper cannot map are silently dropped.
     */
    private fun toChat(dto: ChatDto, chatId: ChatId, title: String?): Chat {
        val id = ChatId(chatId.value)
        // A missing action, an unknown type, or a known type lacking its required text or schema
        // all end up as Action.Done.
        val chatAction = dto.action?.let { toAction(it, dto.schema) ?: Action.Done.instance } ?: Action.Done.instance
        val chatMessages = dto.messages.mapNotNull { ChatMessageMapper.toChatMessage(it) }
        val faqUri = dto.faqUrl?.let { parseUri(it) }
        val supportUri = dto.supportUrl?.let { parseUri(it) }
        return Chat(id, title, chatAction, chatMessages, faqUri, supportUri)
    }

    /**
     * Returns null in two ways. Unknown types give plain null with no report, while known types
     * missing required text or schema go through reportNotNull, which reports first. Multi-page
     * types list both pages: "passport" gives Bio then Registration, and "license" gives Front
     * then Back.
     */
    private fun toAction(action: ChatActionDto, schema: ChatSchemaDto?): Action? {
        return when (action.type) {
            "user_message" -> Action.Idle.instance
            "passport_biographical" -> action.text?.let {
                Action.MessageStep.Upload.PassportUpload(it, false, listOf(PassportPage.Bio))
            } ?: reportNotNull()
            "passport_registration" -> action.text?.let {
                Action.MessageStep.Upload.PassportUpload(it, false, listOf(PassportPage.Registration))
            } ?: reportNotNull()
            "license_front" -> action.text?.let {
                Action.MessageStep.Upload.LicenseUpload(it, false, listOf(LicenseSide.Front))
            } ?: reportNotNull()
            "button" -> action.text?.let { Action.MessageStep.ButtonClick(it, false) } ?: reportNotNull()
            "context_buttons" -> if (schema != null) {
                // Unlike most actions, missing text is allowed here and becomes an empty string;
                // only Text options are kept.
                val text = action.text ?: ""
                // Options that fail mapping, or are not Text, are removed. If none remain,
                // ContextButtons is still built, with an empty list.
                val buttons = schema.options
                    .mapNotNull { toChatOption(it) }
                    .filterIsInstance<ChatOption.Text>()
                Action.MessageStep.ContextButtons(text, buttons, false)
            } else {
                reportNotNull()
            }
            "enter_map" -> Action.ExpectingNavigation(action.text)
            "credit_card" -> action.text?.let { Action.MessageStep.CreditCardBind(it, false) } ?: reportNotNull()
            "tree" -> if (schema != null) {
                val text = action.text ?: ""
                // The emptiness check runs on the raw options before mapping. A tree whose options
                // all fail toChatOption still yields PredefinedMessages with an empty list, not
                // null.
                if (schema.options.isEmpty()) {
                    // A tree without options gives null with no report, which the caller turns
                    // into Action.Done.
                    null
                } else {
                    Action.MessageStep.PredefinedMessages(text, schema.options.mapNotNull { toChatOption(it) }, false)
                }
            } else {
                reportNotNull()
            }
            "license" -> action.text?.let {
                Action.MessageStep.Upload.LicenseUpload(it, false, listOf(LicenseSide.Front, LicenseSide.Back))
            } ?: reportNotNull()
            "passport_selfie" -> action.text?.let { Action.MessageStep.Upload.SelfieUpload(it, false) } ?: reportNotNull()
            "passport" -> action.text?.let {
                Action.MessageStep.Upload.PassportUpload(it, false, listOf(PassportPage.Bio, PassportPage.Registration))
            } ?: reportNotNull()
            "license_back" -> action.text?.let {
                Action.MessageStep.Upload.LicenseUpload(it, false, listOf(LicenseSide.Back))
            } ?: reportNotNull()
            "chat_closed" -> Action.Closed(action.text)
            else -> null
        }
    }

    /**
     * Returns null, after a report, when id or name is missing. The early returns via
     * reportNotNull leave the whole function.
     */
    private fun ChatInfoDto.toChatInfo(): ChatInfo? {
        val unread = stats?.unread
        val chatId = ChatId(id ?: return reportNotNull())
        val chatName = name ?: return reportNotNull()
        val iconUri = icon?.let { parseUri(it) }
        // The total falls back to the unread count and then to one.
        val total = stats?.total ?: unread
        val lastMessageItem = lastMessage?.let { ChatMessageMapper.toChatMessage(it) }
        // Example: stats with unread 3 and no total give unread 3 and total 3. With stats absent,
        // the result is unread 0 and total 1.
        return ChatInfo(chatId, chatName, iconUri, unread ?: 0, total ?: 1, lastMessageItem)
    }

    /**
     * Relative paths that CoreService.url turns into full endpoint URLs. RESOURCE_PATH serves both
     * downloads and uploads.
     */
    private companion object {
        private const val PREVIEW_PATH = "/support_api/chat/resource/preview"
        private const val RESOURCE_PATH = "/support_api/chat/resource"
        private const val MESSAGE_PATH = "/support_api/chat/message"
        private const val CHATS_INFO_PATH = "/support_api/chats/list"
        private const val HISTORY_PATH = "/support_api/chat/history"
        private const val DOCUMENT_REGISTRATION_PATH = "/support_api/registration/bv"
    }

    /**
     * The filePath becomes resource_id, so the caller chooses the resource id. A malformed
     * mediaScope yields a null media type, but the raw string is still sent as Content-Type.
     * Returns null when no response arrives.
     */
    suspend fun uploadMediaResource(
        chatId: ChatId,
        filePath: String,
        data: ByteArray,
        mediaScope: String,
        onProgress: ProgressListener?
    ): ApiResult<*>? {
        val query = mapOf("chat_id" to chatId.value, "resource_id" to filePath)
        val path = CoreService.url(RESOURCE_PATH, query)
        val mediaType = mediaScope.toMediaTypeOrNull()
        val request = uploadRequest(path, mediaType, data, 100_000, onProgress).apply {
            // headers() replaces every header already on the builder, so it must run before
            // header("Content-Type"), or the explicit content type would be erased.
            headers(commonHeaders(true).toHeaders())
            header("Content-Type", mediaScope)
        }.build()
        val response = awaitResponse(client.newCall(request), 3)
        return response?.let { CoreService.toResult(it) }
    }

    /**
     * Fails by throwing rather than returning null. IOException means no response,
     * BadResponseException means a non-2xx code (the response is closed first), and
     * IllegalArgumentException means a missing body or content type. The MediaFile keeps the type
     * and subtype split, such as "image" and "png".
     */
    suspend fun loadMediaData(mediaUri: Uri): MediaFile {
        val newCall = mediaClient.newCall(requestFromUri(mediaUri.toString()))
        val response = awaitResponse(newCall, 3) ?: throw IOException()
        if (response.code !in 200..299) {
            response.close()
            throw BadResponseException()
        }
        val data = response.body?.bytes()
        val mediaType = response.body?.contentType()
        if (data == null || mediaType == null) {
            throw IllegalArgumentException("no valid media for $mediaUri")
        }
        return MediaFile(data, mediaType.type, mediaType.subtype)
    }

    /**
     * No resource_id is sent; the server assigns one and returns it as resourceId. Returns null
     * when no response arrives, or when a decoded result lacks resourceId, in which case the lack
     * is also reported.
     */
    suspend fun uploadDocument(
        chatId: ChatId,
        data: ByteArray,
        mediaScope: String,
        onProgress: ProgressListener?
    ): ApiResult<String>? {
        val uploadQuery = mapOf("chat_id" to chatId.value)
        val path = CoreService.url(RESOURCE_PATH, uploadQuery)
        val mediaType = mediaScope.toMediaTypeOrNull()
        val request = uploadRequest(path, mediaType, data, 100_000, onProgress).apply {
            headers(commonHeaders(true).toHeaders())
            header("Content-Type", mediaScope)
        }.build()
        val response = awaitResponse(client.newCall(request), 3) ?: return null
        val result = parseResponse(response, UploadDocumentResultDto::class.java)
        val resourceId = result.value?.let { dto ->
            dto.resourceId ?: run {
                reportNotNull()
                // This return leaves uploadDocument itself, since let and run are inline, so no
                // ApiResult is built in this case.
                return null
            }
        }
        return ApiResult(result.success, resourceId, result.error, result.code)
    }

    /**
     * Reads the whole file into memory before sending. mediaScope is sent as the "type" query
     * parameter, not as a content type. Returns true only when a response arrives and
     * CoreService.toResult marks it successful.
     */
    suspend fun uploadDocumentVideo(file: File, mediaScope: String): Boolean {
        val fileData = file.readBytes()
        val mediaType = "image/*".toMediaTypeOrNull()
        val path = CoreService.url(DOCUMENT_REGISTRATION_PATH, mapOf("type" to mediaScope))
        val request = binaryRequest(path, mediaType, fileData).apply {
            headers(documentHeaders().toHeaders())
        }.build()
        val call = mediaClient.newCall(request)
        val response = awaitResponse(call, 3)
        return response?.let { CoreService.toResult(it) }?.success == true
    }

    private fun requestFromUri(uri: String): Request {
        val builder = getRequest(uri)
        // Adding the map entry overrides any Accept-Encoding from commonHeaders and asks for an
        // uncompressed body.
        builder.headers((commonHeaders(true) + ("Accept-Encoding" to "identity")).toHeaders())
        return builder.build()
    }

    /**
     * Uses the platform default algorithm with a null KeyStore, which means the system trust
     * store. Exactly one X509TrustManager is required; zero or several are reported and give null,
     * while a GeneralSecurityException gives null without a report.
     */
    private fun defaultTrustManager(): X509TrustManager? {
        return try {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            val trustManagers = factory.trustManagers
            val trustManager = trustManagers.filterIsInstance<X509TrustManager>().singleOrNull()
            if (trustManager == null) {
                reportError(IllegalArgumentException("Unexpected default trust managers: $trustManagers"))
            }
            trustManager
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    // Wraps the socket factories so that every socket gets a send buffer of 100000 bytes.
    val client: OkHttpClient =
        HttpClients.apiClient().let { base ->
            val trustManager = base.x509TrustManager ?: defaultTrustManager()

            // The trust manager comes from the base client first and the platform default second.
            // If both are null, only plain sockets get the larger buffer, and TLS keeps the base
            // factory.
            base.newBuilder().apply {
                socketFactory(SendBufferSocketFactory(base.socketFactory, 100_000))
                if (trustManager != null) {
                    // OkHttp takes the trust manager together with the SSL factory, so the wrapper
                    // can only be installed when one is known.
                    sslSocketFactory(BufferedSocketFactory(base.sslSocketFactory, 100_000), trustManager)
                }
            }.build()
        }

    /**
     * Used as-is for downloads and document registration, without the send-buffer wrapping.
     */
    val mediaClient: OkHttpClient =
        HttpClients.mediaClient()

    /** Posts an action the user took in the chat (ChatSession.sendAction) as a message of type "action". */
    fun sendAction(chatId: ChatId, action: String, completion: (ApiResult<*>?) -> Unit): Job {
        val request = getMessageRequest(chatId, action, "action")
        return request.handleNew({ response -> CoreService.toResult(response) }, completion)
    }

    /** Posts the id of the card the user bound, as the chat's credit_card step asks. */
    fun bindCard(chatId: ChatId, cardId: String, completion: (ApiResult<*>?) -> Unit): Job {
        // The card id travels as the message text, with no attachments.
        val request = getMessageRequest(chatId, cardId, "credit_card")
        return request.handleNew({ response -> CoreService.toResult(response) }, completion)
    }
}

/** Runs the request in the background and hands the mapped result to [completion] on the main thread. */
private fun <R> Request.Builder.handleNew(mapper: (Response) -> R, completion: (R?) -> Unit): Job {
    val request = this
    // GlobalScope ties the job to no lifecycle, so only the returned Job can cancel it.
    return GlobalScope.launch(Dispatchers.IO) {
        val call = executeRequest(request, true, true, 3, mapper)
        // If the job is cancelled before this switch, withContext throws, and neither completion
        // nor logout runs.
        withContext(Dispatchers.Main) {
            // A set flag (the session is not authorized) logs out, and completion is then skipped.
            if (call.flag) DriveSdkConfig.logout() else completion(call.value)
        }
    }
}

/**
 * Example: a 404 gives a failure holding the body decoded as Error, with code 404. In either
 * branch the decoded value can be null when the body is unreadable.
 */
private fun <T> parseResponse(response: Response, type: Class<T>): ApiResult<T> {
    return if (response.code !in 200..299) {
        ApiResult.failure(decodeBody(response, Error::class.java), response.code)
    } else {
        ApiResult.success(decodeBody(response, type), response.code)
    }
}

/** Decrypts the response body and reads it as [type]; a body that can't be read gives null. */
private fun <T> decodeBody(response: Response, type: Class<T>): T? {
    // The SecretVersion header selects the decryption. If decryption gives null, parsing is
    // skipped entirely.
    val bytes = CoreService.cipher().decrypt(bodyBytes(response), response.headers["SecretVersion"])
        ?: return null
    return try {
        // A fresh jsoniter config is built on every call.
        val builder = Config.Builder()
        builder.omitDefaultValue(true)
        builder.escapeUnicode(false)
        JsonIterator.deserialize(builder.build(), bytes, type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Never throws. A Throwable with no message is reported under the fixed text "empty message".
 */
private fun reportError(error: Throwable) {
    try {
        YandexMetrica.reportError(error.message ?: "empty message", error)
    } catch (e: Throwable) {
        // Failures of the reporter itself are ignored.
    }
}

/**
 * Typed Nothing? so it fits any nullable result in an elvis branch. It always reports the same
 * fixed message and always returns null.
 */
private fun reportNotNull(): Nothing? {
    reportError(IllegalArgumentException("error.not.null"))
    return null
}
