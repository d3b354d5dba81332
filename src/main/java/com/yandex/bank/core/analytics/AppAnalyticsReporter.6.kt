package com.yandex.bank.core.analytics

import io.appmetrica.analytics.IReporterYandex
import tracking.EventTracker

/**
 * Each method builds a LinkedHashMap with string keys and hands it to `analytics.reportEvent`
 * under a fixed event name. Insertion order is kept, so parameters iterate in the order they are
 * put. The map's value type is non-null `Any`, so a null argument cannot be stored; such keys are
 * left out instead of being sent as null.
 */
@Suppress("TooManyFunctions", "LargeClass")
internal class AppAnalyticsReporter(
    val appMetricaReporter: IReporterYandex,
    val analytics: EventTracker
) {

    /**
     * The reported value is `originalValue`, not the constant name. Renaming a constant changes
     * nothing on the wire, but editing `originalValue` changes what is recorded.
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
     * SKIP is a third outcome alongside ok and error, and is reported as "skip".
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
     * `originalValue` is what is sent in the "reason" key of tech.fullscreen.skip.
     */
    enum class TechFullscreenSkipReason(val originalValue: String) {
        ALREADY_SHOWN("already_shown"),
        NO_ACTION("no_action"),
        WRONG_DEEPLINK("wrong_deeplink")
    }

    /**
     * `originalValue` is what is sent in the "screen" key of tech.fullscreen.skip.
     */
    enum class TechFullscreenSkipScreen(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        MERCHANT_OFFERS("merchant_offers")
    }

    /**
     * `originalValue` is what is sent in the "trigger" key of
     * tech.get_remote_config.blocking.result.
     */
    enum class TechGetRemoteConfigBlockingResultTrigger(val originalValue: String) {
        PIN_CHECK("pin_check"),
        INITIAL_SCREEN("initial_screen")
    }

    /**
     * These wire values contain spaces rather than underscores, unlike the other enums here. Match
     * them exactly when filtering on the error key.
     */
    enum class TopupPaymentResultError(val originalValue: String) {
        AMOUNT_LOWER_THAN_MIN("amount lower than min"),
        AMOUNT_GREATER_THAN_MAX("amount greater than max"),
        PAYMENT_FAILED("payment failed"),
        EMPTY_PAYMENT_METHOD("empty payment method"),
        LIMITS_EXCEEDED("limits exceeded")
    }

    /**
     * CANCEL is sent as "cancel" and is distinct from ERROR. The optional error key is independent
     * of which result is chosen.
     */
    enum class TopupPaymentResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        CANCEL("cancel")
    }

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
     * Either key may be missing, and with both arguments null an empty map is still reported under
     * the event name.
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

    /**
     * Events without parameters call `reportEvent` with the name alone, and no map is built.
     */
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
     * The "_2" suffix is part of the reported event name. The pin_code backup methods each send
     * `data` only when it is non-null.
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

    fun pushNotificationsActionStart(
        action: PushNotificationsActionStartAction
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["action"] = action.originalValue
        analytics.reportEvent("push_notifications.action_start", map)
    }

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

    fun setupPinBiometryResult(
        result: SetupPinBiometryResultResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("setup_pin.biometry_result", map)
    }

    /**
     * `screen` and `reason` are always sent. For example, (DASHBOARD, WRONG_DEEPLINK, null) gives
     * screen="dashboard" and reason="wrong_deeplink", with no payload key.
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
     * Only `result` is always sent. For example, (ERROR, AMOUNT_LOWER_THAN_MIN, null, "t") yields
     * result="error", error="amount lower than min" and purchase_token="t", with no message key. A
     * call with just OK yields a single key, result="ok".
     */
    fun topupPaymentResult(
        result: TopupPaymentResultResult,
        error: TopupPaymentResultError? = null,
        message: String? = null,
        purchaseToken: String? = null
    ) {
        // The capacity argument is the most keys this method can add. It is only a sizing hint,
        // and the map still grows if more keys are put later.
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

    fun transferWidgetClick(
        text: String,
        transferSessionId: String
    ) {
        val map = LinkedHashMap<String, Any>(2)
        map["text"] = text
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.widget.click", map)
    }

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

    /**
     * The tracker records this literal, not the method name, so the spelling inside the string is
     * what gets reported. Renaming the method leaves the event unchanged.
     */
    fun kycOnlinePhotoDownloadOpenLongWaiting() {
        analytics.reportEvent("kyc_online.photo.download.open.long_waitnig")
    }

    fun me2mePullDebitScreenOpen() {
        analytics.reportEvent("me2me_pull_debit.screen.open")
    }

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
     * The Boolean flags are stored as Boolean values, not strings. `notifications_enabled` is
     * always present, while `notification_channel` and `ack_required` appear only when non-null.
     */
    fun pushNotificationsHandleBankPushInfo(
        wrappedDeeplink: String,
        shownByFirebase: Boolean,
        shownByHuawei: Boolean,
        notificationChannel: String? = null,
        notificationsEnabled: Boolean,
        ackRequired: Boolean? = null
    ) {
        // Six keys are the most this event can carry, which happens when both optional arguments
        // are non-null.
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

    fun setupPinCheckPinToken(
        result: SetupPinCheckPinTokenResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("setup_pin.check_pin_token", map)
    }

    /**
     * These keys are sent as written, in camelCase, while most events here use snake_case. Copy
     * each key exactly as it appears in its own method; only the literal strings reach the
     * tracker.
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

    fun techGetRemoteConfigInitiated(
        trigger: TechGetRemoteConfigInitiatedTrigger
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["trigger"] = trigger.originalValue
        analytics.reportEvent("tech.get_remote_config.initiated", map)
    }

    /**
     * The required `type`, `agreementId` and `paymentMethodId` come after defaulted parameters. A
     * positional call must therefore also pass `error` and `autoTopUpId`, so callers that skip
     * them need named arguments.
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
        // Seven keys is the maximum, reached when all four optional arguments are non-null.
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

    fun transfersDashboardBottomSheetInitiated(
        state: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["state"] = state
        analytics.reportEvent("transfers_dashboard.bottom_sheet.initiated", map)
    }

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

    fun me2mePullDebitStateStatus(
        result: Me2mePullDebitStateStatusResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("me2me_pull_debit.state.status", map)
    }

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
     * All three keys are optional, so this event can be reported with an empty map.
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
     * Here `name` is required even though it follows the defaulted `error`. A positional call must
     * pass `error` explicitly, possibly as null.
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
     * The caller's `parameters` map is put as a single nested value under "parameters", not merged
     * into the top-level keys.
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
     * `autoTopUpId` is the only key always present. Every other key, including `state`, is added
     * only when its argument is non-null.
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
     * `state` and `result` are always present, and `error` only when non-null.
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

    fun authenticationInternalPinAuthInterceptorError(
        value: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["value"] = value
        analytics.reportEvent("authentication.internal_pin_auth_interceptor_error", map)
    }

    /**
     * `error` is added only when non-null, so a successful result is usually sent as the single
     * key `result`.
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
     * `result` is always sent and is put last, after the optional `error` and `result_deeplink`.
     * The event name carries "external_navigation_target", which differs from this method name.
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
     * With both arguments null, the event is reported with an empty map.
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

    fun setupPinSavePinResult(
        result: SetupPinSavePinResultResult
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("setup_pin.save_pin_result", map)
    }

    /**
     * `result` is put after the optional `device_id` and `app`. With both of those null, the map
     * holds only `result`.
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
     * `title` is always the first key. The other eight are added in declaration order, each only
     * when non-null, so a call with only a title sends one key.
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
        // Nine keys is the maximum, reached when all eight optional arguments are non-null.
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

    fun me2mePullDebitWidgetClick(
        text: String
    ) {
        val map = LinkedHashMap<String, Any>(1)
        map["text"] = text
        analytics.reportEvent("me2me_pull_debit.widget.click", map)
    }

}
