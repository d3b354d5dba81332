package com.yandex.bank.core.analytics

import tracker.EventTracker

/**
 * Reports named events to the injected EventTracker. Each event name and field key is a literal
 * string sent as is, so renaming a method or parameter leaves the reported data unchanged, while
 * editing a string changes the data. Maps are LinkedHashMap, so fields keep the order in which
 * they are put.
 */
class AppAnalyticsReporter(
    @JvmField val analytics: EventTracker
) {

    fun trackAutoTopupMomentOfPaymentToggleTapped(action: String) {
        // The constructor argument is only the initial capacity, set to the most fields the event
        // can carry. It is not a limit, and the map grows if more keys are added.
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["action"] = action

        analytics.reportEvent("auto_topup.settings.moment_of_payment_toggle.tapped", eventFields)
    }

    fun trackCardListScrolled(position: Int) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["position"] = position

        // The position is sent as an Int, not as a String.
        analytics.reportEvent("card.list.scroll", eventFields)
    }

    fun trackCardUserBlockWarningShown() {
        analytics.reportEvent("card.user_block.warning")
    }

    /**
     * This reports "dashboard.support.click". trackDashboardSupportClicked sends the same
     * product_id under "dashboard.support.clicked". These are two separate events, so one cannot
     * stand in for the other.
     */
    fun trackDashboardSupportClick(productId: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["product_id"] = productId

        analytics.reportEvent("dashboard.support.click", eventFields)
    }

    fun trackHostActivated() {
        analytics.reportEvent("host.activated")
    }

    fun trackLoadPdfLinkGenerationStarted() {
        analytics.reportEvent("load.pdf.link_generation_started")
    }

    fun trackMobileServicesInitiated() {
        analytics.reportEvent("payment.mobile_services.initiated")
    }

    /**
     * This reports "public_api.card_promotion.requested" with no fields. It is a different event
     * from "public_api.cards_promotion.requested", which trackPublicApiCardsPromotionRequested
     * sends with three fields.
     */
    fun trackPublicApiCardPromotionRequested() {
        analytics.reportEvent("public_api.card_promotion.requested")
    }

    fun trackQrPaymentInfoInitiated() {
        analytics.reportEvent("qr.payment_info.initiated")
    }

    /**
     * The event name is "reissue_pin.show_biometry_setup", not a name derived from this method's
     * name.
     */
    fun trackReissuePinBiometrySetupShown() {
        analytics.reportEvent("reissue_pin.show_biometry_setup")
    }

    /**
     * A nullable argument that is null is left out of the map, because the map holds only non-null
     * values. A missing key is therefore different from false. For example, result=OK,
     * hasPendingAccounts=false, hasSaver=null, hasDeposit=true and saversList=null give
     * {"result":"ok", "has_pending_accounts":false, "has_deposit":true}.
     */
    fun trackSavingsDashboardLoaded(
        result: SavingsDashboardLoadedResult,
        hasPendingAccounts: Boolean,
        hasSaver: Boolean?,
        hasDeposit: Boolean?,
        saversList: List<Any>?
    ) {
        val eventFields = LinkedHashMap<String, Any>(5)
        // originalValue is what gets reported, never the enum constant's name.
        eventFields["result"] = result.originalValue
        eventFields["has_pending_accounts"] = hasPendingAccounts
        if (hasSaver != null) {
            eventFields["has_saver"] = hasSaver
        }
        if (hasDeposit != null) {
            eventFields["has_deposit"] = hasDeposit
        }
        if (saversList != null) {
            // The list goes in as one value under a single key. It is not spread into several
            // fields.
            eventFields["savers_list"] = saversList
        }

        analytics.reportEvent("savings.dashboard.loaded", eventFields)
    }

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

    fun trackThemeChangingFromSettings(event: ThemeChangingThemeFromSettingsEvent) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["event"] = event.originalValue

        analytics.reportEvent("theme.changing_theme_from_settings", eventFields)
    }

    /**
     * Only transfer_session_id is always present. The other three keys appear only when their
     * argument is non-null, so the map holds one to four entries.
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
        // This is put last, so it comes after any optional fields in iteration order.
        eventFields["transfer_session_id"] = transferSessionId

        analytics.reportEvent("transfer.payment.initiated", eventFields)
    }

    fun trackAutoTopupSettingsResultErrorAction(action: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["action"] = action

        analytics.reportEvent("auto_topup.settings.result_error.action", eventFields)
    }

    fun trackCardMainScreenButtonClick(key: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["key"] = key

        analytics.reportEvent("card.main_screen.button.click", eventFields)
    }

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

    /**
     * This reports "dashboard.support.clicked". See trackDashboardSupportClick for the separate
     * "click" event.
     */
    fun trackDashboardSupportClicked(productId: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["product_id"] = productId

        analytics.reportEvent("dashboard.support.clicked", eventFields)
    }

    fun trackHostDeactivated() {
        analytics.reportEvent("host.deactivated")
    }

    fun trackLoadPdfReportCreatedResult(type: LoadPdfReportCreatedResultType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("load.pdf.report.created.result", eventFields)
    }

    fun trackMobileServicesPaymentAmountCashbackShown(cashback: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["cashback"] = cashback

        analytics.reportEvent("payment.mobile_services.payment_amount_cashback_shown", eventFields)
    }

    /**
     * These keys do not follow the snake_case used elsewhere: one contains spaces and two are
     * camelCase. They are the reported field names, so normalising them would send the values
     * under different keys.
     */
    fun trackPublicApiCardsPromotionRequested(
        responseFromNetwork: Boolean,
        promosCount: Int,
        trustTagsList: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(3)
        // The key is the literal "response from network", spaces included.
        eventFields["response from network"] = responseFromNetwork
        eventFields["promosCount"] = promosCount
        eventFields["trustTagsList"] = trustTagsList

        analytics.reportEvent("public_api.cards_promotion.requested", eventFields)
    }

    fun trackQrPaymentInfoLoaded(
        result: QrPaymentInfoLoadedResult,
        qrcType: QrPaymentInfoLoadedQrcType?,
        qrFlow: QrPaymentInfoLoadedQrFlow?,
        error: String?
    ) {
        // "result" is always sent. qrc_type, qr_flow and error each appear only when non-null, so
        // an OK result with no flow info carries only {"result": ...}.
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

    fun trackSavingsDashboardNewAccount(deeplink: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["deeplink"] = deeplink

        analytics.reportEvent("savings.dashboard.new_account", eventFields)
    }

    /**
     * error_type is the only optional field. open_reason is put after it, so it is last whether or
     * not error_type is present.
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

    fun trackThemeSetup(event: ThemeSetupThemeEvent) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["event"] = event.originalValue

        analytics.reportEvent("theme.setup_theme", eventFields)
    }

    fun trackAutoTopupSettingsResultErrorShown() {
        analytics.reportEvent("auto_topup.settings.result_error.shown")
    }

    fun trackCardMainScreenButtonShown(key: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["key"] = key

        // The event name ends in "button.show", not "shown".
        analytics.reportEvent("card.main_screen.button.show", eventFields)
    }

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

    fun trackKycOnlinePhotoCameraAccessClickToSettings() {
        // The event name ends in "to_setting" (singular) and sits under "kyc_online.error".
        // Neither follows from the method name.
        analytics.reportEvent("kyc_online.error.photo.camera_access.click.to_setting")
    }

    fun trackLoadPdfReportLinkGenerationResult(type: LoadPdfReportLinkGenerationResultType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("load.pdf.report.link_generation_result", eventFields)
    }

    fun trackMobileServicesPaymentAmountTooltipClick(text: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["text"] = text

        analytics.reportEvent("payment.mobile_services.payment_amount_tooltip_click", eventFields)
    }

    fun trackPublicApiCompactHorizontalWidgetUpdateInitiated() {
        analytics.reportEvent("public_api.compact_horizontal_widget_update.initiated")
    }

    fun trackReissuePinShowForgotCodeScreen() {
        analytics.reportEvent("reissue_pin.show_forgot_code_screen")
    }

    /**
     * The key is camelCase "isTerminated", unlike the snake_case keys used elsewhere.
     */
    fun trackSavingsDashboardPollingDataUpdated(isTerminated: Boolean) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["isTerminated"] = isTerminated

        analytics.reportEvent("savings.dashboard.polling.data_updated", eventFields)
    }

    fun trackTopupInitiated(context: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["context"] = context

        analytics.reportEvent("topup.initiated", eventFields)
    }

    /**
     * result and transfer_session_id are always sent. The seven nullable arguments are each added
     * only when non-null, so the map holds between 2 and 9 entries, matching the capacity of 9.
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
        val eventFields = LinkedHashMap<String, Any>(9)
        // error, chosenMethod and result are reported through originalValue. The account, phone
        // and bank id strings are put in unchanged.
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

    fun trackAutoTopupSettingsResultScreenInfoClick(deeplink: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["deeplink"] = deeplink

        analytics.reportEvent("auto_topup.settings.result_screen_info.click", eventFields)
    }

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

    fun trackCashbackCategoryClicked(result: CashbackCategoryClickedResult) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["result"] = result.originalValue

        analytics.reportEvent("cashback.category_clicked", eventFields)
    }

    /**
     * params is stored as a nested map under one key. It is not merged into the top-level fields.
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

    fun trackKycOnlinePhotoCameraAccessOpen() {
        analytics.reportEvent("kyc_online.error.photo.camera_access.open")
    }

    fun trackLoadPdfReportPollingResult(type: LoadPdfReportPollingResultType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("load.pdf.report.polling_result", eventFields)
    }

    fun trackMobileServicesPaymentAmountTooltipShown(text: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["text"] = text

        analytics.reportEvent("payment.mobile_services.payment_amount_tooltip_shown", eventFields)
    }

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

    fun trackSavingsDashboardPollingStarted() {
        analytics.reportEvent("savings.dashboard.polling.started")
    }

    /**
     * When target is null, the event is still reported, with an empty map. It does not fall back
     * to the no-field overload.
     */
    fun trackStoriesStart(target: String?) {
        val eventFields = LinkedHashMap<String, Any>(1)
        if (target != null) {
            eventFields["target"] = target
        }

        analytics.reportEvent("stories.start", eventFields)
    }

    fun trackTopupLimitsShutter(type: TopupLimitsShutterType) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["type"] = type.originalValue

        analytics.reportEvent("topup.limits_shutter", eventFields)
    }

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
     * All three fields are required here, so "error" is always present, even on this loaded event.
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
     * The event name is "qr.payment.limit_widget.clicked". A null action sends the event with an
     * empty map.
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
     * The name and token strings are reported exactly as passed in.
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
     * The whole map goes in as the single "method" value.
     */
    fun trackTopupLoaded(method: Map<String, Any>) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["method"] = method

        analytics.reportEvent("topup.loaded", eventFields)
    }

    fun trackTransferPhoneAllowContactsResult(
        result: TransferPhoneAllowContactsResultResult,
        transferSessionId: String
    ) {
        val eventFields = LinkedHashMap<String, Any>(2)
        eventFields["result"] = result.originalValue
        eventFields["transfer_session_id"] = transferSessionId

        analytics.reportEvent("transfer.phone.allow_contacts.result", eventFields)
    }

    fun trackAutoTopupSettingsResultSuccessAction(action: String) {
        val eventFields = LinkedHashMap<String, Any>(1)
        eventFields["action"] = action

        analytics.reportEvent("auto_topup.settings.result_success.action", eventFields)
    }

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
     * The enums below each pair a constant with the string that is actually reported. Changing an
     * originalValue changes the data sent, while renaming a constant does not.
     */
    enum class SavingsDashboardLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class SavingsDashboardDragAndDropMovedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit")
    }

    enum class CashbackCategoriesSubmittedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        OUTDATED("outdated")
    }

    enum class LoadPdfReportCreatedResultType(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * The six originalValue strings here are the only values chosen_method can take on
     * "transfer.payment.initiated".
     */
    enum class TransferPaymentInitiatedChosenMethod(val originalValue: String) {
        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
        REQUISITES("requisites"),
        SELF_TOPUP("self_topup"),
        ME2ME_TOPUP("me2me_topup")
    }

    enum class LoadPdfFileDownloadResultType(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class CardUserBlockResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * SYSTEM is reported as "system", alongside the explicit "light" and "dark" choices.
     */
    enum class ThemeChangingThemeFromSettingsEvent(val originalValue: String) {
        LIGHT("light"),
        DARK("dark"),
        SYSTEM("system")
    }

    enum class DashboardLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }
}
