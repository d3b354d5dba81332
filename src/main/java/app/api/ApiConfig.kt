/*
 * Builds and sends the app's backend requests and hands each parsed reply to a caller-supplied
 * callback. Most methods follow one path: CoreService.buildUrl with a path and optional query map,
 * then a GET or a POST with a JSON or raw body, then startMapping with a deserializer for the
 * expected model, which returns the request's Job. Two pieces of shared state affect the calls:
 * locationProvider must be assigned before createOffer runs, and client rewrites some paths and
 * supplies their chop flag. The feedback flow sends the feedback first, then uploads photos on an
 * IO coroutine, and delivers the result on the main dispatcher.
 */
package app.api

import android.location.Location
import app.accept.AcceptancePresenter.AcceptanceStatus
import app.accounts.TempFileHandle
import app.welledex.model.CardLogo
import app.welledex.model.CarAreaItem
import app.welledex.model.CurrentCarAreaInfo
import app.welledex.model.GeoPoint
import app.welledex.model.InstagramImagesInfo
import app.welledex.model.OldState
import app.welledex.model.PointLabel
import app.internet.UserPreferences
import app.location.LocationBroadcaster
import app.network.ApiRequest
import app.scanner.overlay.ScannerSettings
import app.drive.common.SupportHelper
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.model.entity.FeedbackAlert
import com.yandex.mobile.drive.model.entity.FuelingInfo
import com.yandex.mobile.drive.model.entity.FuelingMap
import com.yandex.mobile.drive.model.entity.Offer
import com.yandex.mobile.drive.model.entity.RadarArea
import com.yandex.mobile.drive.model.entity.Session
import com.yandex.mobile.drive.model.entity.TaxiInfo
import com.yandex.mobile.drive.model.entity.MitetixStatus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object ApiConfig {
    /**
     * Read only by createOffer, through lastLocation. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationProvider: LocationBroadcaster

    /**
     * Its rewrite is applied to the taxi info, radar areas, drop info, car area and image info
     * paths. Its enabled flag is passed as those requests' chop argument. It starts constructed
     * with false.
     */
    var client: DebugUrlRewriter = DebugUrlRewriter(false)

    /**
     * Each end is optional, and a null one simply leaves its parameter out. Points are sent as
     * "longitude latitude", separated by one space and formatted with getAmountFormat, so the
     * longitude comes first.
     */
    fun fetchTaxiInfo(from: Location?, to: Point?, completion: (TaxiInfo) -> Unit): Job {
        val params = mutableMapOf<String, String>()
        if (from != null) {
            params["from"] = getAmountFormat().format(from.longitude) + " " + getAmountFormat().format(from.latitude)
        }
        if (to != null) {
            params["to"] = getAmountFormat().format(to.longitude) + " " + getAmountFormat().format(to.latitude)
        }
        return CoreService
            .buildUrl(client.rewrite("/api/yandex/taxi/info"), params = params)
            .getRequest(client.enabled)
            .startMapping(TaxiInfo.conflating(), handleErrors = true, completion = completion)
    }

    /**
     * Each nullable flag is sorted three ways. True puts the tag name into remove.names, false
     * adds a {tag_name} object to add, and null leaves the tag out. For example, sts=true and
     * osago=false give remove.names ["absent_sts"] and add [{absent_liability_insurance},
     * {car_state_by_user}].
     */
    fun actualizeCar(condition: AcceptanceStatus, sts: Boolean?, osago: Boolean?, fueling: Boolean?, childSeat: Boolean?, completion: (ApiResult<Session>) -> Unit): Job {
        val empty = JSONArray()
        val massive = JSONArray()
        if (sts != null) {
            if (sts) empty.put("absent_sts")
            else massive.put(JSONObject().put("tag_name", "absent_sts"))
        }
        if (fueling != null) {
            if (fueling) empty.put("absent_fueling_card")
            else massive.put(JSONObject().put("tag_name", "absent_fueling_card"))
        }
        if (osago != null) {
            if (osago) empty.put("absent_liability_insurance")
            else massive.put(JSONObject().put("tag_name", "absent_liability_insurance"))
        }
        if (childSeat != null) {
            if (childSeat) empty.put("absent_child_seat")
            else massive.put(JSONObject().put("tag_name", "absent_child_seat"))
        }
        // Because the when is used as a value, it must cover every AcceptanceStatus. A new status
        // needs its own branch here.
        val status = when (condition) {
            AcceptanceStatus.OkWithIssues -> "ok_with_issues"
            AcceptanceStatus.Ok -> "ok"
        }
        // The car_state_by_user tag is always the last entry in add, after any tags from the
        // flags.
        massive.put(JSONObject().put("tag_name", "car_state_by_user").put("info", status))
        val body = JSONObject()
            .put("add", massive)
            .put("remove", JSONObject().put("names", empty))
        return CoreService
            .buildUrl("/api/yandex/car/actualization")
            .postJson(body)
            .startMapping(Session.conflating(), handleErrors = true, completion = completion)
    }

    /**
     * The reply is parsed only as a generic ApiResponse, so callers learn success or failure and
     * get no model.
     */
    fun controlCar(action: CarAction, completion: (ApiResult<*>) -> Unit): Job {
        val empty = JSONObject().put("action", action.value)
        return CoreService
            .buildUrl("/api/yandex/car/control")
            .postJson(empty)
            .startMapping(ApiResponse.serializer(), handleErrors = true, completion = completion)
    }

    /**
     * negotiate is passed straight through to startMapping, and the default false leaves it off.
     * The body carries only the state's stateKey.
     */
    fun evolveTag(state: OldState, negotiate: Boolean = false, completion: (ApiResult<Session>) -> Unit): Job {

        val body = JSONObject().put("tag_name", state.stateKey)
        return CoreService
            .buildUrl("/api/yandex/tag/evolve")
            .postJson(body)
            .startMapping(Session.conflating(), handleErrors = true, negotiate = negotiate, completion = completion)
    }

    fun loadRadarAreas(point: GeoPoint, completion: (RadarArea) -> Unit): Job {
        // The body is assembled as text, not as a JSONObject. lat and lon appear unquoted, exactly
        // as getAmountFormat renders them. The walking time (1500) and area count (25) are fixed
        // here.
        val content = "{" +
                "\"walking_time\": ${1500}," +
                "\"action\": \"order\"," +
                "\"num_areas\": ${25}," +
                "\"lat\": ${getAmountFormat().format(point.latitude)}," +
                "\"lon\": ${getAmountFormat().format(point.longitude)}" +
                "}"
        return CoreService
            .buildUrl(client.rewrite("/user_app/scanner/areas"))
            .postRaw(content, enable_chop = client.enabled)
            .startMapping(RadarArea.conflating(), handleErrors = true, completion = completion)
    }

    fun createCustomRadar(url: String, scannerSettings: ScannerSettings, completion: (ApiResult<Session>) -> Unit): Job {
        val coordinate = scannerSettings.scanCenter
        val body = JSONObject()
        // With auto booking on, the scanner is asked to order; otherwise it only searches.
        val action = if (scannerSettings.autoBookingEnabled) "order" else "search"
        // The filters become one comma-joined string, built from each filter's toJson output.
        body.put("filter", scannerSettings.filters.joinToString(",", transform = FutureBodyModel::toJson))
        body.put("current_user_ts", scannerSettings.currentTimestamp)
        body.put("start_user_ts", scannerSettings.startTimestamp)
        body.put("delay", scannerSettings.waitSeconds)
        body.put("walking_time", scannerSettings.walkTime)
        body.put("livetime", scannerSettings.awaitTime)
        body.put("action", action)
        // Unlike the other coordinate parameters, these are raw doubles and are not passed through
        // getAmountFormat.
        body.put("lat", coordinate.latitude)
        body.put("lon", coordinate.longitude)
        return CoreService
            .buildUrl(url)
            .postJson(body)
            .startMapping(Session.conflating(), handleErrors = true, completion = completion)
    }

    fun manageMitetix(cardNumber: String, action: CarAction, completion: (ApiResult<*>) -> Unit): Job {
        val body = JSONObject()
            .put("card_num", cardNumber)
            .put("action", action.value)
        return CoreService
            .buildUrl("/api/yandex/mitetix/manage")
            .postJson(body)
            .startMapping(ApiResponse.serializer(), handleErrors = true, completion = completion)
    }

    fun createOffer(id: String?, destination: PointLabel? = null, destinationContext: String? = null, name: String? = null, completion: (ApiResult<Offer.List>) -> Unit): Job {
        // A null id is still sent, as an empty car_number.
        val carId = id ?: ""
        val query = mutableMapOf("car_number" to carId, "report" to "user_app")
        val userPosition = locationProvider.lastLocation
        if (userPosition != null) {
            query["user_position"] = getAmountFormat().format(userPosition.longitude) + " " + getAmountFormat().format(userPosition.latitude)
        }
        val userDestination = destination?.point
        if (userDestination != null) {
            query["user_destination"] = getAmountFormat().format(userDestination.longitude) + " " + getAmountFormat().format(userDestination.latitude)
        }
        val locationName = destination?.label
        if (locationName != null) {
            query["destination_name"] = locationName
        }
        if (destinationContext != null) {
            query["destination_context"] = destinationContext
        }
        if (name != null) {
            query["offer_name"] = name
        }
        val accountId = UserPreferences.lastSavedValue
        if (accountId != null) {
            query["account_id"] = accountId
        }

        val addresses = UserPreferences.instance.savedAddresses?.addresses ?: emptyList()
        // fold reuses one JSONObject: put returns the same object, so the accumulator never
        // changes identity. Addresses missing a coordinate or a name are skipped. A repeated
        // recordId overwrites the earlier entry. For example, "Home" with recordId h1 at lon 30
        // and lat 60 gives {"h1":{"name":"Home","coordinate":[30,60]}}. With no saved addresses,
        // the body is "{}".
        val addressesBody = addresses.fold(JSONObject()) { body, address ->
            val addressCoordinate = address.toGeoPoint()
            val addressName = address.name.source
            if (addressCoordinate != null && addressName != null) {
                val addressBody = JSONObject()
                    .put("name", addressName)
                    .put("coordinate", JSONArray().put(addressCoordinate.longitude).put(addressCoordinate.latitude))
                body.put(address.recordId, addressBody)
            } else {
                body
            }
        }
        val body = addressesBody.toString()

        val url = CoreService.buildUrl("/api/yandex/offers/create", params = query)

        // The address map goes out as the raw body with no extra header and chop on. All other
        // inputs travel in the query.
        val request = url.postRaw(body, header = null, enable_chop = true)
        return request.startMapping(Offer.List.conflating(), handleErrors = true, completion = completion)
    }

    fun getDropInfo(number: String, offerId: String, completion: (CurrentCarAreaInfo) -> Unit): Job {
        // filterValues drops blank entries, so an empty number or offerId is omitted rather than
        // sent empty.
        val options = mutableMapOf("car_number" to number, "offer_id" to offerId).filterValues(String::isNotBlank)
        return CoreService
            .buildUrl(client.rewrite("/user_app/areas/drop/info"), params = options)
            .getRequest(enable_chop = client.enabled)
            .startMapping(CurrentCarAreaInfo.conflating(), handleErrors = true, completion = completion)
    }

    fun attachCard(id: String, completion: (ApiResult<Session>) -> Unit): Job {
        val body = JSONObject().put("paymethod_id", id)
        return CoreService
            .buildUrl("/api/yandex/card")
            .postJson(body)
            .startMapping(Session.conflating(), handleErrors = true, completion = completion)
    }

    /**
     * reason is placed into the path string itself, not the params map. failure receives a String,
     * and success receives nothing.
     */
    fun cancelFueling(reason: String, failure: (String) -> Unit, success: () -> Unit): Job {
        return CoreService
            .buildUrl("/user_app/fueling/cancel?reason=$reason")
            .getRequest(true)
            .startMapping(ApiResponse.serializer(), handleErrors = true, success = success, failure = failure)
    }

    /**
     * The photos upload one after another on a single IO coroutine, each with its own token. No
     * callback reports completion; only the returned Job tracks it.
     */
    fun uploadPhotos(photos: List<TempFileHandle>, objectId: String): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            photos.forEach {
                it.file.uploadImageFeedback(objectId, it.token)
            }
        }
    }

    /**
     * completion runs on the main thread, as the other requests' do (it shows dialogs). A failure
     * to send reports the original exception. A response that fails to parse is wrapped with the request URL.
     */
    fun uploadFeedback(tags: Set<String>, sessionId: String, photos: List<TempFileHandle>, completion: (ApiResult<FeedbackAlert>) -> Unit): Job {
        // completion shows dialogs, so every result is re-dispatched to Dispatchers.Main through
        // this wrapper.
        val onMain: (ApiResult<FeedbackAlert>) -> Unit = { result -> GlobalScope.launch(Dispatchers.Main) { completion(result) } }
        return GlobalScope.launch(Dispatchers.IO) {
            mapCatching {
                val response = sendFeedback(sessionId, tags)
                val success = FeedbackAlert.serializer().parse(response, isNullable = true)
                // Photos are uploaded only after the reply parses, using the session id as their
                // object id. The success result is delivered right away, because uploadPhotos
                // starts its own Job and nothing waits for it.
                success.map {
                    uploadPhotos(photos, sessionId)
                    onMain(Result.Success(it))
                }.submitOnException { url, _, it ->
                    onMain(Result.Failure(Exception("Exception while parse json: ${url.toString()}", it)))
                }
            }.submitOnException { _, _, it ->
                onMain(Result.Failure(it))
            }
        }
    }

    fun fetchFuelingInfo(completion: (FuelingInfo) -> Unit): Job {
        return CoreService
            .buildUrl("/user_app/fueling/info")
            .getRequest(true)
            .startMapping(FuelingInfo.conflating(), handleErrors = true, completion = completion)
    }

    fun fetchMitetixStatus(completion: (MitetixStatus) -> Unit): Job {
        return CoreService
            .buildUrl("/api/yandex/mitetix")
            .getRequest(true)
            .startMapping(MitetixStatus.conflating(), handleErrors = true, completion = completion)
    }

    /**
     * bookOffer and switchOffer share this method. It takes a prepared request and parses the
     * reply as a Session.
     */
    fun runOfferRequest(options: ApiRequest, completion: (ApiResult<Session>) -> Unit): Job {
        return options
            .startMapping(Session.conflating(), handleErrors = true, completion = completion)
    }

    fun bookOffer(offerId: String?, completion: (ApiResult<Session>) -> Unit): Job {
        // If offerId is null, JSONObject.put removes the key, so the body is {}.
        val options = CoreService
            .buildUrl("/api/yandex/offers/book")
            .postJson(JSONObject().put("offer_id", offerId))
        return runOfferRequest(options, completion)
    }

    fun switchOffer(offerId: String?, completion: (ApiResult<Session>) -> Unit): Job {
        // Here the id travels as a query parameter (empty when null), and the POST body is empty
        // JSON.
        val options = CoreService
            .buildUrl("/api/yandex/offers/switch", mapOf("offer_id" to if (offerId == null) "" else offerId))
            .postJson()
        return runOfferRequest(options, completion)
    }

    fun deleteFiles(files: List<String>) {
        // An empty list returns before any coroutine is launched. The Boolean results of delete
        // are ignored, and no Job is returned.
        if (files.isEmpty()) return
        GlobalScope.launch(Dispatchers.IO) {
            files.forEach { File(it).delete() }
        }
    }

    fun getCarAreaItems(offerId: String? = null, sessionId: String? = null, completion: (List<CarAreaItem>) -> Unit): Job {
        // use_styles is always sent as 1. Blank ids are filtered out the same way as in
        // getDropInfo, which uses the same path but a different result model.
        val query = mutableMapOf(
            "use_styles" to "1",
            "offer_id" to (offerId ?: ""),
            "session_id" to (sessionId ?: ""),
        ).filterValues(String::isNotBlank)
        return CoreService
            .buildUrl(client.rewrite("/user_app/areas/drop/info"), params = query)
            .getRequest(enable_chop = client.enabled)
            .startMapping(CarAreaItem.List.conflating(), handleErrors = true, completion = completion)
    }

    /**
     * columnId is placed into the path string directly, not the params map.
     */
    fun startFueling(columnId: String, failure: (String) -> Unit, success: () -> Unit): Job {
        return CoreService
            .buildUrl("/user_app/fueling/start?column_id=$columnId")
            .getRequest(true)
            .startMapping(ApiResponse.serializer(), handleErrors = true, success = success, failure = failure)
    }

    fun loadCardLogo(cardNumber: String, completion: (CardLogo) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // completion runs on the IO thread, not the main thread, and this method returns no
            // Job.
            completion(cardNumber.loadLocalCardImage().parseCardLogo())
        }
    }

    fun dropFutures(tagId: String?, completion: (ApiResult<Session>) -> Unit): Job {
        // A null tagId drops the key, so the body becomes {}.
        val body = JSONObject().put("tag_id", tagId)
        return CoreService
            .buildUrl("/api/yandex/futures/drop")
            .postJson(body)
            .startMapping(Session.conflating(), handleErrors = true, completion = completion)
    }

    fun stopScan(completion: (ApiResult<Session>) -> Unit): Job {
        // The body is the literal empty JSON object.
        return CoreService
            .buildUrl("/user_app/scanner/stop")
            .postRaw("{}")
            .startMapping(Session.conflating(), handleErrors = true, completion = completion)
    }

    fun getInstagramImages(completion: (InstagramImagesInfo) -> Unit) {
        // The Job from startMapping is discarded, so callers cannot cancel this request.
        CoreService
            .buildUrl(client.rewrite("/api/yandex/instagram/info"))
            .getRequest(enable_chop = client.enabled)
            .startMapping(InstagramImagesInfo.conflating(), handleErrors = true, completion = completion)
    }

    fun unbindCard(card: String, token: String, completion: (Boolean) -> Unit): Job {
        // completion receives true only for a Success whose status equals Status.Success. A failed
        // request and any other status both give false.
        val parameters = JSONObject()
            .put("params", JSONObject().put("card", card).put("token", token))
        // Absolute URL, not resolved against the API host: the card wallet's server (its address setting, when set)
        return com.yandex.auth.wallet.di.NetworkModule.serverUrl("https://payments.example/api/unbind_card")
            .postJson(parameters)
            .startMapping(Status.serializer(), handleErrors = true, completion = {
                completion(it is Result.Success && it.value.status == Status.Success)
            })
    }

    fun submitNewDevice(completion: (ApiResult<*>) -> Unit): Job {
        // This sends an empty JSON body. The code that follows goes to commitNewDevice.
        return CoreService
            .buildUrl("/user_app/verification/new_device/submit")
            .postJson()
            .startMapping(ApiResponse.serializer(), handleErrors = true, completion = completion)
    }

    fun commitNewDevice(code: String, completion: (ApiResult<*>) -> Unit): Job {
        // The verification code travels as a query parameter with an empty JSON body.
        return CoreService
            .buildUrl("/user_app/verification/new_device/commit", mapOf("code" to code))
            .postJson()
            .startMapping(ApiResponse.serializer(), handleErrors = true, completion = completion)
    }

    fun updateSetting(id: String, value: String, completion: (ApiResult<*>) -> Unit): Job {
        // handleErrors is passed positionally as true, with the same effect as the named form used
        // elsewhere.
        val request = JSONObject().put("id", id).put("value", value)
        return CoreService
            .buildUrl("/api/yandex/user/settings")
            .postJson(request)
            .startMapping(ApiResponse.serializer(), true, completion = completion)
    }

    fun fetchFuelingMap(completion: (FuelingMap) -> Unit): Job {
        return CoreService
            .buildUrl("/user_app/fueling/map")
            .getRequest(true)
            .startMapping(FuelingMap.conflating(), true, completion = completion)
    }

    /**
     * value is the string sent on the wire, for both car control and Mitetix actions.
     */
    enum class CarAction(val value: String) {
        Blink("blinker-flush"),
        Heat("start-heating"),
        Link("link"),
        Unlink("unlink")
    }

    // ---- Used by the feedback camera (PhotoFeedbackScreen.submitPhotos).

    /**
     * The photos at these paths go up under the current session, as uploadPhotos(photos, objectId)
     * sends them. Without a session nothing is sent.
     */
    fun uploadPhotos(paths: List<String>): Job? {
        // Without a stored session this returns null and sends nothing.
        val sessionId = app.drive.common.AppPrefs.INSTANCE.session?.sessionId ?: return null
        // Each file's lastModified time serves as its token. For a path that does not exist,
        // java.io.File returns 0.
        return uploadPhotos(paths.map { File(it).let { file -> TempFileHandle(file, file.lastModified()) } }, sessionId)
    }
}

/** The coordinate format of the API's point parameters. */
private fun getAmountFormat() = SupportHelper.amountFormat
