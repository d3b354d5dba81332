package com.yandex.bank.core.analytics

import tracker.AnalyticsTracker

/**
 * Reports analytics events for the app's screens, flows and settings.
 */
class AppAnalyticsReporter(private val analytics: AnalyticsTracker) {

    /**
     * The string sent for each constant is its originalValue, not the Kotlin name. A constant can
     * be renamed without effect, but editing its value changes what is reported for that field.
     */
    enum class FullscreenNotificationShownScreen(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        MERCHANT_OFFERS("merchant_offers")
    }

    /**
     * The result sent for products_screen.loaded is limited to these two values.
     */
    enum class ProductsScreenLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * The result of the web view file chooser is limited to "ok" or "cancel".
     */
    enum class TechWebviewFileChooserResultResult(val originalValue: String) {
        OK("ok"),
        CANCEL("cancel")
    }

    /**
     * Only the action's originalValue is sent, so the reported value does not depend on the Kotlin
     * constant name.
     */
    fun reportStartSession(action: StartSessionAction) {
        analytics.reportEvent(
            "start_session",
            linkedMapOf(
                "action" to action.originalValue
            )
        )
    }

    fun reportStartSessionCallResult(
        value: String,
        uidIsNull: Boolean,
        startSessionCallSource: String,
        actionReason: String?,
        originDeeplink: String?
    ) {
        // Capacity 5 is the largest number of keys this map can receive, so it never resizes. The
        // optional keys just leave slots unused. LinkedHashMap keeps insertion order, so the
        // parameters always appear in the order written here.
        analytics.reportEvent(
            "start_session.call_result",
            LinkedHashMap<String, Any>(5).apply {
                put("value", value)
                // These keys are camel and Pascal case, unlike the snake_case keys elsewhere.
                // Every key is sent exactly as spelled, so switching this one to snake_case would
                // report the value under a new name.
                put("uidIsNull", uidIsNull)
                put("StartSessionCallSource", startSessionCallSource)
                // A null optional is left out of the map rather than stored as null, because the
                // map is typed Map<String, Any>. For example, actionReason = null with
                // originDeeplink = "x" produces four keys.
                actionReason?.let { put("actionReason", it) }
                originDeeplink?.let { put("origin_deeplink", it) }
            }
        )
    }

    fun reportStartSessionCachedState(value: String) {
        analytics.reportEvent(
            "start_session.cached_state",
            linkedMapOf(
                "value" to value
            )
        )
    }

