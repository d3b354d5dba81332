/*
 * Fetches trip data from the backend: one session's analyzed track, the user's session history and
 * the user's fines. Each public method builds a URL through CoreService.instance and defines a
 * parser that decrypts the response body using its SecretVersion header and deserializes it with
 * jsoniter. It then launches a coroutine on the IO dispatcher that executes the request and
 * switches to the main thread to deliver the result. Sessions from the track and history responses
 * pass through applyPatches, which patches each car, links its model and preloads the cars' pins.
 * The returned Job lets the caller cancel the request.
 */
package app.trips.api

import app.drive.common.DriveSdkConfig
import app.drive.common.SupportHelper
import app.api.execute
import app.api.ApiResult
import app.api.CoreService
import app.cars.map.Downloader
import app.welledex.model.CarAreaShape
import app.welledex.model.RouteSegments
import app.resources2.TrackedTrip
import app.resources2.TripDetails
import com.yandex.mapkit.geometry.Point
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.model.entity.Model
import com.yandex.mobile.drive.model.entity.PatchContainer
import com.yandex.mobile.drive.model.entity.Session
import com.yandex.mobile.drive.trips.dao.Fine
import com.yandex.mobile.drive.trips.dao.History
import com.yandex.mobile.drive.trips.dao.RideTrackDto
import d.i.a.b.e.r.f
import com.jsoniter.spi.Config
import com.jsoniter.JsonIterator
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response

/**
 * Holds no fields; all shared state (URL building, the decryptor, patch mapping) comes from
 * CoreService.instance, read again on each call.
 */
class TripsApi {

