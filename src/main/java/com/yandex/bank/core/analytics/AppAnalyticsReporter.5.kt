package com.yandex.bank.core.analytics

import tracking.EventTracker

class AppAnalyticsReporter(
    @JvmField val analytics: EventTracker
) {
    /* Balance */

    fun reportBalanceRequestInitiated() {
        analytics.reportEvent("balance_request.initiated")
    }

    fun reportBalanceRequestResult(result: BalanceRequestResultResult, error: String? = null) {
        // LinkedHashMap keeps parameters in insertion order. The constructor argument is only a
        // capacity hint matching the largest possible key count, so adding a key does not require
        // changing it for the map to work.
        val map = LinkedHashMap<String, Any>(2)
        // Enums are reported by originalValue, not by constant name. Renaming OK leaves the
        // reported data unchanged, while changing "ok" changes it.
        map["result"] = result.originalValue
        // A null error leaves the key out instead of sending null, because the map holds only
        // non-null values.
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("balance_request.result", map)
    }

    /* Phone change */

    fun reportChangePhoneStateChanged(state: ChangePhoneStateChangedState) {
        val map = LinkedHashMap<String, Any>(1)
        map["state"] = state.originalValue
        analytics.reportEvent("change_phone.state.changed", map)
    }

    fun reportChangePhonePushMessageRemovePin() {
        analytics.reportEvent("change_phone.push_message.result.remove_pin")
    }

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

    fun reportEsiaLaunchBrowserLaunchUrl(uri: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["uri"] = uri
        analytics.reportEvent("esia.launch_browser.launch_url", map)
    }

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
        val map = LinkedHashMap<String, Any>(1)
        // Sent as a Boolean value, not as the string "true" or "false".
        map["is_checked"] = isChecked
        analytics.reportEvent("settings.haptic_feedback.change", map)
    }

    /* Public events */

    fun reportPublicEventsNotify(event: PublicEventsNotifyEvent, params: Map<String, Any>?) {
        // params is nested as a single value under "params", not merged into the top-level map, so
        // its keys cannot clash with "event". It has no default, so callers pass null explicitly
        // to leave it out.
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

    fun reportPublicEventsSubscriptionFinished(error: String? = null) {
        // With a null error the event still goes out with an empty map rather than through the
        // single-argument reportEvent used for events without parameters.
        val map = LinkedHashMap<String, Any>(1)
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("public_events.subscription.finished", map)
    }

    /* QR Subscription */

    fun reportQrSubscriptionLoaded(result: QrSubscriptionLoadedResult, error: String? = null) {
        val map = LinkedHashMap<String, Any>(2)
        map["result"] = result.originalValue
        if (error != null) {
            map["error"] = error
        }
        analytics.reportEvent("qr.subscription.loaded", map)
    }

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

    fun reportPaymentMobileServicesSuccessScreenClick(button: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["button"] = button
        analytics.reportEvent("payment.mobile_services.success_screen_click", map)
    }

    /* Settings */

    fun reportSettingsOpened(source: SettingsOpenedSource) {
        val map = LinkedHashMap<String, Any>(1)
        map["source"] = source.originalValue
        analytics.reportEvent("settings.opened", map)
    }

    fun reportSettingsLoaded(error: String? = null, settings: String? = null) {
        // Both keys are optional; with neither set the event carries an empty map.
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
     * booleanValue has no default, so every caller states it, passing null to leave boolean_value
     * out. key and title are always sent.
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

    fun reportSettingsHidingBalancesChange(action: SettingsHidingBalancesChangeAction) {
        val map = LinkedHashMap<String, Any>(1)
        map["action"] = action.originalValue
        analytics.reportEvent("settings.hiding_balances.change", map)
    }

    /* Tech */

    fun reportTechFontScale(fontScale: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["font_scale"] = fontScale
        analytics.reportEvent("tech.font_scale", map)
    }

    fun reportTechFullscreenLoaded(
        screen: TechFullscreenLoadedScreen,
        fullscreenCount: Int,
        fullscreenNames: List<Any>
    ) {
        val map = LinkedHashMap<String, Any>(3)
        map["screen"] = screen.originalValue
        // fullscreen_count is sent as given and is not derived from fullscreenNames.size, so the
        // caller keeps the two consistent. The names go in as one list value, not joined into a
        // string.
        map["fullscreen_count"] = fullscreenCount
        map["fullscreen_names"] = fullscreenNames
        analytics.reportEvent("tech.fullscreen.loaded", map)
    }

    fun reportTechDeeplinkOverrided(from: String, to: String) {
        val map = LinkedHashMap<String, Any>(2)
        map["from"] = from
        map["to"] = to
        analytics.reportEvent("tech.deeplink.overrided", map)
    }

    fun reportTechDeviceIdReadBackup(data: String? = null) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("tech.device_id_read_backup", map)
    }

    fun reportTechDeviceIdRecoverFromBackup(data: String? = null) {
        val map = LinkedHashMap<String, Any>(1)
        if (data != null) {
            map["data"] = data
        }
        analytics.reportEvent("tech.device_id_recover_from_backup", map)
    }

    /**
     * data defaults to null but comes before the required result, so a Kotlin caller that omits
     * data must name the argument, e.g. reportTechDeviceIdSaveBackup(result = ...).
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
        val map = LinkedHashMap<String, Any>(1)
        if (purchaseToken != null) {
            map["purchase_token"] = purchaseToken
        }
        // The trailing 2 is part of the event name; "topup.payment.initiated" without it would be
        // a different event.
        analytics.reportEvent("topup.payment.initiated2", map)
    }

    fun reportTopupPaymentCvcvRequestCheckInitiated(purchaseToken: String? = null) {
        val map = LinkedHashMap<String, Any>(1)
        if (purchaseToken != null) {
            map["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.cvcv_request.check.initiated", map)
    }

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
        // amount is nullable with no default, so callers always pass it. Only amount can be left
        // out; behaviour and transfer_session_id are always sent.
        val map = LinkedHashMap<String, Any>(3)
        map["behaviour"] = behaviour.originalValue
        if (amount != null) {
            map["amount"] = amount
        }
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.suggest_click", map)
    }

    fun reportTransferSuggestsShown(suggests: String, transferSessionId: String) {
        val map = LinkedHashMap<String, Any>(2)
        map["suggests"] = suggests
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.suggests_shown", map)
    }

    /* Transfer sending accounts */

    fun reportTransferSendingAccountsClick(transferSessionId: String) {
        val map = LinkedHashMap<String, Any>(1)
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.sending_accounts.click", map)
    }

    /**
     * account and bankId default to null but transferSessionId does not, so it must be passed by
     * name when they are omitted. transfer_session_id is always sent; the other two keys appear
     * only when non-null.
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
        // The trailing 2 belongs to the event name, like the other names here ending in 2 or _2.
        analytics.reportEvent("transfer.sending_accounts.select.initiated2", map)
    }

    /**
     * accountsList and banksList default to null ahead of the required transferSessionId, so that
     * argument must be named when they are left out.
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
        val map = LinkedHashMap<String, Any>(2)
        map["accounts_list"] = accountsList
        map["transfer_session_id"] = transferSessionId
        analytics.reportEvent("transfer.receiver_accounts.shown2", map)
    }

    /* Card Samsung Pay */

    fun reportCardSamsungpayActivationShown() {
        analytics.reportEvent("card.main_screen.samsungpay.activation.show")
    }

    fun reportCardSamsungpayInitialization(result: CardMainScreenSamsungpayInitializationResult) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("card.main_screen.samsungpay.initialization", map)
    }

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
     * error is required and always sent. The two codes go in as Int values, not strings, and each
     * of the three optional keys is dropped when null.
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
        val map = LinkedHashMap<String, Any>(3)
        map["result"] = result.originalValue
        // A null dataChanged omits data_changed entirely, so "no value" stays distinct from false.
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
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("change_pin.check_pin_token_from_new_code", map)
    }

    fun reportChangePinCheckPinTokenFromOldCode(result: ChangePinCheckPinTokenFromOldCodeResult) {
        val map = LinkedHashMap<String, Any>(1)
        map["result"] = result.originalValue
        analytics.reportEvent("change_pin.check_pin_token_from_old_code", map)
    }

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

    fun reportMe2mePullDebitPermissionStateToggled(state: Me2mePullDebitPermissionStateToggledState) {
        val map = LinkedHashMap<String, Any>(1)
        map["state"] = state.originalValue
        analytics.reportEvent("me2me_pull_debit.permission_state.toggled", map)
    }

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
     * type is optional. When null the event carries an empty map; otherwise it carries
     * type.originalValue.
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
     * error defaults to null but comes before the required result, so callers that leave error out
     * must pass result by name.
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
        val map = LinkedHashMap<String, Any>(1)
        map["raw_stash"] = rawStash
        analytics.reportEvent("pin_code.get_passport_stash_2", map)
    }

    /**
     * originalValue is the exact string placed in the event parameters. Constant names may change
     * freely; changing these strings changes the reported data.
     */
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

    /**
     * Each constant maps to its own reported string, so the strings must stay distinct for the
     * outcomes to be told apart.
     */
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

    /**
     * UNKNOWN is reported as a third result, separate from ok and error.
     */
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
}
