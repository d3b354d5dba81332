/*
 * Holds the app's analytics helpers. reportSessionIfNeed sends the push token to the session
 * endpoint off the main thread, then returns the outcome on the main thread. reportParkingState
 * turns a parking check into a string map for AnalyticsReporter. Two enums supply the event names
 * and session-end reasons that these reports and the wallet's reports pass to AnalyticsReporter.
 * The stored identifiers are read from AppPrefs and UserPreferences at each call, so nothing is
 * cached here.
 */
package app.accounts

import app.drive.common.AnalyticsReporter
import app.drive.common.AppPrefs
import app.drive.common.DriveSdkConfig
import app.drive.common.SupportHelper
import app.internet.ParkingAction
import app.internet.ParkingWarningFlag
import app.internet.UserPreferences
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.model.entity.GeoAllow
import com.facebook.appevents.AppEventsLogger
import app.api.execute
import d.i.a.b.e.r.f
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object Metrica {
    var reporter: AppEventsLogger? = null

    /**
     * Sends the push token with platform "a" only when uuid, device id, push token and session key
     * are all non-empty. Otherwise it returns at once and completion is never called, so callers
     * must not wait on it.
     */
    fun reportSessionIfNeed(completion: (Boolean) -> Unit) {
        val uuid = AppPrefs.uuid
        val deviceId = AppPrefs.deviceId
        val pushToken = UserPreferences.instance.pushToken
        val sessionKey = AppPrefs.sessionKey
        if (uuid.isNullOrEmpty() || deviceId.isNullOrEmpty() || pushToken.isNullOrEmpty() || sessionKey.isNullOrEmpty()) return
        val json = JSONObject()
                .put("platform", "a")
                .put("push_token", pushToken)
        val request = f.a("/drive/v1/user/session/", json)
        // The request runs in the background; its outcome is handled on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // The lambda tests the response code against HTTP 200, and result.value is what
            // completion receives below.
            val result = request.execute(true, true, 1) { it.code == HttpURLConnection.HTTP_OK }
            withContext(Dispatchers.Main) {
                // An unauthorized answer logs the user out instead, so completion is skipped on
                // this path too.
                if (result.unauthorized) {
                    DriveSdkConfig.logout()
                } else {
                    completion(result.value)
                }
            }
        }
    }

    /**
     * Each constant carries its string value for the ReportReason interface.
     */
    enum class SessionEndReason(val value: String): AnalyticsReporter.ReportReason {
        Cancel("cancel"),
        Finish("finish"),
        MissingDocuments("missing_documents"),
        Debt("debt")
    }

    fun reportParkingState(state: ParkingWarningFlag, context: ParkingAction, data: GeoAllow?, point: Point, isIgnored: Boolean?) {
        try {
            // The map always holds context, availability, reason and coordinates. Absent geo data
            // gives "none" for availability and reason. Infix `to` binds looser than `+`, so the
            // coordinates pair receives the whole "latitude; longitude" string formatted by
            // amountFormat.
            val raw = hashMapOf<String, String?>(
                    "context" to context.commandName,
                    "availability" to (data?.data?.parking_ability ?: "none"),
                    "reason" to (data?.data?.details ?: "none"),
                    "coordinates" to SupportHelper.amountFormat.format(point.latitude) + "; " + SupportHelper.amountFormat.format(point.longitude)
            )
            // is_ignored is added only when known, as "true" or "false"; a null flag leaves the
            // key out.
            if (isIgnored != null) {
               raw["is_ignored"] = isIgnored.toString()
            }
            AnalyticsReporter.INSTANCE.reportEvent(state, null, null, raw)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    enum class MetricaEvent(@JvmField val value: String): AnalyticsReporter.AnalyticsEventName {
        CarBook("car_book"),

        AboutAgreements("about_agreements"),
        AboutContract("about_contract"),
        AboutTerms("about_terms"),

        MenuItemParkingZone("menu_item_parking_zone"),
        MenuItemSettings("menu_item_settings"),
        MenuItemTrips("menu_item_trips"),

        WelcomeLeadShown("welcome_lead_shown"),
        WelcomeUserShown("welcome_user_shown"),
        WelcomePhoneVerifying("welcome_phone_verifying"),

        FutureCarBooked("future_car_booked"),
        FutureCarCanceledTap("future_car_cancel_tapped"),

        RideCarBooked("ride_car_booked"),
        RideCarParked("ride_car_parked"),
        RideStarted("ride_started"),
        RideContinued("ride_continued"),
        RideFinished("ride_finished"),
        RideCarEvolution("ride_car_evolution"),
        RideCarCheckingStarted("ride_car_checking_started"),

        FiltersOpened("filters_opened"),
        FiltersClosed("filters_closed"),
        FilterSelected("filter_selected"),
        FilterDeselected("filter_deselected"),

        ScannerOpened("scanner_opened"),
        ScannerClosed("scanner_closed"),
        SegmentChanged("filter_segment_changed"),
        ScannerSettingsOpened("scanner_settings_opened"),
        ScannerSettingsClosed("scanner_settings_closed"),
        ScannerLookAt("scanner_look_at"),
        ScannerStarted("scanner_started"),

        WalletRequestCardsList("wallet_request_cards_list"),
        WalletSetDefaultCard("wallet_set_default_card"),
        WalletDeleteCard("wallet_delete_card"),

        AcceptanceAcceptAll("acceptance_accept_all"),
        AcceptanceAcceptBut("acceptance_accept_but"),

        FuelShowMap("fuel_show_map"),
        FuelShowMapFast("fuel_show_map_fast"),
        FuelStart("fuel_start"),
        FuelFinished("fuel_finished"),
        FuelSupportButton("fuel_support_button"),

        NewDeviceVerificationShown("newdevice_verification_shown"),
        NewDeviceVerificationChangeAccountTapped("newdevice_verification_change_account_tapped"),
        NewDeviceVerificationSupportTapped("newdevice_verification_support_tapped"),
        NewDeviceVerificationItsMeTapped("newdevice_verification_its_me_tapped"),
        NewDeviceVerificationState("newdevice_verification_state"),
        NewDeviceVerificationCodeShown("newdevice_verification_code_shown"),
        NewDevicePhoneVerifying("newdevice_phone_verifying"),
        NewDevicePhoneVerified("newdevice_phone_verified"),

        CarCardFastPickerMaxIndex("car_card_fastpicker_max_index"),
        CarCardOffersMaxIndex("car_card_offers_max_index"),
        CarCardShowOffersTap("car_card_show_offers_tap"),
        CarCardShowOffersScroll("car_card_show_offers_scroll"),
        CarCardDiscountTap("car_card_discount_tap"),
        CarCardFastPickerOfferTap("car_card_fastpicker_offer_tap"),
        CarCardOffersOfferTap("car_card_offers_offer_tap"),

        Feedback("feedback");

        override fun getValue(): String = value
    }
}
