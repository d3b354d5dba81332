/*
 * Talks to the drive API over HTTP. It builds URLs against the configured host, sends them through
 * the Request.Builder.execute extension, and turns responses into ApiResult values or model
 * objects. Each fetch method builds its request on the caller's thread, runs it in a GlobalScope
 * coroutine on the IO dispatcher, delivers the parsed value on the main thread and returns the
 * Job. Error bodies, and the distance-matrix and session bodies, are decrypted with the shared
 * decryptor, keyed by the SecretVersion header, then read as JSON. A failed parse leaves the value
 * or error null instead of throwing. Car lists and sessions then get patches applied by index,
 * models linked and map pins preloaded, in that order.
 */
package app.api

import app.cars.map.Downloader
import app.welledex.model.GeoPoint
import app.welledex.model.MarkedRouteData
import app.drive.common.AnalyticsReporter
import app.drive.common.AppPrefs
import app.drive.common.SupportHelper
import app.keys.AesDecryptor
import com.jsoniter.JsonIterator
import com.jsoniter.output.JsonStream
import com.jsoniter.spi.Config
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.model.entity.CarList
import com.yandex.mobile.drive.model.entity.DistanceMatrix
import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.PatchContainer
import com.yandex.mobile.drive.model.entity.Session
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import org.json.JSONObject

object CoreService {
    /** The completions of the session-code, walk and car-list steps, as those steps hold them. */
    class PostCodeJob(callback: (Any?) -> Unit) : ResultCallbacks(callback)
    class WalkJob(callback: (Any?) -> Unit) : ResultCallbacks(callback)
    class CarsCallbacks(callback: (Any?) -> Unit) : ResultCallbacks(callback)

    /**
     * Declares three states; none of the methods below reads or returns them.
     */
    enum class ResultStatus {
        Request,
        Repeat,
        Done
    }

    private const val ENDPOINT_ROUTE = "/api/acme/landmarks/route"
    private const val ENDPOINT_DISTANCE_MATRIX = "/api/acme/routing/distancematrix"
    private const val ENDPOINT_PASSPORT = "/api/acme/passport_key"

    /**
     * This response header is passed as is to the decryptor with the body bytes, so an absent
     * header reaches decrypt as null.
     */
    private const val HEADER_SECRET_VERSION = "SecretVersion"

