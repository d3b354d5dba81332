package app.util

import android.net.Uri
import app.api.RequestState
import app.api.execute
import app.api.toGetRequest
import app.api.toPostRequest
import app.chat.mapper.ProgressListener
import app.chat.mapper.ProgressRequestBody
import app.drive.common.AppPrefs
import app.resources.ChatItem
import com.yandex.mobile.drive.chats.dao.ChatSchemaDto
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

// The request helpers the chat API (app.chat.mapper.ChatsApi) is written with, in the plain-function
// forms it calls; they build on the API client's own helpers in app.api.

fun parseUri(uri: String): Uri = Uri.parse(uri)

/** A GET request for the URL. */
fun getRequest(url: String): Request.Builder = url.toGetRequest()

/** A POST request of the JSON body to the URL. */
fun jsonPostRequest(url: String, body: JSONObject): Request.Builder = url.toPostRequest(body)

/** A POST request of the raw data to the URL. */
fun binaryRequest(url: String, type: MediaType?, data: ByteArray): Request.Builder = url.toPostRequest(type, data)

/**
 * A POST request of the data to the URL, written in chunks of chunkSize bytes; the listener (a
 * MediaUploadProgressListener, see ProgressRequestBody) hears the progress. Without a listener the
 * data goes as one plain body.
 */
fun uploadRequest(url: String, type: MediaType?, data: ByteArray, chunkSize: Int, listener: ProgressListener?): Request.Builder {
    val body = if (listener != null) ProgressRequestBody(data, type, chunkSize, listener) else data.toRequestBody(type)
    return Request.Builder().url(url).post(body)
}

/**
 * The app's headers as a map: the extras registered at start, the device id and, when authorize
 * is set and a session key is known, the session key (the same set app.api.withAppHeaders adds).
 */
fun commonHeaders(authorize: Boolean): Map<String, String> {
    val headers = LinkedHashMap<String, String>(AppPrefs.INSTANCE.extras)
    val deviceId = AppPrefs.INSTANCE.deviceId
    if (!deviceId.isNullOrEmpty()) {
        headers["DeviceId"] = deviceId
    }
    val key = AppPrefs.INSTANCE.sessionKey
    if (authorize && !key.isNullOrEmpty()) {
        headers["Authorization"] = "Bearer $key"
    }
    return headers
}

/** The headers of a registration document upload: the app's headers with the session key. */
fun documentHeaders(): Map<String, String> = commonHeaders(true)

/** Runs the request and parses its answer; see app.api.execute. */
fun <R> executeRequest(request: Request.Builder, retry: Boolean, authorize: Boolean, attempts: Byte, mapper: (Response) -> R): RequestState<R> =
    request.execute(retry, authorize, attempts, mapper)

fun bodyBytes(response: Response): ByteArray? = try {
    response.body?.bytes()
} catch (e: java.io.IOException) {
    null
}

/**
 * One option of a chat's schema: an option with options of its own is a category, any other is a
 * message to send, identified by its message_text (its text when it has none). An option without
 * a text gives null.
 */
fun toChatOption(schema: ChatSchemaDto): ChatItem? {
    val text = schema.text ?: return null
    return if (schema.options.isNotEmpty()) {
        ChatItem.Category(text, schema.options.mapNotNull { toChatOption(it) })
    } else {
        ChatItem.Text(schema.messageText ?: text, text)
    }
}
