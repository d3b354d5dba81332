package com.yandex.bank.core.analytics

import tracking.EventTracker

// Builds the parameters of each analytics event and sends it through the event tracker.
class AppAnalyticsReporter(
    @JvmField val eventTracker: EventTracker
) {

    /**
     * Each constant carries the exact string written into the event. Parameters always take
     * originalValue and never the constant's name, so a constant can be renamed without effect,
     * but editing originalValue changes what reports contain.
     */
    enum class CardActivationClaimingStatusResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        PENDING("pending")
    }

    /**
     * Subscribe and unsubscribe have separate enums with the same two strings, so either can gain
     * a value without affecting the other.
     */
    enum class PushNotificationsSubscribeResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PushNotificationsUnsubscribeResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Application statuses report "failed" while the request result enum below reports "fail".
     * Each enum's strings stand on their own, so one set should not be rewritten to match the
     * other.
     */
    enum class RegistrationGetApplicationStatusApplicationResult(val originalValue: String) {
        SUCCESS("success"),
        FAILED("failed"),
        PROCESSING("processing"),
        UNKNOWN("unknown")
    }

    enum class RegistrationGetApplicationStatusRequestResult(val originalValue: String) {
        SUCCESS("success"),
        FAIL("fail"),
        UNKNOWN("unknown")
    }

    enum class SavingsAccountLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class TechRequestCookieAuthUrlResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class TopupRecurrentWidgetToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    enum class TopupRecurrentWidgetToggledType(val originalValue: String) {
        LIMIT_EXACT("limit_exact"),
        LIMIT_FILL("limit_fill"),
        REGULAR_PERIOD("regular_period")
    }

    /**
     * The LinkedHashMap capacity equals the number of keys the event can carry. It is a sizing
     * hint, not a limit. The linked map keeps insertion order, so parameters reach the tracker in
     * the order they are put.
     */
    fun reportPinCodeSaveBackupAfterSuccessfulCheck2(data: String?): Unit =
        eventTracker.reportEvent("pin_code.save_backup_after_successful_check_2", LinkedHashMap<String, Any>(1).apply {
            // A null argument leaves the key out entirely rather than storing null. The map's
            // value type is non-null Any, so a null value cannot be put at all.
            data?.let { put("data", it) }
        })

    /**
     * result is always written, while error and device_id are added only when non-null. The event
     * therefore carries between one and three keys.
     */
    fun reportPushNotificationsSubscribe(result: PushNotificationsSubscribeResult, error: String?, deviceId: String?): Unit =
        eventTracker.reportEvent("push_notifications.subscribe", LinkedHashMap<String, Any>(3).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
            deviceId?.let { put("device_id", it) }
        })

    fun reportRebindPayment3dsError(error: String?): Unit =
        eventTracker.reportEvent("rebind_payment.3ds_error", LinkedHashMap<String, Any>(1).apply {
            error?.let { put("error", it) }
        })

    // Events without parameters use the tracker's default parameter map.
    fun reportSavingsAccountIncomeChartEndpoint(): Unit =
        eventTracker.reportSimpleEvent("savings.account.income.chart.endpoint")

    fun reportSetupPinShow2fa(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.show_2fa")

    /**
     * All seven parameters are optional. With every argument null the event still goes out,
     * carrying an empty parameter map. Keys here are camelCase exactly as written, and renaming
     * one changes the reported key.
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

    fun reportExternalNavigationTargetInitiated(deeplink: String): Unit =
        eventTracker.reportEvent("external_navigation_target.initiated", LinkedHashMap<String, Any>(1).apply {
            put("deeplink", deeplink)
        })

    fun reportKycOnlinePhotoSecondPageOpen(): Unit =
        eventTracker.reportSimpleEvent("kyc_online.photo.second_page.open")

    fun reportMe2mePullDebitWidgetShown(text: String): Unit =
        eventTracker.reportEvent("me2me_pull_debit.widget.shown", LinkedHashMap<String, Any>(1).apply {
            put("text", text)
        })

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

    fun reportTechRemoteConfigUpdated(config: Map<String, Any>): Unit =
        eventTracker.reportEvent("tech.remote_config_updated", LinkedHashMap<String, Any>(1).apply {
            // The whole config map is put as a single nested value under "config". It is not
            // merged key by key into the event's own parameters.
            put("config", config)
        })

    fun reportTopupSuggestedAmountClicked(idx: Int): Unit =
        eventTracker.reportEvent("topup.suggested_amount.clicked", LinkedHashMap<String, Any>(1).apply {
            // idx is stored as a boxed Int rather than converted to text, so the tracker receives
            // a numeric value.
            put("idx", idx)
        })

    fun reportTransfersDashboardScreenOpened(buttonsShown: String?): Unit =
        eventTracker.reportEvent("transfers_dashboard.screen.opened", LinkedHashMap<String, Any>(1).apply {
            buttonsShown?.let { put("buttons_shown", it) }
        })

    fun reportAuthenticationOpeningScreensAfterScreenIntentProcess(): Unit =
        eventTracker.reportSimpleEvent("authentication.opening_screens_after_screen_intent_process")

    /**
     * PENDING is a third outcome beside OK and ERROR. error is optional for every outcome and is
     * added only when non-null.
     */
    fun reportCardActivationClaimingStatusResult(result: CardActivationClaimingStatusResultResult, error: String?): Unit =
        eventTracker.reportEvent("card.activation.claiming_status.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportCardMainScreenSbpayConnectingAccountChanged(accountType: String): Unit =
        eventTracker.reportEvent("card.main_screen.sbpay.connecting_account.changed", LinkedHashMap<String, Any>(1).apply {
            put("account_type", accountType)
        })

    /**
     * scenario is optional and credit_type is mandatory. The other credit_deposit events put this
     * same pair first and in the same order.
     */
    fun reportCreditDepositBackClick(scenario: String?, creditType: String): Unit =
        eventTracker.reportEvent("credit_deposit.back.click", LinkedHashMap<String, Any>(2).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
        })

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
     * Unlike subscribe, this event takes no device id, so its map holds at most two keys.
     */
    fun reportPushNotificationsUnsubscribe(result: PushNotificationsUnsubscribeResult, error: String?): Unit =
        eventTracker.reportEvent("push_notifications.unsubscribe", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    /**
     * Every parameter is nullable, so one event may carry only an application id, only the
     * statuses, or no keys at all.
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
     * retpath and result are always present. duration arrives as an already formatted String and
     * is left out when null.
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

    fun reportCreditDepositCardListClick(scenario: String?, creditType: String): Unit =
        eventTracker.reportEvent("credit_deposit.card_list.click", LinkedHashMap<String, Any>(2).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
        })

    fun reportFirstRunLandingOpen(url: String): Unit =
        eventTracker.reportEvent("first_run_landing.open", LinkedHashMap<String, Any>(1).apply {
            put("url", url)
        })

    /**
     * file_size is put as an Int and photo_type as text. Both are mandatory, so the event always
     * has exactly two keys.
     */
    fun reportKycOnlinePhotoUploadInitiated(fileSize: Int, photoType: String): Unit =
        eventTracker.reportEvent("kyc_online.photo.upload.initiated", LinkedHashMap<String, Any>(2).apply {
            put("file_size", fileSize)
            put("photo_type", photoType)
        })

    fun reportMenuScreenInitiated(): Unit =
        eventTracker.reportSimpleEvent("menu_screen.initiated")

    /**
     * The "_2" suffix makes this a distinct event name from pin_code.user_pin_code_wiped_out. Both
     * methods exist and report independently.
     */
    fun reportPinCodeUserPinCodeWipedOut2(errorData: String?): Unit =
        eventTracker.reportEvent("pin_code.user_pin_code_wiped_out_2", LinkedHashMap<String, Any>(1).apply {
            errorData?.let { put("error_data", it) }
        })

    fun reportRegistrationInitiated(data: Map<String, Any>): Unit =
        eventTracker.reportEvent("registration.initiated", LinkedHashMap<String, Any>(1).apply {
            // As with the remote config event, the data map is nested under one key rather than
            // spread into the parameter map.
            put("data", data)
        })

    /**
     * result and agreement_id are always present, while type is added only when it is known.
     */
    fun reportSavingsAccountLoaded(result: SavingsAccountLoadedResult, agreementId: String, type: SavingsAccountLoadedType?): Unit =
        eventTracker.reportEvent("savings.account.loaded", LinkedHashMap<String, Any>(3).apply {
            put("result", result.originalValue)
            put("agreement_id", agreementId)
            type?.let { put("type", it.originalValue) }
        })

    fun reportSetupPinShowRepeatCode(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.show_repeat_code")

    fun reportTechRequestCookieAuthUrlStart(retpath: String): Unit =
        eventTracker.reportEvent("tech.request_cookie_auth_url.start", LinkedHashMap<String, Any>(1).apply {
            put("retpath", retpath)
        })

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

    fun reportCardMainScreenSbpayConnectingAccountOpen(accountsList: String): Unit =
        eventTracker.reportEvent("card.main_screen.sbpay.connecting_account.open", LinkedHashMap<String, Any>(1).apply {
            put("accounts_list", accountsList)
        })

    fun reportCreditDepositChangeCardClick(scenario: String?, creditType: String, cardId: String): Unit =
        eventTracker.reportEvent("credit_deposit.change_card.click", LinkedHashMap<String, Any>(3).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
            put("card_id", cardId)
        })

    fun reportForgotPinBiometryResult(result: ForgotPinBiometryResultResult): Unit =
        eventTracker.reportEvent("forgot_pin.biometry_result", LinkedHashMap<String, Any>(1).apply {
            put("result", result.originalValue)
        })

    fun reportKycOnlinePhotoUploadResult(result: KycOnlinePhotoUploadResultResult, error: String?): Unit =
        eventTracker.reportEvent("kyc_online.photo.upload.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportMenuScreenLoaded(result: MenuScreenLoadedResult, error: String?): Unit =
        eventTracker.reportEvent("menu_screen.loaded", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportPinStateNeedAskForPinResult(result: PinStateNeedAskForPinResultResult): Unit =
        eventTracker.reportEvent("pin_state.need_ask_for_pin_result", LinkedHashMap<String, Any>(1).apply {
            put("result", result.originalValue)
        })

    fun reportQrAgreementsSubscriptionsHideAgreement(newAgreementsList: String, agreementId: String): Unit =
        eventTracker.reportEvent("qr.agreements_subscriptions.hide_agreement", LinkedHashMap<String, Any>(2).apply {
            put("new_agreements_list", newAgreementsList)
            put("agreement_id", agreementId)
        })

    /**
     * The Boolean is always written, so false is reported explicitly rather than by leaving the
     * key out.
     */
    fun reportRegistrationLoaded(phoneNumberSuggested: Boolean): Unit =
        eventTracker.reportEvent("registration.loaded", LinkedHashMap<String, Any>(1).apply {
            put("phone_number_suggested", phoneNumberSuggested)
        })

    fun reportSavingsAccountLockMoneyAgree(): Unit =
        eventTracker.reportSimpleEvent("savings.account.lock_money.agree")

    fun reportSetupPinStart(): Unit =
        eventTracker.reportSimpleEvent("setup_pin.start")

    fun reportTechSaveDeviceIdStashResult(deviceId: String, result: TechSaveDeviceIdStashResultResult): Unit =
        eventTracker.reportEvent("tech.save_device_id_stash_result", LinkedHashMap<String, Any>(2).apply {
            put("device_id", deviceId)
            put("result", result.originalValue)
        })

    /**
     * Both Boolean flags are always written, even when false. Only product and agreementId can be
     * missing from the event.
     */
    fun reportTransactionsFiltersLoadInitiated(product: String?, agreementId: String?, showTabbar: Boolean, hideFilters: Boolean): Unit =
        eventTracker.reportEvent("transactions.filters.load.initiated", LinkedHashMap<String, Any>(4).apply {
            product?.let { put("product", it) }
            agreementId?.let { put("agreement_id", it) }
            put("show_tabbar", showTabbar)
            put("hide_filters", hideFilters)
        })

    fun reportUpgradeCheckResult(result: UpgradeCheckResultResult, error: String?): Unit =
        eventTracker.reportEvent("upgrade.check.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportAuthenticationTokenDropped(): Unit =
        eventTracker.reportSimpleEvent("authentication.token_dropped")

    fun reportCardActivationInitialLoadingResult(result: CardActivationInitialLoadingResultResult, error: String?): Unit =
        eventTracker.reportEvent("card.activation.initial_loading.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    fun reportCardMainScreenSbpayDocsInitiated(): Unit =
        eventTracker.reportSimpleEvent("card.main_screen.sbpay.docs.intiated")

    fun reportCreditDepositChangeSumClick(scenario: String?, creditType: String): Unit =
        eventTracker.reportEvent("credit_deposit.change_sum.click", LinkedHashMap<String, Any>(2).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
        })

    fun reportForgotPinCheckPinToken(result: ForgotPinCheckPinTokenResult): Unit =
        eventTracker.reportEvent("forgot_pin.check_pin_token", LinkedHashMap<String, Any>(1).apply {
            put("result", result.originalValue)
        })

    fun reportMenuScreenOpen(): Unit =
        eventTracker.reportSimpleEvent("menu_screen.open")

    /**
     * The key "newValue" is camelCase as written, unlike the snake_case keys of most events.
     * Queries downstream match it exactly.
     */
    fun reportPinStateShouldAskForPinChanged(newValue: Boolean): Unit =
        eventTracker.reportEvent("pin_state.should_ask_for_pin.changed", LinkedHashMap<String, Any>(1).apply {
            put("newValue", newValue)
        })

    fun reportQrAgreementsSubscriptionsSelectAgreement(agreementId: String): Unit =
        eventTracker.reportEvent("qr.agreements_subscriptions.select_agreement", LinkedHashMap<String, Any>(1).apply {
            put("agreement_id", agreementId)
        })

    fun reportRegistrationPhoneChangeNumberClick(): Unit =
        eventTracker.reportSimpleEvent("registration.phone.change_number.click")

    fun reportSavingsAccountLockMoneyLater(): Unit =
        eventTracker.reportSimpleEvent("savings.account.lock_money.later")

    /**
     * Both keys are always present. status is written from the enum's originalValue, not from its
     * name.
     */
    fun reportSkeletonsGet(skeletonId: String, status: SkeletonsGetStatus): Unit =
        eventTracker.reportEvent("skeletons.get", LinkedHashMap<String, Any>(2).apply {
            put("skeleton_id", skeletonId)
            put("status", status.originalValue)
        })

    fun reportTechSwitchToBackupHost(host: String): Unit =
        eventTracker.reportEvent("tech.switch_to_backup_host", LinkedHashMap<String, Any>(1).apply {
            put("host", host)
        })

    fun reportTransactionsFiltersLoadResult(result: TransactionsFiltersLoadResultResult, error: String?): Unit =
        eventTracker.reportEvent("transactions.filters.load.result", LinkedHashMap<String, Any>(2).apply {
            put("result", result.originalValue)
            error?.let { put("error", it) }
        })

    /**
     * Only whether the uid is null is reported, never the uid value itself.
     */
    fun reportAuthenticationUidUpdated(isNull: Boolean): Unit =
        eventTracker.reportEvent("authentication.uid_updated", LinkedHashMap<String, Any>(1).apply {
            put("isNull", isNull)
        })

    fun reportCardMainScreenSbpayInitiated(): Unit =
        eventTracker.reportSimpleEvent("card.main_screen.sbpay.intiated")

    fun reportCreditDepositLocalActionClick(scenario: String?, creditType: String, action: String): Unit =
        eventTracker.reportEvent("credit_deposit.local_action.click", LinkedHashMap<String, Any>(3).apply {
            scenario?.let { put("scenario", it) }
            put("credit_type", creditType)
            put("action", action)
        })

    fun reportForgotPinIssuePinTokenError(): Unit =
        eventTracker.reportSimpleEvent("forgot_pin.issue_pin_token_error")

    /**
     * withGeo has three states. Null leaves with_geo out, which is distinct from reporting false.
     */
    fun reportKycOnlineSubmitRequestInitiated(withGeo: Boolean?): Unit =
        eventTracker.reportEvent("kyc_online.submit.request.initiated", LinkedHashMap<String, Any>(1).apply {
            withGeo?.let { put("with_geo", it) }
        })

    fun reportMenuScreenProfileClick(): Unit =
        eventTracker.reportSimpleEvent("menu_screen.profile.click")

    fun reportProductScreenAllCardsFailure(error: String): Unit =
        eventTracker.reportEvent("product_screen.all_cards.failure", LinkedHashMap<String, Any>(1).apply {
            put("error", error)
        })

    fun reportQrAllowCameraInitiated(type: QrAllowCameraInitiatedType): Unit =
        eventTracker.reportEvent("qr.allow_camera.initiated", LinkedHashMap<String, Any>(1).apply {
            put("type", type.originalValue)
        })

}