    /**
     * Asks the track analyzer for one session as geojson with verbose data; the parsed track is
     * turned into a TrackedTrip by mapTrack, and the parser's output reaches the completion
     * through TripResultHandler on the main thread.
     */
    fun getTrip(sessionId: String, completion: (TrackedTrip?) -> Unit): Job {
        val request = f.d(CoreService.instance.buildUrl("/api/yandex/track/analyzer", mapOf("session" to sessionId, "format" to "geojson", "verbose" to "data")))
        val parser = { response: Response ->
            val body = CoreService.instance.decryptor2.decrypt(f.a(response), response.header("SecretVersion"))
            val track = if (body != null) {
                // Any deserialization exception is swallowed, so a malformed body is handled like
                // a missing one and the parser yields null.
                try {
                    JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), body, RideTrackDto::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            track?.mapTrack()
        }
        // the request runs in the background, the result is delivered on the main thread
        return GlobalScope.launch(Dispatchers.IO) {
            val result = request.execute(true, true, 1, parser)
            withContext(Dispatchers.Main) {
                TripResultHandler(GetTripCoroutine(completion), result).handle()
            }
        }
    }

    /**
     * The date is optional; when given it is sent as ts_supreme in whole seconds, so 90_500 ms
     * becomes 90 because toSeconds truncates, and is then formatted with
     * SupportHelper.wholeFormat.
     */
    fun getOrders(date: Date?, completion: (ApiResult<History>?) -> Unit): Job {
        val parameters = hashMapOf(
            "skip_empty" to "1",
            "report" to "user_app"
        )
        if (date != null) {
            parameters["ts_supreme"] = SupportHelper.wholeFormat.format(TimeUnit.MILLISECONDS.toSeconds(date.time))
        }
        val request = f.d(CoreService.instance.buildUrl("/user_app/sessions/history", parameters))
        val parser = { response: Response ->
            val service = CoreService.instance
            val code = response.code
            val result: ApiResult<History> = if (200 > code || 299 < code) {
                val body = service.decryptor2.decrypt(f.a(response), response.header("SecretVersion"))
                val error = if (body != null) {
                    try {
                        JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), body, com.yandex.mobile.drive.model.entity.Error::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                ApiResult.failure(error, response.code)
            } else {
                val body = service.decryptor2.decrypt(f.a(response), response.header("SecretVersion"))
                val history = if (body != null) {
                    try {
                        JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), body, History::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                ApiResult.success(history, response.code)
            }
            val history = result.value
            history?.sessions?.let { sessions ->
                applyPatches(sessions, history.patches ?: emptyArray(), history.models ?: emptyMap())
            }
            ApiResult(result.success, history, result.error, result.code)
        }
        return GlobalScope.launch(Dispatchers.IO) {
            val result = request.execute(true, true, 1, parser)
            withContext(Dispatchers.Main) {
                // When the result is flagged the user is logged out and the completion is not
                // called at all.
                if (result.flag) DriveSdkConfig.logout()
                else completion(result.value)
            }
        }
    }

    /**
     * Produces a map from order id to that order's fines, keeping within each list the order of
     * the response array.
     */
    fun getFines(completion: (Map<String, List<Fine>>?) -> Unit): Job {
        val request = f.d(CoreService.instance.buildUrl("/drive/v1/user/fines/"))
        // groups the fines by the id of their order
        val parser = { response: Response ->
            val map = hashMapOf<String, ArrayList<Fine>>()
            val body = CoreService.instance.decryptor2.decrypt(f.a(response), response.header("SecretVersion"))
            val fines = if (body != null) {
                try {
                    JsonIterator.deserialize(Config.Builder().omitDefaultValue(true).escapeUnicode(false).build(), body, Array<Fine>::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            fines?.forEach { fine ->
                map.getOrPut(fine.order?.id ?: return@forEach) { arrayListOf() }.add(fine)
            }
            map
        }
        return GlobalScope.launch(Dispatchers.IO) {
            val result = request.execute(true, true, 1, parser)
            withContext(Dispatchers.Main) {
                // The cast narrows the callback's argument to the map type built by the parser;
                // the annotation silences the unchecked generic cast.
                @Suppress("UNCHECKED_CAST")
                FinesResultLambda(GetFinesCoroutine { completion(it as Map<String, List<Fine>>?) }, result).getFinesCoroutine(this)
            }
        }
    }

    /**
     * Patches the sessions first, then builds the trip from the first session and one shape per
     * usable feature; requireNotNull throws if sessions are missing or the factory returns null,
     * and first() throws on an empty array.
     */
    fun RideTrackDto.mapTrack(): TrackedTrip {
        sessions?.let { s ->
            applyPatches(s, patches ?: emptyArray(), models ?: emptyMap())
        }
        return TrackedTrip(
            requireNotNull(TripDetails.FACTORY.create(requireNotNull(sessions?.first()), listOf())),
            RouteSegments(features.mapNotNull { d ->
                val coordinates: List<Point> = d.geometry?.coordinates?.map { c -> f.b(f.a(c)) } ?: listOf()
                // Features without coordinates are dropped silently; features that have
                // coordinates but no id are reported and dropped.
                if (coordinates.isNotEmpty()) {
                    val id = d.id
                    if (id != null) {
                        CarAreaShape(
                            id.toInt(),
                            coordinates,
                            d.properties?.violation?.let { v ->
                                val center = if (v.center.isNotEmpty()) f.b(v.center) else if (coordinates.isNotEmpty()) f.c(coordinates[coordinates.size / 2]) else null
                                CarAreaShape.Violation(
                                    v.name,
                                    (v.peak ?: run {
                                        val error = IllegalArgumentException("error.not.null")
                                        try {
                                            // Reporting is wrapped in a catch of Throwable so that
                                            // any failure of the reporter cannot interrupt the
                                            // mapping.
                                            YandexMetrica.reportError(error.message ?: "empty message", error)
                                        } catch (t: Throwable) {
                                        }
                                        v.speed
                                    } ?: return@let null).toFloat(),
                                    v.limit?.toFloat() ?: run {
                                        val error = IllegalArgumentException("error.not.null")
                                        try {
                                            YandexMetrica.reportError(error.message ?: "empty message", error)
                                        } catch (t: Throwable) {
                                        }
                                        return@let null
                                    },
                                    center ?: run {
                                        val error = IllegalArgumentException("error.not.null")
                                        try {
                                            YandexMetrica.reportError(error.message ?: "empty message", error)
                                        } catch (t: Throwable) {
                                        }
                                        return@let null
                                    }
                                )
                            }
                        )
                    } else {
                        val error = IllegalArgumentException("error.not.null")
                        try {
                            YandexMetrica.reportError(error.message ?: "empty message", error)
                        } catch (t: Throwable) {
                        }
                        null
                    }
                } else null
            })
        )
    }

    /**
     * The patch array is converted once and shared by all sessions; for each car the patches are
     * applied before its model is linked. Pins of all cars are then preloaded as a set, so
     * duplicates are fetched once and an empty session array preloads an empty set.
     */
    fun applyPatches(sessions: Array<Session>, patches: Array<PatchContainer>, models: Map<String, Model>) {
        val patches = CoreService.instance.mapPatches(patches)
        sessions.forEach { session ->
            session.car?.apply {
                applyPatches(patches)
            }
            session.car?.apply {
                linkModel(models)
            }
        }
        Downloader.preload(sessions.flatMap { session -> session.car?.pins ?: listOf() }.toSet())
    }
}
