package app.api

import app.drive.common.DriveSdkConfig
import app.network.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

// The request builders ApiConfig is written with: a request is built from its URL (getRequest,
// postJson, postRaw) and run on the IO dispatcher by startMapping; its answer is read by a mapper
// (ApiMappers.kt) into an ApiResult or into the value alone, and the caller's completion runs on the
// main thread.

/** A GET request to this URL; enable_chop tells whether the session key goes with it. */
fun String.getRequest(enable_chop: Boolean): ApiRequest = ApiRequest(toGetRequest(), enable_chop)

/** A POST of the JSON body (an empty object when none is given) to this URL, with the session key. */
fun String.postJson(body: JSONObject = JSONObject()): ApiRequest = ApiRequest(toPostRequest(body), true)

/** A POST of the raw JSON text to this URL, with the extra headers; enable_chop as in getRequest. */
fun String.postRaw(content: String, header: Map<String, String>? = null, enable_chop: Boolean = true): ApiRequest {
    val builder = Request.Builder().url(this).post(content.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    header?.forEach { (name, value) -> builder.header(name, value) }
    return ApiRequest(builder, enable_chop)
}

/**
 * Runs the request on the IO dispatcher and reads the answer with the mapper. An answer that says
 * the session is not authorized logs out when handleErrors is set; otherwise completion gets the
 * result on the main thread. With negotiate set, a call that got no answer is tried again.
 */
fun <D, T> ApiRequest.startMapping(mapper: ResultMapper<D, T>, handleErrors: Boolean, negotiate: Boolean = false, completion: (ApiResult<T>) -> Unit): Job {
    return launchRequest(negotiate, handleErrors, { mapper.map(it) }) { result ->
        completion(result ?: ApiResult.failure(null, 0))
    }
}

/** As startMapping, but completion gets only the value of a successful answer. */
fun <T> ApiRequest.startMapping(mapper: ValueMapper<T>, handleErrors: Boolean, completion: (T) -> Unit): Job {
    return launchRequest(false, handleErrors, { mapper.map(it) }) { value ->
        if (value != null) completion(value)
    }
}

/** As startMapping, but success is called for a 2xx answer and failure with the server's message otherwise. */
fun <D, T> ApiRequest.startMapping(mapper: ResultMapper<D, T>, handleErrors: Boolean, success: () -> Unit, failure: (String) -> Unit): Job {
    return launchRequest(false, handleErrors, { mapper.map(it) }) { result ->
        if (result != null && result.success) success() else failure(result?.error?.uiMessage ?: "")
    }
}

private fun <T> ApiRequest.launchRequest(retry: Boolean, handleErrors: Boolean, parser: (Response) -> T, deliver: (T?) -> Unit): Job {
    val request = builder
    val authorize = authorize
    return GlobalScope.launch(Dispatchers.IO) {
        val state = request.execute(retry, authorize, if (retry) 3 else 1, parser)
        withContext(Dispatchers.Main) {
            if (state.flag && handleErrors) {
                DriveSdkConfig.logout()
            } else {
                deliver(state.value)
            }
        }
    }
}

/** Sends the feedback tags chosen for the session; the answer is the alert to show. */
internal fun sendFeedback(sessionId: String, tags: Set<String>): Response {
    val add = org.json.JSONArray()
    for (tag in tags) {
        add.put(JSONObject().put("tag", tag))
    }
    val body = JSONObject().put("add", add).put("session_id", sessionId)
    val request = CoreService.buildUrl("/api/yandex/car/actualization").toPostRequest(body).withAppHeaders(true).build()
    return HttpClients.client.newCall(request).execute()
}

/** Uploads this photo of the feedback under the object's id and the photo's id; the file is removed after. */
internal fun java.io.File.uploadImageFeedback(objectId: String, photoId: String) {
    runCatching {
        CoreService.uploadPhoto("/api/yandex/trace/photo/upload", mapOf("object_id" to objectId, "photo_id" to photoId), readBytes())
    }
    delete()
}

/** The bank card's info by the first digits of its number, from the card-info host; null when it can't be had. */
internal fun String.loadLocalCardImage(): Response? =
    CoreService.newRequest("https://bins.example/bin-" + this).toRequest().build().let { HttpClients.client.newCall(it).executeSafely() }

/** The card's logo from the card-info answer; no answer or no logo gives an empty address. */
internal fun Response?.parseCardLogo(): app.welledex.model.CardLogo {
    val dto = this?.use { response -> response.decryptedBody()?.let { readJson(it, com.yandex.mobile.drive.model.entity.CardLogoDto::class.java) } }
    val path = dto?.logoSmallUrl?.takeIf { it.isNotBlank() }
    return app.welledex.model.CardLogo(if (path != null) "https://bins.example/$path" else "")
}
