package com.yandex.bank.core.analytics

import tracking.EventTracker

/**
 * Each method sends one fixed event name, and keys are sent exactly as written. Renaming an event
 * string or key, including the camelCase ones such as "isBiometryEnabled" and
 * "paymentMethodsCount", changes what reaches the tracker. Params are built in a LinkedHashMap, so
 * keys keep their insertion order. Optional arguments that are null are left out of the map rather
 * than stored as null, because the map holds non-null Any values.
 */
class AppAnalyticsReporter(val analytics: EventTracker){

    /**
     * The reported value is originalValue, not the constant name. Renaming a constant leaves
     * events unchanged, but editing originalValue changes the string sent.
     */
    enum class CardMainScreenFreezeResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * UNKNOWN is a valid reported value, so this enum always has a product_id to send.
     */
    enum class CardMainScreenFreezeResultProductId(val originalValue: String) {
        WALLET("wallet"),
        PRO("pro"),
        CREDLIM("credlim"),
        SPLIT("split"),
        UNKNOWN("unknown")
    }

    enum class EnterPinCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * TWO_FA is a third outcome besides OK and ERROR for the confirm result.
     */
    enum class Me2mePullDebitAutoPullScreenConfirmResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        TWO_FA("two_fa")
    }

    enum class PublicApiPaymentsMethodsUpdate2ResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * NOT_CORRECT is distinct from ERROR and is sent as "not_correct".
     */
    enum class SecondFactorAuthPhoneConfirmationCodeCheckResult(val originalValue: String) {
        OK("ok"),
        NOT_CORRECT("not_correct"),
        ERROR("error")
    }

    /**
     * CANCEL and UNKNOWN extend the usual OK and ERROR pair for the 3ds close result.
     */
    enum class TopupPayment3dsCloseResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        CANCEL("cancel"),
        UNKNOWN("unknown")
    }

    enum class TransferPhoneOtherBankLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ChangePhoneConfirmationCodeResendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * result is required. error, product_id and type are each added only when non-null, so this
     * event carries between 1 and 4 keys.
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

    fun reportCardMainScreenInitiated() {
        analytics.reportSimpleEvent("card.main_screen.initiated")
    }

    /**
     * product_id and result are always sent. Their order in the map is product_id first, then
     * result, then error if present.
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

    fun reportEnterPinCheckPinToken(result: EnterPinCheckPinTokenResult) {
        val params = LinkedHashMap<String, Any>(1)
        params["result"] = result.originalValue
        analytics.reportEvent("enter_pin.check_pin_token", params)
    }

    /**
     * The flag is sent under the camelCase key "isBiometryEnabled" to the event "enter_pin.show".
     * Both strings differ from the method name's wording.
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
     * activityClass is sent as the raw String passed in.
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
     * All three arguments are optional. If every one is null, an empty map is still passed to
     * reportEvent rather than switching to reportSimpleEvent.
     */
    fun reportEsiaBrowserResult(hasData: Boolean?, action: String?, error: String?) {
        val params = LinkedHashMap<String, Any>(3)
        // hasData is stored as a Boolean, not its string form, so the tracker receives a typed
        // value.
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

    fun reportMe2mePullDebitPermissionApprove(bankName: String,
        approve: Me2mePullDebitPermissionListChangeApproveApprove) {
        val params = LinkedHashMap<String, Any>(2)
        params["bank_name"] = bankName
        params["approve"] = approve.originalValue
        analytics.reportEvent("me2me_pull_debit.permission_list.change.approve", params)
    }

    fun reportMe2mePullDebitAutoPullOpened(bankId: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["bank_id"] = bankId
        analytics.reportEvent("me2me_pull_debit.auto_pull_screen.open", params)
    }

    /**
     * agreement_id appears only when non-null, so result alone is reported when no agreement id
     * exists.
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

    fun reportPaymentMobileServicesProvidersLoaded(result: PaymentMobileServicesProvidersLoadedResult,
        error: String?) {
        val params = LinkedHashMap<String, Any>(2)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("payment.mobile_services.providers_loaded", params)
    }

    fun reportPaymentMobileServicesProvidersShown(providers: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["providers"] = providers
        analytics.reportEvent("payment.mobile_services.providers_shown", params)
    }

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

    fun reportKycOnlineLocationRequestResult(result: KycOnlineLocationRequestResultResult) {
        val params = LinkedHashMap<String, Any>(1)
        params["result"] = result.originalValue
        analytics.reportEvent("kyc_online.location.request.result", params)
    }

    /**
     * The "2" is only in the method name. The event sent is
     * "public_api.payments_methods_update.initiated", the same prefix used by
     * reportPublicApiPaymentsMethodsUpdateResult, not the "update2" prefix.
     */
    fun reportPublicApiPaymentsMethodsUpdateInitiated2() {
        analytics.reportSimpleEvent("public_api.payments_methods_update.initiated")
    }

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

    fun reportSavingsAddGoalSaveInitiated(value: String, date: String) {
        val params = LinkedHashMap<String, Any>(2)
        params["value"] = value
        params["date"] = date
        analytics.reportEvent("savings.account.add_goal.save.initiated", params)
    }

    /**
     * value and date are required and added after the optional error. With error present the order
     * is result, error, value, date.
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
     * Both counts are optional Ints and are sent as numbers when present. A count of 0 is still
     * reported, because only null is skipped.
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
     * The code is sent as an Int exactly as received. No mapping to a name happens here.
     */
    fun reportBiometryPromptError(errorCode: Int) {
        val params = LinkedHashMap<String, Any>(1)
        params["error_code"] = errorCode
        analytics.reportEvent("tech.biometry.prompt.error", params)
    }

    fun reportTechCameraEvent(action: String, cameraType: String) {
        val params = LinkedHashMap<String, Any>(2)
        params["action"] = action
        params["camera_type"] = cameraType
        analytics.reportEvent("tech.camera_event", params)
    }

    /**
     * A null host sends the event with an empty params map, so the event is recorded even when no
     * host is known.
     */
    fun reportTechCannotFindHost(host: String?) {
        val params = LinkedHashMap<String, Any>(1)
        if (host != null) {
            params["host"] = host
        }
        analytics.reportEvent("tech.cannot_find_host", params)
    }

    /**
     * Both reasons may be null, but state is always added. The caller's map is placed into params
     * by reference as a nested value, not flattened into top-level keys.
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
        // Put last, so in the ordered map it follows reason and update_reason whenever those are
        // present.
        params["state"] = state
        analytics.reportEvent("tech.config_state", params)
    }

    /**
     * attempt is always sent, even on OK, while error appears only when non-null.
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

    fun reportSecondFactorAuthCodeResend(result: SecondFactorAuthPhoneConfirmationCodeResendResult) {
        val params = LinkedHashMap<String, Any>(1)
        params["result"] = result.originalValue
        analytics.reportEvent("second_factor_auth.phone.confirmation_code.resend", params)
    }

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
     * error comes first in insertion order and is optional. key and title are always present.
     * booleanValue is omitted when null, so settings without a Boolean value send only key and
     * title.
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

    fun reportAutoTopupAccountSelected(nspkId: String) {
        val params = LinkedHashMap<String, Any>(1)
        params["nspk_id"] = nspkId
        analytics.reportEvent("auto_topup.settings.selected_account", params)
    }

    /**
     * autotopup_type is an Int here, and an optional Int in reportAutoTopupValidationError under
     * the same key.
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
     * Every argument is optional. A call with all nulls still reports the event with no params.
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
     * purchase_token is omitted when null. The open, close and cvcv_request events below follow
     * the same rule, so only events with a non-null token can be matched by it.
     */
    fun reportTopupPayment3dsOpened(purchaseToken: String?) {
        val params = LinkedHashMap<String, Any>(1)
        if (purchaseToken != null) {
            params["purchase_token"] = purchaseToken
        }
        analytics.reportEvent("topup.payment.3ds.open", params)
    }

    /**
     * result is always present. error and purchase_token are independent, so any mix of them may
     * appear.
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
     * Every transfer event in this class carries transfer_session_id as a required String, so each
     * one includes the session id.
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

    /**
     * bank_idx is sent as an Int next to bank_name. Both are taken as given, with no range check
     * here.
     */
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
     * receiver_found is a nullable Boolean. It is omitted when null, so only true and false values
     * are ever reported.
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
     * The event name ends in "initiated2". The trailing 2 is part of the reported name and must
     * stay as written.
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
     * ask_pin is sent as a Boolean value.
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

    fun reportChangePhoneCodeResend(result: ChangePhoneConfirmationCodeResendResult,
        error: String?) {
        val params = LinkedHashMap<String, Any>(2)
        params["result"] = result.originalValue
        if (error != null) {
            params["error"] = error
        }
        analytics.reportEvent("change_phone.confirmation_code.resend", params)
    }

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
}
