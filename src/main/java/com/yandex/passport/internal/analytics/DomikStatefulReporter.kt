/*
 * Collects analytics events for the Domik sign-in and registration screens and passes them to
 * AnalyticsTrackerWrapper under names built from a screen id and an event id. Every report method
 * except reportError ends in sendEvent, which formats the name and adds the shared session fields
 * through enrichWithSessionData. The current screen, SDK flag, registration origin, source, two
 * flags and the session hash are mutable state shared by all calls, and openScreen sets the screen
 * that later screen-less reports use. saveState and restoreState carry part of that state through
 * a Bundle, and resetSession starts a new session hash. As a lifecycle observer it adds a
 * session-hash injector to the tracker on create and removes it on destroy.
 */
package com.yandex.passport.internal.analytics

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.report.reporters.ProviderReporter
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.UUID

class DomikStatefulReporter constructor(
    val analyticsTrackerWrapper: AnalyticsTrackerWrapper,
) : LifecycleObserver {
    /**
     * Set by openScreen, restoreState and resetSession; the report methods that take no screen
     * argument send their event under this screen.
     */
    var currentScreen = ScreenType.NONE
    var fromAuthSdk: Boolean = false
    var regOrigin: RegTrack.RegOrigin? = null
    private var sessionHash: String? = null
    var source: String? = null
    /**
     * Sent with every event as "true" or "false", but saveState does not store it, so a restored
     * instance starts with false.
     */
    var conditionsMet: Boolean = false
    /**
     * Adds prefer_phonish_auth only while true; it is not saved in the Bundle and resetSession
     * leaves it unchanged.
     */
    var preferPhonishAuth: Boolean = false

    // Прикрепляет текущий session_hash к каждому событию трекера.
    private inner class SessionHashInjector : (MutableMap<String, String?>) -> Unit {
        /**
         * Writes session_hash into the tracker's parameter map only when the hash is non-null, so
         * a null hash leaves any existing entry as it is.
         */
        override fun invoke(discretize: MutableMap<String, String?>) {
            getSessionHash()?.let { discretize["session_hash"] = it }
        }
    }

    /**
     * Kept as one instance so removeParamsInjector in onDestroy gets the same object that onCreate
     * added.
     */
    private val sessionHashInjector = SessionHashInjector()

    init {
        // Runs at construction so sessionHash is a fresh UUID before any event is sent.
        resetSession()
    }

    companion object

    fun reportSmsRetrieverTriggered() {
        reportEvent(ScreenType.SMS_CODE_ENTRY, EventType.SMS_RETRIEVER_TRIGGERED)
    }

    fun reportResendSms() {
        reportEvent(ScreenType.SMS_CODE_ENTRY, EventType.RESEND_SMS)
    }

    fun reportAuthSuccess(unsubscribeMailingStatus: UnsubscribeMailingStatus) {
        val params = "unsubscribe_from_maillists"
        val analyticStatus = unsubscribeMailingStatus.toAnalyticStatus()
        val hashMap: Map<String, String> = mapOf(params to analyticStatus)
        sendEvent(currentScreen, EventType.AUTH_SUCCESS, hashMap)
    }

    fun reportAuthMagicLinkPressed() {
        sendEvent(currentScreen, EventType.AUTH_MAGIC_LINK_PRESSED, mapOf())
    }

    fun reportAuthBySmsCodeButtonPressed() {
        sendEvent(currentScreen, EventType.AUTH_BY_SMS_CODE_BUTTON_PRESSED, mapOf())
    }

    fun reportRegistrationMagicLinkPressed() {
        sendEvent(currentScreen, EventType.REGISTRATION_MAGIC_LINK_PRESSED, mapOf())
    }

    /**
     * Sends the same AUTH_SUCCESS event id as reportAuthSuccess; the two are told apart only by
     * which parameter key is present.
     */
    fun reportRegistrationAuthSuccess(isRegistration: Boolean) {
        val hashMap = HashMap<String, String>()
        hashMap["registration"] = isRegistration.toString()
        sendEvent(currentScreen, EventType.AUTH_SUCCESS, hashMap)
    }

    fun restoreState(savedData: Bundle) {
        sessionHash = savedData.getString("session_hash")
        fromAuthSdk = savedData.getBoolean("from_auth_sdk")
        // The cast accepts null, which matches saveState writing a null regOrigin.
        regOrigin = savedData.getSerializable("reg_origin") as RegTrack.RegOrigin?
        if (savedData.containsKey("current_screen")) {
            // Uses the ordinal written by saveState, so reordering ScreenType changes which screen
            // an older Bundle restores to; an ordinal outside the enum range throws.
            currentScreen = ScreenType.values()[savedData.getInt("current_screen")]
        }
        source = savedData.getString("source")
    }

    fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putInt("current_screen", currentScreen.ordinal)
        bundle.putString("session_hash", sessionHash)
        bundle.putBoolean("from_auth_sdk", fromAuthSdk)
        bundle.putSerializable("reg_origin", regOrigin)
        bundle.putString("source", source)
        return bundle
    }

    /**
     * Copies the caller's map and then overwrites session_hash, from, conditions_met and source
     * (and reg_origin, prefer_phonish_auth when set). For example, with no SDK flag, no origin and
     * no source, the result is {session_hash=<uuid>, from=app, conditions_met=false, source=null}.
     */
    private fun enrichWithSessionData(data: Map<String, String?>): Map<String, String?> {
        val result = HashMap(data)
        result["session_hash"] = sessionHash
        result["from"] = if (fromAuthSdk) "sdk" else "app"
        result["conditions_met"] = if (conditionsMet) "true" else "false"
        if (preferPhonishAuth) {
            result["prefer_phonish_auth"] = "true"
        }

        if (regOrigin != null) {
            result["reg_origin"] = regOrigin!!.toAnalyticsValue()
        }

        // Put even when null, so the source key is always present in the sent map.
        result["source"] = source
        return result
    }

    fun reportEvent(currentScreen: ScreenType, event: EventType) {
        sendEvent(currentScreen, event, mapOf())
    }

    fun reportEulaClicked() {
        reportEvent(ScreenType.PHONE_ENTRY, EventType.EULA_CLICKED)
    }

    fun reportExistingSuggestionSelected() {
        reportEvent(ScreenType.SUGGEST_ACCOUNT, EventType.EXISTING_SUGGESTION_SELECTED)
    }

    fun reportForgotLogin() {
        reportEvent(ScreenType.IDENTIFIER, EventType.FORGOT_LOGIN)
    }

    fun reportForgotPassword() {
        reportEvent(ScreenType.PASSWORD_ENTRY, EventType.FORGOT_PASSWORD)
    }

    fun reportIdentifierRegistration() {
        reportEvent(ScreenType.IDENTIFIER, EventType.REGISTRATION)
    }

    fun reportPortalAuthClick() {
        reportEvent(currentScreen, EventType.PORTAL_AUTH_CLICK)
    }

    fun reportSuggestAccountRegistration() {
        reportEvent(ScreenType.SUGGEST_ACCOUNT, EventType.REGISTRATION)
    }

    /**
     * The screen is passed in rather than taken from currentScreen, so closing does not change the
     * stored screen.
     */
    fun reportCloseScreen(screen: ScreenType) {
        reportEvent(screen, EventType.CLOSE_SCREEN)
    }

    fun reportScreenOpened(screen: ScreenType) {
        openScreen(screen)
    }

    /**
     * Stores the screen before sending, so later events that use currentScreen are attributed to
     * it. The map is enriched here and enriched again in sendEvent, which writes the same session
     * values a second time.
     */
    fun openScreen(screen: ScreenType, data: Map<String, String?> = mapOf()) {
        currentScreen = screen
        sendEvent(screen, EventType.OPEN_SCREEN, enrichWithSessionData(data))
    }

    fun reportScreenSuccess(e: ScreenSuccessMessage?) {
        val hashMap = HashMap<String, String?>()
        if (e != null) {
            hashMap["message"] = e.toString()
        }
        sendEvent(currentScreen, EventType.SCREEN_SUCCESS, hashMap)
    }

    fun reportSkip(screen: ScreenType) {
        sendEvent(screen, EventType.SKIP, mapOf())
    }

    fun reportBackPressed(screen: ScreenType) {
        reportEvent(screen, EventType.BACK_PRESSED)
    }

    fun reportSocialAuthStart(socialConfiguration: SocialConfiguration) {
        // The second argument is true for any configuration whose type is not SOCIAL.
        val encodedProviderName = ProviderReporter.encodeProviderName(
            socialConfiguration.providerCode,
            socialConfiguration.type != SocialConfiguration.ConfigType.SOCIAL
        )
        // Always sent under IDENTIFIER, whatever currentScreen holds.
        sendEvent(ScreenType.IDENTIFIER, EventType.SOCIAL_AUTH_START, Collections.singletonMap("provider", encodedProviderName))
    }

    fun reportSocialAuthSuccess(masterAccount: MasterAccount) {
        var socialType: String? = null
        val provider = masterAccount.socialProviderCode
        // When the account has no social provider code the event goes out with no provider key at
        // all.
        if (provider != null) {
            socialType = ProviderReporter.encodeProviderName(provider, false)
        }
        val hashMap = HashMap<String, String>()
        if (socialType != null) {
            hashMap["provider"] = socialType
        }
        sendEvent(ScreenType.IDENTIFIER, EventType.SOCIAL_AUTH_SUCCESS, hashMap)
    }

    fun reportSocialRegistrationSkip() {
        val currentScreen = currentScreen
        reportEvent(currentScreen, EventType.SOCIAL_REGISTRATION_SKIP)
    }

    fun reportExternalActionAuthSuccess(screen: ScreenType) {
        val hashMap = HashMap<String, String?>()
        // Success and failure share the EXTERNAL_ACTION_AUTH event id; success is "1" here and "0"
        // in reportExternalActionAuthError.
        hashMap["success"] = "1"
        sendEvent(screen, EventType.EXTERNAL_ACTION_AUTH, hashMap)
    }

    fun reportExternalActionAuthCancel(screen: ScreenType) {
        reportEvent(screen, EventType.EXTERNAL_ACTION_AUTH_CANCEL)
    }

    fun reportExternalActionAuthError(screen: ScreenType, throwable: Throwable) {
        val hashMap = HashMap<String, String?>()
        // The full stack trace is sent as the error value, so the event size grows with the depth
        // of the trace.
        hashMap["error"] = Log.getStackTraceString(throwable)
        hashMap["success"] = "0"
        sendEvent(screen, EventType.EXTERNAL_ACTION_AUTH, hashMap)
    }

    fun reportSuccessChangePassword(screen: ScreenType) {
        sendEvent(screen, EventType.SUCCESS_CHANGE_PASSWORD, mapOf())
    }

    fun reportCancelChangePassword(screen: ScreenType) {
        sendEvent(screen, EventType.CANCEL_CHANGE_PASSWORD, mapOf())
    }

    fun reportCredentialManagerImportSuccess(screen: ScreenType) {
        sendEvent(screen, EventType.CREDENTIAL_MANAGER_IMPORT_SUCCESS, mapOf())
    }

    /**
     * Goes to trackErrorEvent directly and skips enrichWithSessionData, so from, conditions_met,
     * source and reg_origin are not in this map.
     */
    fun reportError(eventError: EventError) {
        val hashMap = HashMap<String, String?>()
        hashMap["error_code"] = eventError.errorCode
        hashMap["message"] = eventError.exception.message
        // IOException failures send only the code and message, without a stack trace.
        if (eventError.exception !is IOException) {
            hashMap["error"] = Log.getStackTraceString(eventError.exception)
        }
        analyticsTrackerWrapper.trackErrorEvent(AnalyticsTrackerEvent.Domik.ERROR.event, hashMap)
    }

    /**
     * Starts a new session with a fresh UUID; source and preferPhonishAuth keep their values.
     */
    fun resetSession() {
        currentScreen = ScreenType.NONE
        fromAuthSdk = false
        regOrigin = null
        sessionHash = UUID.randomUUID().toString()
        conditionsMet = false
    }

    /**
     * Only runs if this object is added as an observer of a Lifecycle; otherwise the session hash
     * is never injected into tracker events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        analyticsTrackerWrapper.addParamsInjector(sessionHashInjector)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        analyticsTrackerWrapper.removeParamsInjector(sessionHashInjector)
    }

    fun getSessionHash(): String? {
        return sessionHash
    }

    fun sendEvent(currentScreen: ScreenType, event: EventType, data: Map<String, String?>) {
        // With a fixed locale the name does not depend on the device locale. For example,
        // PASSWORD_ENTRY with FORGOT_PASSWORD yields
        // "domik.reportWebAmEventpassword.forgot_password".
        val eventSuffix = String.format(Locale.US, "domik.reportWebAmEvent%s.%s", currentScreen.screenId, event.eventId)
        analyticsTrackerWrapper.trackEvent(eventSuffix, enrichWithSessionData(data))
    }

    fun reportChangeLogin() {
        reportEvent(ScreenType.PASSWORD_CREATION, EventType.CHANGE_LOGIN)
    }

    fun reportConfidentialClicked() {
        reportEvent(ScreenType.PHONE_ENTRY, EventType.CONFIDENTIAL_CLICKED)
    }

    fun reportMoneyEulaClicked() {
        reportEvent(ScreenType.PHONE_ENTRY, EventType.MONEY_EULA_CLICKED)
    }

    fun reportNextPressed() {
        sendEvent(currentScreen, EventType.NEXT_PRESSED, mapOf())
    }

    fun reportTaxiEulaClicked() {
        reportEvent(ScreenType.PHONE_ENTRY, EventType.TAXI_EULA_CLICKED)
    }

    /**
     * screenId is the part of the event name that follows "domik.reportWebAmEvent". The ordinals
     * are saved in the Bundle by saveState, so the declaration order matters for restored state.
     */
    enum class ScreenType(val screenId: String) {
        NONE("none"),
        IDENTIFIER("identifier"),
        CAROUSEL("carousel"),
        PASSWORD_ENTRY("password"),
        PASSWORD_CREATION("credentials"),
        ACCOUNT_NOT_FOUND("account_not_found"),
        PHONE_ENTRY("phone"),
        SMS_CODE_ENTRY("smscode"),
        CALL_CONFIRM_ENTRY("call_confirm"),
        PERSONAL_INFO_ENTRY("name"),
        CAPTCHA_ENTRY("captcha"),
        SUGGEST_ACCOUNT("accountsuggest"),
        TOTP("totp"),
        RELOGIN("relogin"),
        SOCIAL_REG_START("social.reg.start"),
        SOCIAL_REG_USERNAME("social.reg.username"),
        SOCIAL_REG_PHONE("social.reg.phone"),
        SOCIAL_REG_SMSCODE("social.reg.smscode"),
        SOCIAL_REG_CREDENTIALS("social.reg.credentials"),
        SOCIAL_REG_CHOOSE_LOGIN("social.reg.choose_login"),
        SOCIAL_REG_CHOOSE_PASSWORD("social.reg.choose_password"),
        BIND_PHONE_NUMBER("bind_phone.number"),
        BIND_PHONE_SMS("bind_phone.sms"),
        EXTERNAL_ACTION("external_action"),
        CHOOSE_LOGIN("choose_login"),
        CHOOSE_PASSWORD("choose_password"),
        LITE_ACCOUNT_INTRO("lite_account_intro"),
        LITE_ACCOUNT_REGISTRATION("lite_account_registration"),
        LITE_ACCOUNT_MESSAGE_SENT("lite_account_message_sent"),
        LITE_ACCOUNT_APPLINK_LANDING("lite_account_applink_landing"),
        LITE_REG_PHONE("lite_reg.phone"),
        LITE_REG_SMSCODE("lite_reg.smscode"),
        LITE_REG_USERNAME("lite_reg.username"),
        LITE_REG_PASSWORD("lite_reg.password"),
        AUTH_BY_SMS_CODE("auth_by_sms_code"),
        NEOPHONISH_LEGAL("neophonish_legal"),
        NEOPHONISH_AUTH_SMS_CODE_ENTRY("neophonish_auth_smscode"),
        TURBO_AUTH("turbo_auth"),
        SOCIAL("social"),
        NATIVE_TO_BROWSER_AUTH("native_to_browser_auth"),
        WEBAM("webam"),
        AUTH_VIA_QR("auth_via_qr"),
        SHOW_AUTH_CODE("show_auth_code"),
        SAML_SSO_AUTH("saml_sso_auth"),
        ACCOUNT_UPGRADE("saml_sso_auth");
    }

    /**
     * eventId is the last segment of the event name, after the dot that follows the screen id.
     */
    enum class EventType(val eventId: String) {
        OPEN_SCREEN("open"),
        CLOSE_SCREEN("close"),
        BACK_PRESSED("back"),
        NEXT_PRESSED("next"),
        SCREEN_SUCCESS("screen_success"),
        REGISTRATION("create_account"),
        FORGOT_LOGIN("forgot_login"),
        CHANGE_LOGIN("change_login"),
        SOCIAL_AUTH_START("social"),
        SOCIAL_AUTH_SUCCESS("social.success"),
        ACCOUNT_SELECTED("choose_account"),
        ADD_ACCOUNT("add_account"),
        REMOVE_ACCOUNT("remove_account"),
        FORGOT_PASSWORD("forgot_password"),
        RESEND_SMS("send_again"),
        EULA_CLICKED("legal"),
        EXISTING_SUGGESTION_SELECTED("select_account"),
        CONFIDENTIAL_CLICKED("confidential"),
        MONEY_EULA_CLICKED("money_legal"),
        TAXI_EULA_CLICKED("taxi_legal"),
        SMS_RETRIEVER_TRIGGERED("get_sms_from_retriever"),
        AUTH_SUCCESS("auth_success"),
        SOCIAL_REGISTRATION_SKIP("social_registration_skip"),
        EXTERNAL_ACTION_AUTH("external_action_auth"),
        EXTERNAL_ACTION_AUTH_SUCCESS("external_action_auth_success"),
        EXTERNAL_ACTION_AUTH_CANCEL("external_action_auth_cancel"),
        SUCCESS_CHANGE_PASSWORD("success_change_password"),
        CANCEL_CHANGE_PASSWORD("cancel_change_password"),
        CREDENTIAL_MANAGER_IMPORT_SUCCESS("credential_manager_import_success"),
        AUTH_MAGIC_LINK_PRESSED("auth_magic_link_pressed"),
        AUTH_BY_SMS_CODE_BUTTON_PRESSED("auth_by_sms_code_button_pressed"),
        REGISTRATION_MAGIC_LINK_PRESSED("registration_magic_link_pressed"),
        SKIP("skip"),
        PORTAL_AUTH_CLICK("portal_auth_click"),
        USE_SMS_CLICK("use_sms_click"),
        WEBAM_SMS_RECEIVED("webam_sms_received");
    }
}