    /**
     * The decryptor is created once, on first use, and the synchronized lazy makes every thread
     * share that one instance.
     */
    val decryptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AesDecryptor()
    }

    /**
     * This is a var, so the host resolver can be replaced. fetchRoute, fetchDistanceMatrix and
     * fetchCars read resolve and shouldAuthorize when they are called, before launching, so a
     * later swap does not affect requests already built.
     */
    var config = HostResolver()

    /** The object itself, for callers that reach the client through a field. */
    @JvmField
    val instance: CoreService = this

    /** Where API paths are sent: see [com.yandex.mobile.drive.core.api.ApiEnvironment]. */
    @JvmStatic
    val baseUrl: String
        get() = com.yandex.mobile.drive.core.api.ApiEnvironment.instance.baseUrl

    /**
     * Runs on the object's first access, so the JSON annotation support is installed before any of
     * its methods serializes or deserializes.
     */
    init {
        app.json.annotation.JsonAnnotations.install()
    }

    // The response decryptor under the other names its callers use.
    val decryptor2: AesDecryptor
        get() = decryptor
    val cipher: AesDecryptor
        get() = decryptor

    fun cipher(): AesDecryptor = decryptor
    fun secrets(): AesDecryptor = decryptor

    /** The path on the API host with the query parameters. */
    fun url(path: String, params: Map<String, String>? = null): String = buildUrl(path, params)

    /** A GET request for the URL. */
    fun newRequest(url: String): String = buildUrl(url)

    /** The result of a call that carries no value: its status and, on failure, the error body. */
    fun toResult(response: Response): ApiResult<Void?> = parseResult(response)

    /** Runs the request with the app's headers and parses the answer; see [Request.Builder.execute]. */
    fun <T> execute(request: okhttp3.Request.Builder, retry: Boolean, authorize: Boolean, attempts: Byte, parser: (Response) -> T): RequestState<T> =
        request.execute(retry, authorize, attempts, parser)

    /** The patches by their index. */
    fun mapPatches(patches: Array<PatchContainer>?): Map<Int, PatchContainer> =
        patches?.associatePatchesByIndex() ?: emptyMap()

    /** buildUrl for callers that pass the defaults as a mask: bit 1 leaves params out. */
    @JvmStatic
    fun buildUrl(service: CoreService, url: String, params: Map<String, String>?, mask: Int): String =
        service.buildUrl(url, if (mask and 2 != 0) null else params)

    /** fetchCurrentSession for callers that pass the defaults as a mask: bit 0 leaves report false. */
    @JvmStatic
    fun fetchCurrentSession(service: CoreService, report: Boolean, completion: (ApiResult<Session>?) -> Unit, mask: Int): Job =
        service.fetchCurrentSession(if (mask and 1 != 0) false else report, completion)


    /**
     * Posts the JPEG bytes and returns true on 200 or on 400, 401 or 403. It returns false when
     * the call yields no response or gives any other code. For example, a 403 whose error carries
     * uiMessage "x" returns true and reports {passportUuid: {"403": params + uiReason=x}}.
     */
    fun uploadPhoto(endpoint: String, params: Map<String, String>, data: ByteArray): Boolean {
        val request = buildUrl(endpoint, params).toPostRequest("image/jpeg".toMediaTypeOrNull(), data)
        val client = request.newCall(mapOf("Content-Type" to "image/jpeg"), httpClient(true))
        // executeSafely gives null instead of a response when the call fails, and the upload then
        // counts as not done.
        val response = client.executeSafely() ?: return false
        val code = response.code
        // The body is read into the result before the response is closed, because a closed
        // response can no longer be read.
        val result = parseResult(response)
        // A failure while closing is only reported to metrics, so it cannot change the returned
        // value.
        try {
            response.close()
        } catch (closeError: Throwable) {
            try {
                YandexMetrica.reportError(closeError.message ?: "empty message", closeError)
            } catch (ignored: Throwable) {
            }
        }
        val reportWrongCode = code == HttpURLConnection.HTTP_BAD_REQUEST || code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN
        if (reportWrongCode) {
            val err = result.error
            val uiReason = err?.uiMessage
            val debugReason = err?.error_details?.debug_message
            // The caller's params are copied, so adding the reasons never changes the map that was
            // passed in.
            val p = HashMap<String, String>(params)
            if (uiReason != null) {
                p["uiReason"] = uiReason
            }
            if (debugReason != null) {
                p["debugReason"] = debugReason
            }
            val errors = mapOf(code.toString() to p)
            val payload = mapOf(AppPrefs.INSTANCE.passportUuid.toString() to errors)
            AnalyticsReporter.INSTANCE.reportEvent(AnalyticsReporter.DriveEvent.PhotoUploadError, null, null, payload)
        }
        return code == HttpURLConnection.HTTP_OK || reportWrongCode
    }

    /**
     * Any code outside 200..299 becomes a failure carrying the decrypted Error, or null when
     * decryption or parsing fails. A 2xx code, such as 204, becomes success(null, 204) without the
     * body being read.
     */
    fun parseResult(response: Response): ApiResult<Void?> {
        val code = response.code
        var error: Error? = null
        if (code !in 200..299) {
            val secretVersion = response.headers[HEADER_SECRET_VERSION]
            val data = decryptor.decrypt(response.bodyBytes(), secretVersion)
            if (data != null) {
                try {
                    error = JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), data, Error::class.java)
                } catch (ignored: Exception) {
                }
            }
            return ApiResult.failure(error, response.code)
        } else {
            return ApiResult.success(null, code)
        }
    }

    /**
     * All four coordinates go as query strings from Double.toString. The parsed route, or null,
     * reaches the callback on the main thread.
     */
    fun fetchRoute(from: GeoPoint, to: GeoPoint, callback: (MarkedRouteData?) -> Unit): Job {
        val url = config.resolve(ENDPOINT_ROUTE)
        val params = mapOf(
                "from_lat" to from.latitude.toString(),
                "from_lon" to from.longitude.toString(),
                "to_lat" to to.latitude.toString(),
                "to_lon" to to.longitude.toString())
        val request = buildUrl(url, params).toGetRequest()
        val authorize = config.shouldAuthorize()
        // The request runs on the IO dispatcher, the callback is invoked on the main thread.
        return GlobalScope.launch(Dispatchers.IO) {
            // The arguments are retry true, the resolver's authorize flag and 1 attempt. The route
            // factory reads the response itself.
            val result = request.execute(true, authorize, 1, ::handleRoute)
            withContext(Dispatchers.Main) {
                callback(result.value)
            }
        }
    }

    private fun handleRoute(response: Response): MarkedRouteData? {
        return MarkedRouteData.FACTORY.fromResponse(response)
    }

    /**
     * The single origin and all destinations are joined by joinPoints, and the mode is always
     * walking. The callback gets the matrix and the error's uiMessage, and either can be null.
     */
    fun fetchDistanceMatrix(from: GeoPoint, to: Collection<GeoPoint>, callback: (DistanceMatrix?, String?) -> Unit): Job {
        val origins = joinPoints(listOf(from))
        val destinations = joinPoints(to)
        val params = mapOf(
                "origins" to origins,
                "destinations" to destinations,
                "mode" to "walking")
        val request = buildUrl(config.resolve(ENDPOINT_DISTANCE_MATRIX), params).toGetRequest()
        val authorize = config.shouldAuthorize()
        return GlobalScope.launch(Dispatchers.IO) {
            val result = request.execute(true, authorize, 1, ::handler)
            withContext(Dispatchers.Main) {
                callback(result.value?.value, result.value?.error?.uiMessage)
            }
        }
    }

    /**
     * Decrypts the body in both branches. On 2xx it is read as a DistanceMatrix, on other codes as
     * an Error. A failed decrypt or parse still yields success or failure, with a null payload.
     */
    private fun handler(response: Response): ApiResult<DistanceMatrix?> {
        val code = response.code
        var resp: DistanceMatrix? = null
        var error: Error? = null
        if (code !in 200..299) {
            val data = decryptor.decrypt(response.bodyBytes(), response.headers[HEADER_SECRET_VERSION])
            if (data != null) {
                try {
                    error = JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), data, Error::class.java)
                } catch (ignored: Exception) {
                }
            }
            return ApiResult.failure(error, response.code)
        } else {
            val data = decryptor.decrypt(response.bodyBytes(), response.headers[HEADER_SECRET_VERSION])
            if (data != null) {
                try {
                    resp = JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), data, DistanceMatrix::class.java)
                } catch (ignored: Exception) {
                }
            }
            return ApiResult.success(resp, response.code)
        }
    }

    /**
     * Null arguments are sent as empty strings in the JSON body. The path goes to buildUrl without
     * the resolver, so it is prefixed with baseUrl. The request is always authorized, and the
     * completion gets false when no result value comes back.
     */
    fun postCode(passport: String?, plateNumber: String?, completion: (Boolean) -> Unit): Job {
        val body = JSONObject()
                .put("car_id", plateNumber ?: "")
                .put("passport_key", passport ?: "")
        val request = buildUrl(ENDPOINT_PASSPORT).toPostRequest(body)
        return GlobalScope.launch(Dispatchers.IO) {
            val result = request.execute(true, true, 1, ::handlePost)
            withContext(Dispatchers.Main) {
                completion(result.value ?: false)
            }
        }
    }

    /**
     * Each point becomes "lat, lon", and points are joined by "|". Two points (1.5, 2.5) and (3.0,
     * 4.0) give "1.5, 2.5|3.0, 4.0", and an empty collection gives an empty string.
     */
    fun joinPoints(points: Collection<GeoPoint>): String {
        return points.joinToString("|") { "${it.latitude}, ${it.longitude}" }
    }

    private fun handlePost(response: Response): Boolean {
        return response.code in 200..299
    }

    /**
     * The caller supplies the parser. The path is the prefix from AppPrefs followed by /car/list,
     * resolved through config.
     */
    fun fetchCars(params: Map<String, String>, parse: (Response) -> CarList?, completion: (CarList?) -> Unit): Job {
        val endpoint = AppPrefs.getApiPrefix()
        val request = buildUrl(config.resolve("${endpoint}/car/list"), params).toGetRequest()
        val authorize = config.shouldAuthorize()
        return GlobalScope.launch(Dispatchers.IO) {
            val result = request.execute(true, authorize, 1) { handleCars(parse, it) }
            withContext(Dispatchers.Main) {
                completion(result.value)
            }
        }
    }

    /**
     * When the caller's parser returns null, so does this method, and no patching or preloading
     * happens. Otherwise each car is patched before its model is linked. All cars' pins are then
     * collected into a set, so duplicates are preloaded once.
     */
    private fun handleCars(parse: (Response) -> CarList?, response: Response): CarList? {
        val carList = parse(response) ?: return null
        val patches = carList.patches?.associatePatchesByIndex() ?: emptyMap()
        for (car in carList.cars) {
            car.applyPatches(patches)
            car.linkModel(carList.models)
        }
        Downloader.preload(carList.cars.asSequence().flatMap { it.pins.asSequence() }.toSet())
        return carList
    }

    /**
     * "report=user_app" is always sent, and need_bill=1 is added only when report is true. The
     * completion gets the whole ApiResult, so callers can read the error and code.
     */
    fun fetchCurrentSession(report: Boolean = false, completion: (ApiResult<Session>?) -> Unit): Job {
        val url = "${AppPrefs.getApiPrefix()}/sessions/current"
        val payload = mutableMapOf("report" to "user_app")
        if (report) {
            payload["need_bill"] = "1"
        }
        val request = buildUrl(url, payload).toRequest()
        return GlobalScope.launch(Dispatchers.IO) {
            val result = request.execute(true, true, 1, ::handle)
            withContext(Dispatchers.Main) {
                completion(result.value)
            }
        }
    }

    /**
     * Unlike the readers, this serializer escapes unicode. Any failure is reported to metrics and
     * turns into null instead of propagating.
     */
    fun toJson(body: Any): String? {
        return try {
            JsonStream.serialize(Config.Builder().omitDefaultValue(true).escapeUnicode(true).build(), body)
        } catch (failure: Throwable) {
            try {
                YandexMetrica.reportError(failure.message ?: "empty message", failure)
            } catch (ignored: Throwable) {
            }
            null
        }
    }

    /**
     * Parses like handler, but for Session. A session that comes back is then processed as in
     * handleCars: its car is patched, its model linked and its pins preloaded. A result without a
     * session is returned untouched.
     */
    private fun handle(response: Response): ApiResult<Session> {
        val code = response.code
        val result: ApiResult<Session> = if (code !in 200..299) {
            val secretVersion = response.headers[HEADER_SECRET_VERSION]
            val data = decryptor.decrypt(response.bodyBytes(), secretVersion)
            var error: Error? = null
            if (data != null) {
                try {
                    error = JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), data, Error::class.java)
                } catch (ignored: Exception) {
                }
            }
            ApiResult.failure(error, response.code)
        } else {
            val data = decryptor.decrypt(response.bodyBytes(), response.headers[HEADER_SECRET_VERSION])
            var session: Session? = null
            if (data != null) {
                try {
                    session = JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), data, Session::class.java)
                } catch (ignored: Exception) {
                }
            }
            ApiResult.success(session, response.code)
        }
        val session = result.value
        if (session != null) {
            // When the patch array is null, an empty map is applied.
            session.car?.run { applyPatches(session.patches?.associatePatchesByIndex() ?: emptyMap()) }
            session.car?.linkModel(session.models)
            session.car?.run { Downloader.preload(pins.toSet()) }
        }
        return result
    }

    /**
     * Containers with a null index are dropped. For a duplicate index the later container wins,
     * but the key keeps its first position: indices [2, null, 2] give {2: third container}.
     */
    fun Array<PatchContainer>.associatePatchesByIndex(): Map<Int, PatchContainer> =
        asSequence()
            .mapNotNull { container -> container.index?.let { it to container } }
            .toMap(LinkedHashMap())

    /**
     * A url that does not start with "http" is prefixed with baseUrl. When the result parses as an
     * HttpUrl, the params are added as encoded query parameters. A null params map adds nothing.
     */
    fun buildUrl(url: String, params: Map<String, String>? = null): String {
        val builder = (if (url.startsWith("http")) url else "$baseUrl$url")
            .toHttpUrlOrNull()
            ?.newBuilder()
        val query = params ?: emptyMap()
        if (builder != null) {
            for ((key, value) in query) {
                builder.addQueryParameter(key, value)
            }
            return builder.build().toString()
        }
        // Not a parsable URL: append the parameters by hand.
        var result = SupportHelper.INSTANCE.toAbsoluteUrl(url)
        for ((key, value) in query) {
            if (!result.contains("?")) {
                result += "?"
            }
            result = "$result$key=$value&"
        }
        return result
    }
}
