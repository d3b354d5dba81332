package com.yandex.bank.core.analytics

import tracking.EventTracker

// Nested analytics enums and the report functions that send registration, card, upgrade,
// transfer and QR events.
class AppAnalyticsReporter(
    val analytics: EventTracker
) {

    /**
     * Every enum here carries originalValue, and that string, not the constant name, is what goes
     * into the event payload. Constants can be renamed freely, but changing an originalValue
     * changes the reported data.
     */
    public enum class CardActivationInputValidationResultValidationResult(public val originalValue: String) {
        CARD_VALID("card_valid"),
        CVV_VALID("cvv_valid"),
        CARD_WRONG_LENGTH("card_wrong_length"),
        CARD_WRONG_VALUE("card_wrong_value"),
        CVV_WRONG_LENGTH("cvv_wrong_length"),
    }

    public enum class QrAllowCameraResultResult(public val originalValue: String) {
        ALLOWED("allowed"),
        DENIED("denied"),
        NO_DATA("no_data"),
    }

    /**
     * The three enums with OK and ERROR are separate types per event, even though their values
     * match. This keeps one event's result from being passed to another's report call.
     */
    public enum class RegistrationPhoneCheckLoadedResult(public val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    public enum class SavingsAccountLockMoneyResultResult(public val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    public enum class SkeletonsLoadedStatus(public val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * The five values are sent as their snake_case strings. Exactly one is reported per call of
     * reportTechUpdateDeviceIdResult.
     */
    public enum class TechUpdateDeviceIdResultResult(public val originalValue: String) {
        FAILED_TO_GET_FROM_METRICA("failed_to_get_from_metrica"),
        USE_METRICA_NO_UID("use_metrica_no_uid"),
        USE_FROM_AM_STASH("use_from_am_stash"),
        USE_FROM_OTHER_APP_PIN("use_from_other_app_pin"),
        USE_METRICA("use_metrica"),
    }

    public enum class TransactionsListLoadInitiatedLoadType(public val originalValue: String) {
        INITIAL("initial"),
        PTR("ptr"),
        LOAD_MORE("load_more"),
    }

    public enum class TransferAmountEditedScreen(public val originalValue: String) {
        START("start"),
        FINISH("finish"),
    }

    public enum class UpgradeDataEditExitType(public val originalValue: String) {
        NEXT("next"),
        PREV("prev"),
        CLOSE("close"),
        /**
         * Unlike every other value in these enums, this one uses a space rather than an
         * underscore. It must stay exactly "swipe shutter" to keep matching earlier events.
         */
        SWIPE_SHUTTER("swipe shutter"),
    }

    /**
     * The Boolean is stored as a Boolean value, not converted to a string.
     */
    public fun reportRegistrationPhoneCheckInitiated(usedSuggestedNumber: Boolean) {
        analytics.track("registration.phone.check.initiated", linkedMapOf(
          "used_suggested_number" to usedSuggestedNumber
        ))
    }

    public fun reportSavingsAccountLockMoneyOpened() {
        // The event name ends in "open", not "opened". The tracked string, not the function name,
        // is what must match downstream.
        analytics.track("savings.account.lock_money.open")
    }

    /**
     * A null list leaves the key out entirely, while an empty list is still sent as an empty
     * value. Callers can therefore tell "not provided" from "none".
     */
    public fun reportSkeletonsLoadInitiated(localSceletons: List<Any>?) {
        analytics.track("skeletons.load.initiated", LinkedHashMap<String, Any>(1).apply {
          if (localSceletons != null) { put("local_sceletons", localSceletons) }
        })
    }

    public fun reportTechUpdateDeviceIdPinDeviceIdsRead(deviceIds: String) {
        analytics.track("tech.update_device_id.pin_device_ids_read", linkedMapOf(
          "device_ids" to deviceIds
        ))
    }

    public fun reportUpgradeClickReady() {
        analytics.track("upgrade.click.ready")
    }

    public fun reportAutoTopupAskForTransfer(`action`: String) {
        analytics.track("auto_topup.binding.ask_for_transfer", linkedMapOf(
          "action" to action
        ))
    }

    public fun reportCardActivationInputValidationResult(validationResult:
        CardActivationInputValidationResultValidationResult) {
        // The enum is reduced to its originalValue before sending, so the payload holds a plain
        // string.
        analytics.track("card.activation.input_validation_result", linkedMapOf(
          "validation_result" to validationResult.originalValue
        ))
    }

    public fun reportCardMainScreenSbpayLoaded(accountType: String) {
        analytics.track("card.main_screen.sbpay.loaded", linkedMapOf(
          "account_type" to accountType
        ))
    }

    public fun reportCreditDepositPayClick(scenario: String?, creditType: String) {
        // Scenario is optional and dropped when null. Credit type is always sent, so the payload
        // has one or two keys.
        analytics.track("credit_deposit.pay.click", LinkedHashMap<String, Any>(2).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
        })
    }

    public fun reportForgotPinRepeatCodeError() {
        analytics.track("forgot_pin.repeat_code_error")
    }

    public fun reportMenuScreenSectionClick(name: String) {
        analytics.track("menu_screen.section.click", linkedMapOf(
          "name" to name
        ))
    }

    public fun reportProductScreenAllCardsInitiated() {
        analytics.track("product_screen.all_cards.initiated")
    }

    public fun reportQrAllowCameraResult(result: QrAllowCameraResultResult) {
        analytics.track("qr.allow_camera.result", linkedMapOf(
          "result" to result.originalValue
        ))
    }

    public fun reportRegistrationPhoneCheckLoaded(result: RegistrationPhoneCheckLoadedResult,
        error: String?) {
        // The map is typed String to Any, which cannot hold null, so optional fields are skipped
        // instead of stored as null. The result is always present; error appears only when
        // non-null.
        analytics.track("registration.phone.check.loaded", LinkedHashMap<String, Any>(2).apply {
          put("result", result.originalValue)
          if (error != null) { put("error", error) }
        })
    }

    public fun reportSavingsAccountLockMoneyResult(result: SavingsAccountLockMoneyResultResult) {
        analytics.track("savings.account.lock_money.result", linkedMapOf(
          "result" to result.originalValue
        ))
    }

    public fun reportSkeletonsLoaded(
        status: SkeletonsLoadedStatus,
        sceletonsToUpdate: List<Any>?,
        sceletonsToDelete: List<Any>?,
        error: String?,
    ) {
        // The initial capacity matches the most keys this event can carry: status plus three
        // optional fields. Entries keep the order in which they are put.
        analytics.track("skeletons.loaded", LinkedHashMap<String, Any>(4).apply {
          put("status", status.originalValue)
          if (sceletonsToUpdate != null) { put("sceletons_to_update", sceletonsToUpdate) }
          if (sceletonsToDelete != null) { put("sceletons_to_delete", sceletonsToDelete) }
          if (error != null) { put("error", error) }
        })
    }

    public fun reportTechUpdateDeviceIdResult(
        result: TechUpdateDeviceIdResultResult,
        metricaDeviceId: String?,
        ownDeviceId: String?,
        uid: String?,
    ) {
        // The result is always sent. Each id is added only when known, so a payload may hold the
        // result alone.
        analytics.track("tech.update_device_id.result", LinkedHashMap<String, Any>(4).apply {
          put("result", result.originalValue)
          if (metricaDeviceId != null) { put("metrica_device_id", metricaDeviceId) }
          if (ownDeviceId != null) { put("own_device_id", ownDeviceId) }
          if (uid != null) { put("uid", uid) }
        })
    }

    public fun reportTransactionsListLoadInitiated(
        pendingLimit: Int,
        regularLimit: Int,
        product: String?,
        agreementId: String?,
        loadType: TransactionsListLoadInitiatedLoadType,
        loadCount: Int,
    ) {
        // All four non-null fields are always sent. Product and agreement id are dropped when
        // null, giving four to six keys in put order.
        analytics.track("transactions.list.load.initiated", LinkedHashMap<String, Any>(6).apply {
          put("pending_limit", pendingLimit)
          put("regular_limit", regularLimit)
          if (product != null) { put("product", product) }
          if (agreementId != null) { put("agreement_id", agreementId) }
          put("load_type", loadType.originalValue)
          put("load_count", loadCount)
        })
    }

    public fun reportUpgradeDataEdit(
        field: UpgradeDataEditField,
        wasBlank: Boolean,
        isBlank: Boolean,
        hasChanged: Boolean,
        inputType: UpgradeDataEditInputType?,
        isValid: Boolean,
        exitType: UpgradeDataEditExitType,
    ) {
        // The keys of this event contain spaces ("was blank", "exit type"), unlike the snake_case
        // keys used elsewhere. Renaming them would split the event's data under new keys.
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

    public fun reportAutoTopupOtherBankAppInstallAction(`action`: String) {
        analytics.track("auto_topup.binding.other_bank_app_install.action", linkedMapOf(
          "action" to action
        ))
    }

    public fun reportCardActivationSetPin() {
        analytics.track("card.activation.set_pin")
    }

    public fun reportCardMainScreenToggleShown(`key`: String, isToggled: Boolean) {
        // This sends "toggle.show", which is a separate event from "card.main_screen.toggled" sent
        // by reportCardMainScreenToggled. Both carry the same key and is_toggled fields.
        analytics.track("card.main_screen.toggle.show", LinkedHashMap<String, Any>(2).apply {
          put("key", key)
          put("is_toggled", isToggled)
        })
    }

    public fun reportCreditDepositPaymentResult(
        scenario: String?,
        creditType: String,
        status: CreditDepositPaymentResultStatus,
    ) {
        analytics.track("credit_deposit.payment_result", LinkedHashMap<String, Any>(3).apply {
          // The same scenario and credit type pattern as the other credit_deposit events, with
          // status always added last.
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
          put("status", status.originalValue)
        })
    }

    public fun reportForgotPinShow2fa() {
        analytics.track("forgot_pin.show_2fa")
    }

    public fun reportKycOnlineSubmitRequestResult(result: KycOnlineSubmitRequestResultResult) {
        analytics.track("kyc_online.submit.request.result", linkedMapOf(
          "result" to result.originalValue
        ))
    }

    public fun reportMenuScreenNfcClick() {
        // The event name includes a "section" segment that the function name omits.
        analytics.track("menu_screen.section.nfc.click")
    }

    public fun reportProductsScreenClosed() {
        // The event name uses "products_screen.close", not "closed".
        analytics.track("products_screen.close")
    }

    public fun reportQrCameraClosed() {
        analytics.track("qr.camera.closed")
    }

    public fun reportSavingsAccountPercentScroll() {
        analytics.track("savings.account.percent.scroll")
    }

    public fun reportBankAuthProxyLoadingFinished(duration: String) {
        analytics.track("tech.webview.bank_auth_proxy_loading.finished", linkedMapOf(
          "duration" to duration
        ))
    }

    public fun reportTransactionsListLoadResult(
        result: TransactionsListLoadResultResult,
        error: String?,
        loadDepth: Int,
    ) {
        // Load depth is always sent as an Int, even when the result carries an error.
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

    public fun reportCardMainScreenToggled(`key`: String, isToggled: Boolean) {
        analytics.track("card.main_screen.toggled", LinkedHashMap<String, Any>(2).apply {
          put("key", key)
          put("is_toggled", isToggled)
        })
    }

    public fun reportCreditDepositPayment3dsCloseClick(scenario: String?, creditType: String) {
        analytics.track("credit_deposit.payment_result.3ds.close.click", LinkedHashMap<String, Any>(2).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
        })
    }

    public fun reportForgotPinShowBiometrySetup() {
        analytics.track("forgot_pin.show_biometry_setup")
    }

    public fun reportLaunch(
        launchSource: String,
        userAgent: String,
        screenRequested: LaunchScreenRequested,
        deeplinkAction: String?,
        deeplinkUri: String?,
        deeplinkParams: Map<String, Any>?,
        isScreenReaderActive: Boolean?,
    ) {
        // Launch source, user agent and requested screen are always present. The four deeplink and
        // accessibility fields are added only when non-null.
        analytics.track("launch", LinkedHashMap<String, Any>(7).apply {
          put("launch_source", launchSource)
          put("user_agent", userAgent)
          put("screen_requested", screenRequested.originalValue)
          if (deeplinkAction != null) { put("deeplink_action", deeplinkAction) }
          if (deeplinkUri != null) { put("deeplink_uri", deeplinkUri) }
          // The deeplink parameters go in as a nested map rather than being flattened into this
          // payload.
          if (deeplinkParams != null) { put("deeplink_params", deeplinkParams) }
          // Being nullable, this distinguishes an unknown screen reader state (key absent) from a
          // known false.
          if (isScreenReaderActive != null) { put("is_screen_reader_active", isScreenReaderActive) }
        })
    }

    public fun reportMenuScreenNfcShown() {
        analytics.track("menu_screen.section.nfc.shown")
    }

    public fun reportProductsScreenDivHidden(
        cardId: String,
        requestId: String?,
        duration: String,
        testIds: String?,
    ) {
        // Duration is passed through as a String exactly as the caller formatted it. No conversion
        // happens here.
        analytics.track("products_screen.div.hidden", LinkedHashMap<String, Any>(4).apply {
          put("card_id", cardId)
          if (requestId != null) { put("request_id", requestId) }
          put("duration", duration)
          if (testIds != null) { put("test_ids", testIds) }
        })
    }

    public fun reportQrCameraLightningClicked(status: QrCameraLightningClickedStatus) {
        analytics.track("qr.camera.lightning.clicked", linkedMapOf(
          "status" to status.originalValue
        ))
    }

    public fun reportRegistrationPhoneConfirmationCodeCheck(
        result: RegistrationPhoneConfirmationCodeCheckResult,
        error: String?,
        attempt: Int,
    ) {
        // The attempt count is always sent alongside the result. Error appears only when non-null.
        analytics.track("registration.phone.confirmation_code.check", LinkedHashMap<String, Any>(3).apply {
          put("result", result.originalValue)
          if (error != null) { put("error", error) }
          put("attempt", attempt)
        })
    }

    public fun reportSavingsAccountProfitInfo(text: String?) {
        // With a null text, the event is still tracked, just with an empty map.
        analytics.track("savings.account.profit_info", LinkedHashMap<String, Any>(1).apply {
          if (text != null) { put("text", text) }
        })
    }

    public fun reportSmallScreenTopupButtonClick(`action`: String?) {
        // With a null action, the event is still tracked with an empty map, the same as
        // profit_info.
        analytics.track("small_screen_topup.button_click", LinkedHashMap<String, Any>(1).apply {
          if (action != null) { put("action", action) }
        })
    }

    public fun reportBankAuthProxyLoadingInitiated() {
        analytics.track("tech.webview.bank_auth_proxy_loading.initiated")
    }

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

    public fun reportCreditDepositPaymentResultCloseClick(scenario: String?, creditType: String) {
        analytics.track("credit_deposit.payment_result.close.click", LinkedHashMap<String, Any>(2).apply {
          if (scenario != null) { put("scenario", scenario) }
          put("credit_type", creditType)
        })
    }

    public fun reportForgotPinShowCreateCode() {
        analytics.track("forgot_pin.show_create_code")
    }

    public fun reportMerchantOffersBannerHidden(
        cardId: String,
        requestId: String?,
        duration: String,
        testIds: String?,
    ) {
        // This has the same field layout as products_screen.div.hidden, but it is tracked under
        // its own event name.
        analytics.track("merchant_offers.banner.hidden", LinkedHashMap<String, Any>(4).apply {
          put("card_id", cardId)
          if (requestId != null) { put("request_id", requestId) }
          put("duration", duration)
          if (testIds != null) { put("test_ids", testIds) }
        })
    }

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

    public fun reportWebviewCookieStorage(
        url: String,
        cookies: List<Any>,
        headers: List<Any>,
    ) {
        // The url and both lists are always sent, even when a list is empty.
        analytics.track("tech.webview.cookie_storage", LinkedHashMap<String, Any>(3).apply {
          put("url", url)
          put("cookies", cookies)
          put("headers", headers)
        })
    }

    public fun reportTransferAmountEdited(
        newValue: String,
        screen: TransferAmountEditedScreen,
        transferSessionId: String,
    ) {
        // All three fields are required. The screen enum is sent by its originalValue, "start" or
        // "finish".
        analytics.track("transfer.amount_edited", LinkedHashMap<String, Any>(3).apply {
          put("new_value", newValue)
          put("screen", screen.originalValue)
          put("transfer_session_id", transferSessionId)
        })
    }

    public fun reportUpgradeDataShow(
        validationStatus: UpgradeDataShowValidationStatus,
        name: Map<String, Any>,
        lastName: Map<String, Any>,
        middleName: Map<String, Any>,
        birthday: Map<String, Any>,
        passport: Map<String, Any>,
        inn: Map<String, Any>,
    ) {
        // This event also uses spaced keys. Each field value is a whole map placed as a nested
        // object, so the payload is seven keys deep by one level.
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

    public fun reportCardMainScreenUnfreezeResult(
        productId: CardMainScreenUnfreezeResultProductId,
        result: CardMainScreenUnfreezeResultResult,
        error: String?,
    ) {
        // Product id and result are both enums reduced to their originalValue strings. Error is
        // added only when non-null.
        analytics.track("card.main_screen.unfreeze.result", LinkedHashMap<String, Any>(3).apply {
          put("product_id", productId.originalValue)
          put("result", result.originalValue)
          if (error != null) { put("error", error) }
        })
    }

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

    public fun reportMerchantOffersBannerShown(
        cardId: String,
        requestId: String?,
        testIds: String?,
    ) {
        // This has the same field layout as products_screen.div.shown: card id always, request and
        // test ids optional.
        analytics.track("merchant_offers.banner.shown", LinkedHashMap<String, Any>(3).apply {
          put("card_id", cardId)
          if (requestId != null) { put("request_id", requestId) }
          if (testIds != null) { put("test_ids", testIds) }
        })
    }

    public fun reportProductsScreenInitiated() {
        analytics.track("products_screen.initiated")
    }

    public fun reportQrDeleteSubscriptionInitiated(agreementId: String?, subscriptionId: String?) {
        // Both ids are optional, so the event may be tracked with an empty map.
        analytics.track("qr.delete_subscription.initiated", LinkedHashMap<String, Any>(2).apply {
          if (agreementId != null) { put("agreement_id", agreementId) }
          if (subscriptionId != null) { put("subscription_id", subscriptionId) }
        })
    }
}
