/*
 * Turns typed calls from app code into named analytics events. Each reporting method builds a
 * fresh insertion-ordered map, writes enum arguments as their originalValue strings, and leaves
 * out nullable arguments that are null. It then hands the event name and map to the single
 * EventTracker built in the constructor from the metrica reporter and the report queue. Calls
 * through analytics or eventTracker, by track, reportEvent or reportSimpleEvent, all reach that
 * one tracker instance, and getTracker and getReporter expose it and the reporter. The nested
 * enums fix the values each parameter may take, and the class keeps no state between calls and
 * needs no call order.
 */
package com.yandex.bank.core.analytics

import io.appmetrica.analytics.IReporterYandex

// Reports analytics events to AppMetrica. The nested enums carry the wire values of analytics
// results and choices; the constructor stores the metrica reporter and the event queue.
@Suppress("TooManyFunctions", "LargeClass")
class AppAnalyticsReporter(
    val metricaReporter: IReporterYandex,
    val bankAnalyticsReportQueue: BankAnalyticsReportQueue
) {
    /**
     * The one event sink of the reporter (the slices of this class called it `analytics` and
     * `eventTracker`): events go through the report queue to the metrica reporter.
     */
    @JvmField
    val analytics: EventTracker = EventTracker(metricaReporter, bankAnalyticsReportQueue)

    /**
     * Custom getter that returns the analytics tracker itself, not a second instance. Methods
     * written against eventTracker and methods written against analytics therefore feed the same
     * tracker, queue and reporter, and getTracker further down returns this same object again.
     */
    val eventTracker: EventTracker
        get() = analytics

    /**
     * Getter over the constructor's metricaReporter; getReporter returns the same object. Events
     * reported straight on it do not pass through the EventTracker that the methods of this class
     * use.
     */
    val appMetricaReporter: IReporterYandex
        get() = metricaReporter


    /**
     * Result values that trackCashbackCategoriesSubmitted sends under "result". The method writes
     * originalValue, so the lowercase strings, not the constant names, reach the tracker; renaming
     * a constant leaves the data unchanged, while editing a string changes what is sent. OUTDATED
     * gives this event a third outcome besides ok and error.
     */
    enum class CashbackCategoriesSubmittedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        OUTDATED("outdated")
    }

    /**
     * Result values for reportCashbackGetPromoResult. That method adds an error key only when the
     * caller passes non-null text, so nothing in this class ties ERROR to the presence of an error
     * string or stops an error string from going out with OK.
     */
    enum class CashbackGetPromoResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Outcome for trackPublicApiCompactHorizontalWidgetUpdateResult, which pairs it with an
     * optional error string under a separate "error" key;
     * trackPublicApiCompactHorizontalWidgetUpdateInitiated sends the start of the same update.
     */
    enum class PublicApiCompactHorizontalWidgetUpdateResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Optional qr_flow value in trackQrPaymentInfoLoaded. When the caller passes null, the key is
     * left out entirely instead of being sent with an empty value.
     */
    enum class QrPaymentInfoLoadedQrFlow(val originalValue: String) {
        SBP("sbp"),
        SBER("sber")
    }

    /**
     * Optional qrc_type value in trackQrPaymentInfoLoaded, omitted from the map when null in the
     * same way as qr_flow.
     */
    enum class QrPaymentInfoLoadedQrcType(val originalValue: String) {
        PAYMENT("payment"),
        SUBSCRIPTION("subscription")
    }

    /**
     * The one required parameter of trackQrPaymentInfoLoaded. With PROCESSING and REFRESH it has
     * four outcomes, where most result enums in this class have only ok and error.
     */
    enum class QrPaymentInfoLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        PROCESSING("processing"),
        REFRESH("refresh")
    }

    /**
     * open_reason values for trackStoriesShown. StoriesEndCloseReason and the two onboarding
     * stories enums hold the same four strings as separate types, so the compiler rejects a
     * constant of one where another is declared.
     */
    enum class StoriesShownOpenReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next")
    }

    /**
     * status for trackStoriesShown, which sends error_type next to it only when a non-null
     * errorType is given, whichever status is chosen.
     */
    enum class StoriesShownStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * chosen_method values for trackTransferPaymentInitiated. TransferPaymentResultChosenMethod
     * carries the same six strings for the result event, while TransferFinishShownChosenMethod has
     * only the first three.
     */
    enum class TransferPaymentInitiatedChosenMethod(val originalValue: String) {
        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
        REQUISITES("requisites"),
        SELF_TOPUP("self_topup"),
        ME2ME_TOPUP("me2me_topup")
    }

    /**
     * Sends the caller's action text as given. No check limits it to known values, unlike the
     * enum-typed parameters elsewhere in this class, so any string a caller builds becomes the
     * reported value.
     */
    fun trackAutoTopupMomentOfPaymentToggleTapped(action: String) {
        // LinkedHashMap keeps keys in put order, and the 1 is only an initial capacity hint sized
        // to the single key this event can carry. Each map below is sized the same way to its
        // count of possible keys, such as 5 in trackSavingsDashboardLoaded for its five keys.
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["action"] = action

        analytics.reportEvent("auto_topup.settings.moment_of_payment_toggle.tapped", eventFields)
    }

    /**
     * The Int position is boxed into the Any-valued map. No range check is made, so a negative or
     * very large index is reported exactly as passed.
     */
    fun trackCardListScrolled(position: Int) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["position"] = position

        analytics.reportEvent("card.list.scroll", eventFields)
    }

    /**
     * Uses the one-argument reportEvent overload, so no parameter map is built for this event at
     * all.
     */
    fun trackCardUserBlockWarningShown() {
        analytics.reportEvent("card.user_block.warning")
    }

    /**
     * Sends dashboard.support.click. trackDashboardSupportClicked sends the distinct name
     * dashboard.support.clicked with the same product_id key, so calls to the two methods are
     * counted as two separate events.
     */
    fun trackDashboardSupportClick(productId: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["product_id"] = productId

        analytics.reportEvent("dashboard.support.click", eventFields)
    }

    /**
     * Each call sends one event. Nothing here records whether the host is already active, so
     * repeated calls are reported every time; trackHostDeactivated sends the matching
     * host.deactivated.
     */
    fun trackHostActivated() {
        analytics.reportEvent("host.activated")
    }

    /**
     * reportSdkResumed, reportSdkPaused and reportSdkDestroyed each send a bare lifecycle name.
     * The class keeps no lifecycle state, so it neither enforces their order nor suppresses a
     * duplicate pause or resume.
     */
    fun reportSdkResumed() {
        analytics.reportEvent("sdk.resumed")
    }

    fun reportSdkPaused() {
        analytics.reportEvent("sdk.paused")
    }

    fun reportSdkDestroyed() {
        analytics.reportEvent("sdk.destroyed")
    }

    /**
     * Sends landing.closed with no parameters; reportCardLandingClose further down sends the
     * different name card_landing.close, so the two are not interchangeable.
     */
    fun reportLandingClosed() {
        analytics.reportEvent("landing.closed")
    }

    /**
     * Opening step of the PDF link flow as named here; trackLoadPdfReportLinkGenerationResult
     * sends the outcome as a separate event whose type is OK or ERROR.
     */
    fun trackLoadPdfLinkGenerationStarted() {
        analytics.reportEvent("load.pdf.link_generation_started")
    }

    /**
     * The mobile-services flow starts with this bare name; the later payment.mobile_services
     * methods carry results, providers, suggestions and amounts as parameters.
     */
    fun trackMobileServicesInitiated() {
        analytics.reportEvent("payment.mobile_services.initiated")
    }

    /**
     * Sends public_api.card_promotion.requested, with singular card.
     * trackPublicApiCardsPromotionRequested sends the distinct plural name
     * public_api.cards_promotion.requested together with network and promo details.
     */
    fun trackPublicApiCardPromotionRequested() {
        analytics.reportEvent("public_api.card_promotion.requested")
    }

    /**
     * Opening event of the QR payment info flow whose outcome trackQrPaymentInfoLoaded reports
     * with result, type, flow and error.
     */
    fun trackQrPaymentInfoInitiated() {
        analytics.reportEvent("qr.payment_info.initiated")
    }

    /**
     * Bare event in the reissue_pin group. Of its members, only reportReissuePinBiometryResult and
     * reportReissuePinCheckPinToken take a parameter, an enum result.
     */
    fun trackReissuePinBiometrySetupShown() {
        analytics.reportEvent("reissue_pin.show_biometry_setup")
    }

    /**
     * Builds up to five parameters: result and has_pending_accounts always, then has_saver,
     * has_deposit and savers_list only when non-null. For example OK, true, null, false, null
     * gives {result=ok, has_pending_accounts=true, has_deposit=false}; a false Boolean is still
     * sent, and only null is left out.
     */
    fun trackSavingsDashboardLoaded(
        result: SavingsDashboardLoadedResult,
        hasPendingAccounts: Boolean,
        hasSaver: Boolean?,
        hasDeposit: Boolean?,
        saversList: List<Any>?
    ) {
        val eventFields = LinkedHashMap<String, Any>(5)
        eventFields["result"] = result.originalValue
        eventFields["has_pending_accounts"] = hasPendingAccounts
        // has_saver is optional. A null Boolean drops the key while false is sent, so the key's
        // absence is what marks the value as not given.
        if (hasSaver != null) {
            eventFields["has_saver"] = hasSaver
        }
        if (hasDeposit != null) {
            eventFields["has_deposit"] = hasDeposit
        }
        if (saversList != null) {
            // The list goes in as one value under savers_list rather than being spread into keys.
            // Its elements are typed Any, so their shape is whatever the caller built.
            eventFields["savers_list"] = saversList
        }

        analytics.reportEvent("savings.dashboard.loaded", eventFields)
    }

    /**
     * All three keys are required. storiesNumber is sent as an Int and url as the raw string, the
     * same key set that trackStoriesPrimaryButtonClick and reportStoriesAgreementClick build.
     */
    fun trackStoriesSecondaryButtonClick(
        storiesId: String,
        storiesNumber: Int,
        url: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(3)
        eventFields["stories_id"] = storiesId
        eventFields["stories_number"] = storiesNumber
        eventFields["url"] = url

        analytics.reportEvent("stories.secondary_button.click", eventFields)
    }

    /**
     * event takes LIGHT, DARK or SYSTEM from ThemeChangingThemeFromSettingsEvent. trackThemeSetup
     * sends the same three strings through its own ThemeSetupThemeEvent type.
     */
    fun trackThemeChangingFromSettings(event: ThemeChangingThemeFromSettingsEvent) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["event"] = event.originalValue

        analytics.reportEvent("theme.changing_theme_from_settings", eventFields)
    }

    /**
     * Only transfer_session_id is required, and it is put last, so with all three optionals null
     * the map holds just that key. Key order follows the put calls: chosenMethod PHONE with the
     * rest null gives {chosen_method=phone, transfer_session_id=S}.
     */
    fun trackTransferPaymentInitiated(
        chosenMethod: TransferPaymentInitiatedChosenMethod?,
        chosenBankLabel: String?,
        receivingBankId: String?,
        transferSessionId: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(4)
        if (chosenMethod != null) {
            eventFields["chosen_method"] = chosenMethod.originalValue
        }
        if (chosenBankLabel != null) {
            eventFields["chosen_bank_label"] = chosenBankLabel
        }
        if (receivingBankId != null) {
            eventFields["receiving_bank_id"] = receivingBankId
        }
        eventFields["transfer_session_id"] = transferSessionId

        analytics.reportEvent("transfer.payment.initiated", eventFields)
    }

    /**
     * Reports the action chosen on the auto top-up error result screen as free text;
     * trackAutoTopupSettingsResultSuccessAction sends the success counterpart with the same action
     * key.
     */
    fun trackAutoTopupSettingsResultErrorAction(action: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["action"] = action

        analytics.reportEvent("auto_topup.settings.result_error.action", eventFields)
    }

    /**
     * key names the button. trackCardMainScreenButtonShown sends the same key under the .show
     * event, so clicks and impressions of one button carry the same value.
     */
    fun trackCardMainScreenButtonClick(key: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["key"] = key

        analytics.reportEvent("card.main_screen.button.click", eventFields)
    }

    /**
     * result is required and error optional. For example OUTDATED with a null error sends
     * {result=outdated}, and ERROR with "timeout" sends {result=error, error=timeout}.
     */
    fun trackCashbackCategoriesSubmitted(
        result: CashbackCategoriesSubmittedResult,
        error: String?
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["result"] = result.originalValue
        if (error != null) {
            eventFields["error"] = error
        }

        analytics.reportEvent("cashback.categories_submitted", eventFields)
    }

    fun trackDashboardSupportClicked(productId: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["product_id"] = productId

        analytics.reportEvent("dashboard.support.clicked", eventFields)
    }

    fun trackHostDeactivated() {
        analytics.reportEvent("host.deactivated")
    }

    /**
     * type takes OK or ERROR from LoadPdfReportCreatedResultType, so this event reports a result
     * under a key named type.
     */
    fun trackLoadPdfReportCreatedResult(type: LoadPdfReportCreatedResultType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("load.pdf.report.created.result", eventFields)
    }

    /**
     * cashback is passed as a String, so any formatting such as currency sign or decimals is done
     * by the caller and is sent unchanged.
     */
    fun trackMobileServicesPaymentAmountCashbackShown(cashback: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["cashback"] = cashback

        analytics.reportEvent("payment.mobile_services.payment_amount_cashback_shown", eventFields)
    }

    /**
     * Keys are sent exactly as written, including the spaces in "response from network" and the
     * camelCase promosCount and trustTagsList. Changing a spelling, for example to snake_case,
     * sends a different key from then on.
     */
    fun trackPublicApiCardsPromotionRequested(
        responseFromNetwork: Boolean,
        promosCount: Int,
        trustTagsList: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(3)
        eventFields["response from network"] = responseFromNetwork
        eventFields["promosCount"] = promosCount
        eventFields["trustTagsList"] = trustTagsList

        analytics.reportEvent("public_api.cards_promotion.requested", eventFields)
    }

    /**
     * result is required, and qrc_type, qr_flow and error follow in that order when non-null. For
     * example OK, PAYMENT, null, null gives {result=ok, qrc_type=payment}.
     */
    fun trackQrPaymentInfoLoaded(
        result: QrPaymentInfoLoadedResult,
        qrcType: QrPaymentInfoLoadedQrcType?,
        qrFlow: QrPaymentInfoLoadedQrFlow?,
        error: String?
    ) {
        val eventFields = LinkedHashMap<String, Any>(4)
        eventFields["result"] = result.originalValue
        if (qrcType != null) {
            eventFields["qrc_type"] = qrcType.originalValue
        }
        if (qrFlow != null) {
            eventFields["qr_flow"] = qrFlow.originalValue
        }
        if (error != null) {
            eventFields["error"] = error
        }

        analytics.reportEvent("qr.payment_info.loaded", eventFields)
    }

    fun trackReissuePinShowCreateCode() {
        analytics.reportEvent("reissue_pin.show_create_code")
    }

    /**
     * deeplink is sent verbatim. This event has no type; reportSavingsDashboardAccount sends an
     * optional saver or deposit type alongside its deeplink.
     */
    fun trackSavingsDashboardNewAccount(deeplink: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["deeplink"] = deeplink

        analytics.reportEvent("savings.dashboard.new_account", eventFields)
    }

    /**
     * Five parameters, with error_type the only optional one. It is put between status and
     * open_reason, so when errorType is null the map has four keys and open_reason directly
     * follows status.
     */
    fun trackStoriesShown(
        storiesId: String,
        storiesNumber: Int,
        status: StoriesShownStatus,
        errorType: String?,
        openReason: StoriesShownOpenReason
    ) {
        val eventFields = LinkedHashMap<String, Any>(5)
        eventFields["stories_id"] = storiesId
        eventFields["stories_number"] = storiesNumber
        eventFields["status"] = status.originalValue
        if (errorType != null) {
            eventFields["error_type"] = errorType
        }
        eventFields["open_reason"] = openReason.originalValue

        analytics.reportEvent("stories.shown", eventFields)
    }

    /**
     * theme.setup_theme takes LIGHT, DARK or SYSTEM from ThemeSetupThemeEvent.
     * ThemeStartingThemeEvent and ThemeDefineSystemThemeEvent near the end of the class hold
     * related values as separate types.
     */
    fun trackThemeSetup(event: ThemeSetupThemeEvent) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["event"] = event.originalValue

        analytics.reportEvent("theme.setup_theme", eventFields)
    }

    fun trackAutoTopupSettingsResultErrorShown() {
        analytics.reportEvent("auto_topup.settings.result_error.shown")
    }

    /**
     * Impression partner of trackCardMainScreenButtonClick. The event suffix is .show, not .shown,
     * and the key value should match the click event's for the two to line up.
     */
    fun trackCardMainScreenButtonShown(key: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["key"] = key

        analytics.reportEvent("card.main_screen.button.show", eventFields)
    }

    /**
     * All three keys are required. result comes from DeeplinkNetworkRequestMarkEventReadResult, OK
     * or ERROR, and the two ids are sent as plain strings.
     */
    fun trackDeeplinkNetworkRequestMarkEventRead(
        result: DeeplinkNetworkRequestMarkEventReadResult,
        actionId: String,
        eventId: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(3)
        eventFields["result"] = result.originalValue
        eventFields["action_id"] = actionId
        eventFields["event_id"] = eventId

        analytics.reportEvent("deeplink.network.request.mark_event_read", eventFields)
    }

    /**
     * The event name nests this step under kyc_online.error.photo.camera_access;
     * trackKycOnlinePhotoCameraAccessOpen sends the open step of the same screen.
     */
    fun trackKycOnlinePhotoCameraAccessClickToSettings() {
        analytics.reportEvent("kyc_online.error.photo.camera_access.click.to_setting")
    }

    /**
     * type from LoadPdfReportLinkGenerationResultType closes the step that
     * trackLoadPdfLinkGenerationStarted opens.
     */
    fun trackLoadPdfReportLinkGenerationResult(type: LoadPdfReportLinkGenerationResultType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("load.pdf.report.link_generation_result", eventFields)
    }

    /**
     * text is the tooltip wording itself. trackMobileServicesPaymentAmountTooltipShown sends the
     * same key when the tooltip appears, so shows and clicks can be matched by text.
     */
    fun trackMobileServicesPaymentAmountTooltipClick(text: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["text"] = text

        analytics.reportEvent("payment.mobile_services.payment_amount_tooltip_click", eventFields)
    }

    /**
     * Start of the compact widget update; trackPublicApiCompactHorizontalWidgetUpdateResult
     * reports how it ended.
     */
    fun trackPublicApiCompactHorizontalWidgetUpdateInitiated() {
        analytics.reportEvent("public_api.compact_horizontal_widget_update.initiated")
    }

    fun trackReissuePinShowForgotCodeScreen() {
        analytics.reportEvent("reissue_pin.show_forgot_code_screen")
    }

    /**
     * The key is camelCase isTerminated, unlike the snake_case keys of most events here, and false
     * is sent like true; trackSavingsDashboardPollingStarted marks the start of the same polling.
     */
    fun trackSavingsDashboardPollingDataUpdated(isTerminated: Boolean) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["isTerminated"] = isTerminated

        analytics.reportEvent("savings.dashboard.polling.data_updated", eventFields)
    }

    /**
     * context is free text. The topup group also sends topup.loaded with a nested method map and
     * topup.limits_shutter with an enum type.
     */
    fun trackTopupInitiated(context: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["context"] = context

        analytics.reportEvent("topup.initiated", eventFields)
    }

    /**
     * Nine parameters: result and transfer_session_id are required, the seven between are added
     * only when non-null, and both enum arguments go out as originalValue. ERROR with
     * NETWORK_ERROR, chosenMethod PHONE and every string null but the session id gives
     * {result=error, error=network_error, chosen_method=phone, transfer_session_id=S}.
     */
    fun trackTransferPaymentResult(
        result: TransferPaymentResultResult,
        error: TransferPaymentResultError?,
        sendingAccount: String?,
        receivingAccount: String?,
        receivingPhone: String?,
        receivingBankId: String?,
        chosenMethod: TransferPaymentResultChosenMethod?,
        sendingBankId: String?,
        transferSessionId: String
    ) {
        // Capacity 9 covers every parameter. With only the two required keys present the map still
        // works the same, since the number only sizes the table.
        val eventFields = LinkedHashMap<String, Any>(9)
        eventFields["result"] = result.originalValue
        if (error != null) {
            eventFields["error"] = error.originalValue
        }
        if (sendingAccount != null) {
            eventFields["sending_account"] = sendingAccount
        }
        if (receivingAccount != null) {
            eventFields["receiving_account"] = receivingAccount
        }
        if (receivingPhone != null) {
            eventFields["receiving_phone"] = receivingPhone
        }
        if (receivingBankId != null) {
            eventFields["receiving_bank_id"] = receivingBankId
        }
        if (chosenMethod != null) {
            eventFields["chosen_method"] = chosenMethod.originalValue
        }
        if (sendingBankId != null) {
            eventFields["sending_bank_id"] = sendingBankId
        }
        eventFields["transfer_session_id"] = transferSessionId

        analytics.reportEvent("transfer.payment.result", eventFields)
    }

    /**
     * deeplink is the link tied to the info block and is sent unchanged; this is the click half of
     * the result-screen info events.
     */
    fun trackAutoTopupSettingsResultScreenInfoClick(deeplink: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["deeplink"] = deeplink

        analytics.reportEvent("auto_topup.settings.result_screen_info.click", eventFields)
    }

    /**
     * Three required enum arguments, each with its own type even where the strings match other
     * card enums. WALLET, PRO, CREDLIM, SPLIT, UNKNOWN serve for product and CARD_DIGITAL or
     * CARD_PLASTIC for type, so arguments typed for trackCardMainScreenCardDetailsCopy do not
     * compile here.
     */
    fun trackCardMainScreenCardDetailsClick(
        productId: CardMainScreenCardDetailsClickProductId,
        type: CardMainScreenCardDetailsClickType,
        action: CardMainScreenCardDetailsClickAction
    ) {
        val eventFields = LinkedHashMap<String, Any>(3)
        eventFields["product_id"] = productId.originalValue
        eventFields["type"] = type.originalValue
        eventFields["action"] = action.originalValue

        analytics.reportEvent("card.main_screen.card_details.click", eventFields)
    }

    /**
     * result is SELECTED or UNSELECTED from CashbackCategoryClickedResult, which describes the
     * category toggle rather than a success or failure.
     */
    fun trackCashbackCategoryClicked(result: CashbackCategoryClickedResult) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["result"] = result.originalValue

        analytics.reportEvent("cashback.category_clicked", eventFields)
    }

    /**
     * The params map is nested as one value under "params", not merged into the top level, so the
     * event has exactly two keys whatever params holds; an empty params map is still sent.
     */
    fun trackDeeplinkOpen(
        url: String,
        params: Map<String, Any>
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["url"] = url
        eventFields["params"] = params

        analytics.reportEvent("deeplink.open", eventFields)
    }

    /**
     * Shown side of the camera-access error; the settings click on the same screen is
     * trackKycOnlinePhotoCameraAccessClickToSettings.
     */
    fun trackKycOnlinePhotoCameraAccessOpen() {
        analytics.reportEvent("kyc_online.error.photo.camera_access.open")
    }

    /**
     * Reports the polling outcome with OK or ERROR from LoadPdfReportPollingResultType, separately
     * from the created and link-generation results.
     */
    fun trackLoadPdfReportPollingResult(type: LoadPdfReportPollingResultType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("load.pdf.report.polling_result", eventFields)
    }

    /**
     * Impression of the payment amount tooltip, carrying the same text key as the click event.
     */
    fun trackMobileServicesPaymentAmountTooltipShown(text: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["text"] = text

        analytics.reportEvent("payment.mobile_services.payment_amount_tooltip_shown", eventFields)
    }

    /**
     * Same shape as the other result events: result always, error only when non-null.
     */
    fun trackPublicApiCompactHorizontalWidgetUpdateResult(
        result: PublicApiCompactHorizontalWidgetUpdateResultResult,
        error: String?
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["result"] = result.originalValue
        if (error != null) {
            eventFields["error"] = error
        }

        analytics.reportEvent("public_api.compact_horizontal_widget_update.result", eventFields)
    }

    fun trackQrPaymentInitiated() {
        analytics.reportEvent("qr.payment.initiated")
    }

    fun trackReissuePinShowRepeatCode() {
        analytics.reportEvent("reissue_pin.show_repeat_code")
    }

    /**
     * Start of dashboard polling; trackSavingsDashboardPollingDataUpdated reports each update with
     * its isTerminated flag.
     */
    fun trackSavingsDashboardPollingStarted() {
        analytics.reportEvent("savings.dashboard.polling.started")
    }

    /**
     * target is the only possible key, so a null target sends an empty map through the
     * two-argument reportEvent rather than using the name-only overload.
     */
    fun trackStoriesStart(target: String?) {
        val eventFields = LinkedHashMap<String, Any>(1)
        if (target != null) {
            eventFields["target"] = target
        }

        analytics.reportEvent("stories.start", eventFields)
    }

    /**
     * type comes from TopupLimitsShutterType, whose strings use spaces, such as "uprid start".
     * TransferLimitsShutterType for transfer.limits_shutter uses underscores instead, and the two
     * types are not interchangeable.
     */
    fun trackTopupLimitsShutter(type: TopupLimitsShutterType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("topup.limits_shutter", eventFields)
    }

    /**
     * type tells where the contacts request came from: SYSTEM, IN_APP_INFO or IN_APP_SETTINGS.
     * trackTransferPhoneAllowContactsResult reports the answer under the same transfer_session_id.
     */
    fun trackTransferPhoneAllowContactsInitiated(
        type: TransferPhoneAllowContactsInitiatedType,
        transferSessionId: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["type"] = type.originalValue
        eventFields["transfer_session_id"] = transferSessionId

        analytics.reportEvent("transfer.phone.allow_contacts.initiated", eventFields)
    }

    /**
     * All three strings are non-nullable, so every call sends all three keys, and a caller with
     * nothing for a deeplink still has to pass some string.
     */
    fun trackAutoTopupSettingsResultScreenInfoLoaded(
        error: String,
        deeplink1: String,
        deeplink2: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(3)
        eventFields["error"] = error
        eventFields["deeplink1"] = deeplink1
        eventFields["deeplink2"] = deeplink2

        analytics.reportEvent("auto_topup.settings.result_screen_info.loaded", eventFields)
    }

    /**
     * field, productId and type are three separately typed enums. field takes NUMBER, DATE or CVV
     * and names only which value was copied, never the value itself.
     */
    fun trackCardMainScreenCardDetailsCopy(
        field: CardMainScreenCardDetailsCopyField,
        productId: CardMainScreenCardDetailsCopyProductId,
        type: CardMainScreenCardDetailsCopyType
    ) {
        val eventFields = LinkedHashMap<String, Any>(3)
        eventFields["field"] = field.originalValue
        eventFields["product_id"] = productId.originalValue
        eventFields["type"] = type.originalValue

        analytics.reportEvent("card.main_screen.card_details.copy", eventFields)
    }

    fun trackCashbackDashboardOpen() {
        analytics.reportEvent("cashback.dashboard_open")
    }

    /**
     * deeplink.source carries only the deeplink string; trackDeeplinkOpen reports an opened url
     * together with its params map.
     */
    fun trackDeeplinkSource(deeplink: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["deeplink"] = deeplink

        analytics.reportEvent("deeplink.source", eventFields)
    }

    fun trackKycOnlinePhotoDownloadClickAgain() {
        analytics.reportEvent("kyc_online.error.photo.download.click.again")
    }

    fun trackLoadPdfScreenExit() {
        analytics.reportEvent("load.pdf.screen.exit")
    }

    fun trackMobileServicesPaymentInitiated() {
        analytics.reportEvent("payment.mobile_services.payment_initiated")
    }

    /**
     * A null action leaves the map empty. The event name ends in .clicked, while the method name
     * says Click.
     */
    fun trackQrPaymentLimitWidgetClick(action: String?) {
        val eventFields = LinkedHashMap<String, Any>(1)
        if (action != null) {
            eventFields["action"] = action
        }

        analytics.reportEvent("qr.payment.limit_widget.clicked", eventFields)
    }

    fun trackReissuePinStartReissue() {
        analytics.reportEvent("reissue_pin.start_reissue")
    }

    fun trackSavingsDashboardPulledToRefresh() {
        analytics.reportEvent("savings.dashboard.pulled_to_refresh")
    }

    /**
     * Both strings go into the map as given, name first and token second, and neither is optional.
     */
    fun trackTechAdjustEventSent(
        name: String,
        token: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["name"] = name
        eventFields["token"] = token

        analytics.reportEvent("tech.adjust_event_sent", eventFields)
    }

    /**
     * method is a nested map under one key. reportTopupMethodChange sends a map under the same key
     * for topup.method.change.
     */
    fun trackTopupLoaded(method: Map<String, Any>) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["method"] = method

        analytics.reportEvent("topup.loaded", eventFields)
    }

    /**
     * result is ALLOWED, DENIED or NO_DATA, reported with the transfer_session_id that
     * trackTransferPhoneAllowContactsInitiated used for the request.
     */
    fun trackTransferPhoneAllowContactsResult(
        result: TransferPhoneAllowContactsResultResult,
        transferSessionId: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["result"] = result.originalValue
        eventFields["transfer_session_id"] = transferSessionId

        analytics.reportEvent("transfer.phone.allow_contacts.result", eventFields)
    }

    /**
     * Success counterpart of trackAutoTopupSettingsResultErrorAction, with the same free-text
     * action key.
     */
    fun trackAutoTopupSettingsResultSuccessAction(action: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["action"] = action

        analytics.reportEvent("auto_topup.settings.result_success.action", eventFields)
    }

    /**
     * Impression of the card details block. It sends the same product and type strings as the
     * click and copy events, but through its own two enum types.
     */
    fun trackCardMainScreenCardDetailsShow(
        productId: CardMainScreenCardDetailsShowProductId,
        type: CardMainScreenCardDetailsShowType
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["product_id"] = productId.originalValue
        eventFields["type"] = type.originalValue

        analytics.reportEvent("card.main_screen.card_details.show", eventFields)
    }

    /**
     * Result values for trackSavingsDashboardLoaded, its only enum argument.
     */
    enum class SavingsDashboardLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * type for trackSavingsDragAndDropMoved. The same saver and deposit pair recurs as separate
     * types for the drag-and-drop start, dashboard account, widget, loaded and registration
     * events.
     */
    enum class SavingsDashboardDragAndDropMovedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit")
    }

    enum class LoadPdfReportCreatedResultType(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Type for reportLoadPdfFileDownloadResult, which pairs it with an optional error.
     */
    enum class LoadPdfFileDownloadResultType(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Result for reportCardUserBlockResult; reportCardUserBlockInitiated sends the start of that
     * flow.
     */
    enum class CardUserBlockResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Three theme choices sent by trackThemeChangingFromSettings; ThemeSetupThemeEvent and
     * ThemeStartingThemeEvent hold the same three strings.
     */
    enum class ThemeChangingThemeFromSettingsEvent(val originalValue: String) {
        LIGHT("light"),
        DARK("dark"),
        SYSTEM("system")
    }

    /**
     * Result for reportDashboardLoaded, which puts product_id first and error last.
     */
    enum class DashboardLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Sends through track instead of reportEvent. apply runs the puts on the new map and returns
     * that same map, so it is passed whole as the second argument.
     */
    fun reportCashbackGetPromoResult(result: CashbackGetPromoResultResult, error: String?) {
        analytics.track(
            "cashback.get_promo_result",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    /**
     * The one-argument track overload: no map is created for this event.
     */
    fun reportDisableBiometryDone() {
        analytics.track("disable_biometry.done")
    }

    fun reportEnableBiometryDone() {
        analytics.track("enable_biometry.done")
    }

    /**
     * result is OK or ERROR from EnableBiometryCheckPinTokenResult; the other enable_biometry
     * methods send bare names.
     */
    fun reportEnableBiometryCheckPinToken(result: EnableBiometryCheckPinTokenResult) {
        analytics.track(
            "enable_biometry.check_pin_token",
            LinkedHashMap<String, Any>(1).apply {
                put("result", result.originalValue)
            }
        )
    }

    /**
     * field is NUMBER, DATE or CVV from CardMainScreenDetailsCopyField, a separate type from
     * CardMainScreenCardDetailsCopyField even though the strings match.
     */
    fun reportCardMainScreenDetailsCopy(field: CardMainScreenDetailsCopyField) {
        analytics.track(
            "card.main_screen.details.copy",
            LinkedHashMap<String, Any>(1).apply {
                put("field", field.originalValue)
            }
        )
    }

    /**
     * details.show and details.hide are bare events, and nothing here pairs one with the other.
     */
    fun reportCardMainScreenDetailsShow() {
        analytics.track("card.main_screen.details.show")
    }

    fun reportCardMainScreenDetailsHide() {
        analytics.track("card.main_screen.details.hide")
    }

    fun reportCardMainScreenExitClick() {
        analytics.track("card.main_screen.exit.click")
    }

    /**
     * QrPaymentLoadedResult has five outcomes: ok, timeout, error, two_fa and denied. Error text
     * is added only when non-null.
     */
    fun reportQrPaymentLoaded(result: QrPaymentLoadedResult, error: String?) {
        analytics.track(
            "qr.payment.loaded",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportQrPaymentShown() {
        analytics.track("qr.payment.shown")
    }

    fun reportQrPaymentRedirect() {
        analytics.track("qr.payment.redirect")
    }

    /**
     * category and passed are always sent and details only when non-null; passed false is
     * reported, not dropped.
     */
    fun reportQrRecognized(category: String, passed: Boolean, details: String?) {
        analytics.track(
            "qr.recognized",
            LinkedHashMap<String, Any>(3).apply {
                put("category", category)
                put("passed", passed)
                if (details != null) {
                    put("details", details)
                }
            }
        )
    }

    fun reportQrRefreshInfoButtonClicked() {
        analytics.track("qr.refresh_info.button.clicked")
    }

    fun reportSavingsRegistrationLoaded() {
        analytics.track("savings.registration.loaded")
    }

    /**
     * result always, then error and type when non-null. For example PENDING, null, SAVER gives
     * {result=pending, type=saver}.
     */
    fun reportSavingsRegistrationResult(
        result: SavingsRegistrationResultResult,
        error: String?,
        type: SavingsRegistrationResultType?
    ) {
        analytics.track(
            "savings.registration.result",
            LinkedHashMap<String, Any>(3).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (type != null) {
                    put("type", type.originalValue)
                }
            }
        )
    }

    fun reportSavingsRegistrationRetry() {
        analytics.track("savings.registration.retry")
    }

    fun reportEnableBiometryEnterByCode() {
        analytics.track("enable_biometry.enter_by_code")
    }

    fun reportEnableBiometryShowEnterCode() {
        analytics.track("enable_biometry.show_enter_code")
    }

    fun reportEnableBiometryStart() {
        analytics.track("enable_biometry.start")
    }

    /**
     * new_value carries the amount as the caller's string, so no number parsing or rounding
     * happens here.
     */
    fun reportSavingsAccountAddGoalAmountChanged(newValue: String) {
        analytics.track(
            "savings.account.add_goal.amount_changed",
            LinkedHashMap<String, Any>(1).apply {
                put("new_value", newValue)
            }
        )
    }

    /**
     * date is a string in whatever format the caller uses; reportSavingsAddGoalWrongDate uses the
     * same key for rejected input.
     */
    fun reportSavingsAccountAddGoalDateChanged(date: String) {
        analytics.track(
            "savings.account.add_goal.date_changed",
            LinkedHashMap<String, Any>(1).apply {
                put("date", date)
            }
        )
    }

    /**
     * banks and transferSessionId are required, and error is optional and put right after result,
     * so the key order is result, then error if present, then banks and transfer_session_id.
     */
    fun reportTransferPhoneBankCacheLoaded(
        result: TransferPhoneBankCacheLoadedResult,
        error: String?,
        banks: String,
        transferSessionId: String
    ) {
        analytics.track(
            "transfer.phone.bank_cache.loaded",
            LinkedHashMap<String, Any>(4).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                put("banks", banks)
                put("transfer_session_id", transferSessionId)
            }
        )
    }

    /**
     * contact_idx is an optional Int put only when non-null, while is_valid is always sent. For
     * example CONTACT_LIST, 3, true gives {receiver_type=contact_list, contact_idx=3,
     * is_valid=true, transfer_session_id=S}.
     */
    fun reportTransferPhoneBankCacheInitiated(
        receiverType: TransferPhoneBankCacheInitiatedReceiverType,
        contactIdx: Int?,
        isValid: Boolean,
        transferSessionId: String
    ) {
        analytics.track(
            "transfer.phone.bank_cache.initiated",
            LinkedHashMap<String, Any>(4).apply {
                put("receiver_type", receiverType.originalValue)
                if (contactIdx != null) {
                    put("contact_idx", contactIdx)
                }
                put("is_valid", isValid)
                put("transfer_session_id", transferSessionId)
            }
        )
    }

    /**
     * requisite_name names which account detail was copied; reportSavingsAccountDetailsInitiated
     * marks the opening of the same details.
     */
    fun reportSavingsAccountDetailsCopy(requisiteName: String) {
        analytics.track(
            "savings.account.account_details.copy",
            LinkedHashMap<String, Any>(1).apply {
                put("requisite_name", requisiteName)
            }
        )
    }

    fun reportSavingsAccountDetailsInitiated() {
        analytics.track("savings.account.account_details.initiated")
    }

    fun reportTechBiometryEnableClick() {
        analytics.track("tech.biometry.enable.click")
    }

    /**
     * attempt is required and comes after the optional error. For example NOT_CORRECT, null, 2
     * gives {result=not_correct, attempt=2}.
     */
    fun reportChangePhoneConfirmationCodeCheck(
        result: ChangePhoneConfirmationCodeCheckResult,
        error: String?,
        attempt: Int
    ) {
        analytics.track(
            "change_phone.confirmation_code.check",
            LinkedHashMap<String, Any>(3).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                put("attempt", attempt)
            }
        )
    }

    fun reportChangePhoneConfirmationCodeEnter() {
        analytics.track("change_phone.confirmation_code.enter")
    }

    fun reportSavingsDashboardReturnClick() {
        analytics.track("savings.dashboard.return.click")
    }

    /**
     * receiverFound is a nullable Boolean added only when non-null. The map has the same shape as
     * reportTransferPhoneOtherBankSelectLoaded's.
     */
    fun reportTransferPhoneBankCacheSelectLoaded(
        result: TransferPhoneBankCacheSelectLoadedResult,
        error: String?,
        receiverFound: Boolean?,
        transferSessionId: String
    ) {
        analytics.track(
            "transfer.phone.bank_cache.select.loaded",
            LinkedHashMap<String, Any>(4).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (receiverFound != null) {
                    put("receiver_found", receiverFound)
                }
                put("transfer_session_id", transferSessionId)
            }
        )
    }

    fun reportSavingsDashboardSupportClick() {
        analytics.track("savings.dashboard.support.click")
    }

    /**
     * bank_idx, bank_name and transfer_session_id are all required; the other-bank flow sends the
     * same three keys in reportTransferPhoneOtherBankSelectInitiated.
     */
    fun reportTransferPhoneBankCacheSelectInitiated(
        bankIdx: Int,
        bankName: String,
        transferSessionId: String
    ) {
        analytics.track(
            "transfer.phone.bank_cache.select.initiated",
            LinkedHashMap<String, Any>(3).apply {
                put("bank_idx", bankIdx)
                put("bank_name", bankName)
                put("transfer_session_id", transferSessionId)
            }
        )
    }

    fun reportCardMainScreenFreezeInitiated() {
        analytics.track("card.main_screen.freeze.initiated")
    }

    /**
     * Only the transfer session id is sent, so events of one transfer can be grouped by it.
     */
    fun reportTransferPhoneBankOtherBankInitiated(transferSessionId: String) {
        analytics.track(
            "transfer.phone.other_bank.initiated",
            LinkedHashMap<String, Any>(1).apply {
                put("transfer_session_id", transferSessionId)
            }
        )
    }

    fun reportKycOnlineGeoClickAccess() {
        analytics.track("kyc_online.geo.click.access")
    }

    fun reportKycOnlineGeoFirstOpen() {
        analytics.track("kyc_online.geo_first.open")
    }

    /**
     * request is UPLOAD_TIMEOUT or SUBMIT from KycOnlineErrorPhotoDownloadOpenRequest.
     */
    fun reportKycOnlinePhotoDownloadOpen(request: KycOnlineErrorPhotoDownloadOpenRequest) {
        analytics.track(
            "kyc_online.error.photo.download.open",
            LinkedHashMap<String, Any>(1).apply {
                put("request", request.originalValue)
            }
        )
    }

    fun reportKycOnlinePhotoNoCameraClickGood() {
        analytics.track("kyc_online.error.photo.no_camera.click.good")
    }

    fun reportKycOnlinePhotoNoCameraOpen() {
        analytics.track("kyc_online.error.photo.no_camera.open")
    }

    fun reportKycOnlinePhotoSavingFailed() {
        analytics.track("kyc_online.error.photo.saving_failed")
    }

    /**
     * type tells which document the PDF screen opened for: REPORT, DEPOSIT_TERMS or CREDIT_TERMS.
     */
    fun reportLoadPdfScreenOpened(type: LoadPdfScreenOpenedType) {
        analytics.track(
            "load.pdf.screen_opened",
            LinkedHashMap<String, Any>(1).apply {
                put("type", type.originalValue)
            }
        )
    }

    fun reportLoadPdfShareClicked() {
        analytics.track("load.pdf.share.clicked")
    }

    fun reportCashbackSelectCategoryOpened() {
        analytics.track("cashback.select_category_opened")
    }

    fun reportCashbackSelectNewCategoryClicked() {
        analytics.track("cashback.select_new_category_clicked")
    }

    /**
     * Keys mix styles: "is payment method found" with spaces next to camelCase trustTags and
     * paymentMethodId, and all three are required. reportPublicApiPaymentMethodInfoRequested sends
     * only the first key, under the event name without the 2.
     */
    fun reportPublicApiPaymentMethodInfoRequested2(
        isPaymentMethodFound: Boolean,
        trustTags: String,
        paymentMethodId: String
    ) {
        analytics.track(
            "public_api.payment_method_info2.requested",
            LinkedHashMap<String, Any>(3).apply {
                put("is payment method found", isPaymentMethodFound)
                put("trustTags", trustTags)
                put("paymentMethodId", paymentMethodId)
            }
        )
    }

    fun reportPublicApiPaymentMethodInfoRequested(isPaymentMethodFound: Boolean) {
        analytics.track(
            "public_api.payment_method_info.requested",
            LinkedHashMap<String, Any>(1).apply {
                put("is payment method found", isPaymentMethodFound)
            }
        )
    }

    /**
     * Sends public_api.payments_methods_update2.initiated, while
     * reportPublicApiPaymentsMethodsUpdateInitiated2 sends the name without 2. The method suffixes
     * and event suffixes do not line up, so the event string decides which one to call.
     */
    fun reportPublicApiPaymentsMethodsUpdateInitiated() {
        analytics.track("public_api.payments_methods_update2.initiated")
    }

    fun reportPublicApiPaymentCheckInitiated() {
        analytics.track("public_api.payment_check_request.initiated")
    }

    /**
     * result always, error when non-null; reportPublicApiPaymentCheckInitiated sends the start of
     * the same check.
     */
    fun reportPublicApiPaymentCheckResult(
        result: PublicApiPaymentCheckRequestResultResult,
        error: String?
    ) {
        analytics.track(
            "public_api.payment_check_request.result",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    /**
     * accounts is a single string, so any list of accounts must already be joined by the caller.
     */
    fun reportMe2mePullDebitAgreementsClick(accounts: String) {
        analytics.track(
            "me2me_pull_debit.agreements.click",
            LinkedHashMap<String, Any>(1).apply {
                put("accounts", accounts)
            }
        )
    }

    /**
     * The event name ends in initiated2 while the method name has no suffix; the string, not the
     * method name, is what is reported.
     */
    fun reportMe2mePullDebitAgreementsSelectInitiated(account: String) {
        analytics.track(
            "me2me_pull_debit.agreements.select.initiated2",
            LinkedHashMap<String, Any>(1).apply {
                put("account", account)
            }
        )
    }

    fun reportMe2mePullDebitAutoPullConfirmInitiated() {
        analytics.track("me2me_pull_debit.auto_pull_screen.confirm.initiated")
    }

    fun reportMe2mePullDebitAutoPullScreenClosed() {
        analytics.track("me2me_pull_debit.auto_pull_screen.closed")
    }

    /**
     * result always, error only when non-null, as in the other loaded events of the
     * mobile-services flow.
     */
    fun reportPaymentMobileServicesPaymentLoaded(
        result: PaymentMobileServicesPaymentLoadedResult,
        error: String?
    ) {
        analytics.track(
            "payment.mobile_services.payment_loaded",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportPaymentMobileServicesPaymentToPayClick() {
        analytics.track("payment.mobile_services.payment_to_pay_click")
    }

    /**
     * providers_click here and payment_provider_click in reportPaymentMobileServicesProviderClick
     * are distinct event names that take the same provider key.
     */
    fun reportPaymentMobileServicesProvidersClick(provider: String) {
        analytics.track(
            "payment.mobile_services.providers_click",
            LinkedHashMap<String, Any>(1).apply {
                put("provider", provider)
            }
        )
    }

    /**
     * amount is the tapped suggestion as a string; reportPaymentMobileServicesSuggestsShown sends
     * the whole shown set under suggests.
     */
    fun reportPaymentMobileServicesSuggestsClick(amount: String) {
        analytics.track(
            "payment.mobile_services.payment_suggests_click",
            LinkedHashMap<String, Any>(1).apply {
                put("amount", amount)
            }
        )
    }

    fun reportPaymentMobileServicesSuggestsShown(suggests: String) {
        analytics.track(
            "payment.mobile_services.payment_suggests_shown",
            LinkedHashMap<String, Any>(1).apply {
                put("suggests", suggests)
            }
        )
    }

    fun reportPaymentMobileServicesProviderClick(provider: String) {
        analytics.track(
            "payment.mobile_services.payment_provider_click",
            LinkedHashMap<String, Any>(1).apply {
                put("provider", provider)
            }
        )
    }

    /**
     * duration is an Int, and its unit is whatever the caller measured; no conversion happens
     * here.
     */
    fun reportRequestPinScreenOpen(duration: Int) {
        analytics.track(
            "request_pin_screen.open",
            LinkedHashMap<String, Any>(1).apply {
                put("duration", duration)
            }
        )
    }

    fun reportRootedDeviceAlertShowed() {
        analytics.track("rooted_device_alert.showed")
    }

    fun reportTechAllHostsUnavailable() {
        analytics.track("tech.all_hosts_unavailable")
    }

    /**
     * Six required locale strings are put in parameter order, so every call sends the same six
     * keys.
     */
    fun reportTechApplicationLocale(
        apiProvidedLocale: String,
        stringsResolvingLocale: String,
        uiLanguage: String,
        applicationContextLanguage: String,
        systemLocale: String,
        userDefinedLocales: String
    ) {
        analytics.track(
            "tech.application_locale",
            LinkedHashMap<String, Any>(6).apply {
                put("api_provided_locale", apiProvidedLocale)
                put("strings_resolving_locale", stringsResolvingLocale)
                put("ui_language", uiLanguage)
                put("application_context_language", applicationContextLanguage)
                put("system_locale", systemLocale)
                put("user_defined_locales", userDefinedLocales)
            }
        )
    }

    /**
     * retry_id is optional and would come first; url and attempt are always present. For example
     * null, U, 1 gives {url=U, attempt=1}.
     */
    fun reportTechApiCallAttemptStart(retryId: String?, url: String, attempt: Int) {
        analytics.track(
            "tech.api_call.attempt.start",
            LinkedHashMap<String, Any>(3).apply {
                if (retryId != null) {
                    put("retry_id", retryId)
                }
                put("url", url)
                put("attempt", attempt)
            }
        )
    }

    /**
     * Seven parameters, four of them optional and dropped when null. For example null, U, 2,
     * TIMEOUT, true, null, T gives {url=U, attempt=2, result=timeout, retryable=true, trace_id=T}.
     */
    fun reportTechApiCallAttemptResult(
        retryId: String?,
        url: String,
        attempt: Int,
        result: TechApiCallAttemptResultResult,
        retryable: Boolean?,
        error: String?,
        traceId: String?
    ) {
        analytics.track(
            "tech.api_call.attempt.result",
            LinkedHashMap<String, Any>(7).apply {
                if (retryId != null) {
                    put("retry_id", retryId)
                }
                put("url", url)
                put("attempt", attempt)
                put("result", result.originalValue)
                if (retryable != null) {
                    put("retryable", retryable)
                }
                if (error != null) {
                    put("error", error)
                }
                if (traceId != null) {
                    put("trace_id", traceId)
                }
            }
        )
    }

    /**
     * The method map is nested under one key, as in trackTopupLoaded.
     */
    fun reportTopupMethodChange(method: Map<String, Any>) {
        analytics.track(
            "topup.method.change",
            LinkedHashMap<String, Any>(1).apply {
                put("method", method)
            }
        )
    }

    /**
     * Only result is required. Each of the six optionals is checked and added in turn, so the map
     * holds between one and seven keys; autotopup_type is an Int and payment_method a nested map.
     */
    fun reportAutoTopupSettingsSaveLoaded(
        result: AutoTopupSettingsSaveLoadedResult,
        error: String?,
        amount: String?,
        threshold: String?,
        paymentMethod: Map<String, Any>?,
        autotopupType: Int?,
        momentOfPayment: String?
    ) {
        analytics.track(
            "auto_topup.settings.save.loaded",
            LinkedHashMap<String, Any>(7).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (amount != null) {
                    put("amount", amount)
                }
                if (threshold != null) {
                    put("threshold", threshold)
                }
                if (paymentMethod != null) {
                    put("payment_method", paymentMethod)
                }
                if (autotopupType != null) {
                    put("autotopup_type", autotopupType)
                }
                if (momentOfPayment != null) {
                    put("moment_of_payment", momentOfPayment)
                }
            }
        )
    }

    /**
     * Every parameter is optional, so when all are null an empty map is still sent under the event
     * name.
     */
    fun reportAutoTopupSettingsSaveInitiated(
        amount: String?,
        threshold: String?,
        paymentMethod: Map<String, Any>?,
        autotopupType: Int?,
        momentOfPayment: String?
    ) {
        analytics.track(
            "auto_topup.settings.save.initiated",
            LinkedHashMap<String, Any>(5).apply {
                if (amount != null) {
                    put("amount", amount)
                }
                if (threshold != null) {
                    put("threshold", threshold)
                }
                if (paymentMethod != null) {
                    put("payment_method", paymentMethod)
                }
                if (autotopupType != null) {
                    put("autotopup_type", autotopupType)
                }
                if (momentOfPayment != null) {
                    put("moment_of_payment", momentOfPayment)
                }
            }
        )
    }

    /**
     * Same keys as the save-loaded event plus a trailing request_id; capacity 8 matches the eight
     * possible keys.
     */
    fun reportAutoTopupSettingsSaveResult(
        result: AutoTopupSettingsSaveResultResult,
        error: String?,
        amount: String?,
        threshold: String?,
        paymentMethod: Map<String, Any>?,
        autotopupType: Int?,
        momentOfPayment: String?,
        requestId: String?
    ) {
        analytics.track(
            "auto_topup.settings.save.result",
            LinkedHashMap<String, Any>(8).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (amount != null) {
                    put("amount", amount)
                }
                if (threshold != null) {
                    put("threshold", threshold)
                }
                if (paymentMethod != null) {
                    put("payment_method", paymentMethod)
                }
                if (autotopupType != null) {
                    put("autotopup_type", autotopupType)
                }
                if (momentOfPayment != null) {
                    put("moment_of_payment", momentOfPayment)
                }
                if (requestId != null) {
                    put("request_id", requestId)
                }
            }
        )
    }

    fun reportAutoTopupSettingsResultSuccessShown() {
        analytics.track("auto_topup.settings.result_success.shown")
    }

    /**
     * The key "banner idx" contains a space, and bannerIdx is sent as an Int.
     */
    fun reportTopupNotificationAction(bannerIdx: Int, action: String) {
        analytics.track(
            "topup.notification.action",
            LinkedHashMap<String, Any>(2).apply {
                put("banner idx", bannerIdx)
                put("action", action)
            }
        )
    }

    fun reportTopupNotificationInitiated() {
        analytics.track("topup.notification.initiated")
    }

    /**
     * The method name has no 2, but the event is topup.notification.loaded2 and the result type is
     * TopupNotificationLoaded2Result.
     */
    fun reportTopupNotificationLoaded(result: TopupNotificationLoaded2Result, error: String?) {
        analytics.track(
            "topup.notification.loaded2",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    /**
     * "user status" and "banners list" contain spaces. userStatus is an optional Int, so a null
     * status leaves only the banners list key.
     */
    fun reportTopupNotificationShown(userStatus: Int?, bannersList: String) {
        analytics.track(
            "topup.notification.shown",
            LinkedHashMap<String, Any>(2).apply {
                if (userStatus != null) {
                    put("user status", userStatus)
                }
                put("banners list", bannersList)
            }
        )
    }

    /**
     * receiver_type values for reportTransferPhoneBankCacheInitiated; the trailing semicolon after
     * MANUAL ends the constant list and changes nothing.
     */
    enum class TransferPhoneBankCacheInitiatedReceiverType(val originalValue: String) {
        CLIPBOARD("clipboard"),
        MYSELF("myself"),
        CONTACT_LIST("contact_list"),
        MANUAL("manual");
    }

    enum class PaymentMobileServicesPaymentLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error");
    }

    enum class PublicApiPaymentCheckRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error");
    }

    /**
     * Card field names for reportCardMainScreenDetailsCopy; CardMainScreenCardDetailsCopyField
     * holds the same strings for the card-details copy event.
     */
    enum class CardMainScreenDetailsCopyField(val originalValue: String) {
        NUMBER("number"),
        DATE("date"),
        CVV("cvv");
    }

    enum class EnableBiometryCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error");
    }

    /**
     * request values for reportKycOnlinePhotoDownloadOpen.
     */
    enum class KycOnlineErrorPhotoDownloadOpenRequest(val originalValue: String) {
        UPLOAD_TIMEOUT("upload_timeout"),
        SUBMIT("submit");
    }

    /**
     * Document kinds for reportLoadPdfScreenOpened.
     */
    enum class LoadPdfScreenOpenedType(val originalValue: String) {
        REPORT("report"),
        DEPOSIT_TERMS("deposit_terms"),
        CREDIT_TERMS("credit_terms");
    }

    /**
     * Five outcomes for reportQrPaymentLoaded; QrSubscriptionLoadedResult holds the same five
     * strings for qr.subscription.loaded.
     */
    enum class QrPaymentLoadedResult(val originalValue: String) {
        OK("ok"),
        TIMEOUT("timeout"),
        ERROR("error"),
        TWO_FA("two_fa"),
        DENIED("denied");
    }

    enum class CardMainScreenFreezeResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Product values for reportCardMainScreenFreezeResult; CardMainScreenUnfreezeResultProductId
     * repeats them for the unfreeze result.
     */
    enum class CardMainScreenFreezeResultProductId(val originalValue: String) {
        WALLET("wallet"),
        PRO("pro"),
        CREDLIM("credlim"),
        SPLIT("split"),
        UNKNOWN("unknown")
    }

    /**
     * Result for reportEnterPinCheckPinToken.
     */
    enum class EnterPinCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Confirm outcome for reportMe2mePullDebitAutoPullConfirmResult, which can be TWO_FA besides
     * ok and error.
     */
    enum class Me2mePullDebitAutoPullScreenConfirmResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        TWO_FA("two_fa")
    }

    /**
     * Result for reportPublicApiPaymentsMethodsUpdate2Result, the update event with the 2 suffix.
     */
    enum class PublicApiPaymentsMethodsUpdate2ResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * NOT_CORRECT is a separate outcome from ERROR for reportSecondFactorAuthPhoneCodeCheck.
     * ChangePhoneConfirmationCodeCheckResult and RegistrationPhoneConfirmationCodeCheckResult
     * carry the same three strings.
     */
    enum class SecondFactorAuthPhoneConfirmationCodeCheckResult(val originalValue: String) {
        OK("ok"),
        NOT_CORRECT("not_correct"),
        ERROR("error")
    }

    /**
     * Four outcomes for reportTopupPayment3dsClose, including CANCEL and UNKNOWN.
     */
    enum class TopupPayment3dsCloseResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        CANCEL("cancel"),
        UNKNOWN("unknown")
    }

    /**
     * Result for reportTransferPhoneOtherBankLoaded.
     */
    enum class TransferPhoneOtherBankLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Result for reportChangePhoneCodeResend.
     */
    enum class ChangePhoneConfirmationCodeResendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * result first, then error, product_id and type when non-null. For example ERROR, "timeout",
     * null, null gives {result=error, error=timeout}.
     */
    fun reportCardMainScreenLoaded(
        result: CardMainScreenLoadedResult,
        error: String?,
        productId: CardMainScreenLoadedProductId?,
        type: CardMainScreenLoadedType?
    ) {
        val params = LinkedHashMap<String, Any>(4)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        if (productId != null) {
            params["product_id"] = productId.originalValue
        }
        if (type != null) {
            params["type"] = type.originalValue
        }
        analytics.reportEvent("card.main_screen.loaded", params)
    }

    /**
     * reportSimpleEvent is a third entry point of the same tracker for bare events. Bare events in
     * this class use track, reportEvent or reportSimpleEvent depending on the method, and what
     * each entry point does is decided in EventTracker.
     */
    fun reportCardMainScreenInitiated() {
        analytics.reportSimpleEvent("card.main_screen.initiated")
    }

    /**
     * product_id and result are required and error is appended only when non-null;
     * reportCardMainScreenUnfreezeResult builds the same three keys in the same order.
     */
    fun reportCardMainScreenFreezeResult(
        productId: CardMainScreenFreezeResultProductId,
        result: CardMainScreenFreezeResultResult,
        error: String?
    ) {
        val params = LinkedHashMap<String, Any>(3)
        params["product_id"] = productId.originalValue
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("card.main_screen.freeze.result", params)
    }

    fun reportCardMainScreenReissueClick() {
        analytics.reportSimpleEvent("card.main_screen.reissue.click")
    }

    /**
     * Result for the pin token check on the enter-pin screen.
     */
    fun reportEnterPinCheckPinToken(result: EnterPinCheckPinTokenResult) {
        val params = LinkedHashMap<String, Any>(1)
        params["result"] = result.originalValue
        analytics.reportEvent("enter_pin.check_pin_token", params)
    }

    /**
     * isBiometryEnabled is a camelCase key, and false is sent rather than dropped.
     */
    fun reportEnterPinShown(isBiometryEnabled: Boolean) {
        val params = LinkedHashMap<String, Any>(1)
        params["isBiometryEnabled"] = isBiometryEnabled
        analytics.reportEvent("enter_pin.show", params)
    }

    fun reportEnterPinByBiometry() {
        analytics.reportSimpleEvent("enter_pin.enter_by_biometry")
    }

    /**
     * activityClass is whatever class name string the caller passes; no lookup is made here.
     */
    fun reportEnterPinCloseTopScreen(activityClass: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["activityClass"] = activityClass
        analytics.reportEvent("enter_pin.close_top_screen", params)
    }

    fun reportEnterPinByCode() {
        analytics.reportSimpleEvent("enter_pin.enter_by_code")
    }

    /**
     * All three parameters are optional, so a call with nothing known sends an empty map.
     */
    fun reportEsiaBrowserResult(hasData: Boolean?, action: String?, error: String?) {
        val params = LinkedHashMap<String, Any>(3)
        if (hasData != null) {
            params["has_data"] = hasData
        }
        if (action != null) {
            params["action"] = action
        }
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("esia.browser_result", params)
    }

    /**
     * approve is YES or NO from Me2mePullDebitPermissionListChangeApproveApprove, sent next to the
     * bank name.
     */
    fun reportMe2mePullDebitPermissionApprove(bankName: String,
        approve: Me2mePullDebitPermissionListChangeApproveApprove) {
        val params = LinkedHashMap<String, Any>(2)
        params["bank_name"] = bankName
        params["approve"] = approve.originalValue
        analytics.reportEvent("me2me_pull_debit.permission_list.change.approve", params)
    }

    /**
     * bank_id is required and sent as given.
     */
    fun reportMe2mePullDebitAutoPullOpened(bankId: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["bank_id"] = bankId
        analytics.reportEvent("me2me_pull_debit.auto_pull_screen.open", params)
    }

    /**
     * agreement_id is added only when non-null, after the result.
     */
    fun reportMe2mePullDebitAutoPullLoaded(result: Me2mePullDebitAutoPullScreenLoadedResult,
        agreementId: String?) {
        val params = LinkedHashMap<String, Any>(2)
        params["result"] = result.originalValue
        if (agreementId != null) {
            params["agreement_id"] = agreementId
        }
        analytics.reportEvent("me2me_pull_debit.auto_pull_screen.loaded", params)
    }

    fun reportMe2mePullDebitLegalClick() {
        analytics.reportSimpleEvent("me2me_pull_debit.auto_pull_screen.legal.click")
    }

    fun reportMe2mePullDebitDeeplinkNavigated(deeplink: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["deeplink"] = deeplink
        analytics.reportEvent("me2me_pull_debit.auto_pull_screen.navigate_deeplink", params)
    }

    /**
     * result can be TWO_FA besides ok and error.
     */
    fun reportMe2mePullDebitAutoPullConfirmResult(
        result: Me2mePullDebitAutoPullScreenConfirmResultResult
    ) {
        val params = LinkedHashMap<String, Any>(1)
        params["result"] = result.originalValue
        analytics.reportEvent("me2me_pull_debit.auto_pull_screen.confirm.result", params)
    }

    fun reportPaymentMobileServicesProvidersInitiated() {
        analytics.reportSimpleEvent("payment.mobile_services.providers_initiated")
    }

    /**
     * result always, error when non-null.
     */
    fun reportPaymentMobileServicesProvidersLoaded(result: PaymentMobileServicesProvidersLoadedResult,
        error: String?) {
        val params = LinkedHashMap<String, Any>(2)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("payment.mobile_services.providers_loaded", params)
    }

    /**
     * providers is one pre-joined string, not a list.
     */
    fun reportPaymentMobileServicesProvidersShown(providers: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["providers"] = providers
        analytics.reportEvent("payment.mobile_services.providers_shown", params)
    }

    /**
     * suggested_receivers is one pre-joined string.
     */
    fun reportPaymentMobileServicesReceiversShown(suggestedReceivers: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["suggested_receivers"] = suggestedReceivers
        analytics.reportEvent("payment.mobile_services.receivers_shown", params)
    }

    fun reportKycOnlineGeoSecondOpened() {
        analytics.reportSimpleEvent("kyc_online.geo_second.open")
    }

    fun reportKycOnlineGeoSecondClick() {
        analytics.reportSimpleEvent("kyc_online.geo_second.click.access")
    }

    fun reportKycOnlinePhotoBottomSheetOpened() {
        analytics.reportSimpleEvent("kyc_online.photo.bottom_sheet.open")
    }

    fun reportKycOnlineLocationServicesOpened() {
        analytics.reportSimpleEvent("kyc_online.location.enable_services.open")
    }

    fun reportKycOnlineLocationRequestInitiated() {
        analytics.reportSimpleEvent("kyc_online.location.request.initiated")
    }

    /**
     * Result of the location request; reportKycOnlineLocationRequestInitiated sends its start.
     */
    fun reportKycOnlineLocationRequestResult(result: KycOnlineLocationRequestResultResult) {
        val params = LinkedHashMap<String, Any>(1)
        params["result"] = result.originalValue
        analytics.reportEvent("kyc_online.location.request.result", params)
    }

    /**
     * Sends public_api.payments_methods_update.initiated, without the 2 that the method name
     * carries; reportPublicApiPaymentsMethodsUpdateInitiated sends the 2 variant.
     */
    fun reportPublicApiPaymentsMethodsUpdateInitiated2() {
        analytics.reportSimpleEvent("public_api.payments_methods_update.initiated")
    }

    /**
     * Result of the update without the 2, typed by PublicApiPaymentsMethodsUpdateResultResult.
     */
    fun reportPublicApiPaymentsMethodsUpdateResult(result: PublicApiPaymentsMethodsUpdateResultResult,
        error: String?) {
        val params = LinkedHashMap<String, Any>(2)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("public_api.payments_methods_update.result", params)
    }

    fun reportSavingsAccountClick(deeplink: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["deeplink"] = deeplink
        analytics.reportEvent("savings.account.click", params)
    }

    fun reportSavingsAddGoalOpened() {
        analytics.reportSimpleEvent("savings.account.add_goal.open")
    }

    /**
     * value is the rejected amount input as text.
     */
    fun reportSavingsAddGoalWrongAmount(value: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["value"] = value
        analytics.reportEvent("savings.account.add_goal.wrong_amount", params)
    }

    fun reportSavingsAddGoalWrongDate(date: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["date"] = date
        analytics.reportEvent("savings.account.add_goal.wrong_date", params)
    }

    /**
     * value and date are both required strings; reportSavingsAddGoalSaveResult sends the same two
     * after result and the optional error.
     */
    fun reportSavingsAddGoalSaveInitiated(value: String, date: String) {
        val params = LinkedHashMap<String, Any>(2)
        params["value"] = value
        params["date"] = date
        analytics.reportEvent("savings.account.add_goal.save.initiated", params)
    }

    /**
     * Key order is result, then error if present, then value and date. For example OK, null,
     * "100", D gives {result=ok, value=100, date=D}.
     */
    fun reportSavingsAddGoalSaveResult(result: SavingsAccountAddGoalSaveResultResult,
        error: String?, value: String, date: String) {
        val params = LinkedHashMap<String, Any>(4)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        params["value"] = value
        params["date"] = date
        analytics.reportEvent("savings.account.add_goal.save.result", params)
    }

    /**
     * paymentMethodsCount and promosCount are optional Ints under camelCase keys; a zero count is
     * sent, and only null is dropped.
     */
    fun reportPublicApiPaymentsMethodsUpdate2Result(
        result: PublicApiPaymentsMethodsUpdate2ResultResult,
        paymentMethodsCount: Int?,
        promosCount: Int?,
        error: String?
    ) {
        val params = LinkedHashMap<String, Any>(4)
        params["result"] = result.originalValue
        if (paymentMethodsCount != null) {
            params["paymentMethodsCount"] = paymentMethodsCount
        }
        if (promosCount != null) {
            params["promosCount"] = promosCount
        }
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("public_api.payments_methods_update2.result", params)
    }

    fun reportPublicApiPlusShortcutWidgetRequested() {
        analytics.reportSimpleEvent("public_api.plus_shortcut_widget_data.requested")
    }

    /**
     * receiver is one of four sources from PaymentMobileServicesReceiversClickReceiver.
     */
    fun reportPaymentMobileServicesReceiverClick(
        receiver: PaymentMobileServicesReceiversClickReceiver
    ) {
        val params = LinkedHashMap<String, Any>(1)
        params["receiver"] = receiver.originalValue
        analytics.reportEvent("payment.mobile_services.receivers_click", params)
    }

    fun reportQrResolvingShown() {
        analytics.reportSimpleEvent("qr.resolving.shown")
    }

    fun reportQrResolvingClosed() {
        analytics.reportSimpleEvent("qr.resolving.closed")
    }

    fun reportQrResultShown() {
        analytics.reportSimpleEvent("qr.result.shown")
    }

    fun reportQrResultClosed() {
        analytics.reportSimpleEvent("qr.result.closed")
    }

    fun reportQrRefreshInfoShown() {
        analytics.reportSimpleEvent("qr.refresh_info.shown")
    }

    fun reportQrRefreshInfoClosed() {
        analytics.reportSimpleEvent("qr.refresh_info.closed")
    }

    fun reportBiometryPromptCanceled() {
        analytics.reportSimpleEvent("tech.biometry.prompt.canceled")
    }

    /**
     * error_code is the Int as received; no mapping to a name is done here.
     */
    fun reportBiometryPromptError(errorCode: Int) {
        val params = LinkedHashMap<String, Any>(1)
        params["error_code"] = errorCode
        analytics.reportEvent("tech.biometry.prompt.error", params)
    }

    /**
     * action and camera_type are both required free text.
     */
    fun reportTechCameraEvent(action: String, cameraType: String) {
        val params = LinkedHashMap<String, Any>(2)
        params["action"] = action
        params["camera_type"] = cameraType
        analytics.reportEvent("tech.camera_event", params)
    }

    /**
     * host is optional, and the map is empty when it is null.
     */
    fun reportTechCannotFindHost(host: String?) {
        val params = LinkedHashMap<String, Any>(1)
        if (host != null) {
            params["host"] = host
        }
        analytics.reportEvent("tech.cannot_find_host", params)
    }

    /**
     * reason and update_reason are optional enum values and state is a required nested map.
     * TechConfigStateReason strings contain spaces, such as "cold start", while
     * TechConfigStateUpdateReason strings use underscores.
     */
    fun reportTechConfigState(
        reason: TechConfigStateReason?,
        updateReason: TechConfigStateUpdateReason?,
        state: Map<String, Any>
    ) {
        val params = LinkedHashMap<String, Any>(3)
        if (reason != null) {
            params["reason"] = reason.originalValue
        }
        if (updateReason != null) {
            params["update_reason"] = updateReason.originalValue
        }
        params["state"] = state
        analytics.reportEvent("tech.config_state", params)
    }

    /**
     * Same shape as the change-phone code check: result, optional error, required attempt.
     */
    fun reportSecondFactorAuthPhoneCodeCheck(result: SecondFactorAuthPhoneConfirmationCodeCheckResult,
        error: String?, attempt: Int) {
        val params = LinkedHashMap<String, Any>(3)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        params["attempt"] = attempt
        analytics.reportEvent("second_factor_auth.phone.confirmation_code.check", params)
    }

    fun reportSecondFactorAuthSupportOpened() {
        analytics.reportSimpleEvent("second_factor_auth.phone.confirmation_code.support.open")
    }

    fun reportSecondFactorAuthCodeEntered() {
        analytics.reportSimpleEvent("second_factor_auth.phone.confirmation_code.enter")
    }

    /**
     * Resend result for second-factor auth.
     */
    fun reportSecondFactorAuthCodeResend(result: SecondFactorAuthPhoneConfirmationCodeResendResult) {
        val params = LinkedHashMap<String, Any>(1)
        params["result"] = result.originalValue
        analytics.reportEvent("second_factor_auth.phone.confirmation_code.resend", params)
    }

    /**
     * SecondFactorAuthResultResult adds CANCEL to ok and error.
     */
    fun reportSecondFactorAuthResult(result: SecondFactorAuthResultResult,
        error: String?) {
        val params = LinkedHashMap<String, Any>(2)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("second_factor_auth.result", params)
    }

    /**
     * error first when present, then key and title always, then boolean_value when given. For
     * example null, K, T, true gives {key=K, title=T, boolean_value=true};
     * reportSettingsChangeStarted sends the same keys without error.
     */
    fun reportSettingsChangeResult(error: String?, key: String, title: String, booleanValue: Boolean?) {
        val params = LinkedHashMap<String, Any>(4)
        if (error != null) {
            params["error"] = error
        }
        params["key"] = key
        params["title"] = title
        if (booleanValue != null) {
            params["boolean_value"] = booleanValue
        }
        analytics.reportEvent("settings.change.result", params)
    }

    /**
     * nspk_id is sent as the caller's string.
     */
    fun reportAutoTopupAccountSelected(nspkId: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["nspk_id"] = nspkId
        analytics.reportEvent("auto_topup.settings.selected_account", params)
    }

    /**
     * autotopup_type is an Int; the save and validation events carry it as an optional Int.
     */
    fun reportAutoTopupTypeChanged(autotopupType: Int) {
        val params = LinkedHashMap<String, Any>(1)
        params["autotopup_type"] = autotopupType
        analytics.reportEvent("auto_topup.settings.type.change", params)
    }

    fun reportAutoTopupToggleTapped(status: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["status"] = status
        analytics.reportEvent("auto_topup.settings.topup_toggle.tapped", params)
    }

    fun reportAutoTopupTargetSumChanged(sum: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["sum"] = sum
        analytics.reportEvent("auto_topup.settings.topup_target_sum.changed", params)
    }

    fun reportAutoTopupTopupLowerLimitChanged(sum: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["sum"] = sum
        analytics.reportEvent("auto_topup.settings.topup_lower_limit.changed", params)
    }

    /**
     * All three are optional, so the map is empty when no error and no type are given.
     */
    fun reportAutoTopupValidationError(
        amountError: String?,
        thresholdError: String?,
        autotopupType: Int?
    ) {
        val params = LinkedHashMap<String, Any>(3)
        if (amountError != null) {
            params["amount_error"] = amountError
        }
        if (thresholdError != null) {
            params["threshold_error"] = thresholdError
        }
        if (autotopupType != null) {
            params["autotopup_type"] = autotopupType
        }
        analytics.reportEvent("auto_topup.settings.validation_error", params)
    }

    /**
     * purchase_token is optional, and the 3ds open event is sent with an empty map when it is
     * null.
     */
    fun reportTopupPayment3dsOpened(purchaseToken: String?) {
        val params = LinkedHashMap<String, Any>(1)
        if (purchaseToken != null) {
            params["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.3ds.open", params)
    }

    /**
     * result is required; error and purchase_token are added when non-null.
     */
    fun reportTopupPayment3dsClose(
        result: TopupPayment3dsCloseResult,
        error: String?,
        purchaseToken: String?
    ) {
        val params = LinkedHashMap<String, Any>(3)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        if (purchaseToken != null) {
            params["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.3ds.close", params)
    }

    fun reportTopupPaymentCvcvRequest(purchaseToken: String?) {
        val params = LinkedHashMap<String, Any>(1)
        if (purchaseToken != null) {
            params["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.cvcv_request", params)
    }

    /**
     * total_contacts is an Int count, and suggestedReceivers a pre-joined string.
     */
    fun reportTransferPhoneShown(
        suggestedReceivers: String,
        totalContacts: Int,
        transferSessionId: String
    ) {
        val params = LinkedHashMap<String, Any>(3)
        params["suggested_receivers"] = suggestedReceivers
        params["total_contacts"] = totalContacts
        params["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.phone.shown", params)
    }

    fun reportTransferPhoneOtherBankSelectInitiated(
        bankIdx: Int,
        bankName: String,
        transferSessionId: String
    ) {
        val params = LinkedHashMap<String, Any>(3)
        params["bank_idx"] = bankIdx
        params["bank_name"] = bankName
        params["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.phone.other_bank.select.initiated", params)
    }

    /**
     * Same shape as the bank-cache select loaded event.
     */
    fun reportTransferPhoneOtherBankSelectLoaded(
        result: TransferPhoneOtherBankSelectLoadedResult,
        error: String?,
        receiverFound: Boolean?,
        transferSessionId: String
    ) {
        val params = LinkedHashMap<String, Any>(4)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        if (receiverFound != null) {
            params["receiver_found"] = receiverFound
        }
        params["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.phone.other_bank.select.loaded", params)
    }

    fun reportTransferReceiverAccountsClick(transferSessionId: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.receiver_accounts.click", params)
    }

    /**
     * The event name ends in initiated2.
     */
    fun reportTransferReceiverAccountsSelectInitiated(
        account: String,
        transferSessionId: String
    ) {
        val params = LinkedHashMap<String, Any>(2)
        params["account"] = account
        params["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.receiver_accounts.select.initiated2", params)
    }

    /**
     * ask_pin is always sent, false included.
     */
    fun reportChangePhonePushMessageResult(askPin: Boolean) {
        val params = LinkedHashMap<String, Any>(1)
        params["ask_pin"] = askPin
        analytics.reportEvent("change_phone.push_message.result", params)
    }

    fun reportChangePhonePushMessageReceived() {
        analytics.reportSimpleEvent("change_phone.push_message.receive")
    }

    fun reportChangePhoneSupportOpened() {
        analytics.reportSimpleEvent("change_phone.confirmation_code.support.open")
    }

    fun reportChangePhoneSupportClosed() {
        analytics.reportSimpleEvent("change_phone.confirmation_code.support.close")
    }

    /**
     * result always, error when non-null.
     */
    fun reportChangePhoneCodeResend(result: ChangePhoneConfirmationCodeResendResult,
        error: String?) {
        val params = LinkedHashMap<String, Any>(2)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("change_phone.confirmation_code.resend", params)
    }

    /**
     * result, optional error, then the session id.
     */
    fun reportTransferPhoneOtherBankLoaded(
        result: TransferPhoneOtherBankLoadedResult,
        error: String?,
        transferSessionId: String
    ) {
        val params = LinkedHashMap<String, Any>(3)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        params["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.phone.other_bank.loaded", params)
    }

    /* Balance */

    fun reportBalanceRequestInitiated() {
        // Name-only reportEvent; reportBalanceRequestResult sends the outcome.
        analytics.reportEvent("balance_request.initiated")
    }

    /**
     * error defaults to null, so callers can pass only the result and the map then holds one key.
     */
    fun reportBalanceRequestResult(result: BalanceRequestResultResult, error: String? = null) {
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("balance_request.result", map)
    }

    /* Phone change */

    fun reportChangePhoneStateChanged(state: ChangePhoneStateChangedState) {
        // state is POLLING, LONG_POLLING or SMS_CONFIRMATION from ChangePhoneStateChangedState.
        val map = LinkedHashMap<String, Any>(1)
        map["state"] = state.originalValue
        analytics.reportEvent("change_phone.state.changed", map)
    }

    fun reportChangePhonePushMessageRemovePin() {
        analytics.reportEvent("change_phone.push_message.result.remove_pin")
    }

    /**
     * Same default as the balance result: omitting error leaves only result.
     */
    fun reportChangePhoneResult(result: ChangePhoneResultResult, error: String? = null) {
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("change_phone.result", map)
    }

    /* ESIA */

    fun reportEsiaClosed() {
        analytics.reportEvent("esia.close")
    }

    /**
     * uri is required here, while the process-intent event takes it as optional.
     */
    fun reportEsiaLaunchBrowserLaunchUrl(uri: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["uri"] = uri
        analytics.reportEvent("esia.launch_browser.launch_url", map)
    }

    /**
     * errorType NULL sends the string "null" as a real value, not an absent one; errorText
     * defaults to null and is then left out.
     */
    fun reportEsiaLaunchBrowserLaunchUrlError(
        errorType: EsiaLaunchBrowserLaunchUrlErrorErrorType,
        errorText: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["error_type"] = errorType.originalValue
        if (errorText != null) {
            map["error_text"] = errorText
        }
        analytics.reportEvent("esia.launch_browser.launch_url.error", map)
    }

    /**
     * status is OK or CANCELLED; uri defaults to null and is then omitted.
     */
    fun reportEsiaLaunchBrowserProcessIntent(
        status: EsiaLaunchBrowserProcessIntentStatus,
        uri: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["status"] = status.originalValue
        if (uri != null) {
            map["uri"] = uri
        }
        analytics.reportEvent("esia.launch_browser.process_intent", map)
    }

    /* Haptic feedback */

    fun reportSettingsHapticFeedbackChange(isChecked: Boolean) {
        // is_checked is always sent, false included.
        val map = LinkedHashMap<String, Any>(1)
        map["is_checked"] = isChecked
        analytics.reportEvent("settings.haptic_feedback.change", map)
    }

    /* Public events */

    fun reportPublicEventsNotify(event: PublicEventsNotifyEvent, params: Map<String, Any>?) {
        // params is nested under "params" when non-null; with null only the event key is sent.
        val map = LinkedHashMap<String, Any>(2)
        map["event"] = event.originalValue
        if (params != null) {
            map["params"] = params
        }
        analytics.reportEvent("public_events.notify", map)
    }

    fun reportPublicEventsSubscriptionStarted() {
        analytics.reportEvent("public_events.subscription.started")
    }

    /**
     * A call with no error sends an empty map.
     */
    fun reportPublicEventsSubscriptionFinished(error: String? = null) {
        val map = LinkedHashMap<String, Any>(1)
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("public_events.subscription.finished", map)
    }

    /* QR Subscription */

    fun reportQrSubscriptionLoaded(result: QrSubscriptionLoadedResult, error: String? = null) {
        // Five outcomes shared in string form with QrPaymentLoadedResult.
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("qr.subscription.loaded", map)
    }

    /**
     * agreement_id is required.
     */
    fun reportQrSubscriptionAgreementChanged(agreementId: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["agreement_id"] = agreementId
        analytics.reportEvent("qr.subscription.agreement_changed", map)
    }

    fun reportQrSubscriptionShutterShown() {
        analytics.reportEvent("qr.subscription_shutter.shown")
    }

    fun reportQrSubscriptionShutterClosed() {
        analytics.reportEvent("qr.subscription_shutter.closed")
    }

    fun reportQrSubscriptionRedirect() {
        analytics.reportEvent("qr.subscription.redirect")
    }

    /* Payment */

    fun reportPaymentMobileServicesSuccessScreenInitiated() {
        analytics.reportEvent("payment.mobile_services.success_screen_initiated")
    }

    /**
     * result required, error optional with a null default.
     */
    fun reportPaymentMobileServicesSuccessScreenLoaded(
        result: PaymentMobileServicesSuccessScreenLoadedResult,
        error: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("payment.mobile_services.success_screen_loaded", map)
    }

    /**
     * cashback is optional text sent after the result.
     */
    fun reportPaymentMobileServicesSuccessScreenShown(
        result: PaymentMobileServicesSuccessScreenShownResult,
        cashback: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (cashback != null) {
            map["cashback"] = cashback
        }
        analytics.reportEvent("payment.mobile_services.success_screen_shown", map)
    }

    /**
     * button is free text.
     */
    fun reportPaymentMobileServicesSuccessScreenClick(button: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["button"] = button
        analytics.reportEvent("payment.mobile_services.success_screen_click", map)
    }

    /* Settings */

    fun reportSettingsOpened(source: SettingsOpenedSource) {
        // source is MENU or TRANSFERS.
        val map = LinkedHashMap<String, Any>(1)
        map["source"] = source.originalValue
        analytics.reportEvent("settings.opened", map)
    }

    /**
     * Both parameters default to null, so a bare call sends an empty map.
     */
    fun reportSettingsLoaded(error: String? = null, settings: String? = null) {
        val map = LinkedHashMap<String, Any>(2)
        if (error != null) {
            map["error"] = error
        }
        if (settings != null) {
            map["settings"] = settings
        }
        analytics.reportEvent("settings.loaded", map)
    }

    /**
     * booleanValue is added only when non-null, after key and title.
     */
    fun reportSettingsChangeStarted(key: String, title: String, booleanValue: Boolean?) {
        val map = LinkedHashMap<String, Any>(3)
        map["key"] = key
        map["title"] = title
        if (booleanValue != null) {
            map["boolean_value"] = booleanValue
        }
        analytics.reportEvent("settings.change.started", map)
    }

    /**
     * action is ON or OFF.
     */
    fun reportSettingsHidingBalancesChange(action: SettingsHidingBalancesChangeAction) {
        val map = LinkedHashMap<String, Any>(1)
        map["action"] = action.originalValue
        analytics.reportEvent("settings.hiding_balances.change", map)
    }

    /* Tech */

    fun reportTechFontScale(fontScale: String) {
        // font_scale is passed as a string, so its formatting is the caller's.
        val map = LinkedHashMap<String, Any>(1)
        map["font_scale"] = fontScale
        analytics.reportEvent("tech.font_scale", map)
    }

    /**
     * fullscreen_names is a list nested under one key next to an Int count.
     */
    fun reportTechFullscreenLoaded(
        screen: TechFullscreenLoadedScreen,
        fullscreenCount: Int,
        fullscreenNames: List<Any>
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["screen"] = screen.originalValue
        map["fullscreen_count"] = fullscreenCount
        map["fullscreen_names"] = fullscreenNames
        analytics.reportEvent("tech.fullscreen.loaded", map)
    }

    /**
     * from and to are both required strings, sent in that order.
     */
    fun reportTechDeeplinkOverrided(from: String, to: String) {
        val map = LinkedHashMap<String, Any>(2)
        map["from"] = from
        map["to"] = to
        analytics.reportEvent("tech.deeplink.overrided", map)
    }

    /**
     * data is optional, so a call with none sends an empty map.
     */
    fun reportTechDeviceIdReadBackup(data: String? = null) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("tech.device_id_read_backup", map)
    }

    /**
     * Same optional data key as the read-backup event.
     */
    fun reportTechDeviceIdRecoverFromBackup(data: String? = null) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("tech.device_id_recover_from_backup", map)
    }

    /**
     * data is defaulted but comes before the required result, so a call that omits data must name
     * result, as in result = OK.
     */
    fun reportTechDeviceIdSaveBackup(
        data: String? = null,
        result: TechDeviceIdSaveBackupResult
    ) {
        val map = LinkedHashMap<String, Any>(2)
        if (data != null) {
            map["data"] = data
        }
        map["result"] = result.originalValue
        analytics.reportEvent("tech.device_id_save_backup", map)
    }

    /* Topup */

    fun reportTopupPaymentInitiated(purchaseToken: String? = null) {
        // The event name ends in initiated2.
        val map = LinkedHashMap<String, Any>(1)
        if (purchaseToken != null) {
            map["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.initiated2", map)
    }

    /**
     * purchase_token is optional.
     */
    fun reportTopupPaymentCvcvRequestCheckInitiated(purchaseToken: String? = null) {
        val map = LinkedHashMap<String, Any>(1)
        if (purchaseToken != null) {
            map["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.cvcv_request.check.initiated", map)
    }

    /**
     * result required; error and purchase_token optional and dropped when null.
     */
    fun reportTopupPaymentCvcvRequestCheckResult(
        result: TopupPaymentCvcvRequestCheckResultResult,
        error: String? = null,
        purchaseToken: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        if (purchaseToken != null) {
            map["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.cvcv_request.check.result", map)
    }

    /* Transfer */

    fun reportTransferSuggestClick(
        behaviour: TransferSuggestClickBehaviour,
        amount: String?,
        transferSessionId: String
    ) {
        // behaviour is REPLACE or PLUS; amount is added only when non-null.
        val map = LinkedHashMap<String, Any>(3)
        map["behaviour"] = behaviour.originalValue
        if (amount != null) {
            map["amount"] = amount
        }
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.suggest_click", map)
    }

    /**
     * suggests is one pre-joined string.
     */
    fun reportTransferSuggestsShown(suggests: String, transferSessionId: String) {
        val map = LinkedHashMap<String, Any>(2)
        map["suggests"] = suggests
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.suggests_shown", map)
    }

    /* Transfer sending accounts */

    fun reportTransferSendingAccountsClick(transferSessionId: String) {
        // Only the session id is sent.
        val map = LinkedHashMap<String, Any>(1)
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.sending_accounts.click", map)
    }

    /**
     * account and bankId default to null but precede the required transferSessionId, so callers
     * that omit them must pass the session id by name.
     */
    fun reportTransferSendingAccountsSelectInitiated(
        account: String? = null,
        bankId: String? = null,
        transferSessionId: String
    ) {
        val map = LinkedHashMap<String, Any>(3)
        if (account != null) {
            map["account"] = account
        }
        if (bankId != null) {
            map["bank_id"] = bankId
        }
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.sending_accounts.select.initiated2", map)
    }

    /**
     * Both lists are optional strings before the required session id, and the event ends in
     * shown2.
     */
    fun reportTransferSendingAccountsShown(
        accountsList: String? = null,
        banksList: String? = null,
        transferSessionId: String
    ) {
        val map = LinkedHashMap<String, Any>(3)
        if (accountsList != null) {
            map["accounts_list"] = accountsList
        }
        if (banksList != null) {
            map["banks_list"] = banksList
        }
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.sending_accounts.shown2", map)
    }

    /* Transfer receiver accounts */

    fun reportTransferReceiverAccountsShown(
        accountsList: String,
        transferSessionId: String
    ) {
        // Both keys are required, and the event ends in shown2.
        val map = LinkedHashMap<String, Any>(2)
        map["accounts_list"] = accountsList
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.receiver_accounts.shown2", map)
    }

    /* Card Samsung Pay */

    fun reportCardSamsungpayActivationShown() {
        analytics.reportEvent("card.main_screen.samsungpay.activation.show")
    }

    /**
     * result takes one of four readiness values from CardMainScreenSamsungpayInitializationResult.
     */
    fun reportCardSamsungpayInitialization(result: CardMainScreenSamsungpayInitializationResult) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("card.main_screen.samsungpay.initialization", map)
    }

    /**
     * Both ids are optional, so the map may be empty.
     */
    fun reportCardSamsungpayClick(cardId: String?, pan: String?) {
        val map = LinkedHashMap<String, Any>(2)
        if (cardId != null) {
            map["card_id"] = cardId
        }
        if (pan != null) {
            map["pan"] = pan
        }
        analytics.reportEvent("card.main_screen.samsungpay.click", map)
    }

    fun reportCardSamsungpayTokenizationInitiated(cardId: String?, pan: String?) {
        val map = LinkedHashMap<String, Any>(2)
        if (cardId != null) {
            map["card_id"] = cardId
        }
        if (pan != null) {
            map["pan"] = pan
        }
        analytics.reportEvent("card.main_screen.samsungpay.tokenization.initiated", map)
    }

    /**
     * error is required; errorCode and reasonCode are optional Ints and reasonMessage is optional
     * text, each dropped when null.
     */
    fun reportCardSamsungpayError(
        error: String,
        errorCode: Int? = null,
        reasonCode: Int? = null,
        reasonMessage: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(4)
        map["error"] = error
        if (errorCode != null) {
            map["error_code"] = errorCode
        }
        if (reasonCode != null) {
            map["reason_code"] = reasonCode
        }
        if (reasonMessage != null) {
            map["reason_message"] = reasonMessage
        }
        analytics.reportEvent("card.main_screen.samsungpay.error", map)
    }

    /* Public API */

    fun reportPublicApiPlusShortcutWidgetDataResult(
        result: PublicApiPlusShortcutWidgetDataResultResult,
        dataChanged: Boolean? = null,
        error: String? = null
    ) {
        // data_changed is an optional Boolean; false is sent when given.
        val map = LinkedHashMap<String, Any>(3)
        map["result"] = result.originalValue
        if (dataChanged != null) {
            map["data_changed"] = dataChanged
        }
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("public_api.plus_shortcut_widget_data.result", map)
    }

    fun reportPublicApiTransactionsUpdateInitiated() {
        analytics.reportEvent("public_api.transactions_update.initiated")
    }

    /* Change PIN */

    fun reportChangePinCheckPinTokenFromNewCode(result: ChangePinCheckPinTokenFromNewCodeResult) {
        // Result for the pin token check from the new code.
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("change_pin.check_pin_token_from_new_code", map)
    }

    /**
     * Result for the pin token check from the old code.
     */
    fun reportChangePinCheckPinTokenFromOldCode(result: ChangePinCheckPinTokenFromOldCodeResult) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("change_pin.check_pin_token_from_old_code", map)
    }

    /**
     * ChangePinBiometryResultResult includes SKIP.
     */
    fun reportChangePinBiometryResult(result: ChangePinBiometryResultResult) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("change_pin.biometry_result", map)
    }

    /* KYC online */

    fun reportKycOnlinePhotoCloseClick() {
        analytics.reportEvent("kyc_online.photo.click.close")
    }

    fun reportKycOnlinePhotoClickLight(enabled: Boolean) {
        val map = LinkedHashMap<String, Any>(1)
        // enabled is sent as the light's state, false included.
        map["enabled"] = enabled
        analytics.reportEvent("kyc_online.photo.click.light", map)
    }

    fun reportKycOnlinePhotoClickReady() {
        analytics.reportEvent("kyc_online.photo.click.ready")
    }

    fun reportKycOnlinePhotoBottomSheetPrimaryClick() {
        analytics.reportEvent("kyc_online.photo.click.bottom_sheet.primary")
    }

    fun reportKycOnlinePhotoClickRetake() {
        analytics.reportEvent("kyc_online.photo.click.retake")
    }

    fun reportKycOnlinePhotoClickTakePhoto() {
        analytics.reportEvent("kyc_online.photo.click.take_photo")
    }

    /* Me2me pull debit permission */

    fun reportMe2mePullDebitPermissionListOpened() {
        analytics.reportEvent("me2me_pull_debit.permission_list.open")
    }

    /**
     * banks_list is put before result.
     */
    fun reportMe2mePullDebitPermissionListLoaded(
        banksList: String,
        result: Me2mePullDebitPermissionListLoadedResult
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["banks_list"] = banksList
        map["result"] = result.originalValue
        analytics.reportEvent("me2me_pull_debit.permission_list.loaded", map)
    }

    fun reportMe2mePullDebitPermissionListChangeInitiated(bankName: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["bank_name"] = bankName
        analytics.reportEvent("me2me_pull_debit.permission_list.change.initiated", map)
    }

    /**
     * Three keys, with result last.
     */
    fun reportMe2mePullDebitPermissionListChangeResult(
        banksList: String,
        bankName: String,
        result: Me2mePullDebitPermissionListChangeResultResult
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["banks_list"] = banksList
        map["bank_name"] = bankName
        map["result"] = result.originalValue
        analytics.reportEvent("me2me_pull_debit.permission_list.change.result", map)
    }

    /**
     * state is ON or OFF.
     */
    fun reportMe2mePullDebitPermissionStateToggled(state: Me2mePullDebitPermissionStateToggledState) {
        val map = LinkedHashMap<String, Any>(1)
        map["state"] = state.originalValue
        analytics.reportEvent("me2me_pull_debit.permission_state.toggled", map)
    }

    /**
     * state and result come from two separate enums.
     */
    fun reportMe2mePullDebitPermissionStateResult(
        state: Me2mePullDebitPermissionStateResultState,
        result: Me2mePullDebitPermissionStateResultResult
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["state"] = state.originalValue
        map["result"] = result.originalValue
        analytics.reportEvent("me2me_pull_debit.permission_state.result", map)
    }

    /* Card main screen */

    fun reportCardRenameCardClick() {
        analytics.reportEvent("card.main_screen.rename_card.click")
    }

    /* Bind new card */

    fun reportBindNewCardConfirmClick() {
        analytics.reportEvent("bind_new_card.confirm.click")
    }

    fun reportBindNewCardConfirmShown() {
        analytics.reportEvent("bind_new_card.confirm.show")
    }

    /**
     * error defaults to null and is omitted then.
     */
    fun reportBindNewCardResult(result: BindNewCardResultResult, error: String? = null) {
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("bind_new_card.result", map)
    }

    /* Savings Account */

    fun reportSavingsAccountCloseAccountBottomSheet() {
        analytics.reportEvent("savings.account.close_account.bottom_sheet")
    }

    fun reportSavingsAccountCloseAccountClose() {
        analytics.reportEvent("savings.account.close_account.close")
    }

    /**
     * type defaults to null, so a bare call sends an empty map.
     */
    fun reportSavingsAccountCloseAccountInitiated(
        type: SavingsAccountCloseAccountInitiatedType? = null
    ) {
        val map = LinkedHashMap<String, Any>(1)
        if (type != null) {
            map["type"] = type.originalValue
        }
        analytics.reportEvent("savings.account.close_account.initiated", map)
    }

    fun reportSavingsAccountCloseAccountLeave() {
        analytics.reportEvent("savings.account.close_account.leave")
    }

    fun reportSavingsAccountCloseAccountOpened() {
        analytics.reportEvent("savings.account.close_account.open")
    }

    /**
     * error is defaulted but precedes the required result, so callers that omit error must name
     * result.
     */
    fun reportSavingsAccountCloseAccountResult(
        error: String? = null,
        result: SavingsAccountCloseAccountResultResult
    ) {
        val map = LinkedHashMap<String, Any>(2)
        if (error != null) {
            map["error"] = error
        }
        map["result"] = result.originalValue
        analytics.reportEvent("savings.account.close_account.result", map)
    }

    /* Pin Code */

    fun reportPinCodeGetPassportStash(rawStash: String) {
        // rawStash is sent unchanged under raw_stash; reportPinCodeSetPassportStash2 uses the same
        // key.
        val map = LinkedHashMap<String, Any>(1)
        map["raw_stash"] = rawStash
        analytics.reportEvent("pin_code.get_passport_stash_2", map)
    }

    enum class BalanceRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ChangePhoneResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PublicApiPlusShortcutWidgetDataResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class QrSubscriptionLoadedResult(
        val originalValue: String
    ) {
        OK("ok"),
        TIMEOUT("timeout"),
        ERROR("error"),
        TWO_FA("two_fa"),
        DENIED("denied")
    }

    enum class PaymentMobileServicesSuccessScreenLoadedResult(
        val originalValue: String
    ) {
        OK("ok"),
        ERROR("error")
    }

    enum class ChangePhoneStateChangedState(
        val originalValue: String
    ) {
        POLLING("polling"),
        LONG_POLLING("long_polling"),
        SMS_CONFIRMATION("sms_confirmation")
    }

    enum class Me2mePullDebitPermissionListLoadedResult(
        val originalValue: String
    ) {
        OK("ok"),
        ERROR("error"),
        UNKNOWN("unknown")
    }

    enum class Me2mePullDebitPermissionListChangeResultResult(
        val originalValue: String
    ) {
        OK("ok"),
        ERROR("error"),
        UNKNOWN("unknown")
    }

    enum class SavingsAccountCloseAccountInitiatedType(
        val originalValue: String
    ) {
        SAVER("saver"),
        DEPOSIT("deposit")
    }

    /**
     * action values for pushNotificationsActionStart.
     */
    enum class PushNotificationsActionStartAction(val originalValue: String) {
        SUBSCRIBE("subscribe"),
        SUBSCRIBE_IF_DEVICE_ID_CHANGED("subscribe_if_device_id_changed"),
        UNSUBSCRIBE("unsubscribe")
    }

    enum class SavingsAccountEditNameSaveResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * SetupPinBiometryResultResult includes SKIP.
     */
    enum class SetupPinBiometryResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip")
    }

    enum class SetupPinCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * reason values for techFullscreenSkip.
     */
    enum class TechFullscreenSkipReason(val originalValue: String) {
        ALREADY_SHOWN("already_shown"),
        NO_ACTION("no_action"),
        WRONG_DEEPLINK("wrong_deeplink")
    }

    /**
     * screen values for techFullscreenSkip; FullscreenNotificationShownScreen and
     * TechFullscreenLoadedScreen hold the same three strings.
     */
    enum class TechFullscreenSkipScreen(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        MERCHANT_OFFERS("merchant_offers")
    }

    /**
     * trigger for techGetRemoteConfigBlockingResult.
     */
    enum class TechGetRemoteConfigBlockingResultTrigger(val originalValue: String) {
        PIN_CHECK("pin_check"),
        INITIAL_SCREEN("initial_screen")
    }

    /**
     * Unlike most values here, these strings contain spaces, such as "amount lower than min", and
     * topupPaymentResult sends them as the error value.
     */
    enum class TopupPaymentResultError(val originalValue: String) {
        AMOUNT_LOWER_THAN_MIN("amount lower than min"),
        AMOUNT_GREATER_THAN_MAX("amount greater than max"),
        PAYMENT_FAILED("payment failed"),
        EMPTY_PAYMENT_METHOD("empty payment method"),
        LIMITS_EXCEEDED("limits exceeded")
    }

    /**
     * Three outcomes for topupPaymentResult, with CANCEL.
     */
    enum class TopupPaymentResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        CANCEL("cancel")
    }

    /**
     * code and message are both required strings.
     */
    fun biometricAuthenticationCallback(
        code: String,
        message: String
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["code"] = code
        map["message"] = message
        analytics.reportEvent("biometric.authentication_callback", map)
    }

    /**
     * Both ids are optional.
     */
    fun cardSamsungPayTokenizationResult(
        cardId: String? = null,
        pan: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(2)
        if (cardId != null) {
            map["card_id"] = cardId
        }
        if (pan != null) {
            map["pan"] = pan
        }
        analytics.reportEvent("card.main_screen.samsungpay.tokenization.result", map)
    }

    fun changePinEnterByCode() {
        analytics.reportEvent("change_pin.enter_by_code")
    }

    fun kycOnlinePhotoDownloadOpenDefault() {
        analytics.reportEvent("kyc_online.photo.download.open.default")
    }

    fun me2mePullDebitScreenLoaded() {
        analytics.reportEvent("me2me_pull_debit.screen.loaded")
    }

    /**
     * data is optional.
     */
    fun pinCodeReadBackup(
        data: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("pin_code.read_backup_2", map)
    }

    /**
     * action comes from PushNotificationsActionStartAction.
     */
    fun pushNotificationsActionStart(
        action: PushNotificationsActionStartAction
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["action"] = action.originalValue
        analytics.reportEvent("push_notifications.action_start", map)
    }

    /**
     * account is optional.
     */
    fun qrSubscriptionStarted(
        account: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(1)
        if (account != null) {
            map["account"] = account
        }
        analytics.reportEvent("qr.subscription.started", map)
    }

    fun savingsAccountDocsInitiated(
        text: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["text"] = text
        analytics.reportEvent("savings.account.docs.initiated", map)
    }

    /**
     * Sends a result that may be SKIP.
     */
    fun setupPinBiometryResult(
        result: SetupPinBiometryResultResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("setup_pin.biometry_result", map)
    }

    /**
     * screen and reason are required enums; payload is optional.
     */
    fun techFullscreenSkip(
        screen: TechFullscreenSkipScreen,
        reason: TechFullscreenSkipReason,
        payload: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["screen"] = screen.originalValue
        map["reason"] = reason.originalValue
        if (payload != null) {
            map["payload"] = payload
        }
        analytics.reportEvent("tech.fullscreen.skip", map)
    }

    /**
     * error is an enum and message free text, both optional with null defaults.
     */
    fun topupPaymentResult(
        result: TopupPaymentResultResult,
        error: TopupPaymentResultError? = null,
        message: String? = null,
        purchaseToken: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(4)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error.originalValue
        }
        if (message != null) {
            map["message"] = message
        }
        if (purchaseToken != null) {
            map["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.result", map)
    }

    /**
     * text and session id are both required; transferWidgetShown builds the same pair.
     */
    fun transferWidgetClick(
        text: String,
        transferSessionId: String
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["text"] = text
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.widget.click", map)
    }

    /**
     * button and screen_type are both required.
     */
    fun bottomNavigationClick(
        button: String,
        screenType: String
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["button"] = button
        map["screen_type"] = screenType
        analytics.reportEvent("bottom_navigation.click", map)
    }

    fun cardMainScreenSamsungPayUpdateShow() {
        analytics.reportEvent("card.main_screen.samsungpay.update.show")
    }

    fun changePinRepeatCodeError() {
        analytics.reportEvent("change_pin.repeat_code_error")
    }

    fun esiaOpen() {
        analytics.reportEvent("esia.open")
    }

    fun kycOnlinePhotoDownloadOpenLongWaiting() {
        analytics.reportEvent("kyc_online.photo.download.open.long_waitnig")
    }

    fun me2mePullDebitScreenOpen() {
        analytics.reportEvent("me2me_pull_debit.screen.open")
    }

    /**
     * data is optional.
     */
    fun pinCodeRecoverFromBackup(
        data: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("pin_code.recover_from_backup_2", map)
    }

    /**
     * notification_channel and ack_required are optional. The three other Booleans are always
     * sent, false included.
     */
    fun pushNotificationsHandleBankPushInfo(
        wrappedDeeplink: String,
        shownByFirebase: Boolean,
        shownByHuawei: Boolean,
        notificationChannel: String? = null,
        notificationsEnabled: Boolean,
        ackRequired: Boolean? = null
    ) {
        val map = LinkedHashMap<String, Any>(6)
        map["wrapped_deeplink"] = wrappedDeeplink
        map["shown_by_firebase"] = shownByFirebase
        map["shown_by_huawei"] = shownByHuawei
        if (notificationChannel != null) {
            map["notification_channel"] = notificationChannel
        }
        map["notifications_enabled"] = notificationsEnabled
        if (ackRequired != null) {
            map["ack_required"] = ackRequired
        }
        analytics.reportEvent("push_notifications.handle_bank_push_info", map)
    }

    fun savingsAccountEditNameOpen() {
        analytics.reportEvent("savings.account.edit_name.open")
    }

    /**
     * Result of the pin token check during setup.
     */
    fun setupPinCheckPinToken(
        result: SetupPinCheckPinTokenResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("setup_pin.check_pin_token", map)
    }

    /**
     * The two Ints go under camelCase keys, and their unit is the caller's.
     */
    fun techGetRemoteConfigBlockingResult(
        trigger: TechGetRemoteConfigBlockingResultTrigger,
        totalRequestTime: Int,
        waitTimeFromInputToRemoteConfigRetrieval: Int
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["trigger"] = trigger.originalValue
        map["totalRequestTime"] = totalRequestTime
        map["waitTimeFromInputToRemoteConfigRetrieval"] = waitTimeFromInputToRemoteConfigRetrieval
        analytics.reportEvent("tech.get_remote_config.blocking.result", map)
    }

    fun transferWidgetShown(
        text: String,
        transferSessionId: String
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["text"] = text
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.widget.shown", map)
    }

    /**
     * button_list is a pre-joined string.
     */
    fun bottomNavigationShow(
        buttonList: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["button_list"] = buttonList
        analytics.reportEvent("bottom_navigation.show", map)
    }

    fun cardMainScreenSbpayConnectClick() {
        analytics.reportEvent("card.main_screen.sbpay.connect.click")
    }

    fun changePinShowBiometrySetup() {
        analytics.reportEvent("change_pin.show_biometry_setup")
    }

    /**
     * url is optional.
     */
    fun esiaOpenBrowser(
        url: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(1)
        if (url != null) {
            map["url"] = url
        }
        analytics.reportEvent("esia.open_browser", map)
    }

    fun kycOnlinePhotoFirstPageOpen() {
        analytics.reportEvent("kyc_online.photo.first_page.open")
    }

    fun me2mePullDebitStateInitiated() {
        analytics.reportEvent("me2me_pull_debit.state.initiated")
    }

    fun pinCodeResetPinAfterRecoverAttempt() {
        analytics.reportEvent("pin_code.reset_pin_after_recover_attempt")
    }

    fun pushNotificationsPermissionDeclined() {
        analytics.reportEvent("push_notifications.permission_declined")
    }

    fun qrSubscriptionsClosed() {
        analytics.reportEvent("qr.subscriptions.closed")
    }

    fun savingsAccountEditNameSaveInitiated() {
        analytics.reportEvent("savings.account.edit_name.save.initiated")
    }

    fun setupPinIssuePinTokenError() {
        analytics.reportEvent("setup_pin.issue_pin_token_error")
    }

    /**
     * trigger takes one of ten values from TechGetRemoteConfigInitiatedTrigger.
     */
    fun techGetRemoteConfigInitiated(
        trigger: TechGetRemoteConfigInitiatedTrigger
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["trigger"] = trigger.originalValue
        analytics.reportEvent("tech.get_remote_config.initiated", map)
    }

    /**
     * type, agreementId and paymentMethodId are required but sit among defaulted parameters, so
     * callers that omit error or autoTopUpId must name the later arguments. The keys mix
     * camelCase, such as autoTopUpId, with plain words.
     */
    fun topupRecurrentCreated(
        error: String? = null,
        autoTopUpId: String? = null,
        type: TopupRecurrentCreatedType,
        agreementId: String,
        paymentMethodId: String,
        money: String? = null,
        threshold: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(7)
        if (error != null) {
            map["error"] = error
        }
        if (autoTopUpId != null) {
            map["autoTopUpId"] = autoTopUpId
        }
        map["type"] = type.originalValue
        map["agreementId"] = agreementId
        map["paymentMethodId"] = paymentMethodId
        if (money != null) {
            map["money"] = money
        }
        if (threshold != null) {
            map["threshold"] = threshold
        }
        analytics.reportEvent("topup.recurrent.created", map)
    }

    /**
     * state is free text.
     */
    fun transfersDashboardBottomSheetInitiated(
        state: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["state"] = state
        analytics.reportEvent("transfers_dashboard.bottom_sheet.initiated", map)
    }

    /**
     * state comes from AllCardsSnackbarShownState's five values.
     */
    fun allCardsSnackbarShown(
        state: AllCardsSnackbarShownState
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["state"] = state.originalValue
        analytics.reportEvent("all_cards.snackbar.shown", map)
    }

    fun cardActivationClaimingInitiated() {
        analytics.reportEvent("card.activation.claiming.initiated")
    }

    /**
     * error is required.
     */
    fun cardMainScreenSbpayConnectError(
        error: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["error"] = error
        analytics.reportEvent("card.main_screen.sbpay.connect.error", map)
    }

    fun changePinShowCreateCode() {
        analytics.reportEvent("change_pin.show_create_code")
    }

    fun externalNavigationDeeplinkFetchingInitiated() {
        analytics.reportEvent("external_navigation_target.deeplink_fetching.initiated")
    }

    fun kycOnlinePhotoReadyFirstPhoto() {
        analytics.reportEvent("kyc_online.photo.ready_first_photo")
    }

    /**
     * result may also be PENDING or UNKNOWN.
     */
    fun me2mePullDebitStateStatus(
        result: Me2mePullDebitStateStatusResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("me2me_pull_debit.state.status", map)
    }

    /**
     * data is optional.
     */
    fun pinCodeReturnDataFromBackup(
        data: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("pin_code.return_data_from_backup_2", map)
    }

    /**
     * All three are optional, so the map may be empty.
     */
    fun pushNotificationsReceivedBankSdkSilentPush(
        feature: String? = null,
        params: String? = null,
        ackRequired: Boolean? = null
    ) {
        val map = LinkedHashMap<String, Any>(3)
        if (feature != null) {
            map["feature"] = feature
        }
        if (params != null) {
            map["params"] = params
        }
        if (ackRequired != null) {
            map["ack_required"] = ackRequired
        }
        analytics.reportEvent("push_notifications.received_bank_sdk_silent_push", map)
    }

    fun qrSubscriptionsShown() {
        analytics.reportEvent("qr.subscriptions.shown")
    }

    /**
     * error is a defaulted enum before the required name, so callers that omit error must pass
     * name by name.
     */
    fun savingsAccountEditNameSaveResult(
        result: SavingsAccountEditNameSaveResultResult,
        error: SavingsAccountEditNameSaveResultError? = null,
        name: String
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error.originalValue
        }
        map["name"] = name
        analytics.reportEvent("savings.account.edit_name.save.result", map)
    }

    fun setupPinRepeatCodeError() {
        analytics.reportEvent("setup_pin.repeat_code_error")
    }

    /**
     * parameters is a nested map, and isHandled is always sent.
     */
    fun techJsApiMessage(
        name: String,
        parameters: Map<String, Any>,
        isHandled: Boolean
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["name"] = name
        map["parameters"] = parameters
        map["isHandled"] = isHandled
        analytics.reportEvent("tech.js_api.message", map)
    }

    /**
     * autoTopUpId is the one required string; state is ON or OFF.
     */
    fun topupRecurrentUpdated(
        error: String? = null,
        autoTopUpId: String,
        state: TopupRecurrentUpdatedState? = null,
        paymentMethodId: String? = null,
        money: String? = null,
        threshold: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(6)
        if (error != null) {
            map["error"] = error
        }
        map["autoTopUpId"] = autoTopUpId
        if (state != null) {
            map["state"] = state.originalValue
        }
        if (paymentMethodId != null) {
            map["paymentMethodId"] = paymentMethodId
        }
        if (money != null) {
            map["money"] = money
        }
        if (threshold != null) {
            map["threshold"] = threshold
        }
        analytics.reportEvent("topup.recurrent.updated", map)
    }

    /**
     * state is free text, result is an enum, and error is optional.
     */
    fun transfersDashboardBottomSheetShown(
        state: String,
        result: TransfersDashboardBottomSheetShownResult,
        error: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["state"] = state
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("transfers_dashboard.bottom_sheet.shown", map)
    }

    /**
     * value is required free text.
     */
    fun authenticationInternalPinAuthInterceptorError(
        value: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["value"] = value
        analytics.reportEvent("authentication.internal_pin_auth_interceptor_error", map)
    }

    /**
     * result required, error optional.
     */
    fun cardActivationClaimingResult(
        result: CardActivationClaimingResultResult,
        error: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("card.activation.claiming.result", map)
    }

    /**
     * result is SUCCESS or FAILED.
     */
    fun cardMainScreenSbpayConnectToSbpayApp(
        result: CardMainScreenSbpayConnectToSbpayAppResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("card.main_screen.sbpay.connect.to_sbpay_app", map)
    }

    fun changePinShowEnterCode() {
        analytics.reportEvent("change_pin.show_enter_code")
    }

    /**
     * result is required but comes after two defaulted strings, so callers that omit them must
     * name result.
     */
    fun externalNavigationDeeplinkFetchingResult(
        error: String? = null,
        resultDeeplink: String? = null,
        result: ExternalNavigationTargetDeeplinkFetchingResultResult
    ) {
        val map = LinkedHashMap<String, Any>(3)
        if (error != null) {
            map["error"] = error
        }
        if (resultDeeplink != null) {
            map["result_deeplink"] = resultDeeplink
        }
        map["result"] = result.originalValue
        analytics.reportEvent("external_navigation_target.deeplink_fetching.result", map)
    }

    fun kycOnlinePhotoReadySecondPhoto() {
        analytics.reportEvent("kyc_online.photo.ready_second_photo")
    }

    fun me2mePullDebitStateSupport() {
        analytics.reportEvent("me2me_pull_debit.state.support")
    }

    /**
     * data is optional.
     */
    fun pinCodeSaveBackup(
        data: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("pin_code.save_backup_2", map)
    }

    /**
     * Both are optional, so the map may be empty.
     */
    fun pushNotificationsReceivedNonBankSdkSilentPush(
        source: String? = null,
        ackRequired: Boolean? = null
    ) {
        val map = LinkedHashMap<String, Any>(2)
        if (source != null) {
            map["source"] = source
        }
        if (ackRequired != null) {
            map["ack_required"] = ackRequired
        }
        analytics.reportEvent("push_notifications.received_non_bank_sdk_silent_push", map)
    }

    fun quit() {
        analytics.reportEvent("quit")
    }

    fun savingsAccountIncomeChartAction() {
        analytics.reportEvent("savings.account.income.chart.action")
    }

    /**
     * Result of saving the pin during setup.
     */
    fun setupPinSavePinResult(
        result: SetupPinSavePinResultResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("setup_pin.save_pin_result", map)
    }

    /**
     * result is required after two defaulted ids.
     */
    fun techReadDeviceIdStashResult(
        deviceId: String? = null,
        app: String? = null,
        result: TechReadDeviceIdStashResultResult
    ) {
        val map = LinkedHashMap<String, Any>(3)
        if (deviceId != null) {
            map["device_id"] = deviceId
        }
        if (app != null) {
            map["app"] = app
        }
        map["result"] = result.originalValue
        analytics.reportEvent("tech.read_device_id_stash_result", map)
    }

    /**
     * title is the only required value; the eight others are added when non-null in the listed
     * order, so the map holds one to nine keys.
     */
    fun topupRecurrentWidgetShown(
        title: String,
        autoTopUpId: String? = null,
        description: String? = null,
        state: TopupRecurrentWidgetShownState? = null,
        type: TopupRecurrentWidgetShownType? = null,
        agreementId: String? = null,
        paymentMethodId: String? = null,
        money: String? = null,
        threshold: String? = null
    ) {
        val map = LinkedHashMap<String, Any>(9)
        map["title"] = title
        if (autoTopUpId != null) {
            map["autoTopUpId"] = autoTopUpId
        }
        if (description != null) {
            map["description"] = description
        }
        if (state != null) {
            map["state"] = state.originalValue
        }
        if (type != null) {
            map["type"] = type.originalValue
        }
        if (agreementId != null) {
            map["agreementId"] = agreementId
        }
        if (paymentMethodId != null) {
            map["paymentMethodId"] = paymentMethodId
        }
        if (money != null) {
            map["money"] = money
        }
        if (threshold != null) {
            map["threshold"] = threshold
        }
        analytics.reportEvent("topup.recurrent.widget_shown", map)
    }

    /**
     * new_state is free text.
     */
    fun transfersDashboardBottomSheetSwipe(
        newState: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["new_state"] = newState
        analytics.reportEvent("transfers_dashboard.bottom_sheet.swipe", map)
    }

    fun authenticationNewTokenReceived() {
        analytics.reportEvent("authentication.new_token_received")
    }

    fun cardMainScreenSbpayConnectUpgradeScreenClick() {
        analytics.reportEvent("card.main_screen.sbpay.connect.upgrade_screen.click")
    }

    fun changePinShowRepeatCode() {
        analytics.reportEvent("change_pin.show_repeat_code")
    }

    fun kycOnlinePhotoReadyThirdPhoto() {
        analytics.reportEvent("kyc_online.photo.ready_third_photo")
    }

    /**
     * text is required.
     */
    fun me2mePullDebitWidgetClick(
        text: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["text"] = text
        analytics.reportEvent("me2me_pull_debit.widget.click", map)
    }

    // Builds the parameters of each analytics event and sends it through the event tracker.
    enum class CardActivationClaimingStatusResultResult(val originalValue: String) {
        /**
         * Result for reportCardActivationClaimingStatusResult, with PENDING as a third outcome.
         */
        OK("ok"),
        ERROR("error"),
        PENDING("pending")
    }

    /**
     * Result for reportPushNotificationsSubscribe.
     */
    enum class PushNotificationsSubscribeResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Result for reportPushNotificationsUnsubscribe.
     */
    enum class PushNotificationsUnsubscribeResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * application_result in reportRegistrationGetApplicationStatus, whose failure string is
     * "failed".
     */
    enum class RegistrationGetApplicationStatusApplicationResult(val originalValue: String) {
        SUCCESS("success"),
        FAILED("failed"),
        PROCESSING("processing"),
        UNKNOWN("unknown")
    }

    /**
     * request_result, whose failure string is "fail", unlike FAILED in the application enum.
     */
    enum class RegistrationGetApplicationStatusRequestResult(val originalValue: String) {
        SUCCESS("success"),
        FAIL("fail"),
        UNKNOWN("unknown")
    }

    /**
     * Result for reportSavingsAccountLoaded.
     */
    enum class SavingsAccountLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Result for reportTechRequestCookieAuthUrlResult.
     */
    enum class TechRequestCookieAuthUrlResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * state for reportTopupRecurrentWidgetToggled.
     */
    enum class TopupRecurrentWidgetToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    /**
     * type for reportTopupRecurrentWidgetToggled.
     */
    enum class TopupRecurrentWidgetToggledType(val originalValue: String) {
        LIMIT_EXACT("limit_exact"),
        LIMIT_FILL("limit_fill"),
        REGULAR_PERIOD("regular_period")
    }

    /**
     * Expression-bodied form: the call is the whole body, and data?.let adds the key only when
     * data is non-null, the same as the if checks above.
     */
    fun reportPinCodeSaveBackupAfterSuccessfulCheck2(data: String?): Unit =
        eventTracker.reportEvent("pin_code.save_backup_after_successful_check_2", LinkedHashMap<String, Any>(1).apply {
            data?.let { put("data", it) }
        })

    /**
     * result is required; error and device_id are optional.
     */
    fun reportPushNotificationsSubscribe(result: PushNotificationsSubscribeResult, error: String?, deviceId: String?): Unit =
        eventTracker.reportEvent("push_notifications.subscribe", LinkedHashMap<String, Any>(3).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
            deviceId?.let { put("device_id", it) }
        })

    /**
     * error is optional, so the map may be empty.
     */
    fun reportRebindPayment3dsError(error: String?): Unit =
        eventTracker.reportEvent("rebind_payment.3ds_error", LinkedHashMap<String, Any>(1).apply {
            error?.let { put("error", it) }
        })

    // Events without parameters use the tracker's default parameter map.
    fun reportSavingsAccountIncomeChartEndpoint(): Unit =
        eventTracker.reportSimpleEvent("savings.account.income.chart.endpoint")

    /**
     * Bare event sent through reportSimpleEvent.
     */
    fun reportSetupPinShow2fa(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.show_2fa")

    /**
     * All seven parameters are nullable, so the map holds zero to seven keys.
     */
    fun reportTopupRecurrentWidgetToggled(autoTopUpId: String?, state: TopupRecurrentWidgetToggledState?, type: TopupRecurrentWidgetToggledType?, agreementId: String?, paymentMethodId: String?, money: String?, threshold: String?): Unit =
        eventTracker.reportEvent("topup.recurrent.widget_toggled", LinkedHashMap<String, Any>(7).apply {
            autoTopUpId?.let { put("autoTopUpId", it) }
            state?.let { put("state", it.originalValue) }
            type?.let { put("type", it.originalValue) }
            agreementId?.let { put("agreementId", it) }
            paymentMethodId?.let { put("paymentMethodId", it) }
            money?.let { put("money", it) }
            threshold?.let { put("threshold", it) }
        })

    /**
     * button_name is required.
     */
    fun reportTransfersDashboardButtonClick(buttonName: String): Unit =
        eventTracker.reportEvent("transfers_dashboard.button.click", LinkedHashMap<String, Any>(1).apply {
            put("button_name", buttonName)
        })

    fun reportAuthenticationNewTokenRequested(): Unit =
        eventTracker.reportSimpleEvent("authentication.new_token_requested")

    fun reportCardActivationClaimingStatusInitiated(): Unit =
        eventTracker.reportSimpleEvent("card.activation.claiming_status.initiated")

    fun reportCardMainScreenSbpayConnectUpgradeScreenLoaded(): Unit =
        eventTracker.reportSimpleEvent("card.main_screen.sbpay.connect.upgrade_screen.loaded")

    fun reportChangePinStart(): Unit =
        eventTracker.reportSimpleEvent("change_pin.start")

    /**
     * deeplink is required.
     */
    fun reportExternalNavigationTargetInitiated(deeplink: String): Unit =
        eventTracker.reportEvent("external_navigation_target.initiated", LinkedHashMap<String, Any>(1).apply {
            put("deeplink", deeplink)
        })

    fun reportKycOnlinePhotoSecondPageOpen(): Unit =
        eventTracker.reportSimpleEvent("kyc_online.photo.second_page.open")

    /**
     * text is required.
     */
    fun reportMe2mePullDebitWidgetShown(text: String): Unit =
        eventTracker.reportEvent("me2me_pull_debit.widget.shown", LinkedHashMap<String, Any>(1).apply {
            put("text", text)
        })

    /**
     * rawStash is sent unchanged.
     */
    fun reportPinCodeSetPassportStash2(rawStash: String): Unit =
        eventTracker.reportEvent("pin_code.set_passport_stash_2", LinkedHashMap<String, Any>(1).apply {
            put("raw_stash", rawStash)
        })

    fun reportRebindPaymentMethodStart(): Unit =
        eventTracker.reportSimpleEvent("rebind_payment.method_start")

    fun reportSavingsAccountIncomePeriodsScroll(): Unit =
        eventTracker.reportSimpleEvent("savings.account.income.periods.scroll")

    fun reportSetupPinShowBiometrySetup(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.show_biometry_setup")

    /**
     * config is nested under one key.
     */
    fun reportTechRemoteConfigUpdated(config: Map<String, Any>): Unit =
        eventTracker.reportEvent("tech.remote_config_updated", LinkedHashMap<String, Any>(1).apply {
            put("config", config)
        })

    /**
     * idx is sent as an Int.
     */
    fun reportTopupSuggestedAmountClicked(idx: Int): Unit =
        eventTracker.reportEvent("topup.suggested_amount.clicked", LinkedHashMap<String, Any>(1).apply {
            put("idx", idx)
        })

    /**
     * buttons_shown is optional.
     */
    fun reportTransfersDashboardScreenOpened(buttonsShown: String?): Unit =
        eventTracker.reportEvent("transfers_dashboard.screen.opened", LinkedHashMap<String, Any>(1).apply {
            buttonsShown?.let { put("buttons_shown", it) }
        })

    fun reportAuthenticationOpeningScreensAfterScreenIntentProcess(): Unit =
        eventTracker.reportSimpleEvent("authentication.opening_screens_after_screen_intent_process")

    /**
     * result required, error optional.
     */
    fun reportCardActivationClaimingStatusResult(result: CardActivationClaimingStatusResultResult, error: String?): Unit =
        eventTracker.reportEvent("card.activation.claiming_status.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    /**
     * account_type is free text.
     */
    fun reportCardMainScreenSbpayConnectingAccountChanged(accountType: String): Unit =
        eventTracker.reportEvent("card.main_screen.sbpay.connecting_account.changed", LinkedHashMap<String, Any>(1).apply {
            put("account_type", accountType)
        })

    /**
     * scenario optional, credit_type required.
     */
    fun reportCreditDepositBackClick(scenario: String?, creditType: String): Unit =
        eventTracker.reportEvent("credit_deposit.back.click", LinkedHashMap<String, Any>(2).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
        })

    /**
     * result is an optional string here, not an enum.
     */
    fun reportFirstRunLandingClose(result: String?): Unit =
        eventTracker.reportEvent("first_run_landing.close", LinkedHashMap<String, Any>(1).apply {
            result?.let { put("result", it) }
        })

    fun reportKycOnlinePhotoThirdPageOpen(): Unit =
        eventTracker.reportSimpleEvent("kyc_online.photo.third_page.open")

    fun reportMenuScreenExitClick(): Unit =
        eventTracker.reportSimpleEvent("menu_screen.exit.click")

    fun reportPinCodeUserPinCodeWipedOut(): Unit =
        eventTracker.reportSimpleEvent("pin_code.user_pin_code_wiped_out")

    /**
     * result required, error optional.
     */
    fun reportPushNotificationsUnsubscribe(result: PushNotificationsUnsubscribeResult, error: String?): Unit =
        eventTracker.reportEvent("push_notifications.unsubscribe", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    /**
     * All three are optional, so the map may be empty.
     */
    fun reportRegistrationGetApplicationStatus(requestResult: RegistrationGetApplicationStatusRequestResult?, applicationResult: RegistrationGetApplicationStatusApplicationResult?, applicationId: String?): Unit =
        eventTracker.reportEvent("registration.get.application.status", LinkedHashMap<String, Any>(3).apply {
            requestResult?.let { put("request_result", it.originalValue) }
            applicationResult?.let { put("application_result", it.originalValue) }
            applicationId?.let { put("application_id", it) }
        })

    fun reportSavingsAccountIncomePeriodsTapped(): Unit =
        eventTracker.reportSimpleEvent("savings.account.income.periods.tapped")

    fun reportSetupPinShowCreateCode(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.show_create_code")

    /**
     * Order is retpath, then duration if given, then result, then error if given.
     */
    fun reportTechRequestCookieAuthUrlResult(retpath: String, duration: String?, result: TechRequestCookieAuthUrlResultResult, error: String?): Unit =
        eventTracker.reportEvent("tech.request_cookie_auth_url.result", LinkedHashMap<String, Any>(4).apply {
            put("retpath", retpath)
            duration?.let { put("duration", it) }
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportTopupVpnSnackbarShown(): Unit =
        eventTracker.reportSimpleEvent("topup.vpn_snackbar.shown")

    fun reportUpgradeBirthdayOpen(): Unit =
        eventTracker.reportSimpleEvent("upgrade.birthday.open")

    fun reportAuthenticationShowPinOnReturnToApp(): Unit =
        eventTracker.reportSimpleEvent("authentication.show_pin_on_return_to_app")

    fun reportCardMainScreenSbpayConnectingAccountClick(): Unit =
        eventTracker.reportSimpleEvent("card.main_screen.sbpay.connecting_account.click")

    /**
     * Same shape as the other credit_deposit clicks.
     */
    fun reportCreditDepositCardListClick(scenario: String?, creditType: String): Unit =
        eventTracker.reportEvent("credit_deposit.card_list.click", LinkedHashMap<String, Any>(2).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
        })

    /**
     * url is required.
     */
    fun reportFirstRunLandingOpen(url: String): Unit =
        eventTracker.reportEvent("first_run_landing.open", LinkedHashMap<String, Any>(1).apply {
            put("url", url)
        })

    /**
     * file_size is an Int; photo_type is free text.
     */
    fun reportKycOnlinePhotoUploadInitiated(fileSize: Int, photoType: String): Unit =
        eventTracker.reportEvent("kyc_online.photo.upload.initiated", LinkedHashMap<String, Any>(2).apply {
            put("file_size", fileSize)
            put("photo_type", photoType)
        })

    fun reportMenuScreenInitiated(): Unit =
        eventTracker.reportSimpleEvent("menu_screen.initiated")

    /**
     * error_data is optional.
     */
    fun reportPinCodeUserPinCodeWipedOut2(errorData: String?): Unit =
        eventTracker.reportEvent("pin_code.user_pin_code_wiped_out_2", LinkedHashMap<String, Any>(1).apply {
            errorData?.let { put("error_data", it) }
        })

    /**
     * data is nested under one key.
     */
    fun reportRegistrationInitiated(data: Map<String, Any>): Unit =
        eventTracker.reportEvent("registration.initiated", LinkedHashMap<String, Any>(1).apply {
            put("data", data)
        })

    /**
     * agreement_id is required; type is optional.
     */
    fun reportSavingsAccountLoaded(result: SavingsAccountLoadedResult, agreementId: String, type: SavingsAccountLoadedType?): Unit =
        eventTracker.reportEvent("savings.account.loaded", LinkedHashMap<String, Any>(3).apply {
            put("result", result.originalValue)
            put("agreement_id", agreementId)
            type?.let { put("type", it.originalValue) }
        })

    fun reportSetupPinShowRepeatCode(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.show_repeat_code")

    /**
     * retpath is required.
     */
    fun reportTechRequestCookieAuthUrlStart(retpath: String): Unit =
        eventTracker.reportEvent("tech.request_cookie_auth_url.start", LinkedHashMap<String, Any>(1).apply {
            put("retpath", retpath)
        })

    /**
     * source is TABBAR or TRANSACTIONS_WIDGET.
     */
    fun reportTransactionsEntryPointClicked(source: TransactionsEntryPointClickedSource): Unit =
        eventTracker.reportEvent("transactions.entry_point.clicked", LinkedHashMap<String, Any>(1).apply {
            put("source", source.originalValue)
        })

    fun reportUpgradeCheckInitiated(): Unit =
        eventTracker.reportSimpleEvent("upgrade.check.initiated")

    fun reportAuthenticationTokenDropInitiated(): Unit =
        eventTracker.reportSimpleEvent("authentication.token_drop_initiated")

    fun reportCardActivationInitialLoadingInitiated(): Unit =
        eventTracker.reportSimpleEvent("card.activation.initial_loading.initiated")

    /**
     * accounts_list is a pre-joined string.
     */
    fun reportCardMainScreenSbpayConnectingAccountOpen(accountsList: String): Unit =
        eventTracker.reportEvent("card.main_screen.sbpay.connecting_account.open", LinkedHashMap<String, Any>(1).apply {
            put("accounts_list", accountsList)
        })

    /**
     * credit_type and card_id are required after an optional scenario.
     */
    fun reportCreditDepositChangeCardClick(scenario: String?, creditType: String, cardId: String): Unit =
        eventTracker.reportEvent("credit_deposit.change_card.click", LinkedHashMap<String, Any>(3).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
            put("card_id", cardId)
        })

    /**
     * result may be SKIP.
     */
    fun reportForgotPinBiometryResult(result: ForgotPinBiometryResultResult): Unit =
        eventTracker.reportEvent("forgot_pin.biometry_result", LinkedHashMap<String, Any>(1).apply {
            put("result", result.originalValue)
        })

    /**
     * result required, error optional.
     */
    fun reportKycOnlinePhotoUploadResult(result: KycOnlinePhotoUploadResultResult, error: String?): Unit =
        eventTracker.reportEvent("kyc_online.photo.upload.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    /**
     * result required, error optional.
     */
    fun reportMenuScreenLoaded(result: MenuScreenLoadedResult, error: String?): Unit =
        eventTracker.reportEvent("menu_screen.loaded", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    /**
     * result takes one of five values, from ok to user_uid_error.
     */
    fun reportPinStateNeedAskForPinResult(result: PinStateNeedAskForPinResultResult): Unit =
        eventTracker.reportEvent("pin_state.need_ask_for_pin_result", LinkedHashMap<String, Any>(1).apply {
            put("result", result.originalValue)
        })

    /**
     * Both keys are required.
     */
    fun reportQrAgreementsSubscriptionsHideAgreement(newAgreementsList: String, agreementId: String): Unit =
        eventTracker.reportEvent("qr.agreements_subscriptions.hide_agreement", LinkedHashMap<String, Any>(2).apply {
            put("new_agreements_list", newAgreementsList)
            put("agreement_id", agreementId)
        })

    /**
     * phone_number_suggested is always sent.
     */
    fun reportRegistrationLoaded(phoneNumberSuggested: Boolean): Unit =
        eventTracker.reportEvent("registration.loaded", LinkedHashMap<String, Any>(1).apply {
            put("phone_number_suggested", phoneNumberSuggested)
        })

    fun reportSavingsAccountLockMoneyAgree(): Unit =
        eventTracker.reportSimpleEvent("savings.account.lock_money.agree")

    fun reportSetupPinStart(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.start")

    /**
     * Both keys are required.
     */
    fun reportTechSaveDeviceIdStashResult(deviceId: String, result: TechSaveDeviceIdStashResultResult): Unit =
        eventTracker.reportEvent("tech.save_device_id_stash_result", LinkedHashMap<String, Any>(2).apply {
            put("device_id", deviceId)
            put("result", result.originalValue)
        })

    /**
     * show_tabbar and hide_filters are always sent; product and agreement_id are optional.
     */
    fun reportTransactionsFiltersLoadInitiated(product: String?, agreementId: String?, showTabbar: Boolean, hideFilters: Boolean): Unit =
        eventTracker.reportEvent("transactions.filters.load.initiated", LinkedHashMap<String, Any>(4).apply {
            product?.let { put("product", it) }
            agreementId?.let { put("agreement_id", it) }
            put("show_tabbar", showTabbar)
            put("hide_filters", hideFilters)
        })

    /**
     * result required, error optional.
     */
    fun reportUpgradeCheckResult(result: UpgradeCheckResultResult, error: String?): Unit =
        eventTracker.reportEvent("upgrade.check.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportAuthenticationTokenDropped(): Unit =
        eventTracker.reportSimpleEvent("authentication.token_dropped")

    /**
     * result required, error optional.
     */
    fun reportCardActivationInitialLoadingResult(result: CardActivationInitialLoadingResultResult, error: String?): Unit =
        eventTracker.reportEvent("card.activation.initial_loading.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportCardMainScreenSbpayDocsInitiated(): Unit =
        eventTracker.reportSimpleEvent("card.main_screen.sbpay.docs.intiated")

    /**
     * Credit deposit click shape.
     */
    fun reportCreditDepositChangeSumClick(scenario: String?, creditType: String): Unit =
        eventTracker.reportEvent("credit_deposit.change_sum.click", LinkedHashMap<String, Any>(2).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
        })

    /**
     * Result of the pin token check in forgot-pin.
     */
    fun reportForgotPinCheckPinToken(result: ForgotPinCheckPinTokenResult): Unit =
        eventTracker.reportEvent("forgot_pin.check_pin_token", LinkedHashMap<String, Any>(1).apply {
            put("result", result.originalValue)
        })

    fun reportMenuScreenOpen(): Unit =
        eventTracker.reportSimpleEvent("menu_screen.open")

    /**
     * The key is camelCase newValue.
     */
    fun reportPinStateShouldAskForPinChanged(newValue: Boolean): Unit =
        eventTracker.reportEvent("pin_state.should_ask_for_pin.changed", LinkedHashMap<String, Any>(1).apply {
            put("newValue", newValue)
        })

    /**
     * agreement_id is required.
     */
    fun reportQrAgreementsSubscriptionsSelectAgreement(agreementId: String): Unit =
        eventTracker.reportEvent("qr.agreements_subscriptions.select_agreement", LinkedHashMap<String, Any>(1).apply {
            put("agreement_id", agreementId)
        })

    fun reportRegistrationPhoneChangeNumberClick(): Unit =
        eventTracker.reportSimpleEvent("registration.phone.change_number.click")

    fun reportSavingsAccountLockMoneyLater(): Unit =
        eventTracker.reportSimpleEvent("savings.account.lock_money.later")

    /**
     * status is OK or ERROR.
     */
    fun reportSkeletonsGet(skeletonId: String, status: SkeletonsGetStatus): Unit =
        eventTracker.reportEvent("skeletons.get", LinkedHashMap<String, Any>(2).apply {
            put("skeleton_id", skeletonId)
            put("status", status.originalValue)
        })

    /**
     * host is required.
     */
    fun reportTechSwitchToBackupHost(host: String): Unit =
        eventTracker.reportEvent("tech.switch_to_backup_host", LinkedHashMap<String, Any>(1).apply {
            put("host", host)
        })

    /**
     * result required, error optional.
     */
    fun reportTransactionsFiltersLoadResult(result: TransactionsFiltersLoadResultResult, error: String?): Unit =
        eventTracker.reportEvent("transactions.filters.load.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    /**
     * The key is camelCase isNull.
     */
    fun reportAuthenticationUidUpdated(isNull: Boolean): Unit =
        eventTracker.reportEvent("authentication.uid_updated", LinkedHashMap<String, Any>(1).apply {
            put("isNull", isNull)
        })

    fun reportCardMainScreenSbpayInitiated(): Unit =
        eventTracker.reportSimpleEvent("card.main_screen.sbpay.intiated")

    /**
     * action follows credit_type.
     */
    fun reportCreditDepositLocalActionClick(scenario: String?, creditType: String, action: String): Unit =
        eventTracker.reportEvent("credit_deposit.local_action.click", LinkedHashMap<String, Any>(3).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
            put("action", action)
        })

    fun reportForgotPinIssuePinTokenError(): Unit =
        eventTracker.reportSimpleEvent("forgot_pin.issue_pin_token_error")

    /**
     * with_geo is an optional Boolean.
     */
    fun reportKycOnlineSubmitRequestInitiated(withGeo: Boolean?): Unit =
        eventTracker.reportEvent("kyc_online.submit.request.initiated", LinkedHashMap<String, Any>(1).apply {
            withGeo?.let { put("with_geo", it) }
        })

    fun reportMenuScreenProfileClick(): Unit =
        eventTracker.reportSimpleEvent("menu_screen.profile.click")

    /**
     * error is required.
     */
    fun reportProductScreenAllCardsFailure(error: String): Unit =
        eventTracker.reportEvent("product_screen.all_cards.failure", LinkedHashMap<String, Any>(1).apply {
            put("error", error)
        })

    /**
     * type is one of three sources.
     */
    fun reportQrAllowCameraInitiated(type: QrAllowCameraInitiatedType): Unit =
        eventTracker.reportEvent("qr.allow_camera.initiated", LinkedHashMap<String, Any>(1).apply {
            put("type", type.originalValue)
        })

    // Nested analytics enums and the report functions that send registration, card, upgrade,
    // transfer and QR events.
    public enum class CardActivationInputValidationResultValidationResult(public val originalValue: String) {
        // validation_result values for reportCardActivationInputValidationResult; the trailing
        // comma after the last constant is allowed and changes nothing.
        CARD_VALID("card_valid"),
        CVV_VALID("cvv_valid"),
        CARD_WRONG_LENGTH("card_wrong_length"),
        CARD_WRONG_VALUE("card_wrong_value"),
        CVV_WRONG_LENGTH("cvv_wrong_length"),
    }

    /**
     * Result for reportQrAllowCameraResult.
     */
    public enum class QrAllowCameraResultResult(public val originalValue: String) {
        ALLOWED("allowed"),
        DENIED("denied"),
        NO_DATA("no_data"),
    }

    /**
     * Result for reportRegistrationPhoneCheckLoaded.
     */
    public enum class RegistrationPhoneCheckLoadedResult(public val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * Result for reportSavingsAccountLockMoneyResult.
     */
    public enum class SavingsAccountLockMoneyResultResult(public val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * Status for reportSkeletonsLoaded.
     */
    public enum class SkeletonsLoadedStatus(public val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * Result for reportTechUpdateDeviceIdResult.
     */
    public enum class TechUpdateDeviceIdResultResult(public val originalValue: String) {
        FAILED_TO_GET_FROM_METRICA("failed_to_get_from_metrica"),
        USE_METRICA_NO_UID("use_metrica_no_uid"),
        USE_FROM_AM_STASH("use_from_am_stash"),
        USE_FROM_OTHER_APP_PIN("use_from_other_app_pin"),
        USE_METRICA("use_metrica"),
    }

    /**
     * load_type values for reportTransactionsListLoadInitiated.
     */
    public enum class TransactionsListLoadInitiatedLoadType(public val originalValue: String) {
        INITIAL("initial"),
        PTR("ptr"),
        LOAD_MORE("load_more"),
    }

    /**
     * screen values for reportTransferAmountEdited.
     */
    public enum class TransferAmountEditedScreen(public val originalValue: String) {
        START("start"),
        FINISH("finish"),
    }

    /**
     * exit type values; the SWIPE_SHUTTER string has a space.
     */
    public enum class UpgradeDataEditExitType(public val originalValue: String) {
        NEXT("next"),
        PREV("prev"),
        CLOSE("close"),
        SWIPE_SHUTTER("swipe shutter"),
    }

    /**
     * linkedMapOf builds an insertion-ordered map from the given pairs, here with the single key.
     */
    public fun reportRegistrationPhoneCheckInitiated(usedSuggestedNumber: Boolean) {
        analytics.track("registration.phone.check.initiated", linkedMapOf(
          "used_suggested_number" to usedSuggestedNumber
        ))
    }

    public fun reportSavingsAccountLockMoneyOpened() {
        analytics.track("savings.account.lock_money.open")
    }

    /**
     * local_sceletons is an optional list.
     */
    public fun reportSkeletonsLoadInitiated(localSceletons: List<Any>?) {
        analytics.track("skeletons.load.initiated", LinkedHashMap<String, Any>(1).apply {
          if (localSceletons != null) { put("local_sceletons", localSceletons) }
        })
    }

    /**
     * device_ids is one string.
     */
    public fun reportTechUpdateDeviceIdPinDeviceIdsRead(deviceIds: String) {
        analytics.track("tech.update_device_id.pin_device_ids_read", linkedMapOf(
          "device_ids" to deviceIds
        ))
    }

    public fun reportUpgradeClickReady() {
        analytics.track("upgrade.click.ready")
    }

    /**
     * Backticks around action quote an ordinary name and do not change it.
     */
    public fun reportAutoTopupAskForTransfer(`action`: String) {
        analytics.track("auto_topup.binding.ask_for_transfer", linkedMapOf(
          "action" to action
        ))
    }

    /**
     * validationResult is sent as its string.
     */
    public fun reportCardActivationInputValidationResult(validationResult:
        CardActivationInputValidationResultValidationResult) {
        analytics.track("card.activation.input_validation_result", linkedMapOf(
          "validation_result" to validationResult.originalValue
        ))
    }

    /**
     * account_type is required.
     */
    public fun reportCardMainScreenSbpayLoaded(accountType: String) {
        analytics.track("card.main_screen.sbpay.loaded", linkedMapOf(
          "account_type" to accountType
        ))
    }

    /**
     * scenario is optional.
     */
    public fun reportCreditDepositPayClick(scenario: String?, creditType: String) {
        analytics.track("credit_deposit.pay.click", LinkedHashMap<String, Any>(2).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
        })
    }

    public fun reportForgotPinRepeatCodeError() {
        analytics.track("forgot_pin.repeat_code_error")
    }

    /**
     * name is required.
     */
    public fun reportMenuScreenSectionClick(name: String) {
        analytics.track("menu_screen.section.click", linkedMapOf(
          "name" to name
        ))
    }

    public fun reportProductScreenAllCardsInitiated() {
        analytics.track("product_screen.all_cards.initiated")
    }

    /**
     * result is sent as its string.
     */
    public fun reportQrAllowCameraResult(result: QrAllowCameraResultResult) {
        analytics.track("qr.allow_camera.result", linkedMapOf(
          "result" to result.originalValue
        ))
    }

    /**
     * result required, error optional.
     */
    public fun reportRegistrationPhoneCheckLoaded(result: RegistrationPhoneCheckLoadedResult,
        error: String?) {
        analytics.track("registration.phone.check.loaded", LinkedHashMap<String, Any>(2).apply {
          put("result", result.originalValue)
          if (error != null) { put("error", error) }
        })
    }

    /**
     * result is sent as its string.
     */
    public fun reportSavingsAccountLockMoneyResult(result: SavingsAccountLockMoneyResultResult) {
        analytics.track("savings.account.lock_money.result", linkedMapOf(
          "result" to result.originalValue
        ))
    }

    /**
     * status is required; the two lists and error are optional and dropped when null.
     */
    public fun reportSkeletonsLoaded(
        status: SkeletonsLoadedStatus,
        sceletonsToUpdate: List<Any>?,
        sceletonsToDelete: List<Any>?,
        error: String?,
    ) {
        analytics.track("skeletons.loaded", LinkedHashMap<String, Any>(4).apply {
          put("status", status.originalValue)
          if (sceletonsToUpdate != null) { put("sceletons_to_update", sceletonsToUpdate) }
          if (sceletonsToDelete != null) { put("sceletons_to_delete", sceletonsToDelete) }
          if (error != null) { put("error", error) }
        })
    }

    /**
     * result is required; the three ids are optional.
     */
    public fun reportTechUpdateDeviceIdResult(
        result: TechUpdateDeviceIdResultResult,
        metricaDeviceId: String?,
        ownDeviceId: String?,
        uid: String?,
    ) {
        analytics.track("tech.update_device_id.result", LinkedHashMap<String, Any>(4).apply {
          put("result", result.originalValue)
          if (metricaDeviceId != null) { put("metrica_device_id", metricaDeviceId) }
          if (ownDeviceId != null) { put("own_device_id", ownDeviceId) }
          if (uid != null) { put("uid", uid) }
        })
    }

    /**
     * Four required values, two optional ids; load_type comes from
     * TransactionsListLoadInitiatedLoadType.
     */
    public fun reportTransactionsListLoadInitiated(
        pendingLimit: Int,
        regularLimit: Int,
        product: String?,
        agreementId: String?,
        loadType: TransactionsListLoadInitiatedLoadType,
        loadCount: Int,
    ) {
        analytics.track("transactions.list.load.initiated", LinkedHashMap<String, Any>(6).apply {
          put("pending_limit", pendingLimit)
          put("regular_limit", regularLimit)
          if (product != null) { put("product", product) }
          if (agreementId != null) { put("agreement_id", agreementId) }
          put("load_type", loadType.originalValue)
          put("load_count", loadCount)
        })
    }

    /**
     * Keys contain spaces, such as "was blank" and "input type". Only inputType is optional, so
     * six keys are always present.
     */
    public fun reportUpgradeDataEdit(
        field: UpgradeDataEditField,
        wasBlank: Boolean,
        isBlank: Boolean,
        hasChanged: Boolean,
        inputType: UpgradeDataEditInputType?,
        isValid: Boolean,
        exitType: UpgradeDataEditExitType,
    ) {
        analytics.track("upgrade.data.edit", LinkedHashMap<String, Any>(7).apply {
          put("field", field.originalValue)
          put("was blank", wasBlank)
          put("is blank", isBlank)
          put("has changed", hasChanged)
          if (inputType != null) { put("input type", inputType.originalValue) }
          put("is valid", isValid)
          put("exit type", exitType.originalValue)
        })
    }

    /**
     * action is free text.
     */
    public fun reportAutoTopupOtherBankAppInstallAction(`action`: String) {
        analytics.track("auto_topup.binding.other_bank_app_install.action", linkedMapOf(
          "action" to action
        ))
    }

    public fun reportCardActivationSetPin() {
        analytics.track("card.activation.set_pin")
    }

    /**
     * key and is_toggled are both required.
     */
    public fun reportCardMainScreenToggleShown(`key`: String, isToggled: Boolean) {
        analytics.track("card.main_screen.toggle.show", LinkedHashMap<String, Any>(2).apply {
          put("key", key)
          put("is_toggled", isToggled)
        })
    }

    /**
     * status comes from CreditDepositPaymentResultStatus.
     */
    public fun reportCreditDepositPaymentResult(
        scenario: String?,
        creditType: String,
        status: CreditDepositPaymentResultStatus,
    ) {
        analytics.track("credit_deposit.payment_result", LinkedHashMap<String, Any>(3).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
          put("status", status.originalValue)
        })
    }

    public fun reportForgotPinShow2fa() {
        analytics.track("forgot_pin.show_2fa")
    }

    /**
     * result is sent as its string.
     */
    public fun reportKycOnlineSubmitRequestResult(result: KycOnlineSubmitRequestResultResult) {
        analytics.track("kyc_online.submit.request.result", linkedMapOf(
          "result" to result.originalValue
        ))
    }

    public fun reportMenuScreenNfcClick() {
        analytics.track("menu_screen.section.nfc.click")
    }

    public fun reportProductsScreenClosed() {
        analytics.track("products_screen.close")
    }

    public fun reportQrCameraClosed() {
        analytics.track("qr.camera.closed")
    }

    public fun reportSavingsAccountPercentScroll() {
        analytics.track("savings.account.percent.scroll")
    }

    /**
     * duration is a string.
     */
    public fun reportBankAuthProxyLoadingFinished(duration: String) {
        analytics.track("tech.webview.bank_auth_proxy_loading.finished", linkedMapOf(
          "duration" to duration
        ))
    }

    /**
     * load_depth is a required Int sent last.
     */
    public fun reportTransactionsListLoadResult(
        result: TransactionsListLoadResultResult,
        error: String?,
        loadDepth: Int,
    ) {
        analytics.track("transactions.list.load.result", LinkedHashMap<String, Any>(3).apply {
          put("result", result.originalValue)
          if (error != null) { put("error", error) }
          put("load_depth", loadDepth)
        })
    }

    public fun reportUpgradeDataSearchInnInitiated() {
        analytics.track("upgrade.data.search_inn.initiated")
    }

    public fun reportAutoTopupOtherBankAppInstallShown() {
        analytics.track("auto_topup.binding.other_bank_app_install.shown")
    }

    public fun reportCardActivationSkipPin() {
        analytics.track("card.activation.skip_pin")
    }

    /**
     * Same keys as the toggle-shown event.
     */
    public fun reportCardMainScreenToggled(`key`: String, isToggled: Boolean) {
        analytics.track("card.main_screen.toggled", LinkedHashMap<String, Any>(2).apply {
          put("key", key)
          put("is_toggled", isToggled)
        })
    }

    /**
     * Credit deposit shape.
     */
    public fun reportCreditDepositPayment3dsCloseClick(scenario: String?, creditType: String) {
        analytics.track("credit_deposit.payment_result.3ds.close.click", LinkedHashMap<String, Any>(2).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
        })
    }

    public fun reportForgotPinShowBiometrySetup() {
        analytics.track("forgot_pin.show_biometry_setup")
    }

    /**
     * Three required values and four optional ones, with deeplink_params nested. For example S, A,
     * HOME and the rest null gives {launch_source=S, user_agent=A, screen_requested=home}.
     */
    public fun reportLaunch(
        launchSource: String,
        userAgent: String,
        screenRequested: LaunchScreenRequested,
        deeplinkAction: String?,
        deeplinkUri: String?,
        deeplinkParams: Map<String, Any>?,
        isScreenReaderActive: Boolean?,
    ) {
        analytics.track("launch", LinkedHashMap<String, Any>(7).apply {
          put("launch_source", launchSource)
          put("user_agent", userAgent)
          put("screen_requested", screenRequested.originalValue)
          if (deeplinkAction != null) { put("deeplink_action", deeplinkAction) }
          if (deeplinkUri != null) { put("deeplink_uri", deeplinkUri) }
          if (deeplinkParams != null) { put("deeplink_params", deeplinkParams) }
          if (isScreenReaderActive != null) { put("is_screen_reader_active", isScreenReaderActive) }
        })
    }

    public fun reportMenuScreenNfcShown() {
        analytics.track("menu_screen.section.nfc.shown")
    }

    /**
     * card_id and duration are required; request_id and test_ids are optional.
     */
    public fun reportProductsScreenDivHidden(
        cardId: String,
        requestId: String?,
        duration: String,
        testIds: String?,
    ) {
        analytics.track("products_screen.div.hidden", LinkedHashMap<String, Any>(4).apply {
          put("card_id", cardId)
          if (requestId != null) { put("request_id", requestId) }
          put("duration", duration)
          if (testIds != null) { put("test_ids", testIds) }
        })
    }

    /**
     * status is ON or OFF.
     */
    public fun reportQrCameraLightningClicked(status: QrCameraLightningClickedStatus) {
        analytics.track("qr.camera.lightning.clicked", linkedMapOf(
          "status" to status.originalValue
        ))
    }

    /**
     * result, optional error, attempt.
     */
    public fun reportRegistrationPhoneConfirmationCodeCheck(
        result: RegistrationPhoneConfirmationCodeCheckResult,
        error: String?,
        attempt: Int,
    ) {
        analytics.track("registration.phone.confirmation_code.check", LinkedHashMap<String, Any>(3).apply {
          put("result", result.originalValue)
          if (error != null) { put("error", error) }
          put("attempt", attempt)
        })
    }

    /**
     * text is optional, so the map may be empty.
     */
    public fun reportSavingsAccountProfitInfo(text: String?) {
        analytics.track("savings.account.profit_info", LinkedHashMap<String, Any>(1).apply {
          if (text != null) { put("text", text) }
        })
    }

    /**
     * action is optional.
     */
    public fun reportSmallScreenTopupButtonClick(`action`: String?) {
        analytics.track("small_screen_topup.button_click", LinkedHashMap<String, Any>(1).apply {
          if (action != null) { put("action", action) }
        })
    }

    public fun reportBankAuthProxyLoadingInitiated() {
        analytics.track("tech.webview.bank_auth_proxy_loading.initiated")
    }

    /**
     * result is sent as its string.
     */
    public fun reportUpgradeDataSearchInnResult(result: UpgradeDataSearchInnResultResult) {
        analytics.track("upgrade.data.search_inn.result", linkedMapOf(
          "result" to result.originalValue
        ))
    }

    public fun reportAutoTopupBindingPaymentLoaded() {
        analytics.track("auto_topup.binding_payment.loaded")
    }

    public fun reportCardBankBlockSupportClosed() {
        analytics.track("card.bank_block.support.close")
    }

    public fun reportCardMainScreenUnfreezeInitiated() {
        analytics.track("card.main_screen.unfreeze.initiated")
    }

    /**
     * Credit deposit shape.
     */
    public fun reportCreditDepositPaymentResultCloseClick(scenario: String?, creditType: String) {
        analytics.track("credit_deposit.payment_result.close.click", LinkedHashMap<String, Any>(2).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
        })
    }

    public fun reportForgotPinShowCreateCode() {
        analytics.track("forgot_pin.show_create_code")
    }

    /**
     * Same keys as the div-hidden event.
     */
    public fun reportMerchantOffersBannerHidden(
        cardId: String,
        requestId: String?,
        duration: String,
        testIds: String?,
    ) {
        analytics.track("merchant_offers.banner.hidden", LinkedHashMap<String, Any>(4).apply {
          put("card_id", cardId)
          if (requestId != null) { put("request_id", requestId) }
          put("duration", duration)
          if (testIds != null) { put("test_ids", testIds) }
        })
    }

    /**
     * card_id is required.
     */
    public fun reportProductsScreenDivShown(
        cardId: String,
        requestId: String?,
        testIds: String?,
    ) {
        analytics.track("products_screen.div.shown", LinkedHashMap<String, Any>(3).apply {
          put("card_id", cardId)
          if (requestId != null) { put("request_id", requestId) }
          if (testIds != null) { put("test_ids", testIds) }
        })
    }

    public fun reportQrCameraShown() {
        analytics.track("qr.camera.shown")
    }

    public fun reportRegistrationPhoneConfirmationCodeEntered() {
        analytics.track("registration.phone.confirmation_code.enter")
    }

    public fun reportSavingsAccountPulledToRefresh() {
        analytics.track("savings.account.pulled_to_refresh")
    }

    public fun reportSmallScreenTopupClosed() {
        analytics.track("small_screen_topup.closed")
    }

    /**
     * cookies and headers are nested lists.
     */
    public fun reportWebviewCookieStorage(
        url: String,
        cookies: List<Any>,
        headers: List<Any>,
    ) {
        analytics.track("tech.webview.cookie_storage", LinkedHashMap<String, Any>(3).apply {
          put("url", url)
          put("cookies", cookies)
          put("headers", headers)
        })
    }

    /**
     * All three keys are required.
     */
    public fun reportTransferAmountEdited(
        newValue: String,
        screen: TransferAmountEditedScreen,
        transferSessionId: String,
    ) {
        analytics.track("transfer.amount_edited", LinkedHashMap<String, Any>(3).apply {
          put("new_value", newValue)
          put("screen", screen.originalValue)
          put("transfer_session_id", transferSessionId)
        })
    }

    /**
     * Six nested maps sit under keys with spaces, such as "last name".
     */
    public fun reportUpgradeDataShow(
        validationStatus: UpgradeDataShowValidationStatus,
        name: Map<String, Any>,
        lastName: Map<String, Any>,
        middleName: Map<String, Any>,
        birthday: Map<String, Any>,
        passport: Map<String, Any>,
        inn: Map<String, Any>,
    ) {
        analytics.track("upgrade.data.show", LinkedHashMap<String, Any>(7).apply {
          put("validation status", validationStatus.originalValue)
          put("name", name)
          put("last name", lastName)
          put("middle name", middleName)
          put("birthday", birthday)
          put("passport", passport)
          put("inn", inn)
        })
    }

    public fun reportAutoTopupBindingPaymentPending() {
        analytics.track("auto_topup.binding_payment.pending")
    }

    public fun reportCardBankBlockSupportOpened() {
        analytics.track("card.bank_block.support.open")
    }

    /**
     * product_id and result are required; error is optional.
     */
    public fun reportCardMainScreenUnfreezeResult(
        productId: CardMainScreenUnfreezeResultProductId,
        result: CardMainScreenUnfreezeResultResult,
        error: String?,
    ) {
        analytics.track("card.main_screen.unfreeze.result", LinkedHashMap<String, Any>(3).apply {
          put("product_id", productId.originalValue)
          put("result", result.originalValue)
          if (error != null) { put("error", error) }
        })
    }

    /**
     * Credit deposit shape.
     */
    public fun reportCreditDepositPaymentErrorSupportClick(scenario: String?, creditType: String) {
        analytics.track("credit_deposit.payment_result.error.support.click", LinkedHashMap<String, Any>(2).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
        })
    }

    public fun reportForgotPinShowRepeatCode() {
        analytics.track("forgot_pin.show_repeat_code")
    }

    public fun reportLimitsPageClosed() {
        analytics.track("limits_page.close")
    }

    /**
     * card_id is required.
     */
    public fun reportMerchantOffersBannerShown(
        cardId: String,
        requestId: String?,
        testIds: String?,
    ) {
        analytics.track("merchant_offers.banner.shown", LinkedHashMap<String, Any>(3).apply {
          put("card_id", cardId)
          if (requestId != null) { put("request_id", requestId) }
          if (testIds != null) { put("test_ids", testIds) }
        })
    }

    public fun reportProductsScreenInitiated() {
        analytics.track("products_screen.initiated")
    }

    /**
     * Both ids are optional.
     */
    public fun reportQrDeleteSubscriptionInitiated(agreementId: String?, subscriptionId: String?) {
        analytics.track("qr.delete_subscription.initiated", LinkedHashMap<String, Any>(2).apply {
          if (agreementId != null) { put("agreement_id", agreementId) }
          if (subscriptionId != null) { put("subscription_id", subscriptionId) }
        })
    }

    /**
     * Reports analytics events for the app's screens, flows and settings.
     */
    enum class FullscreenNotificationShownScreen(val originalValue: String) {
        /**
         * screen values for reportFullscreenNotificationShown.
         */
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        MERCHANT_OFFERS("merchant_offers")
    }

    /**
     * result for reportProductsScreenLoaded.
     */
    enum class ProductsScreenLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * result for reportTechWebviewFileChooserResult.
     */
    enum class TechWebviewFileChooserResultResult(val originalValue: String) {
        OK("ok"),
        CANCEL("cancel")
    }

    /**
     * action comes from StartSessionAction.
     */
    fun reportStartSession(action: StartSessionAction) {
        analytics.reportEvent(
            "start_session",
            linkedMapOf(
                "action" to action.originalValue
            )
        )
    }

    /**
     * StartSessionCallSource starts with a capital letter, and uidIsNull and actionReason are
     * camelCase; keys are sent exactly as written.
     */
    fun reportStartSessionCallResult(
        value: String,
        uidIsNull: Boolean,
        startSessionCallSource: String,
        actionReason: String?,
        originDeeplink: String?
    ) {
        analytics.reportEvent(
            "start_session.call_result",
            LinkedHashMap<String, Any>(5).apply {
                put("value", value)
                put("uidIsNull", uidIsNull)
                put("StartSessionCallSource", startSessionCallSource)
                actionReason?.let { put("actionReason", it) }
                originDeeplink?.let { put("origin_deeplink", it) }
            }
        )
    }

    /**
     * value is required.
     */
    fun reportStartSessionCachedState(value: String) {
        analytics.reportEvent(
            "start_session.cached_state",
            linkedMapOf(
                "value" to value
            )
        )
    }

    /**
     * screen and action are required; the other four are optional.
     */
    fun reportFullscreenNotificationShown(
        screen: FullscreenNotificationShownScreen,
        fullscreenName: String?,
        action: String,
        screenOpen: String?,
        target: String?,
        showCloseButton: String?
    ) {
        analytics.reportEvent(
            "fullscreen_notification.shown",
            LinkedHashMap<String, Any>(6).apply {
                put("screen", screen.originalValue)
                fullscreenName?.let { put("fullscreen_name", it) }
                put("action", action)
                screenOpen?.let { put("screen_open", it) }
                target?.let { put("target", it) }
                showCloseButton?.let { put("show_close_button", it) }
            }
        )
    }

    //************** [START] ANALYTICS:[PUBLIC] PRODUCTS SCREEN *******************//

    fun reportProductsScreenOpen() {
        analytics.reportEvent("products_screen.open")
    }

    /**
     * errors is an optional list.
     */
    fun reportProductsScreenLoaded(result: ProductsScreenLoadedResult, errors: List<Any>?) {
        analytics.reportEvent(
            "products_screen.loaded",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                errors?.let { put("errors", it) }
            }
        )
    }

    /**
     * Both keys are required.
     */
    fun reportProductsScreenProductClick(action: String, productType: String) {
        analytics.reportEvent(
            "products_screen.product.click",
            linkedMapOf(
                "action" to action,
                "product_type" to productType
            )
        )
    }

    /**
     * nfc_state is required; reject_reason is optional.
     */
    fun reportProductsScreenProductNfcShown(
        productType: String,
        nfcState: ProductsScreenProductNfcShownNfcState,
        rejectReason: String?
    ) {
        analytics.reportEvent(
            "products_screen.product.nfc.shown",
            LinkedHashMap<String, Any>(3).apply {
                put("product_type", productType)
                put("nfc_state", nfcState.originalValue)
                rejectReason?.let { put("reject_reason", it) }
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] PRODUCTS SCREEN *********************//

    //************** [START] ANALYTICS:[PUBLIC] TRANSFERS *************************//

    fun reportTransferByDetailsOpen(accountType: TransferByDetailsOpenAccountType, transferSessionId: String) {
        // Both keys are required.
        analytics.reportEvent(
            "transfer.by_details.open",
            linkedMapOf(
                "account_type" to accountType.originalValue,
                "transfer_session_id" to transferSessionId
            )
        )
    }

    /**
     * Both keys are required.
     */
    fun reportTransferByDetailsLoaded(result: TransferByDetailsLoadedResult, transferSessionId: String) {
        analytics.reportEvent(
            "transfer.by_details.loaded",
            linkedMapOf(
                "result" to result.originalValue,
                "transfer_session_id" to transferSessionId
            )
        )
    }

    fun reportTransferByDetailsClick(transferSessionId: String) {
        analytics.reportEvent(
            "transfer.by_details.click",
            linkedMapOf(
                "transfer_session_id" to transferSessionId
            )
        )
    }

    fun reportTransferByDetailsEnterInitiated(transferSessionId: String) {
        analytics.reportEvent(
            "transfer.by_details.enter.initiated",
            linkedMapOf(
                "transfer_session_id" to transferSessionId
            )
        )
    }

    /**
     * Three required keys.
     */
    fun reportTransferByDetailsEnterResult(
        result: TransferByDetailsEnterResultResult,
        accountType: TransferByDetailsEnterResultAccountType,
        transferSessionId: String
    ) {
        analytics.reportEvent(
            "transfer.by_details.enter.result",
            linkedMapOf(
                "result" to result.originalValue,
                "account_type" to accountType.originalValue,
                "transfer_session_id" to transferSessionId
            )
        )
    }

    fun reportTransferAnotherBankClick(transferSessionId: String) {
        analytics.reportEvent(
            "transfer.another_bank_click",
            linkedMapOf(
                "transfer_session_id" to transferSessionId
            )
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] TRANSFERS ***************************//

    //************** [START] ANALYTICS:[PUBLIC] SMALL_SCREEN_TOPUP ***************//

    fun reportSmallScreenTopupInitiated() {
        analytics.reportEvent("small_screen_topup.initiated")
    }

    /**
     * All four are optional, so the map may be empty.
     */
    fun reportSmallScreenTopupLoaded(title: String?, description: String?, action: String?, error: String?) {
        analytics.reportEvent(
            "small_screen_topup.loaded",
            LinkedHashMap<String, Any>(4).apply {
                title?.let { put("title", it) }
                description?.let { put("description", it) }
                action?.let { put("action", it) }
                error?.let { put("error", it) }
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] SMALL_SCREEN_TOPUP *****************//

    //************** [START] ANALYTICS:[PUBLIC] SAVINGS_ACCOUNT *****************//

    fun reportSavingsAccountSupportClick() {
        analytics.reportEvent("savings.account.support.click")
    }

    fun reportSavingsAccountReturnClick() {
        analytics.reportEvent("savings.account.return.click")
    }

    /**
     * theme_id is required.
     */
    fun reportSavingsAccountThemeChanged(themeId: String) {
        analytics.reportEvent(
            "savings.account.theme_change.changed",
            linkedMapOf("theme_id" to themeId)
        )
    }

    fun reportSavingsAccountThemeChangeInitiated() {
        analytics.reportEvent("savings.account.theme_change.initiated")
    }

    fun reportSavingsAccountThemeChangeSaveInitiated(themeId: String) {
        analytics.reportEvent(
            "savings.account.theme_change.save.initiated",
            linkedMapOf("theme_id" to themeId)
        )
    }

    /**
     * type is optional.
     */
    fun reportSavingsAccountThemeChangeSaveResult(
        themeId: String,
        result: SavingsAccountThemeChangeSaveResultResult,
        type: SavingsAccountThemeChangeSaveResultType?
    ) {
        analytics.reportEvent(
            "savings.account.theme_change.save.result",
            LinkedHashMap<String, Any>(3).apply {
                put("theme_id", themeId)
                put("result", result.originalValue)
                type?.let { put("type", it.originalValue) }
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] SAVINGS_ACCOUNT *****************//

    //************** [START] ANALYTICS:[PUBLIC] AUTO_TOPUP *****************//

    fun reportAutoTopupBindingPaymentStarted() {
        analytics.reportEvent("auto_topup.binding_payment.started")
    }

    fun reportAutoTopupShowInstruction() {
        analytics.reportEvent("auto_topup.binding.show_instruction")
    }

    fun reportAutoTopupSettingsExit() {
        analytics.reportEvent("auto_topup.settings.exit")
    }

    fun reportAutoTopupSettingsInfoTapped() {
        analytics.reportEvent("auto_topup.settings.info.tapped")
    }

    /**
     * action is required.
     */
    fun reportAutoTopupSettingsBackSave(action: String) {
        analytics.reportEvent(
            "auto_topup.settings.back.save",
            linkedMapOf("action" to action)
        )
    }

    /**
     * action is required.
     */
    fun reportAutoTopupBindingRequestSent(action: String) {
        analytics.reportEvent(
            "auto_topup.binding.request_sent.action",
            linkedMapOf("action" to action)
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] AUTO_TOPUP *******************//

    //************** [START] ANALYTICS:[PUBLIC] CREDIT_DEPOSIT *****************//

    fun reportCreditDepositScreenOpen(scenario: String?, creditType: String) {
        // The credit_deposit events share one shape: an optional scenario first and a required
        // credit_type, so a null scenario gives {credit_type=C}.
        analytics.reportEvent(
            "credit_deposit.screen_open",
            LinkedHashMap<String, Any>(2).apply {
                scenario?.let { put("scenario", it) }
                put("credit_type", creditType)
            }
        )
    }

    fun reportCreditDepositQuestionClick(scenario: String?, creditType: String) {
        analytics.reportEvent(
            "credit_deposit.question.click",
            LinkedHashMap<String, Any>(2).apply {
                scenario?.let { put("scenario", it) }
                put("credit_type", creditType)
            }
        )
    }

    fun reportCreditDepositTooltipClick(scenario: String?, creditType: String) {
        analytics.reportEvent(
            "credit_deposit.tooltip.click",
            LinkedHashMap<String, Any>(2).apply {
                scenario?.let { put("scenario", it) }
                put("credit_type", creditType)
            }
        )
    }

    fun reportCreditDepositPaymentResultErrorTryAgainClick(scenario: String?, creditType: String) {
        analytics.reportEvent(
            "credit_deposit.payment_result.error.try_again.click",
            LinkedHashMap<String, Any>(2).apply {
                scenario?.let { put("scenario", it) }
                put("credit_type", creditType)
            }
        )
    }

    fun reportCreditDepositPaymentResultTimeoutClick(scenario: String?, creditType: String) {
        analytics.reportEvent(
            "credit_deposit.payment_result.timeout.click",
            LinkedHashMap<String, Any>(2).apply {
                scenario?.let { put("scenario", it) }
                put("credit_type", creditType)
            }
        )
    }

    fun reportCreditDepositPaymentResultOkClick(scenario: String?, creditType: String) {
        analytics.reportEvent(
            "credit_deposit.payment_result.ok.click",
            LinkedHashMap<String, Any>(2).apply {
                scenario?.let { put("scenario", it) }
                put("credit_type", creditType)
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] CREDIT_DEPOSIT *******************//

    //************** [START] ANALYTICS:[PUBLIC] ANOTHER BANK *******************//

    enum class LinkingAccountListOfBanksScreenBankSearchResult(val originalValue: String) {
        /**
         * result for reportLinkingAccountBankSearch.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportLinkingAccountListOfBanksScreenInitiated() {
        analytics.reportEvent("linking_account.list_of_banks_screen.initiated")
    }

    /**
     * result required, error optional.
     */
    fun reportLinkingAccountListOfBanksScreenLoaded(result: LinkingAccountListOfBanksScreenLoadedResult, error: String?) {
        analytics.reportEvent(
            "linking_account.list_of_banks_screen.loaded",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                error?.let {
                    put("error", it)
                }
            }
        )
    }

    /**
     * text is the search input and is sent as given.
     */
    fun reportLinkingAccountBankSearch(text: String, result: LinkingAccountListOfBanksScreenBankSearchResult, error: String?) {
        analytics.reportEvent(
            "linking_account.list_of_banks_screen.bank.search",
            LinkedHashMap<String, Any>(3).apply {
                put("text", text)
                put("result", result.originalValue)
                error?.let {
                    put("error", it)
                }
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] ANOTHER BANK *********************//

    //************** [START] ANALYTICS:[PUBLIC] FUTURE PAYMENTS *******************//

    fun reportFuturePaymentsInitiated() {
        analytics.reportEvent("future_payments.initiated")
    }

    /**
     * error and params are optional; params is nested.
     */
    fun reportFuturePaymentsLoaded(result: FuturePaymentsLoadedResult, error: String?, params: Map<String, Any>?) {
        analytics.reportEvent(
            "future_payments.loaded",
            LinkedHashMap<String, Any>(3).apply {
                put("result", result.originalValue)
                error?.let { put("error", it) }
                params?.let { put("params", it) }
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] FUTURE PAYMENTS *********************//

    //************** [START] ANALYTICS:[PUBLIC] REGISTRATION *******************//

    enum class RegistrationPhoneConfirmationCodeResendResult(val originalValue: String) {
        /**
         * result for reportRegistrationPhoneCodeResend.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportRegistrationPhoneShown() {
        analytics.reportEvent("registration.phone.shown")
    }

    /**
     * result is sent as its string.
     */
    fun reportRegistrationPhoneCodeSend(result: RegistrationPhoneConfirmationCodeSendResult) {
        analytics.reportEvent(
            "registration.phone.confirmation_code.send",
            linkedMapOf(
                "result" to result.originalValue
            )
        )
    }

    fun reportRegistrationPhoneCodeLoaded() {
        analytics.reportEvent("registration.phone.confirmation_code.loaded")
    }

    fun reportRegistrationPhoneSupportOpen() {
        analytics.reportEvent("registration.phone.confirmation_code.support.open")
    }

    fun reportRegistrationPhoneSupportClose() {
        analytics.reportEvent("registration.phone.confirmation_code.support.close")
    }

    fun reportRegistrationPhoneCodeResend(result: RegistrationPhoneConfirmationCodeResendResult) {
        analytics.reportEvent(
            "registration.phone.confirmation_code.resend",
            linkedMapOf(
                "result" to result.originalValue
            )
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] REGISTRATION *******************//

    //************** [START] ANALYTICS:[PUBLIC] QR-PAYMENT *******************//

    enum class QrDeleteSubscriptionLoadedResult(val originalValue: String) {
        /**
         * result for reportQrDeleteSubscriptionLoaded.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportQrLoadSubscriptionsInitiated() {
        analytics.reportEvent("qr.load_subscriptions.initiated")
    }

    /**
     * Only result is required; count is an optional Int.
     */
    fun reportQrLoadSubscriptionsLoaded(
        result: QrLoadSubscriptionsLoadedResult,
        agreementsList: String?,
        count: Int?,
        subscriptionsCountList: String?,
        error: String?,
    ) {
        analytics.reportEvent(
            "qr.load_subscriptions.loaded",
            LinkedHashMap<String, Any>(5).apply {
                put("result", result.originalValue)
                agreementsList?.let { put("agreements_list", it) }
                count?.let { put("count", it) }
                subscriptionsCountList?.let { put("subscriptions_count_list", it) }
                error?.let { put("error", it) }
            }
        )
    }

    /**
     * result is required; the rest are optional.
     */
    fun reportQrDeleteSubscriptionLoaded(
        result: QrDeleteSubscriptionLoadedResult,
        agreementId: String?,
        subscriptionId: String?,
        error: String?,
    ) {
        analytics.reportEvent(
            "qr.delete_subscription.loaded",
            LinkedHashMap<String, Any>(4).apply {
                put("result", result.originalValue)
                agreementId?.let { put("agreement_id", it) }
                subscriptionId?.let { put("subscription_id", it) }
                error?.let { put("error", it) }
            }
        )
    }

    /**
     * source is one of four entry points.
     */
    fun reportQrIconClicked(source: QrIconClickedSource) {
        analytics.reportEvent(
            "qr.icon.clicked",
            linkedMapOf("source" to source.originalValue)
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] QR-PAYMENT *********************//

    //************** [START] ANALYTICS:[PUBLIC] CARD REISSUE *******************//

    fun reportCardReissueStart() {
        analytics.reportEvent("card.reissue.start")
    }

    /**
     * result may be AUTHENTICATION_REQUIRED.
     */
    fun reportCardReissueStartResult(result: CardReissueStartResultResult, error: String?) {
        analytics.reportEvent(
            "card.reissue.start_result",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                error?.let { put("error", it) }
            }
        )
    }

    fun reportCardReissueCancel() {
        analytics.reportEvent("card.reissue.cancel")
    }

    /**
     * result may be CLIENT_ERROR, SERVER_ERROR or TIMEOUT.
     */
    fun reportCardReissuePollingResult(result: CardReissuePollingResultResult, error: String?) {
        analytics.reportEvent(
            "card.reissue.polling_result",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                error?.let { put("error", it) }
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] CARD REISSUE *******************//

    //************** [START] ANALYTICS:[PUBLIC] CARD CREATION *******************//

    enum class CardCreateResultResult(val originalValue: String) {
        /**
         * result for reportCardCreateResult.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportCardCreateInitiated() {
        analytics.reportEvent("card.create.initiated")
    }

    /**
     * result required, error optional.
     */
    fun reportCardCreateResult(result: CardCreateResultResult, error: String?) {
        analytics.reportEvent(
            "card.create.result",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                error?.let { put("error", it) }
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] CARD CREATION *******************//

    //************** [START] ANALYTICS:[PUBLIC] CARD LANDING *******************//

    fun reportCardLandingOpen() {
        analytics.reportEvent("card_landing.open")
    }

    fun reportCardLandingClose() {
        analytics.reportEvent("card_landing.close")
    }

    //************** [END] ANALYTICS:[PUBLIC] CARD LANDING *******************//

    //************** [START] ANALYTICS:[PUBLIC] CARD LIMIT SETTING *******************//

    fun reportCardLimitSettingScreenLoadInitiated() {
        analytics.reportEvent("card.limit_setting_screen.load.initiated")
    }

    //************** [END] ANALYTICS:[PUBLIC] CARD LIMIT SETTING *******************//

    //************** [START] ANALYTICS:[PUBLIC] NFC SETTINGS *******************//

    fun reportNfcSettingsOpenXiaomi(isGranted: Boolean) {
        // isGranted is always sent.
        analytics.reportEvent(
            "nfc_settings.open_xiaomi",
            LinkedHashMap<String, Any>(1).apply {
                put("isGranted", isGranted)
            }
        )
    }

    /**
     * isDefault is always sent.
     */
    fun reportNfcSettingsOpenDefaultAppSettings(isDefault: Boolean) {
        analytics.reportEvent(
            "nfc_settings.open_nfc_default_app_settings",
            LinkedHashMap<String, Any>(1).apply {
                put("isDefault", isDefault)
            }
        )
    }

    fun reportNfcSettingsOpenDrawOverlay(isGranted: Boolean) {
        analytics.reportEvent(
            "nfc_settings.open_draw_overlay",
            LinkedHashMap<String, Any>(1).apply {
                put("isGranted", isGranted)
            }
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] NFC SETTINGS *******************//

    //************** [START] ANALYTICS:[PUBLIC] NFC WIPE *******************//

    fun reportNfcWipeDialogShow() {
        analytics.reportEvent("nfc_wipe.dialog_show")
    }

    fun reportNfcWipeDialogDismiss() {
        analytics.reportEvent("nfc_wipe.dialog_dismiss")
    }

    //************** [END] ANALYTICS:[PUBLIC] NFC WIPE *******************//

    //************** [START] ANALYTICS:[PUBLIC] LIMITS *******************//

    enum class LimitsPageOpenContext(val originalValue: String) {
        /**
         * context values for reportLimitsPageOpen.
         */
        MENU("menu"),
        HOME_SCREEN_NOTIFICATION("home_screen_notification"),
        TRANSFER_SHUTTER("transfer_shutter"),
        TOPUP_SHUTTER("topup_shutter"),
        SETTINGS("settings"),
        DEEPLINK("deeplink")
    }

    fun reportLimitsPageOpen(context: LimitsPageOpenContext) {
        analytics.reportEvent(
            "limits_page.open",
            linkedMapOf(
                "context" to context.originalValue
            )
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] LIMITS *******************//

    //************** [START] ANALYTICS:[PUBLIC] UPGRADE *******************//

    enum class UpgradeInitiatedContext(val originalValue: String) {
        /**
         * These context strings use spaces, while LimitsPageOpenContext uses underscores.
         */
        LIMITS_PAGE("limits page"),
        TRANSFER_SHUTTER("transfer shutter"),
        TOPUP_LIMIT_INFO("topup limit info"),
        HOME_SCREEN_LIMIT_INFO("home screen limit info")
    }

    fun reportUpgradeInitiated(context: UpgradeInitiatedContext) {
        analytics.reportEvent(
            "upgrade.initiated",
            linkedMapOf(
                "context" to context.originalValue
            )
        )
    }

    fun reportUpgradeLastNameOpen() {
        analytics.reportEvent("upgrade.last_name.open")
    }

    fun reportUpgradeFirstNameOpen() {
        analytics.reportEvent("upgrade.first_name.open")
    }

    fun reportUpgradePatronymicNameOpen() {
        analytics.reportEvent("upgrade.patronymic_name.open")
    }

    fun reportUpgradePassportInnOpen() {
        analytics.reportEvent("upgrade.passport_inn.open")
    }

    fun reportUpgradePassportOpen() {
        analytics.reportEvent("upgrade.passport.open")
    }

    //************** [END] ANALYTICS:[PUBLIC] UPGRADE *******************//

    //************** [START] ANALYTICS:[PUBLIC] FORGOT PIN *******************//

    fun reportForgotPinStart() {
        analytics.reportEvent("forgot_pin.start")
    }

    //************** [END] ANALYTICS:[PUBLIC] FORGOT PIN *******************//

    //************** [START] ANALYTICS:[PUBLIC] TECH_WEBVIEW *******************//

    fun reportTechWebviewLoadingInitiated(url: String) {
        analytics.reportEvent(
            "tech.webview.loading.initiated",
            linkedMapOf("url" to url)
        )
    }

    /**
     * duration, url and result are required; error is optional.
     */
    fun reportTechWebviewLoadingResult(duration: String, url: String, result: TechWebviewLoadingResultResult, error: String?) {
        analytics.reportEvent(
            "tech.webview.loading.result",
            LinkedHashMap<String, Any>(4).apply {
                put("duration", duration)
                put("url", url)
                put("result", result.originalValue)
                error?.let { put("error", it) }
            }
        )
    }

    fun reportTechWebviewLoadAutoretry() {
        analytics.reportEvent("tech.webview.load.autoretry")
    }

    fun reportTechWebviewPassportCookies(hasPassportCookies: Boolean) {
        analytics.reportEvent(
            "tech.webview.has_passport_cookies",
            linkedMapOf("has_passport_cookies" to hasPassportCookies)
        )
    }

    /**
     * file_count is an Int.
     */
    fun reportTechWebviewFileChooserResult(result: TechWebviewFileChooserResultResult, fileCount: Int) {
        analytics.reportEvent(
            "tech.webview.file_chooser_result",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                put("file_count", fileCount)
            }
        )
    }

    fun reportTechWebviewOldVersion(version: String) {
        analytics.reportEvent(
            "tech.webview.old_version",
            linkedMapOf("version" to version)
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] TECH_WEBVIEW *******************//

    fun getTracker() = analytics

    // Reports analytics events, each with its map of parameters, to the event tracker.
    // The enums hold the original values that are sent as parameter values.
    enum class LinkingAccountListOfBanksScreenSheetClickTheme(val originalValue: String) {
        /**
         * theme for reportLinkingAccountListOfBanksScreenSheetClick.
         */
        CONFIRM_OPEN_BANK_APP("confirm_open_bank_app"),
        NO_BANK_APP_INSTALLED("no_bank_app_installed"),
        NO_YANDEX_BANK_ACCOUNT("no_yandex_bank_account"),
    }

    enum class CardLimitSettingScreenLoadResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountWidgetInitiatedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsAccountWidgetShownType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class RegistrationResultResult(val originalValue: String) {
        OK("ok"),
        CANCEL("cancel"),
        ERROR("error"),
    }

    enum class TransferByDetailsTypeSwitchClickAccountType(val originalValue: String) {
        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TechWebviewPassportCookieWarmUpProgressSource(val originalValue: String) {
        WEBVIEW_READY("WEBVIEW_READY"),
        WEBVIEW_UPDATED("WEBVIEW_UPDATED"),
        WEBVIEW_FINISHED("WEBVIEW_FINISHED"),
        WEBVIEW_ERROR("WEBVIEW_ERROR"),
    }

    enum class TechWebviewPassportCookieWarmUpSkippedReason(val originalValue: String) {
        COOKIE_NOT_EXPIRED("cookie_not_expired"),
        UID_IS_NULL("uid_is_null"),
    }

    /**
     * Returns the same reporter object that appMetricaReporter returns.
     */
    fun getReporter(): IReporterYandex = appMetricaReporter

    fun reportWebView3dsFinish(
        url: String,
    ) {
        analytics.reportEvent(
            "webView.3ds.finish",
            LinkedHashMap<String, Any>(1).apply {
                put("url", url)
            }
        )
    }

    fun reportWebView3dsRedirect(
        url: String,
    ) {
        analytics.reportEvent(
            "webView.3ds.redirect",
            LinkedHashMap<String, Any>(1).apply {
                put("url", url)
            }
        )
    }

    fun reportWebView3dsStart(
        url: String,
    ) {
        analytics.reportEvent(
            "webView.3ds.start",
            LinkedHashMap<String, Any>(1).apply {
                put("url", url)
            }
        )
    }

    /**
     * All three are optional, so the map may be empty.
     */
    fun reportProxySelectorConnectFailed(
        uri: String?,
        socketAddress: String?,
        error: String?,
    ) {
        analytics.reportEvent(
            "proxy_selector.connect_failed",
            LinkedHashMap<String, Any>(3).apply {
                if (uri != null) {
                    put("uri", uri)
                }
                if (socketAddress != null) {
                    put("socket_address", socketAddress)
                }
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportHomeScreenInitiated() {
        analytics.reportEvent(
            "home_screen.initiated",
        )
    }

    /**
     * load_type and result are required; data is a nested map.
     */
    fun reportHomeScreenLoaded(
        loadType: String,
        result: HomeScreenLoadedResult,
        error: String?,
        data: Map<String, Any>?,
    ) {
        analytics.reportEvent(
            "home_screen.loaded",
            LinkedHashMap<String, Any>(4).apply {
                put("load_type", loadType)
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (data != null) {
                    put("data", data)
                }
            }
        )
    }

    fun reportHomeScreenMenuClick() {
        analytics.reportEvent(
            "home_screen.menu.click",
        )
    }

    fun reportUpgradeShown() {
        analytics.reportEvent(
            "upgrade.show",
        )
    }

    fun reportPartnersInitiated() {
        analytics.reportEvent(
            "partners.initiated",
        )
    }

    fun reportPartnersLoaded(
        result: PartnersLoadedResult,
        error: String?,
    ) {
        analytics.reportEvent(
            "partners.loaded",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    /**
     * result is required; the rest are optional.
     */
    fun reportRegistrationResult(
        result: RegistrationResultResult,
        error: String?,
        deeplink: String?,
        applicationId: String?,
    ) {
        analytics.reportEvent(
            "registration.result",
            LinkedHashMap<String, Any>(4).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (deeplink != null) {
                    put("deeplink", deeplink)
                }
                if (applicationId != null) {
                    put("application_id", applicationId)
                }
            }
        )
    }

    /**
     * Only result is required; up to eight keys.
     */
    fun reportAutoTopupSettingsLoaded(
        result: AutoTopupSettingsLoadedResult,
        error: String?,
        amount: String?,
        threshold: String?,
        paymentMethod: Map<String, Any>?,
        autotopupType: Int?,
        momentOfPayment: String?,
        source: AutoTopupSettingsLoadedSource?,
    ) {
        analytics.reportEvent(
            "auto_topup.settings.loaded",
            LinkedHashMap<String, Any>(8).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (amount != null) {
                    put("amount", amount)
                }
                if (threshold != null) {
                    put("threshold", threshold)
                }
                if (paymentMethod != null) {
                    put("payment_method", paymentMethod)
                }
                if (autotopupType != null) {
                    put("autotopup_type", autotopupType)
                }
                if (momentOfPayment != null) {
                    put("moment_of_payment", momentOfPayment)
                }
                if (source != null) {
                    put("source", source.originalValue)
                }
            }
        )
    }

    fun reportAutoTopupMomentOfPaymentInfoTapped() {
        analytics.reportEvent(
            "auto_topup.settings.moment_of_payment_info.tapped",
        )
    }

    fun reportAutoTopupSettingsMethodChange(
        paymentMethod: Map<String, Any>?,
    ) {
        analytics.reportEvent(
            "auto_topup.settings.method_change",
            LinkedHashMap<String, Any>(1).apply {
                if (paymentMethod != null) {
                    put("payment_method", paymentMethod)
                }
            }
        )
    }

    fun reportAutoTopupSettingsInitiated() {
        analytics.reportEvent(
            "auto_topup.settings.initiated",
        )
    }

    /**
     * Both keys are required.
     */
    fun reportLinkingAccountListOfBanksScreenSheetClick(
        bankId: String,
        theme: LinkingAccountListOfBanksScreenSheetClickTheme,
    ) {
        analytics.reportEvent(
            "linking_account.list_of_banks_screen.sheet.click",
            LinkedHashMap<String, Any>(2).apply {
                put("bank_id", bankId)
                put("theme", theme.originalValue)
            }
        )
    }

    fun reportLinkingAccountListOfBanksScreenSheetShown(
        bankId: String,
        theme: LinkingAccountListOfBanksScreenSheetShownTheme,
    ) {
        analytics.reportEvent(
            "linking_account.list_of_banks_screen.sheet.shown",
            LinkedHashMap<String, Any>(2).apply {
                put("bank_id", bankId)
                put("theme", theme.originalValue)
            }
        )
    }

    /**
     * bank_idx is an Int.
     */
    fun reportListOfBanksSelectInitiated(
        bankIdx: Int,
        bankId: String,
    ) {
        analytics.reportEvent(
            "linking_account.list_of_banks_screen.select.initiated",
            LinkedHashMap<String, Any>(2).apply {
                put("bank_idx", bankIdx)
                put("bank_id", bankId)
            }
        )
    }

    fun reportTransferLimitsShutter(
        type: TransferLimitsShutterType,
    ) {
        analytics.reportEvent(
            "transfer.limits_shutter",
            LinkedHashMap<String, Any>(1).apply {
                put("type", type.originalValue)
            }
        )
    }

    /**
     * result is required; the other three are optional.
     */
    fun reportCardLimitSettingScreenLoadResult(
        selectedLimit: String?,
        amount: String?,
        result: CardLimitSettingScreenLoadResultResult,
        error: String?,
    ) {
        analytics.reportEvent(
            "card.limit_setting_screen.load.result",
            LinkedHashMap<String, Any>(4).apply {
                if (selectedLimit != null) {
                    put("selected_limit", selectedLimit)
                }
                if (amount != null) {
                    put("amount", amount)
                }
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportCardLimitSettingScreenSaveInitiated(
        selectedLimit: String,
    ) {
        analytics.reportEvent(
            "card.limit_setting_screen.save.initiated",
            LinkedHashMap<String, Any>(1).apply {
                put("selected_limit", selectedLimit)
            }
        )
    }

    /**
     * Same shape as the load result.
     */
    fun reportCardLimitSettingScreenSaveResult(
        selectedLimit: String?,
        amount: String?,
        result: CardLimitSettingScreenSaveResultResult,
        error: String?,
    ) {
        analytics.reportEvent(
            "card.limit_setting_screen.save.result",
            LinkedHashMap<String, Any>(4).apply {
                if (selectedLimit != null) {
                    put("selected_limit", selectedLimit)
                }
                if (amount != null) {
                    put("amount", amount)
                }
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportPaymentMobileServicesAllowContactsInitiated(
        type: PaymentMobileServicesAllowContactsInitiatedType,
    ) {
        analytics.reportEvent(
            "payment.mobile_services.allow_contacts.initiated",
            LinkedHashMap<String, Any>(1).apply {
                put("type", type.originalValue)
            }
        )
    }

    fun reportProductShown(
        productType: String,
    ) {
        analytics.reportEvent(
            "products_screen.product.show",
            LinkedHashMap<String, Any>(1).apply {
                put("product_type", productType)
            }
        )
    }

    /**
     * All three are required.
     */
    fun reportStoriesAgreementClick(
        storiesId: String,
        storiesNumber: Int,
        url: String,
    ) {
        analytics.reportEvent(
            "stories.agreement.click",
            LinkedHashMap<String, Any>(3).apply {
                put("stories_id", storiesId)
                put("stories_number", storiesNumber)
                put("url", url)
            }
        )
    }

    fun reportStoriesCloseClick(
        storiesId: String,
        storiesNumber: Int,
    ) {
        analytics.reportEvent(
            "stories.close.click",
            LinkedHashMap<String, Any>(2).apply {
                put("stories_id", storiesId)
                put("stories_number", storiesNumber)
            }
        )
    }

    fun reportLoadPdfCreditLinkCreated(
        type: LoadPdfCreditLinkCreatedType,
    ) {
        analytics.reportEvent(
            "load.pdf.credit.link.created",
            LinkedHashMap<String, Any>(1).apply {
                put("type", type.originalValue)
            }
        )
    }

    fun reportLoadPdfDepositLinkCreated(
        type: LoadPdfDepositLinkCreatedType,
    ) {
        analytics.reportEvent(
            "load.pdf.deposit.link.created",
            LinkedHashMap<String, Any>(1).apply {
                put("type", type.originalValue)
            }
        )
    }

    fun reportLoadPdfFileDownloadResult(
        type: LoadPdfFileDownloadResultType,
        error: String?,
    ) {
        analytics.reportEvent(
            "load.pdf.file.download.result",
            LinkedHashMap<String, Any>(2).apply {
                put("type", type.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportNfcWipeSettingsClick() {
        analytics.reportEvent(
            "nfc_wipe.settings_click",
        )
    }

    fun reportNfcWipeDialogSubmit() {
        analytics.reportEvent(
            "nfc_wipe.dialog_submit",
        )
    }

    fun reportQrPaymentClosed() {
        analytics.reportEvent(
            "qr.payment.closed",
        )
    }

    fun reportReissuePinIssuePinTokenError() {
        analytics.reportEvent(
            "reissue_pin.issue_pin_token_error",
        )
    }

    fun reportReissuePinRepeatCodeError() {
        analytics.reportEvent(
            "reissue_pin.repeat_code_error",
        )
    }

    fun reportReissuePinBiometryResult(
        result: ReissuePinBiometryResultResult,
    ) {
        analytics.reportEvent(
            "reissue_pin.biometry_result",
            LinkedHashMap<String, Any>(1).apply {
                put("result", result.originalValue)
            }
        )
    }

    fun reportReissuePinCheckPinToken(
        result: ReissuePinCheckPinTokenResult,
    ) {
        analytics.reportEvent(
            "reissue_pin.check_pin_token",
            LinkedHashMap<String, Any>(1).apply {
                put("result", result.originalValue)
            }
        )
    }

    fun reportSavingsAccountWidgetShown(
        id: String,
        type: SavingsAccountWidgetShownType?,
    ) {
        analytics.reportEvent(
            "savings.account.widget.shown",
            LinkedHashMap<String, Any>(2).apply {
                put("id", id)
                if (type != null) {
                    put("type", type.originalValue)
                }
            }
        )
    }

    fun reportSavingsAccountWidgetInitiated(
        id: String,
        type: SavingsAccountWidgetInitiatedType?,
    ) {
        analytics.reportEvent(
            "savings.account.widget.initiated",
            LinkedHashMap<String, Any>(2).apply {
                put("id", id)
                if (type != null) {
                    put("type", type.originalValue)
                }
            }
        )
    }

    fun reportSavingsDashboardAccount(
        deeplink: String,
        type: SavingsDashboardAccountType?,
    ) {
        analytics.reportEvent(
            "savings.dashboard.account",
            LinkedHashMap<String, Any>(2).apply {
                put("deeplink", deeplink)
                if (type != null) {
                    put("type", type.originalValue)
                }
            }
        )
    }

    /**
     * is_empty is optional.
     */
    fun reportSavingsDashboardDragAndDropInitiated(
        agreementId: String,
        from: Int,
        type: SavingsDashboardDragAndDropInitiatedType,
        isEmpty: Boolean?,
    ) {
        analytics.reportEvent(
            "savings.dashboard.drag_and_drop.initiated",
            LinkedHashMap<String, Any>(4).apply {
                put("agreement_id", agreementId)
                put("from", from)
                put("type", type.originalValue)
                if (isEmpty != null) {
                    put("is_empty", isEmpty)
                }
            }
        )
    }

    fun reportHidingBalancesInitiated(
        action: HidingBalancesInitiatedAction,
    ) {
        analytics.reportEvent(
            "hiding_balances.initiated",
            LinkedHashMap<String, Any>(1).apply {
                put("action", action.originalValue)
            }
        )
    }

    fun reportTransferByDetailsTypeSwitchClick(
        accountType: TransferByDetailsTypeSwitchClickAccountType,
        transferSessionId: String,
    ) {
        analytics.reportEvent(
            "transfer.by_details.type_switch.click",
            LinkedHashMap<String, Any>(2).apply {
                put("account_type", accountType.originalValue)
                put("transfer_session_id", transferSessionId)
            }
        )
    }

    fun reportTransferByDetailsValidationError(
        field: String,
        error: String,
        accountType: TransferByDetailsValidationErrorAccountType,
        transferSessionId: String,
    ) {
        analytics.reportEvent(
            "transfer.by_details.validation_error",
            LinkedHashMap<String, Any>(4).apply {
                put("field", field)
                put("error", error)
                put("account_type", accountType.originalValue)
                put("transfer_session_id", transferSessionId)
            }
        )
    }

    /**
     * receiving_phone is a required Boolean here.
     */
    fun reportTransferInitiated(
        sendingAccount: String?,
        receivingAccount: String?,
        receivingPhone: Boolean,
        receivingBankId: String?,
        transferSessionId: String,
        transferByQr: Boolean?,
    ) {
        analytics.reportEvent(
            "transfer.initiated",
            LinkedHashMap<String, Any>(6).apply {
                if (sendingAccount != null) {
                    put("sending_account", sendingAccount)
                }
                if (receivingAccount != null) {
                    put("receiving_account", receivingAccount)
                }
                put("receiving_phone", receivingPhone)
                if (receivingBankId != null) {
                    put("receiving_bank_id", receivingBankId)
                }
                put("transfer_session_id", transferSessionId)
                if (transferByQr != null) {
                    put("transfer_by_qr", transferByQr)
                }
            }
        )
    }

    fun reportDashboardInitiated(
        productId: String,
    ) {
        analytics.reportEvent(
            "dashboard.initiated",
            LinkedHashMap<String, Any>(1).apply {
                put("product_id", productId)
            }
        )
    }

    fun reportDashboardExitClick(
        productId: String,
    ) {
        analytics.reportEvent(
            "dashboard.exit.click",
            LinkedHashMap<String, Any>(1).apply {
                put("product_id", productId)
            }
        )
    }

    fun reportDashboardBottomButtonClicked(
        action: String,
    ) {
        analytics.reportEvent(
            "dashboard.bottom_button_clicked",
            LinkedHashMap<String, Any>(1).apply {
                put("action", action)
            }
        )
    }

    /**
     * product_id and result are required; error is optional.
     */
    fun reportDashboardLoaded(
        productId: String,
        result: DashboardLoadedResult,
        error: String?,
    ) {
        analytics.reportEvent(
            "dashboard.loaded",
            LinkedHashMap<String, Any>(3).apply {
                put("product_id", productId)
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportWebView3dsInterceptRequest(
        url: String,
    ) {
        analytics.reportEvent(
            "webView.3ds.intercept_request",
            LinkedHashMap<String, Any>(1).apply {
                put("url", url)
            }
        )
    }

    fun reportCardReissueSubmit() {
        analytics.reportEvent(
            "card.reissue.submit",
        )
    }

    fun reportCardReissueSupportClick() {
        analytics.reportEvent(
            "card.reissue.support_click",
        )
    }

    fun reportCardUserBlockInitiated() {
        analytics.reportEvent(
            "card.user_block.initiated",
        )
    }

    fun reportCardUserBlockResult(
        result: CardUserBlockResultResult,
        error: String?,
    ) {
        analytics.reportEvent(
            "card.user_block.result",
            LinkedHashMap<String, Any>(2).apply {
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
            }
        )
    }

    fun reportPassportLoadingFinished(
        duration: String,
    ) {
        analytics.reportEvent(
            "tech.webview.passport_loading.finished",
            LinkedHashMap<String, Any>(1).apply {
                put("duration", duration)
            }
        )
    }

    fun reportPassportLoadingInitiated() {
        analytics.reportEvent(
            "tech.webview.passport_loading.initiated",
        )
    }

    /**
     * All three are required.
     */
    fun reportPassportCookieWarmUpProgress(
        source: TechWebviewPassportCookieWarmUpProgressSource,
        url: String,
        isWarmUpProcessing: Boolean,
    ) {
        analytics.reportEvent(
            "tech.webview.passport_cookie_warm_up_progress",
            LinkedHashMap<String, Any>(3).apply {
                put("source", source.originalValue)
                put("url", url)
                put("is_warm_up_processing", isWarmUpProcessing)
            }
        )
    }

    fun reportPassportCookieWarmUpSkipped(
        reason: TechWebviewPassportCookieWarmUpSkippedReason,
    ) {
        analytics.reportEvent(
            "tech.webview.passport_cookie_warm_up_skipped",
            LinkedHashMap<String, Any>(1).apply {
                put("reason", reason.originalValue)
            }
        )
    }

    fun reportPassportTargetPageLoadingFinished(
        duration: String,
    ) {
        analytics.reportEvent(
            "tech.webview.target_page_loading.finished",
            LinkedHashMap<String, Any>(1).apply {
                put("duration", duration)
            }
        )
    }

    fun reportProductsQrNfcBottomSheetClick() {
        analytics.reportEvent(
            "products_screen.qr_nfc_bottom_sheet.click",
        )
    }

    fun reportProductsQrNfcBottomSheetShown() {
        analytics.reportEvent(
            "products_screen.qr_nfc_bottom_sheet.shown",
        )
    }

    fun reportProductsPromoInvisible() {
        analytics.reportEvent(
            "products_screen.promo.invisible",
        )
    }

    fun reportProductsQrNfcTooltipShown() {
        analytics.reportEvent(
            "products_screen.qr_nfc_tooltip.shown",
        )
    }

    fun reportQrPaymentAccountSelect(
        account: String,
    ) {
        analytics.reportEvent(
            "qr.payment.accounts.select",
            LinkedHashMap<String, Any>(1).apply {
                put("account", account)
            }
        )
    }

    fun reportQrPaymentAccountsClick() {
        analytics.reportEvent(
            "qr.payment.accounts.click",
        )
    }

    fun reportQrPaymentAccountsShown(
        accountsList: String,
    ) {
        analytics.reportEvent(
            "qr.payment.accounts.shown",
            LinkedHashMap<String, Any>(1).apply {
                put("accounts_list", accountsList)
            }
        )
    }

    fun reportQrPaymentAmountEdited(
        newValue: String,
    ) {
        analytics.reportEvent(
            "qr.payment.amount_edited",
            LinkedHashMap<String, Any>(1).apply {
                put("new_value", newValue)
            }
        )
    }

    fun reportStartSessionPredefinedValue(
        value: String,
    ) {
        analytics.reportEvent(
            "start_session.has_predefined_value",
            LinkedHashMap<String, Any>(1).apply {
                put("value", value)
            }
        )
    }

    /**
     * buid_required is optional.
     */
    fun reportStartSessionProcessedValue(
        value: String,
        buidRequired: Boolean?,
    ) {
        analytics.reportEvent(
            "start_session.processed_value",
            LinkedHashMap<String, Any>(2).apply {
                put("value", value)
                if (buidRequired != null) {
                    put("buid_required", buidRequired)
                }
            }
        )
    }

  /**
   * type for trackPaymentMobileServicesAllowContactsResult.
   */
  enum class PaymentMobileServicesAllowContactsResultType(val originalValue: String) {
    ALLOWED("allowed"),
    DENIED("denied"),
  }

  enum class QrPaymentDetailsToggledStatus(val originalValue: String) {
    EXPANDED("expanded"),
    COLLAPSED("collapsed"),
  }

  /**
   * close_reason for trackStoriesEnd.
   */
  enum class StoriesEndCloseReason(val originalValue: String) {
    TAP_TO_NEXT("tap_to_next"),
    TAP_TO_PREVIOUS("tap_to_previous"),
    TIME("time"),
    DEEPLINK_NEXT("deeplink_next"),
  }

  /**
   * isEmpty defaults to null and is omitted then.
   */
  fun trackSavingsDragAndDropMoved(
    agreementId: String,
    from: Int,
    to: Int,
    type: SavingsDashboardDragAndDropMovedType,
    totalSavers: Int,
    saversList: List<Any>,
    isEmpty: Boolean? = null
  ) {
    val args = LinkedHashMap<String, Any>(7)
    args["agreement_id"] = agreementId
    args["from"] = from
    args["to"] = to
    args["type"] = type.originalValue
    args["total_savers"] = totalSavers
    args["savers_list"] = saversList
    // One-line if: the key is added only when non-null.
    if (isEmpty != null) args["is_empty"] = isEmpty
    analytics.reportEvent("savings.dashboard.drag_and_drop.moved", args)
  }

  fun trackStoriesEnd(storiesId: String, storiesNumber: Int, closeReason: StoriesEndCloseReason) {
    val args = LinkedHashMap<String, Any>(3)
    args["stories_id"] = storiesId
    args["stories_number"] = storiesNumber
    args["close_reason"] = closeReason.originalValue
    analytics.reportEvent("stories.end", args)
  }

  fun trackWebviewTargetPageLoadingInitiated() {
    analytics.reportEvent("tech.webview.target_page_loading.initiated")
  }

  /**
   * receivingPhone is required among defaulted parameters; up to eight keys.
   */
  fun trackTransferLoaded(
    sendingAccount: String? = null,
    receivingAccount: String? = null,
    receivingPhone: Boolean,
    receivingBankId: String? = null,
    sendingAccountsList: String,
    receivingAccountsList: String? = null,
    userStatus: Int? = null,
    transferSessionId: String
  ) {
    val args = LinkedHashMap<String, Any>(8)
    if (sendingAccount != null) args["sending_account"] = sendingAccount
    if (receivingAccount != null) args["receiving_account"] = receivingAccount
    args["receiving_phone"] = receivingPhone
    if (receivingBankId != null) args["receiving_bank_id"] = receivingBankId
    args["sending_accounts_list"] = sendingAccountsList
    if (receivingAccountsList != null) args["receiving_accounts_list"] = receivingAccountsList
    if (userStatus != null) args["user_status"] = userStatus
    args["transfer_session_id"] = transferSessionId
    analytics.reportEvent("transfer.loaded", args)
  }

  fun trackAutoTopupSumCorrecting(sum: String) {
    val args = LinkedHashMap<String, Any>(1)
    args["sum"] = sum
    analytics.reportEvent("auto_topup.settings.moment_of_payment.sum_correcting", args)
  }

  fun trackCardLimitPeriodSelected(selectedLimit: String) {
    val args = LinkedHashMap<String, Any>(1)
    args["selected_limit"] = selectedLimit
    analytics.reportEvent("card.limit_setting_screen.select_period", args)
  }

  fun trackDashboardProfileClick(productId: String) {
    val args = LinkedHashMap<String, Any>(1)
    args["product_id"] = productId
    analytics.reportEvent("dashboard.profile.click", args)
  }

  fun trackHomeScreenTransferClick() {
    analytics.reportEvent("home_screen.transfer.click")
  }

  fun trackPaymentMobileServicesAllowContactsResult(type: PaymentMobileServicesAllowContactsResultType) {
    val args = LinkedHashMap<String, Any>(1)
    args["type"] = type.originalValue
    analytics.reportEvent("payment.mobile_services.allow_contacts.result", args)
  }

  /**
   * Both are optional, so the map may be empty.
   */
  fun trackProxySelectError(uri: String? = null, error: String? = null) {
    val args = LinkedHashMap<String, Any>(2)
    if (uri != null) args["uri"] = uri
    if (error != null) args["error"] = error
    analytics.reportEvent("proxy_selector.select_error", args)
  }

  fun trackQrPaymentDetailsToggled(status: QrPaymentDetailsToggledStatus) {
    val args = LinkedHashMap<String, Any>(1)
    args["status"] = status.originalValue
    analytics.reportEvent("qr.payment.details.toggled", args)
  }

  fun trackReissuePinShow2fa() {
    analytics.reportEvent("reissue_pin.show_2fa")
  }

  fun trackStoriesPrimaryButtonClick(storiesId: String, storiesNumber: Int, url: String) {
    val args = LinkedHashMap<String, Any>(3)
    args["stories_id"] = storiesId
    args["stories_number"] = storiesNumber
    args["url"] = url
    analytics.reportEvent("stories.primary_button.click", args)
  }

  fun trackWrongApiCall(sdkState: String, method: String) {
    val args = LinkedHashMap<String, Any>(2)
    args["sdk_state"] = sdkState
    args["method"] = method
    analytics.reportEvent("tech.wrong_api_call", args)
  }

  /**
   * Five snackbar states.
   */
  enum class AllCardsSnackbarShownState(val originalValue: String) {
    PROCESSING("processing"),
    SUCCESS("success"),
    ERROR_LINKING("error_linking"),
    ERROR_UNLINKING("error_unlinking"),
    UNLINKED("unlinked"),
  }

  enum class AutoTopupSettingsLoadedResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  /**
   * Seven source values.
   */
  enum class AutoTopupSettingsLoadedSource(val originalValue: String) {
    WALLET_DASHBOARD("wallet_dashboard"),
    TOPUP_ATTEMPT_SCREEN("topup_attempt_screen"),
    SUCCESS_TOPUP("success_topup"),
    FAILED_PURCHASE("failed_purchase"),
    DEBIT_SCREEN("debit_screen"),
    BANNER_PRODUCTS_SCREEN("banner_products_screen"),
    PRODUCTS_SCREEN_PROMO("products_screen_promo"),
  }

  enum class AutoTopupSettingsSaveLoadedResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class AutoTopupSettingsSaveResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class BindNewCardResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
    CANCEL("cancel"),
  }

  enum class BiometryPinCanEvaluatePolicyErrorScreen(val originalValue: String) {
    ENTER("enter"),
    SETTINGS("settings"),
    BIOMETRY("biometry"),
  }

  enum class CardActivationClaimingResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardActivationInitialLoadingResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  /**
   * Strings contain spaces.
   */
  enum class CardBankBlockLandingOpenContext(val originalValue: String) {
    HOME_SCREEN_BANNER("home screen banner"),
    HOME_SCREEN_ICON("home screen icon"),
  }

  enum class CardLimitSettingScreenSaveResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardMainScreenCardDetailsClickAction(val originalValue: String) {
    UNWRAPP("unwrapp"),
    HIDE("hide"),
  }

  enum class CardMainScreenCardDetailsClickProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenCardDetailsClickType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

  enum class CardMainScreenCardDetailsCopyField(val originalValue: String) {
    NUMBER("number"),
    DATE("date"),
    CVV("cvv"),
  }

  enum class CardMainScreenCardDetailsCopyProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenCardDetailsCopyType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

  enum class CardMainScreenCardDetailsShowProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenCardDetailsShowType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

  enum class CardMainScreenLoadedProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenLoadedResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardMainScreenLoadedType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

    // Nested enums of AppAnalyticsReporter, each mapping an analytics result or state
    // to its original string value.
    enum class FuturePaymentsLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ForgotPinCheckPinTokenResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ForgotPinBiometryResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip"),
    }

    enum class ExternalNavigationTargetDeeplinkFetchingResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class EsiaWithUrlCloseResult(val originalValue: kotlin.String) {
        SUCCESS("success"),
        FAILURE("failure"),
        CANCELED("canceled"),
    }

    enum class EsiaLaunchBrowserProcessIntentStatus(val originalValue: kotlin.String) {
        OK("ok"),
        CANCELLED("cancelled"),
    }

    enum class EsiaLaunchBrowserLaunchUrlErrorErrorType(val originalValue: kotlin.String) {
        /**
         * NULL sends the string "null".
         */
        NULL("null"),
        ERROR("error"),
    }

    enum class ChangePhoneConfirmationCodeSendResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePhoneConfirmationCodeCheckResult(val originalValue: kotlin.String) {
        OK("ok"),
        NOT_CORRECT("not_correct"),
        ERROR("error"),
    }

    enum class ChangePinCheckPinTokenFromOldCodeResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePinCheckPinTokenFromNewCodeResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePinBiometryResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip"),
    }

    enum class EnterPinStorageLockedReason(val originalValue: kotlin.String) {
        APP_EXCEED_BACKGROUND_TIME("app_exceed_background_time"),
        SIGNIFICANT_TIME_CHANGED("significant_time_changed"),
        PIN_TOKEN_RETRY("pin_token_retry"),
    }

    enum class DeeplinkOpenResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class DeeplinkNetworkRequestMarkEventReadResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class DashboardPageLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitSetPurchaseSettingsLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitSetDefaultCreditPaymentMethodStatusLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitInitSetDefaultCreditPaymentMethodLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetPlansLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetOrderInfoLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetCreditsSummaryLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetCreditPaymentMethodsLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetBalanceLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitCreateApplicationLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * Five statuses, including REQUIRED_3DS.
     */
    enum class CreditDepositPaymentResultStatus(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        PROCESSING("processing"),
        REQUIRED_3DS("required_3ds"),
        TIMEOUT("timeout"),
    }

    enum class CashbackCategoryClickedResult(val originalValue: kotlin.String) {
        SELECTED("selected"),
        UNSELECTED("unselected"),
    }

    enum class CardXpayResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CardXpayInitiatedType(val originalValue: kotlin.String) {
        GOOGLE_PAY("google pay"),
        APPLE_PAY("apple pay"),
    }

    enum class CardReissueStartResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        AUTHENTICATION_REQUIRED("authentication_required"),
    }

    enum class CardReissuePollingResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        CLIENT_ERROR("client_error"),
        SERVER_ERROR("server_error"),
        TIMEOUT("timeout"),
    }

    enum class CardMainScreenUnfreezeResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CardMainScreenUnfreezeResultProductId(val originalValue: kotlin.String) {
        WALLET("wallet"),
        PRO("pro"),
        CREDLIM("credlim"),
        SPLIT("split"),
        UNKNOWN("unknown"),
    }

    enum class CardMainScreenSbpayConnectToSbpayAppResult(val originalValue: kotlin.String) {
        SUCCESS("success"),
        FAILED("failed"),
    }

    enum class CardMainScreenSamsungpayInitializationResult(val originalValue: kotlin.String) {
        NOT_SUPPORTED("not_supported"),
        NEED_UPDATE("need_update"),
        NEED_ACTIVATION("need_activation"),
        READY("ready"),
    }

    // Nested enums, each mapping an analytics value to its original string.
        enum class HomeScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenBalanceRequestResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenFullScreenNotificationLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenUserInfoResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenPromoWidgetsResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenGetDashboardResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenPendingTransactionsResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenTransactionsResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenNotificationLoadedLoadType(val originalValue: String) {
            /**
             * The SHOW_ONLY string has a space.
             */
            SHOW_ONLY("show only"),
            LOAD("load"),
        }

        enum class HomeScreenNotificationLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        /**
         * screen_requested values for reportLaunch.
         */
        enum class LaunchScreenRequested(val originalValue: String) {
            TOPUP("topup"),
            HOME("home"),
            REGISTRATION("registration"),
            PRO("pro"),
            DEEPLINK("deeplink"),
            CHECK_CARD("check_card"),
            CREATE_CARD("create_card"),
            DEPOSIT_MONEY("deposit_money"),
            CREDIT_LIMIT_DASHBOARD("credit_limit_dashboard"),
            CREATE_REBIND_PAYMENT_METHOD("create_rebind_payment_method"),
        }

        enum class LinkingAccountListOfBanksScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        /**
         * Same strings as the sheet-click theme.
         */
        enum class LinkingAccountListOfBanksScreenSheetShownTheme(val originalValue: String) {
            CONFIRM_OPEN_BANK_APP("confirm_open_bank_app"),
            NO_BANK_APP_INSTALLED("no_bank_app_installed"),
            NO_YANDEX_BANK_ACCOUNT("no_yandex_bank_account"),
        }

        enum class LoadPdfReportPollingResultType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfDepositLinkCreatedType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfCreditLinkCreatedType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfReportLinkGenerationResultType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class MenuScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class Me2mePullDebitStateStatusResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
            PENDING("pending"),
            UNKNOWN("unknown"),
        }

        enum class Me2mePullDebitPermissionStateToggledState(val originalValue: String) {
            ON("on"),
            OFF("off"),
        }

        enum class Me2mePullDebitPermissionStateResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
            UNKNOWN("unknown"),
        }

        enum class Me2mePullDebitPermissionStateResultState(val originalValue: String) {
            ON("on"),
            OFF("off"),
        }

        enum class Me2mePullDebitPermissionListChangeApproveApprove(val originalValue: String) {
            YES("yes"),
            NO("no"),
        }

        enum class Me2mePullDebitAutoPullScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class KycOnlineSubmitRequestResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class KycOnlineLocationRequestResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class KycOnlinePhotoUploadResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HidingBalancesInitiatedAction(val originalValue: String) {
            ON("on"),
            OFF("off"),
        }

        enum class NfcButtonShowProduct(val originalValue: String) {
            PAY("pay"),
            PRO("pro"),
            SPLIT("split"),
            OTHER("other"),
        }

        enum class NfcButtonClickProduct(val originalValue: String) {
            PAY("pay"),
            PRO("pro"),
            SPLIT("split"),
            OTHER("other"),
        }

        enum class NfcButtonClickState(val originalValue: String) {
            PAY_STATE("pay_state"),
            CONTINUE_SETUP("continue_setup"),
            ENABLE_ADAPTER("enable_adapter"),
            RESTORE_STATE("restore_state"),
            TOKENIZATION("tokenization"),
        }

        enum class NfcButtonPayClickState(val originalValue: String) {
            PROMO_STATE("promo_state"),
            PROCESSING_STATE("processing_state"),
            PAY_STATE("pay_state"),
            VIOLATION_BANNER("violation_banner"),
            ERROR_PROMO("error_promo"),
        }

        enum class NfcAccessStatusStatus(val originalValue: String) {
            GRANTED("granted"),
            BLOCKED("blocked"),
            NEED_WIPE("need_wipe"),
        }

    // Nested enums that map NFC analytics values to their original string values.
    enum class NfcButtonShowVersion(val originalValue: String) {
        LEGACY("legacy"),
        BUTTON_1_5("button_1_5"),
        BUTTON_2_0("button_2_0")
    }

    enum class NfcButtonStateState(val originalValue: String) {
        PROMO_STATE("promo_state"),
        PROCESSING_STATE("processing_state"),
        PAY_STATE("pay_state"),
        VIOLATION_BANNER("violation_banner"),
        ERROR_PROMO("error_promo")
    }

    /**
     * Thirteen tokenization error values.
     */
    enum class NfcTokenizationFinishError(val originalValue: String) {
        INITIALIZATION_ERROR("initialization_error"),
        NO_APPLICATION_CERTIFICATE("no_application_certificate"),
        INTERNAL_ERROR("internal_error"),
        INVALID_CARD_DATA("invalid_card_data"),
        CARD_EXPIRED("card_expired"),
        UNSUPPORTED_CARD("unsupported_card"),
        CONFLICT_DATA("conflict_data"),
        PROVISION_LIMIT_EXCEEDED("provision_limit_exceeded"),
        NO_DATA_ERROR("no_data_error"),
        REJECTED_BY_ISSUER("rejected_by_issuer"),
        INVALID_TOKEN_SESSION("invalid_token_session"),
        DEVICE_NOT_SECURE("device_not_secure"),
        UNKNOWN("unknown")
    }

    enum class NfcOnboardingScreenAfterTokenizationShownMode(val originalValue: String) {
        FIRST_CARD("first_card"),
        SECOND_CARD("second_card")
    }

    enum class NfcOnboardingScreenAfterTokenizationActionMode(val originalValue: String) {
        FIRST_CARD("first_card"),
        SECOND_CARD("second_card")
    }

    enum class NfcOnboardingScreenAfterTokenizationActionAction(val originalValue: String) {
        CREATE_SHORTCUT("create_shortcut"),
        NEED_TO_TRY("need_to_try"),
        CLOSE("close")
    }

    enum class NfcDialogDefaultAppShowSystemDialogResultStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcScreenOnboardingShowSystemDialogResultStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcStateOnProductDashboardShownProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcStateOnProductDashboardShownState(val originalValue: String) {
        REQUIRE_PERMISSIONS("require_permissions"),
        READY_FOR_TOKENIZATION("ready_for_tokenization"),
        TOKENIZATION_IN_PROGRESS("tokenization_in_progress"),
        READY_FOR_PAY("ready_for_pay"),
        ENABLE_ADAPTER_FOR_PAY("enable_adapter_for_pay"),
        ERROR_SDK("error_sdk"),
        VIOLATED_DEVICE("violated_device"),
        FROZEN("frozen"),
        ARRESTED("arrested"),
        HIDDEN("hidden"),
        /**
         * Eleven dashboard NFC states.
         */
        UPGRADE_SPLIT("upgrade_split")
    }

    enum class NfcScreenPaymentBiometryStartRequestRequestType(val originalValue: String) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    enum class NfcScreenPaymentBiometrySupportedCheckRequestType(val originalValue: String) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    enum class NfcScreenPaymentBiometryRequestReceivedOnScreenRequestType(
        val originalValue: String
    ) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    enum class NfcInitializationFinishResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcInitializationFinishError(val originalValue: String) {
        ALREADY_INITIALIZED("already_initialized"),
        SECURITY_ERROR("security_error"),
        UNKNOWN("unknown")
    }

    enum class NfcRegistrationFinishResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcRegistrationFinishError(val originalValue: String) {
        ALREADY_REGISTERED("already_registered"),
        SETUP_NOT_COMPLETED("setup_not_completed"),
        SECURITY_ERROR("security_error"),
        NO_DATA_ERROR("no_data_error"),
        INTERNAL_ERROR("internal_error"),
        UNKNOWN("unknown")
    }

    enum class NfcScreenPaymentScreenStateScenario(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        BACKGROUND("background"),
        SHORTCUT("shortcut"),
        OTHER("other")
    }

    enum class NfcScreenPaymentScreenStateProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        NONE("none")
    }

    enum class NfcScreenPaymentScreenStateScreenState(val originalValue: String) {
        PAYMENT("payment"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcScreenPaymentOpenLaunchType(val originalValue: String) {
        BACKGROUND_RESULT("background_result"),
        SPECIFIC_CARD("specific_card"),
        DEFAULT_CARD("default_card")
    }

    enum class NfcScreenPaymentBiometryFinishRequestRequestType(val originalValue: String) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    enum class NfcScreenPaymentBiometryFinishRequestResult(val originalValue: String) {
        FAILED("failed"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcScreenPaymentProductSwipeNewProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenCardShutterActionAction(val originalValue: String) {
        SAVE("save"),
        SWIPE("swipe")
    }

    enum class NfcSettingsScreenCardShutterResultOldDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenCardShutterResultNewDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenCardShutterShownDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenDrawOverlayToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    enum class NfcSettingsScreenMiuiScenarioOverlayToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    enum class NfcSettingsScreenIsDefaultAppToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    enum class NfcSettingsScreenLoadedDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcPaymentReceiverResultResult(val originalValue: String) {
        SUCCESS("success"),
        ERROR("error"),
        CVM("cvm")
    }

    enum class NfcPaymentReceiverResultScenario(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        BACKGROUND("background"),
        SHORTCUT("shortcut"),
        OTHER("other")
    }

    enum class NfcPaymentReceiverHandleRuntimeScenario(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        BACKGROUND("background"),
        SHORTCUT("shortcut"),
        OTHER("other")
    }

    enum class NfcPaymentReceiverResultCommandType(val originalValue: String) {
        SELECT("select"),
        READ_RECORD("read_record"),
        GET_DATA("get_data"),
        VERIFY("verify"),
        PERFORM_TRANSACTION("perform_transaction"),
        GET_PROCESSING_OPTIONS("get_processing_options"),
        GENERATE_AC("generate_ac"),
        DISCONNECT("disconnect"),
        /**
         * Nine command types.
         */
        UNSPECIFIED("unspecified")
    }

    enum class NfcPaymentReceiverResultError(val originalValue: String) {
        TEMP_ERROR("temp_error"),
        PERMANENT_ERROR("permanent_error"),
        NO_TUKS("no_tuks"),
        NO_CARD("no_card"),
        NO_PIN("no_pin"),
        DISCONNECT_LINK_LOSS("disconnect_link_loss"),
        DISCONNECT_DESELECTED("disconnect_deselected"),
        UNKNOWN("unknown")
    }

    enum class NfcPushMessageSdkResultReceivedResult(val originalValue: String) {
        DEPLOY_PROFILE("deploy_profile"),
        CHANGE_TOKEN_STATE("change_token_state")
    }

    // Nested enums, each mapping its constants to the original string value used in analytics.
    enum class NfcTokenizationFinishProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcTokenizationFinishResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcTokenizationScreenDrawOverlayScreenActionAction(val originalValue: String) {
        APPLY("apply"),
        SKIP("skip"),
        CLOSE("close")
    }

    enum class NfcTokenizationScreenResultScreenActionAction(val originalValue: String) {
        OK("ok"),
        RETRY("retry"),
        CLOSE("close")
    }

    enum class NfcTokenizationScreenResultScreenActionState(val originalValue: String) {
        PROCESSING("processing"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcTokenizationScreenResultScreenShownProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcTokenizationScreenResultScreenShownState(val originalValue: String) {
        PROCESSING("processing"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcTokenizationScreenSetDefaultScreenActionAction(val originalValue: String) {
        APPLY("apply"),
        CLOSE("close")
    }

    enum class NfcTokenizationScreenSetPasswordOnPhoneScreenActionAction(val originalValue: String) {
        APPLY("apply"),
        CLOSE("close")
    }

    enum class NfcTokenizationStartProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcTroubleshootingScreenActionAction(val originalValue: String) {
        OK("ok"),
        BACK("back")
    }

    enum class NfcWipeStartReason(val originalValue: String) {
        USER_NFC_BUTTON("user_nfc_button"),
        USER_TOKENIZATION("user_tokenization"),
        USER_NFC_SETTINGS("user_nfc_settings"),
        USER_SETTINGS("user_settings"),
        LOGOUT("logout"),
        MIDDLEWARE_CHECK("middleware_check")
    }

    enum class OnboardingStoriesEndCloseReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next")
    }

    enum class OnboardingStoriesShownOpenReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next")
    }

    enum class OnboardingStoriesShownStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class OpenProductResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PartnersLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PayLaterGetAccountLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PayLaterGetPaymentInfoLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PaymentMobileServicesAllowContactsInitiatedType(val originalValue: String) {
        SYSTEM("system"),
        IN_APP_INFO("in_app_info"),
        IN_APP_SETTINGS("in_app_settings")
    }

    enum class PaymentMobileServicesProvidersLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PaymentMobileServicesReceiversClickReceiver(val originalValue: String) {
        ALLOW_CONTACTS("allow_contacts"),
        CLIPBOARD("clipboard"),
        MYSELF("myself"),
        CONTACT_LIST("contact_list")
    }

    enum class PaymentMobileServicesSuccessScreenShownResult(val originalValue: String) {
        SUCCESS("success"),
        ERROR("error"),
        PENDING("pending")
    }

    enum class PinStateNeedAskForPinResultResult(val originalValue: String) {
        OK("ok"),
        SHOULD_ASK_FOR_PIN_FALSE("should_ask_for_pin_false"),
        NO_PIN("no_pin"),
        HAS_CACHED_PIN("has_cached_pin"),
        USER_UID_ERROR("user_uid_error")
    }

    enum class PlusOrderBuyOfferResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        CANCEL("cancel")
    }

    enum class PlusOrderOffersRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PrizesActionFrom(val originalValue: String) {
        MAIN_SCREEN("main_screen"),
        DASHBOARD("dashboard")
    }

    enum class PrizesLoadedFrom(val originalValue: String) {
        MAIN_SCREEN("main_screen"),
        DASHBOARD("dashboard")
    }

    enum class ProActivationResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success"),
        PENDING("pending")
    }

    enum class ProAgreementsRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ProBalanceRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ProCardPaymentDetailsFetchResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        /**
         * The string is camelCase "authenticationRequired".
         */
        AUTHENTICATIONREQUIRED("authenticationRequired")
    }

    enum class ProCreditResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProMapActionToIntentResult(val originalValue: String) {
        SUPPORTED("supported"),
        UNSUPPORTED("unsupported"),
        ERROR("error")
    }

    enum class ProMarkEventResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProPendingTransactionsRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ProRegistrationResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProReplenishmentResultResult(val originalValue: String) {
        FAIL("fail"),
        PENDING("pending"),
        SUCCESS("success")
    }

    enum class ProRequestNotificationsResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProStartSessionResultAction(val originalValue: String) {
        SUPPORT("support"),
        AUTHORIZATION("authorization"),
        BANK_REGISTRATION("bank_registration"),
        APP_UPDATE("app_update"),
        NONE("none"),
        PASSPORT_REGISTRATION("passport_registration"),
        APPLICATION_STATUS_CHECK("application_status_check"),
        AM_TOKEN_UPDATE("am_token_update"),
        PIN_TOKEN_CLEAR("pin_token_clear"),
        PIN_TOKEN_REISSUE("pin_token_reissue"),
        PIN_TOKEN_RETRY("pin_token_retry"),
        ERROR("error"),
        /**
         * Thirteen actions.
         */
        OPEN_DEEPLINK("open_deeplink")
    }

    // Nested enums of analytics result and action values, each with its original string value.
    public enum class ProStartSessionResultV2Action(public val originalValue: String) {
        SUPPORT("support"),

        AUTHORIZATION("authorization"),

        BANK_REGISTRATION("bank_registration"),

        APP_UPDATE("app_update"),

        NONE("none"),

        PASSPORT_REGISTRATION("passport_registration"),

        CHANGE_PHONE("change_phone"),

        AM_TOKEN_UPDATE("am_token_update"),

        ERROR("error"),

        /**
         * Ten actions.
         */
        REQUIRE_PIN("require_pin");
    }

    public enum class ProSupportUrlDeeplinkResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProTransferResultResult(public val originalValue: String) {
        FAIL("fail"),

        PENDING("pending"),

        SUCCESS("success");
    }

    public enum class ProTransactionInfoRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProTransactionReportsRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProTransactionsRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProUserInfoRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProductsScreenCardStatusStatus(public val originalValue: String) {
        EXISTED_ISSUED("existed_issued"),

        EXISTED("existed"),

        EXISTED_FEATURED("existed_featured"),

        ABSENT("absent"),

        LOADING("loading"),

        ISSUE_FAILED("issue_failed"),

        ERROR("error");
    }

    public enum class ProductsScreenProductNfcShownNfcState(public val originalValue: String) {
        DISABLED("disabled"),

        READY_TO_PAY("ready_to_pay"),

        NEED_TO_ENABLE("need_to_enable");
    }

    public enum class PublicApiPaymentMethodRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentPromotionRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentsMethodsPollingResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentsMethodsUpdateResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiStartSessionReopenResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiTransactionsUpdateResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicEventsNotifyEvent(public val originalValue: String) {
        CREDIT_RESULT_FAIL("credit_result_fail"),

        CREDIT_RESULT_SUCCESS("credit_result_success"),

        CREDIT_RESULT_CANCELED("credit_result_canceled"),

        PLUS_SHORTCUT_DATA_UPDATE("plus_shortcut_data_update"),

        SDK_RESULT("sdk_result"),

        REPLENISHMENT_SUCCESS("replenishment_success"),

        REPLENISHMENT_FAIL("replenishment_fail"),

        REPLENISHMENT_PENDING("replenishment_pending"),

        REBIND_PAYMENT_CANCELED("rebind_payment_canceled"),

        REBIND_PAYMENT_FAILURE("rebind_payment_failure"),

        REBIND_PAYMENT_SUCCESS("rebind_payment_success"),

        PAYMENT_METHODS_INFO_UPDATE("payment_methods_info_update"),

        /**
         * Thirteen events.
         */
        PRO_CARD_ACQUIRE_REQUEST("pro_card_acquire_request");
    }

    public enum class QrAllowCameraInitiatedType(public val originalValue: String) {
        SYSTEM("system"),

        IN_APP_INFO("in_app_info"),

        IN_APP_SETTINGS("in_app_settings");
    }

    public enum class QrCameraLightningClickedStatus(public val originalValue: String) {
        ON("on"),

        OFF("off");
    }

    public enum class QrIconClickedSource(public val originalValue: String) {
        DASHBOARD("dashboard"),

        MAIN("main"),

        MERCHANT_OFFERS("merchant_offers"),

        HISTORY("history");
    }

    public enum class QrLoadSubscriptionsLoadedResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class RateAppOpenSource(public val originalValue: String) {
        TRANSFER("transfer"),

        TOPUP("topup"),

        C2B("c2b");
    }

    public enum class RegistrationPhoneConfirmationCodeCheckResult(
        public val originalValue: String
    ) {
        OK("ok"),

        NOT_CORRECT("not_correct"),

        ERROR("error");
    }

    // Nested enums, each carrying the original string value of its analytics entry.
    enum class ScenarioExternalStartPerformanceTypeStart(val originalValue: String) {
        COLD_START("cold_start"),
        HOT_START("hot_start"),
    }

    enum class StartSessionAction(val originalValue: String) {
        SUPPORT("support"),
        AUTHORIZATION("authorization"),
        OPEN_PRODUCT("open_product"),
        BANK_REGISTRATION("bank_registration"),
        APP_UPDATE("app_update"),
        NONE("none"),
        UNKNOWN("unknown"),
        PASSPORT_REGISTRATION("passport_registration"),
        APPLICATION_STATUS_CHECK("application_status_check"),
        AM_TOKEN_UPDATE("am_token_update"),
        PIN_TOKEN_CLEAR("pin_token_clear"),
        PIN_TOKEN_REISSUE("pin_token_reissue"),
        PIN_TOKEN_RETRY("pin_token_retry"),
        /**
         * Fourteen actions.
         */
        OPEN_DEEPLINK("open_deeplink"),
    }

    enum class SecondFactorAuthPhoneConfirmationCodeResendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SecondFactorAuthPhoneConfirmationCodeSendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SecondFactorAuthResultResult(val originalValue: String) {
        OK("ok"),
        CANCEL("cancel"),
        ERROR("error"),
    }

    enum class RegistrationPhoneConfirmationCodeSendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsDashboardAccountType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsDashboardDragAndDropInitiatedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsRegistrationResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        PENDING("pending"),
    }

    enum class SavingsRegistrationResultType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class TechApiCallAttemptResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        TIMEOUT("timeout"),
        CANCEL("cancel"),
    }

    enum class TechAuthServiceDataChangedAuthTokenState(val originalValue: String) {
        OBTAINING("obtaining"),
        FAILED("failed"),
        VALID("valid"),
    }

    enum class TechAuthServiceDataChangedState(val originalValue: String) {
        AUTHENTICATED("authenticated"),
        UNAUTHENTICATED("unauthenticated"),
    }

    enum class TechAllUserDataClearReason(val originalValue: String) {
        /**
         * A single reason.
         */
        LOGOUT("logout"),
    }

    enum class TechAmTokenRequestLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ReissuePinBiometryResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip"),
    }

    enum class ReissuePinCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SetupPinSavePinResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountAddGoalSaveResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountAutoRenewToggledState(val originalValue: String) {
        ON("on"),
        OFF("off"),
    }

    enum class SavingsAccountEditNameSaveResultError(val originalValue: String) {
        EMPTY("empty"),
        TOO_LONG("too_long"),
        SERVER_ERROR("server_error"),
        SAME_NAME("same_name"),
    }

    enum class SavingsAccountLoadedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsAccountCloseAccountResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountThemeChangeSaveResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountThemeChangeSaveResultType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsAccountUnlockMoneyResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SkeletonsGetStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SettingsHidingBalancesChangeAction(val originalValue: String) {
        ON("on"),
        OFF("off"),
    }

    enum class SettingsOpenedSource(val originalValue: String) {
        MENU("menu"),
        TRANSFERS("transfers"),
    }

    enum class TechAuthZoneSetContentCurrentType(val originalValue: String) {

        MAIN("main"),

        UNAUTH("unauth"),

        /**
         * The string is camelCase "notSet".
         */
        NOTSET("notSet"),
    }
    enum class TechBiometryGetCodeFailedReason(val originalValue: String) {

        KEY_FAILED("key_failed"),

        NOT_ALLOWED("not_allowed"),

        SETTINGS_CHANGED("settings_changed"),

        CORRUPTED("corrupted"),
    }
    enum class TechBiometrySaveFailedReason(val originalValue: String) {

        KEY_FAILED("key_failed"),

        SAVE_FAILED("save_failed"),
    }
    enum class TechConfigStateReason(val originalValue: String) {

        /**
         * Strings contain spaces.
         */
        COLD_START("cold start"),

        HOT_START("hot start"),

        REMOTE_CONFIG_UPDATE("remote config update"),
    }
    enum class TechConfigStateUpdateReason(val originalValue: String) {

        LOGOUT("logout"),

        SDK_STATE_CHANGE("sdk_state_change"),

        APP_LAUNCH("app_launch"),

        APP_RETURN_FROM_BACKGROUND("app_return_from_background"),

        ACCOUNT_MANAGER_TOKEN_CHANGE("account_manager_token_change"),
    }
    enum class TechDeeplinkNotificationPostResultResult(val originalValue: String) {

        OK("ok"),

        /**
         * The string is camelCase "noObservers".
         */
        NOOBSERVERS("noObservers"),
    }
    enum class TechDeviceIdSaveBackupResult(val originalValue: String) {

        OK("ok"),

        ALREADY_EXISTS("already_exists"),
    }
    enum class TechDeviceIdSelectedDeviceIdType(val originalValue: String) {

        /**
         * The string mixes cases: "appMetrica_device_id".
         */
        APPMETRICA_DEVICE_ID("appMetrica_device_id"),

        APPMETRICA_UUID("appMetrica_uuid"),

        IDFV("idfv"),

        SAVED_IDFV("saved_idfv"),

        DEBUG_MENU("debug_menu"),

        FALLBACK_UUID("fallback_uuid"),
    }
    enum class TechFullscreenLoadedScreen(val originalValue: String) {

        PRODUCTS("products"),

        DASHBOARD("dashboard"),

        MERCHANT_OFFERS("merchant_offers"),
    }
    enum class TechGetRemoteConfigInitiatedTrigger(val originalValue: String) {

        INITIAL("initial"),

        LOGOUT("logout"),

        SDK_STATE_CHANGE("sdk_state_change"),

        APP_LAUNCH("app_launch"),

        APP_RETURN_FROM_BACKGROUND("app_return_from_background"),

        ACCOUNT_MANAGER_TOKEN_CHANGE("account_manager_token_change"),

        PIN_CHECK("pin_check"),

        PIN_CREATED("pin_created"),

        UNKNOWN_USER("unknown_user"),

        /**
         * Ten triggers.
         */
        RETRY("retry"),
    }
    enum class TechIntentDeeplinkCallResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechPinTokenIdReadResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechPinTokenIdSaveResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechPinTokenLoadedResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechReadDeviceIdStashResultResult(val originalValue: String) {

        OK("ok"),

        READ_ERROR("read_error"),

        DESERIALIZATION_ERROR("deserialization_error"),

        NOT_MATCHES("not_matches"),
    }
    enum class TechSaveDeviceIdStashResultResult(val originalValue: String) {

        OK("ok"),

        FAILED("failed"),
    }
    enum class TechSpotlightSearchIndexingResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),

        ALREADY_INDEXED("already_indexed"),

        INDEXING_NOT_AVAILABLE("indexing_not_available"),
    }
    enum class TechTechReportFinishCollectingReportResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechWebviewLoadingResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechWebviewRequestDetailsAuth(val originalValue: String) {

        NONE("none"),

        YANDEX("yandex"),

        BANK("bank"),

        BANK_NO_VERIFY("bank_no_verify"),
    }
    enum class TechYandexPaySdkCompletedResult(val originalValue: String) {

        SUCCEEDED("succeeded"),

        CANCELLED("cancelled"),

        FAILED("failed"),

        RELOGIN("relogin"),
    }
    enum class ThemeDefineSystemThemeEvent(val originalValue: String) {

        LIGHT("light"),

        DARK("dark"),
    }
    enum class ThemeSetupThemeEvent(val originalValue: String) {

        LIGHT("light"),

        DARK("dark"),

        SYSTEM("system"),
    }
    enum class ThemeStartingThemeEvent(val originalValue: String) {

        LIGHT("light"),

        DARK("dark"),

        SYSTEM("system"),
    }
    enum class TopupLimitsShutterType(val originalValue: String) {

        /**
         * Strings contain spaces.
         */
        UPRID_START("uprid start"),

        UPRID_PROCESSING("uprid processing"),
    }
    enum class TopupNotificationLoaded2Result(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TopupPaymentCvcvRequestCheckResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),

        CANCEL("cancel"),
    }
    enum class TopupRecurrentCreatedType(val originalValue: String) {

        LIMIT_EXACT("limit_exact"),

        LIMIT_FILL("limit_fill"),

        REGULAR_PERIOD("regular_period"),
    }
    enum class TopupRecurrentUpdatedState(val originalValue: String) {

        ON("on"),

        OFF("off"),
    }
    enum class TopupRecurrentWidgetShownState(val originalValue: String) {

        ON("on"),

        OFF("off"),
    }

    // Nested enums of AppAnalyticsReporter, each entry with its original string value.
    enum class TopupRecurrentWidgetShownType(
        val originalValue: String,
    ) {

        LIMIT_EXACT("limit_exact"),
        LIMIT_FILL("limit_fill"),
        REGULAR_PERIOD("regular_period"),
    }

    enum class TransactionsEntryPointClickedSource(
        val originalValue: String,
    ) {

        TABBAR("tabbar"),
        TRANSACTIONS_WIDGET("transactions_widget"),
    }

    enum class TransactionsFiltersClickFilterType(
        val originalValue: String,
    ) {

        FILTER("filter"),
        META_FILTER("meta_filter"),
        CLOSE_BUTTON("close_button"),
    }

    enum class TransactionsFiltersLoadResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransactionsFiltersShownFilterType(
        val originalValue: String,
    ) {

        FILTER("filter"),
        META_FILTER("meta_filter"),
        CLOSE_BUTTON("close_button"),
    }

    enum class TransactionsListLoadResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferAmountAvailableLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferByDetailsEnterResultAccountType(
        val originalValue: String,
    ) {

        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TransferByDetailsEnterResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
        UNKNOWN("unknown"),
    }

    enum class TransferByDetailsLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferByDetailsOpenAccountType(
        val originalValue: String,
    ) {

        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TransferByDetailsValidationErrorAccountType(
        val originalValue: String,
    ) {

        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TransferFeeNotificationBottomSheetClosedClosingMethod(
        val originalValue: String,
    ) {

        AGREE("agree"),
        DISMISS("dismiss"),
    }

    enum class TransferFeeNotificationBottomSheetShownMomentShown(
        val originalValue: String,
    ) {

        IMMEDIATELY("immediately"),
        CHOSEN_CARD("chosen_card"),
        HINT_CLICKED("hint_clicked"),
    }

    enum class TransferFinishShownChosenMethod(
        val originalValue: String,
    ) {

        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
    }

    enum class TransferLimitsShutterType(
        val originalValue: String,
    ) {

        /**
         * Strings use underscores.
         */
        UPRID_START("uprid_start"),
        UPRID_PROCESSING("uprid_processing"),
    }

    enum class TransferPaymentResultChosenMethod(
        val originalValue: String,
    ) {

        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
        REQUISITES("requisites"),
        SELF_TOPUP("self_topup"),
        ME2ME_TOPUP("me2me_topup"),
    }

    enum class TransferPaymentResultError(
        val originalValue: String,
    ) {

        SERVER_ERROR("server_error"),
        NETWORK_ERROR("network_error"),
        PRODUCT_ERROR("product_error"),
    }

    enum class TransferPaymentResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ACCEPTED("accepted"),
        TIMEOUT("timeout"),
        ERROR("error"),
    }

    enum class TransferPhoneAllowContactsInitiatedType(
        val originalValue: String,
    ) {

        SYSTEM("system"),
        IN_APP_INFO("in_app_info"),
        IN_APP_SETTINGS("in_app_settings"),
    }

    enum class TransferPhoneAllowContactsResultResult(
        val originalValue: String,
    ) {

        ALLOWED("allowed"),
        DENIED("denied"),
        NO_DATA("no_data"),
    }

    enum class TransferPhoneBankCacheLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferPhoneBankCacheSelectLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferPhoneOtherBankSelectLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferPhoneScrollDirection(
        val originalValue: String,
    ) {

        UP("up"),
        DOWN("down"),
    }

    enum class TransferPhoneScrollResult(
        val originalValue: String,
    ) {

        OK("ok"),
        NO_MORE_SCROLL("no_more_scroll"),
    }

    enum class TransferSuggestClickBehaviour(
        val originalValue: String,
    ) {

        REPLACE("replace"),
        PLUS("plus"),
    }

    enum class TransfersDashboardBottomSheetShownResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeCheckFinishScreenResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeCheckResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeDataEditField(
        val originalValue: String,
    ) {

        NAME("name"),
        /**
         * Strings contain spaces.
         */
        LAST_NAME("last name"),
        MIDDLE_NAME("middle name"),
        BIRTHDAY("birthday"),
        PASSPORT("passport"),
        INN("inn"),
        SECOND_DOCUMENT("second document"),
    }

    enum class UpgradeDataEditInputType(
        val originalValue: String,
    ) {

        MANUAL("manual"),
        SUGGEST("suggest"),
        AUTO("auto"),
        CALENDAR("calendar"),
    }

    enum class UpgradeDataSearchInnResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeDataShowValidationStatus(
        val originalValue: String,
    ) {

        /**
         * Strings contain spaces.
         */
        NOT_VALIDATED("not validated"),
        EXISTING_PASSPORT("existing passport"),
        OTHER_ERROR("other error"),
    }
}
