package app.api

import app.drive.common.AppPrefs
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

// The request helpers the API client is written with: building requests from URLs, adding the
// app's headers, running them and reading their bodies.

private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

/** A GET request for this URL. */
fun String.toGetRequest(): Request.Builder = Request.Builder().url(this)

/** A GET request for this URL. */
fun String.toRequest(): Request.Builder = toGetRequest()

fun String.toRequestBuilder(): Request.Builder = toGetRequest()

/** A POST request of the JSON body to this URL. */
fun String.toPostRequest(body: JSONObject): Request.Builder =
    Request.Builder().url(this).post(body.toString().toRequestBody(JSON))

/** A POST request of the raw body to this URL. */
fun String.toPostRequest(type: MediaType?, data: ByteArray): Request.Builder =
    Request.Builder().url(this).post(data.toRequestBody(type))

/** The shared client; both kinds of call go through it. */
fun httpClient(authorize: Boolean): OkHttpClient = HttpClients.client

/**
 * The app's headers on every request: the extras registered at start (the app build), the device
 * id and, when authorize is set and a session key is known, the session key.
 */
fun Request.Builder.withAppHeaders(authorize: Boolean): Request.Builder {
    for ((name, value) in AppPrefs.INSTANCE.extras) {
        header(name, value)
    }
    val deviceId = AppPrefs.INSTANCE.deviceId
    if (!deviceId.isNullOrEmpty()) {
        header("DeviceId", deviceId)
    }
    val key = AppPrefs.INSTANCE.sessionKey
    if (authorize && !key.isNullOrEmpty()) {
        header("Authorization", "Bearer $key")
    }
    return this
}

/** A call of this request with the extra headers and the app's headers. */
fun Request.Builder.newCall(headers: Map<String, String>, client: OkHttpClient): Call {
    for ((name, value) in headers) {
        header(name, value)
    }
    return client.newCall(withAppHeaders(true).build())
}

/** Runs the call; a failed call gives null. */
fun Call.executeSafely(): Response? = try {
    execute()
} catch (e: IOException) {
    null
}

fun Call.executeOrNull(): Response? = executeSafely()

/** The whole body, or null when there is none or it can't be read. */
fun Response.bodyBytes(): ByteArray? = try {
    body?.bytes()
} catch (e: IOException) {
    null
}

/**
 * Runs the request with the app's headers, at most attempts times while the call fails (once
 * when retry is off), and parses the response. A 401 answer gives the unauthorized flag and no
 * value; a call that never got an answer gives no value.
 */
fun <T> Request.Builder.execute(retry: Boolean, authorize: Boolean, attempts: Byte, parser: (Response) -> T): RequestState<T> {
    val request = withAppHeaders(authorize).build()
    val tries = if (retry) maxOf(attempts.toInt(), 1) else 1
    for (i in 0 until tries) {
        val response = HttpClients.client.newCall(request).executeSafely() ?: continue
        return response.use {
            if (it.code == HttpURLConnection.HTTP_UNAUTHORIZED) RequestState<T>(null, true) else RequestState(parser(it), false)
        }
    }
    return RequestState(null, false)
}

// The same helpers under the plain-function forms the API files call them in.

/** A GET request for the URL. */
fun newCall(url: String): Request.Builder = url.toGetRequest()

/** Runs the request once, with the session key when secure is set; see [Request.Builder.execute]. */
fun <T> execute(request: Request.Builder, secure: Boolean, parser: (Response) -> T): RequestState<T> =
    request.execute(false, secure, 1, parser)

/** Runs the built request; see [Request.Builder.execute]. */
fun <T> prepareCall(request: Request, retry: Boolean, authorize: Boolean, attempts: Byte, parser: (Response) -> T): RequestState<T> =
    request.newBuilder().execute(retry, authorize, attempts, parser)

fun <T> performRequest(request: Request.Builder, retry: Boolean, authorize: Boolean, attempts: Byte, parser: (Response) -> T): RequestState<T> =
    request.execute(retry, authorize, attempts, parser)

/** The POST request of the JSON body to the URL. */
fun jsonRequest(url: String, body: JSONObject): Request = url.toPostRequest(body).build()

/** The whole body of the response; see [Response.bodyBytes]. */
fun responseBytes(response: Response): ByteArray? = response.bodyBytes()

/** Rethrows the failure a coroutine step was resumed with; any other result passes. */
fun throwOnFailure(result: Any?) {
    (result as? kotlin.Result<*>)?.getOrThrow()
}

/** Runs the built request; see [Request.Builder.execute]. */
fun <T> Request.execute(retry: Boolean, authorize: Boolean, attempts: Byte, parser: (Response) -> T): RequestState<T> =
    newBuilder().execute(retry, authorize, attempts, parser)

/**
 * The answer to the call, waited for off the main thread: the call is made again (as a copy) while
 * it fails, at most attempts times in all; null when it never got an answer.
 */
suspend fun awaitResponse(call: Call, attempts: Int): Response? = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
    var next = call
    var response: Response? = null
    for (i in 0 until maxOf(attempts, 1)) {
        response = next.executeSafely()
        if (response != null) break
        next = next.clone()
    }
    response
}
