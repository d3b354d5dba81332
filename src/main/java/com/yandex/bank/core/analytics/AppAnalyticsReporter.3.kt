package com.yandex.bank.core.analytics

import tracking.EventTracker

/**
 * Each method sends exactly one event to the EventTracker under a fixed name. Event names,
 * parameter keys and enum wire values are sent verbatim, so changing any of them changes what is
 * recorded rather than just how the code reads. Parameters are built as LinkedHashMaps, so keys
 * reach the tracker in the order they are put, and the initial capacity matches the largest number
 * of keys a call can add.
 */
class AppAnalyticsReporter(
    val analytics: EventTracker
) {
    /**
     * The result is always sent. The error is added only when it is non-null, because the map
     * holds non-null values; an empty string is still sent. For example, (ERROR, "timeout") gives
     * {"result": "error", "error": "timeout"}, and (OK, null) gives {"result": "ok"}.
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

    fun reportDisableBiometryDone() {
        analytics.track("disable_biometry.done")
    }

    fun reportEnableBiometryDone() {
        analytics.track("enable_biometry.done")
    }

    /**
     * Events without parameters call the single-argument track; this one always carries exactly
     * one key.
     */
    fun reportEnableBiometryCheckPinToken(result: EnableBiometryCheckPinTokenResult) {
        analytics.track(
            "enable_biometry.check_pin_token",
            LinkedHashMap<String, Any>(1).apply {
                put("result", result.originalValue)
            }
        )
    }

    fun reportCardMainScreenDetailsCopy(field: CardMainScreenDetailsCopyField) {
        analytics.track(
            "card.main_screen.details.copy",
            LinkedHashMap<String, Any>(1).apply {
                put("field", field.originalValue)
            }
        )
    }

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
     * A null error means the "error" key is absent, not present with a null value. For example,
     * (TIMEOUT, null) sends only {"result": "timeout"}.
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
     * "passed" is always present as a Boolean, while "details" appears only when non-null. A call
     * can therefore produce two or three keys, which is why the capacity is 3.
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
     * Both error and type are optional and independent. With both null, only "result" is sent.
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
     * The amount is sent as the caller's string, unparsed. Whatever formatting the caller uses is
     * what gets recorded.
     */
    fun reportSavingsAccountAddGoalAmountChanged(newValue: String) {
        analytics.track(
            "savings.account.add_goal.amount_changed",
            LinkedHashMap<String, Any>(1).apply {
                put("new_value", newValue)
            }
        )
    }

    fun reportSavingsAccountAddGoalDateChanged(date: String) {
        analytics.track(
            "savings.account.add_goal.date_changed",
            LinkedHashMap<String, Any>(1).apply {
                put("date", date)
            }
        )
    }

    /**
     * "banks" and "transfer_session_id" are always sent. The session id ties this event to the
     * other transfer.phone events that carry the same key.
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
     * contactIdx is omitted when null. isValid and the session id are always present.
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
     * attempt is sent as an Int on every call, even when error is null.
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
     * receiverFound is a nullable Boolean. Null drops the key, whereas false is sent as false, so
     * the two cases stay distinguishable in the data.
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
     * bankIdx and bankName are sent together with the session id. None of the three is optional.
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
     * The event name says other_bank while the method name says Bank; the event string is what
     * gets recorded.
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
     * The event name includes an "error" segment that the method name leaves out. The request
     * value comes from the enum's originalValue.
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
     * This event uses keys with spaces and camelCase ("is payment method found", "trustTags",
     * "paymentMethodId"), unlike the snake_case used elsewhere. Renaming a key records it under a
     * new key instead of the existing one.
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

    /**
     * Shares the spaced key "is payment method found" with
     * reportPublicApiPaymentMethodInfoRequested2, but under a different event name, without the
     * "2".
     */
    fun reportPublicApiPaymentMethodInfoRequested(isPaymentMethodFound: Boolean) {
        analytics.track(
            "public_api.payment_method_info.requested",
            LinkedHashMap<String, Any>(1).apply {
                put("is payment method found", isPaymentMethodFound)
            }
        )
    }

    /**
     * The event name carries "update2" even though the method name has no "2".
     */
    fun reportPublicApiPaymentsMethodsUpdateInitiated() {
        analytics.track("public_api.payments_methods_update2.initiated")
    }

    fun reportPublicApiPaymentCheckInitiated() {
        analytics.track("public_api.payment_check_request.initiated")
    }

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

    fun reportMe2mePullDebitAgreementsClick(accounts: String) {
        analytics.track(
            "me2me_pull_debit.agreements.click",
            LinkedHashMap<String, Any>(1).apply {
                put("accounts", accounts)
            }
        )
    }

    /**
     * The event name ends in "initiated2", which the method name does not reflect.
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
     * This is a separate event from reportPaymentMobileServicesProviderClick ("providers_click"
     * versus "payment_provider_click"). Both send "provider", but they are not interchangeable.
     */
    fun reportPaymentMobileServicesProvidersClick(provider: String) {
        analytics.track(
            "payment.mobile_services.providers_click",
            LinkedHashMap<String, Any>(1).apply {
                put("provider", provider)
            }
        )
    }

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
     * duration is sent as a raw Int with no unit conversion here.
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
     * All six values are required strings and are sent side by side, so differences between the
     * locale sources show up within one event.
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
     * retry_id is omitted when null. For example, (null, url, 1) sends {"url": url, "attempt": 1}.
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
     * Up to seven keys are sent. Only url, attempt and result are always present; retry_id,
     * retryable, error and trace_id each depend on their own null check. retryable = false is sent
     * as false, not dropped.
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
     * The whole map is put as a single nested value under "method", not flattened into top-level
     * keys.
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
     * Every field except result is optional, so the recorded key set can range from 1 to 7 keys
     * depending on which arguments are non-null. paymentMethod, when present, goes in as a nested
     * map.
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
     * With every argument null, the event is still sent, with an empty parameter map.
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
     * Same optional fields as the "loaded" event, plus request_id, for up to 8 keys. result is the
     * only key that is always present.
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
     * The key "banner idx" contains a space, unlike the snake_case keys elsewhere, and it is sent
     * as written.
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
     * The event name is "loaded2" and the result enum is named TopupNotificationLoaded2Result,
     * while the method name has no "2".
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
     * "user status" and "banners list" contain spaces. "user status" is dropped when userStatus is
     * null, so the event may carry only "banners list".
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
     * In all of these enums, originalValue is the string actually sent. Renaming a constant leaves
     * the recorded data unchanged, but editing originalValue changes it.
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

    enum class CardMainScreenDetailsCopyField(val originalValue: String) {
        NUMBER("number"),
        DATE("date"),
        CVV("cvv");
    }

    enum class CashbackGetPromoResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error");
    }

    enum class EnableBiometryCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error");
    }

    enum class KycOnlineErrorPhotoDownloadOpenRequest(val originalValue: String) {
        UPLOAD_TIMEOUT("upload_timeout"),
        SUBMIT("submit");
    }

    enum class LoadPdfScreenOpenedType(val originalValue: String) {
        REPORT("report"),
        DEPOSIT_TERMS("deposit_terms"),
        CREDIT_TERMS("credit_terms");
    }

    /**
     * This result has five outcomes, unlike the ok/error pairs used elsewhere. TWO_FA is sent as
     * "two_fa".
     */
    enum class QrPaymentLoadedResult(val originalValue: String) {
        OK("ok"),
        TIMEOUT("timeout"),
        ERROR("error"),
        TWO_FA("two_fa"),
        DENIED("denied");
    }
}