    fun reportFullscreenNotificationShown(
        screen: FullscreenNotificationShownScreen,
        fullscreenName: String?,
        action: String,
        screenOpen: String?,
        target: String?,
        showCloseButton: String?
    ) {
        // Capacity 6 covers every key. screen and action are always present, and the other four
        // appear only when non-null.
        analytics.reportEvent(
            "fullscreen_notification.shown",
            LinkedHashMap<String, Any>(6).apply {
                // screen is limited to the three enum values. The other string fields are
                // free-form and passed through unchanged.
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
        // Parameterless events call reportEvent with the name only, without building a map.
        analytics.reportEvent("products_screen.open")
    }

    /**
     * Only a null errors list is omitted. An empty list is still put under "errors", as a single
     * value rather than one key per element.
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

    fun reportProductsScreenProductClick(action: String, productType: String) {
        analytics.reportEvent(
            "products_screen.product.click",
            linkedMapOf(
                "action" to action,
                "product_type" to productType
            )
        )
    }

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
        // Every transfer-by-details event carries transfer_session_id. Keeping it on each event
        // lets the steps of one session be linked.
        analytics.reportEvent(
            "transfer.by_details.open",
            linkedMapOf(
                "account_type" to accountType.originalValue,
                "transfer_session_id" to transferSessionId
            )
        )
    }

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
     * All three keys are required, so the map always holds exactly three entries in this order.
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
     * All four parameters are optional. If every argument is null, the event is still reported,
     * with an empty map.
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
                // theme_id and result are always sent. type is added only when non-null, and then
                // as its originalValue.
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

    fun reportAutoTopupSettingsBackSave(action: String) {
        analytics.reportEvent(
            "auto_topup.settings.back.save",
            linkedMapOf("action" to action)
        )
    }

    /**
     * The event name and the "action" parameter are both fixed strings. The parameter carries the
     * caller's action as given.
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
        // scenario is optional and credit_type is always present. All six credit deposit events
        // below share this two-key shape, so a change to one usually belongs in the others too.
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
         * This result enum is shared by the bank search event. The loaded event takes a different
         * result type.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportLinkingAccountListOfBanksScreenInitiated() {
        analytics.reportEvent("linking_account.list_of_banks_screen.initiated")
    }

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
     * text is sent as the caller passes it, even when empty. Only error is optional, so the map
     * holds two or three keys.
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
     * The whole params map is stored as one value under "params". Its entries are not merged into
     * the top-level keys, so "result" and "error" cannot be overwritten by them.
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
         * Used only for the resend event. The send event takes its own result type.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportRegistrationPhoneShown() {
        analytics.reportEvent("registration.phone.shown")
    }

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
         * Used for the delete event only. The load event takes its own result type.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportQrLoadSubscriptionsInitiated() {
        analytics.reportEvent("qr.load_subscriptions.initiated")
    }

    fun reportQrLoadSubscriptionsLoaded(
        result: QrLoadSubscriptionsLoadedResult,
        agreementsList: String?,
        count: Int?,
        subscriptionsCountList: String?,
        error: String?,
    ) {
        // result is always first. The four other fields are each added only when non-null, giving
        // one to five keys.
        analytics.reportEvent(
            "qr.load_subscriptions.loaded",
            LinkedHashMap<String, Any>(5).apply {
                put("result", result.originalValue)
                agreementsList?.let { put("agreements_list", it) }
                // Only null is skipped, so a count of 0 is still sent as "count": 0. The Int is
                // boxed into the Any-valued map.
                count?.let { put("count", it) }
                subscriptionsCountList?.let { put("subscriptions_count_list", it) }
                error?.let { put("error", it) }
            }
        )
    }

    fun reportQrDeleteSubscriptionLoaded(
        result: QrDeleteSubscriptionLoadedResult,
        agreementId: String?,
        subscriptionId: String?,
        error: String?,
    ) {
        // result is always present. agreement_id, subscription_id and error are each added only
        // when non-null.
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
     * result is required and error is optional. The same shape is used for the polling result
     * below.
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
         * The result of card creation is sent as its originalValue. error is optional beside it.
         */
        OK("ok"),
        ERROR("error")
    }

    fun reportCardCreateInitiated() {
        analytics.reportEvent("card.create.initiated")
    }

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
        analytics.reportEvent(
            "nfc_settings.open_xiaomi",
            LinkedHashMap<String, Any>(1).apply {
                // The map holds exactly one key. The Boolean is boxed, and false is reported just
                // like true.
                put("isGranted", isGranted)
            }
        )
    }

    fun reportNfcSettingsOpenDefaultAppSettings(isDefault: Boolean) {
        analytics.reportEvent(
            "nfc_settings.open_nfc_default_app_settings",
            LinkedHashMap<String, Any>(1).apply {
                // The key is camel case, matching the other NFC settings events rather than the
                // snake_case keys elsewhere.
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
         * These values are snake_case and sent under the "context" key of limits_page.open.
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
         * These values use spaces where the other enums here use underscores. They are sent
         * exactly as written, so aligning them with the rest would change the reported context
         * strings.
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
        // The URL is sent as passed, with no trimming or masking here.
        analytics.reportEvent(
            "tech.webview.loading.initiated",
            linkedMapOf("url" to url)
        )
    }

    /**
     * duration arrives as a string and is forwarded unchanged, with no unit or formatting applied
     * here. error is the only optional field.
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
        // linkedMapOf infers a Boolean value type here, so false is sent as a value rather than
        // omitted.
        analytics.reportEvent(
            "tech.webview.has_passport_cookies",
            linkedMapOf("has_passport_cookies" to hasPassportCookies)
        )
    }

    /**
     * file_count is always sent, including with CANCEL, where 0 is a normal value. result always
     * comes first in the map.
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

    /**
     * version is forwarded as a string exactly as given.
     */
    fun reportTechWebviewOldVersion(version: String) {
        analytics.reportEvent(
            "tech.webview.old_version",
            linkedMapOf("version" to version)
        )
    }

    //************** [END] ANALYTICS:[PUBLIC] TECH_WEBVIEW *******************//

    fun getTracker() = analytics
}
