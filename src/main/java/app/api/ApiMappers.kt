package app.api

import app.keys.AesDecryptor
import com.jsoniter.JsonIterator
import com.jsoniter.spi.Config
import com.yandex.mobile.drive.model.entity.Error
import okhttp3.Response
import java.io.IOException

// How the answers of the app's API are read (see ApiConfig and ApiMapping.kt): the body is decrypted
// by the SecretVersion header the answer names, then read as JSON into an ApiResult (ResultMapper) or
// into the value alone (ValueMapper).

/** The decryptor of the answers; see app.keys.VersionKeys for its keys. */
internal val answerDecryptor: AesDecryptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AesDecryptor() }

/** The answer body decrypted by its SecretVersion header, or null when there is none. */
internal fun Response.decryptedBody(): ByteArray? {
    val body = try {
        body?.bytes()
    } catch (e: IOException) {
        null
    }
    return answerDecryptor.decrypt(body, header("SecretVersion"))
}

/** The API's JSON as the jsoniter reader takes it: defaults left out, unicode not escaped. */
internal fun <T> readJson(data: ByteArray, type: Class<T>): T? = try {
    JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), data, type)
} catch (e: Exception) {
    null
}

/**
 * Reads an API answer into an ApiResult: a 2xx body is read as [type] (no type: no value is read)
 * and then passed through [transform]; any other status gives a failure with the server's Error.
 */
class ResultMapper<D, T>(private val type: Class<D>?, private val transform: (D) -> T?) {
    fun map(response: Response): ApiResult<T> {
        val code = response.code
        val data = response.decryptedBody()
        if (code !in 200..299) {
            return ApiResult.failure(data?.let { readJson(it, Error::class.java) }, code)
        }
        val dto = if (type != null && data != null) readJson(data, type) else null
        return Result.Success(dto?.let(transform), code)
    }

    /** The answer's value as an Attempt: a failed status or an unreadable body is its error. */
    fun parse(response: Response, isNullable: Boolean = false): Attempt<T> {
        val result = map(response)
        val url = response.request.url.toString()
        if (!result.success) {
            return Attempt.failure(url, response, IllegalStateException("HTTP ${result.code}: ${result.error?.uiMessage}"))
        }
        if (result.value == null && !isNullable) {
            return Attempt.failure(url, response, IllegalStateException("empty answer"))
        }
        @Suppress("UNCHECKED_CAST")
        return Attempt(result.value as T, null, url, response)
    }

    companion object {
        /** The answer read as the entity class. */
        @JvmStatic
        fun <T> of(type: Class<T>): ResultMapper<T, T> = ResultMapper(type) { it }

        /** An answer whose body carries nothing: only its status counts. */
        @JvmStatic
        fun none(): ResultMapper<Unit, Unit> = ResultMapper(null) { it }
    }
}

/**
 * Reads an API answer into its value alone with the parser: a failure, or an answer with no value,
 * gives null.
 */
class ValueMapper<T>(private val parser: (Response) -> T?) {
    fun map(response: Response): T? = parser(response)

    companion object {
        /** A 2xx answer read as the entity class. */
        @JvmStatic
        fun <T> of(type: Class<T>): ValueMapper<T> {
            val result = ResultMapper.of(type)
            return ValueMapper { response -> result.map(response).let { if (it.success) it.value else null } }
        }
    }
}

/** The answer type the API's response parsers take. */
typealias HttpResponse = Response

/** A request's outcome under the other name the API's coroutine pieces give it. */
typealias Tagged = RequestState<*>

/** The same, as the request steps hand it to their callbacks. */
typealias ApiCall = RequestState<*>

/** The caller's completion that an API step hands its result to, as the steps hold it. */
open class ResultCallbacks(@JvmField val callback: (Any?) -> Unit)

typealias DropFuturesCallbacks = ResultCallbacks
typealias UpdateSettingsCallbacks = ResultCallbacks
typealias CreateOfferCallbacks = ResultCallbacks
typealias DoCarActionCallbacks = ResultCallbacks
typealias FeedbackCallbacks = ResultCallbacks
typealias MitetixManageCallbacks = ResultCallbacks
typealias MitetixStatusCallbacks = ResultCallbacks
typealias UnbindCallbacks = ResultCallbacks

/** The status word of an answer of the payments host. */
class Status {
    @JvmField
    var status: String? = null

    companion object {
        const val Success = "success"

        @JvmStatic
        fun serializer(): ResultMapper<Status, Status> = ResultMapper.of(Status::class.java)
    }
}

/** A scanner filter as the radar request names it: its id. */
object FutureBodyModel {
    fun toJson(filter: app.welledex.model.Filter): String = filter.id.toString()
}

/** An answer with no body to read: only its status counts. */
object ApiResponse {
    @JvmStatic
    fun serializer(): ResultMapper<Unit, Unit> = ResultMapper.none()
}

/** The two kinds of ApiResult a step of the API client produces directly (a mapped 2xx answer is a Success). */
object Result {
    class Success<T>(value: T?, code: Int = 200) : ApiResult<T>(true, value, null, code)
    class Failure<T>(val exception: Throwable) : ApiResult<T>(false, null, null, 0)
}

/**
 * The outcome of a step that may throw: its value, or the error with the address and answer it
 * came from.
 */
class Attempt<T>(val value: T?, val error: Throwable?, val url: String?, val response: Response?) {
    /** The next step on the value; an error passes on untouched, and a throwing step is the new error. */
    fun <R> map(block: (T) -> R): Attempt<R> {
        if (error != null) return Attempt(null, error, url, response)
        @Suppress("UNCHECKED_CAST")
        return try {
            Attempt(block(value as T), null, url, response)
        } catch (e: Exception) {
            Attempt(null, e, url, response)
        }
    }

    /** Hands the error, if there is one, to the handler with the address and answer. */
    fun submitOnException(handler: (String?, Response?, Throwable) -> Unit) {
        error?.let { handler(url, response, it) }
    }

    companion object {
        fun <T> failure(url: String?, response: Response?, error: Throwable): Attempt<T> = Attempt(null, error, url, response)
    }
}

/** Runs the step; what it throws becomes the Attempt's error. */
fun <T> mapCatching(block: () -> T): Attempt<T> = try {
    Attempt(block(), null, null, null)
} catch (e: Exception) {
    Attempt(null, e, null, null)
}
