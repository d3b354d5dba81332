package com.yandex.bank.core.analytics

import eventtracking.EventTracker
import io.appmetrica.analytics.IReporterYandex

// Reports analytics events, each with its map of parameters, to the event tracker.
// The enums hold the original values that are sent as parameter values.
internal class AppAnalyticsReporter(
    private val appMetricaReporter: IReporterYandex,
    private val analytics: EventTracker,
) {

    /**
     * Each constant's originalValue is the string that is sent, not its name. Constants can be
     * renamed without changing what is recorded, but the strings must stay as the receiving side
     * expects them.
     */
    enum class LinkingAccountListOfBanksScreenSheetClickTheme(val originalValue: String) {
        CONFIRM_OPEN_BANK_APP("confirm_open_bank_app"),
        NO_BANK_APP_INSTALLED("no_bank_app_installed"),
        NO_YANDEX_BANK_ACCOUNT("no_yandex_bank_account"),
    }

    enum class CardLimitSettingScreenLoadResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * Has the same values as SavingsAccountWidgetShownType but is a distinct type, so
     * reportSavingsAccountWidgetShown does not accept it.
     */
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

    /**
     * Unlike the other enums, these values are upper case and equal to the constant names. They
     * are still sent through originalValue, so renaming a constant alone changes nothing that is
     * recorded.
     */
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
     * Hands out the reporter given to the constructor. Within this class it never sends events;
     * every report method goes through analytics.
     */
    fun getReporter(): IReporterYandex = appMetricaReporter

    fun reportWebView3dsFinish(
        url: String,
    ) {
        // LinkedHashMap keeps insertion order, so keys reach the tracker in the order they are
        // put. The constructor argument is the most keys this event can carry and only pre-sizes
        // the table; it is not a limit.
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

    fun reportProxySelectorConnectFailed(
        uri: String?,
        socketAddress: String?,
        error: String?,
    ) {
        // Every parameter is optional. A null is skipped rather than put, since the map's values
        // are non-null Any, so a missing key stands for null. With all three null, the event is
        // still sent with an empty map.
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

    /**
     * Events without parameters use the name-only overload rather than an empty map.
     */
    fun reportHomeScreenInitiated() {
        analytics.reportEvent(
            "home_screen.initiated",
        )
    }

    fun reportHomeScreenLoaded(
        loadType: String,
        result: HomeScreenLoadedResult,
        error: String?,
        data: Map<String, Any>?,
    ) {
        // The capacity of 4 rounds to a table of 4 with the default 0.75 load factor, giving a
        // threshold of 3. Filling all four keys therefore grows the table once; results stay the
        // same, only the sizing differs.
        analytics.reportEvent(
            "home_screen.loaded",
            LinkedHashMap<String, Any>(4).apply {
                put("load_type", loadType)
                put("result", result.originalValue)
                if (error != null) {
                    put("error", error)
                }
                if (data != null) {
                    // data is stored as one nested map value under "data", not merged into the
                    // top-level keys.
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

    /**
     * The recorded event name is "upgrade.show", not a form of the method name. Renaming the
     * method leaves the event name unchanged.
     */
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
        // Capacity 8 gives a resize threshold of 6, so the table grows once only when seven or
        // more of the eight keys are present.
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
                    // Stored as a nested map value, as in reportHomeScreenLoaded.
                    put("payment_method", paymentMethod)
                }
                if (autotopupType != null) {
                    // Stays an Int; numeric values are not turned into strings here.
                    put("autotopup_type", autotopupType)
                }
                if (momentOfPayment != null) {
                    put("moment_of_payment", momentOfPayment)
                }
                if (source != null) {
                    // Only the nullable source enum is checked for null; result is always sent.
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
        // A null paymentMethod still sends the event, with an empty map rather than through the
        // name-only overload.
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

    fun reportListOfBanksSelectInitiated(
        bankIdx: Int,
        bankId: String,
    ) {
        analytics.reportEvent(
            "linking_account.list_of_banks_screen.select.initiated",
            LinkedHashMap<String, Any>(2).apply {
                // bank_idx is sent as an Int next to the string bank_id, so both the position and
                // the identity are recorded.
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
                // result is put after the two optional keys. When both are null it becomes the
                // first key in the map.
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
                // Same key order as the load result: optional limit and amount first, then result,
                // then error.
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
        // The event name says "product.show" while the method says Shown; the string is what is
        // recorded.
        analytics.reportEvent(
            "products_screen.product.show",
            LinkedHashMap<String, Any>(1).apply {
                put("product_type", productType)
            }
        )
    }

    fun reportStoriesAgreementClick(
        storiesId: String,
        storiesNumber: Int,
        url: String,
    ) {
        analytics.reportEvent(
            "stories.agreement.click",
            LinkedHashMap<String, Any>(3).apply {
                put("stories_id", storiesId)
                // storiesNumber is sent as an Int, not as a string.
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
                // When type is null only "id" is sent. A null type is therefore indistinguishable
                // from a widget kind outside SAVER and DEPOSIT.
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
                // from is sent as an Int and is always present. is_empty is added only when known.
                put("from", from)
                put("type", type.originalValue)
                if (isEmpty != null) {
                    // Stays a Boolean, so false is sent as a value rather than dropped.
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
                // receivingPhone is non-null and always sent, even when false. transfer_by_qr, by
                // contrast, is omitted when null.
                put("receiving_phone", receivingPhone)
                if (receivingBankId != null) {
                    put("receiving_bank_id", receivingBankId)
                }
                // transfer_session_id is always present and links this event to the by-details
                // switch and validation-error events that carry the same key.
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
                // duration is passed on as the caller's string; no unit or format is applied here.
                put("duration", duration)
            }
        )
    }

    fun reportPassportLoadingInitiated() {
        analytics.reportEvent(
            "tech.webview.passport_loading.initiated",
        )
    }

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
                // Stays a Boolean value, sent in both states.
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
        // The event name has no "passport" part, unlike the method name and the other tech.webview
        // passport events.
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
        // The event name uses "accounts.select" in the plural while the method says Account.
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
                // The account list arrives already flattened into one string and is sent as given.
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
        // The event name is "has_predefined_value", which differs from the method name.
        analytics.reportEvent(
            "start_session.has_predefined_value",
            LinkedHashMap<String, Any>(1).apply {
                put("value", value)
            }
        )
    }

    fun reportStartSessionProcessedValue(
        value: String,
        buidRequired: Boolean?,
    ) {
        analytics.reportEvent(
            "start_session.processed_value",
            LinkedHashMap<String, Any>(2).apply {
                put("value", value)
                // buid_required is added only when known. A false value is still sent, because
                // only null is skipped.
                if (buidRequired != null) {
                    put("buid_required", buidRequired)
                }
            }
        )
    }
}
