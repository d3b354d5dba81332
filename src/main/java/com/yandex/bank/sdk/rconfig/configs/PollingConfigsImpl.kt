/*
 * Turns a flat map of named integer settings into the polling timeouts and intervals exposed
 * through PollingConfigs. Each property is computed once, at construction, by looking up its key
 * in jsonValues and falling back to a fixed default when the key is absent. The getters just
 * return the stored value. Values present in the map are used unchanged with no range check, and
 * keys not read here are ignored. Because jsonValues is the only constructor parameter, data-class
 * equality, hashCode and copy depend on the map alone, and copy re-derives every field.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.poller.PollingConfigs

/**
 * Configs which add timeout for polls
 */

@JsonClass(generateAdapter = true)
data class PollingConfigsImpl(
    val jsonValues: Map<String, Int>
) : PollingConfigs {
    /**
     * Map values are non-null Int, so the elvis fallback runs only when the key is absent. A
     * present 0 or negative number is kept as it is.
     */
    @Json(name = "savings_account_creation_timeout")
    private val savingsAccountCreationTimeout: Int =
        jsonValues["savings_account_creation_timeout"] ?: 10_000
    /**
     * The getter returns the value fixed at construction, so later changes to the source map are
     * not seen. A new instance, for example through copy, is needed to pick them up.
     */
    override fun getSavingsAccountCreationTimeout(): Int = savingsAccountCreationTimeout

    @Json(name = "savings_account_creation_interval")
    private val savingsAccountCreationInterval: Int =
        jsonValues["savings_account_creation_interval"] ?: 1_000
    override fun getSavingsAccountCreationInterval(): Int = savingsAccountCreationInterval

    /**
     * With the defaults, this 60_000 timeout is sixty times the 1_000 interval below.
     */
    @Json(name = "savings_dashboard_timeout_ms")
    private val savingsDashboardTimeoutMs: Int =
        jsonValues["savings_dashboard_timeout_ms"] ?: 60_000
    override fun getSavingsDashboardTimeoutMs(): Int = savingsDashboardTimeoutMs

    @Json(name = "savings_dashboard_interval_ms")
    private val savingsDashboardIntervalMs: Int =
        jsonValues["savings_dashboard_interval_ms"] ?: 1_000
    override fun getSavingsDashboardIntervalMs(): Int = savingsDashboardIntervalMs

    @Json(name = "savings_dashboard_closing_account_interval_ms")
    private val savingsDashboardClosingAccountIntervalMs: Int =
        jsonValues["savings_dashboard_closing_account_interval_ms"] ?: 1_000
    override fun getSavingsDashboardClosingAccountIntervalMs(): Int =
        savingsDashboardClosingAccountIntervalMs

    /**
     * The default 600_000 is ten times the 60_000 used by most other timeouts here.
     */
    @Json(name = "savings_dashboard_closing_account_timeout_ms")
    private val savingsDashboardClosingAccountTimeoutMs: Int =
        jsonValues["savings_dashboard_closing_account_timeout_ms"] ?: 600_000
    override fun getSavingsDashboardClosingAccountTimeoutMs(): Int =
        savingsDashboardClosingAccountTimeoutMs

    /**
     * This getter has no override, so it is not part of PollingConfigs. It can be reached only
     * through a PollingConfigsImpl reference.
     */
    @Json(name = "registration_status_new_user_timeout")
    private val registrationStatusNewUserTimeout: Int =
        jsonValues["registration_status_new_user_timeout"] ?: 60_000
    fun getRegistrationStatusNewUserTimeout(): Int = registrationStatusNewUserTimeout

    /**
     * Like the new-user timeout above, it falls back to 60_000 and is exposed only on this class,
     * not through PollingConfigs.
     */
    @Json(name = "registration_status_open_product_timeout")
    private val registrationStatusOpenProductTimeout: Int =
        jsonValues["registration_status_open_product_timeout"] ?: 60_000
    fun getRegistrationStatusOpenProductTimeout(): Int = registrationStatusOpenProductTimeout

    @Json(name = "auto_topup_status_timeout_ms")
    private val autoTopupStatusTimeoutMs: Int =
        jsonValues["auto_topup_status_timeout_ms"] ?: 15_000
    override fun getAutoTopupStatusTimeoutMs(): Int = autoTopupStatusTimeoutMs

    /**
     * The default 600_000 is forty times the 15_000 status timeout above.
     */
    @Json(name = "auto_topup_payment_status_timeout_ms")
    private val autoTopupPaymentStatusTimeoutMs: Int =
        jsonValues["auto_topup_payment_status_timeout_ms"] ?: 600_000
    override fun getAutoTopupPaymentStatusTimeoutMs(): Int = autoTopupPaymentStatusTimeoutMs

    @Json(name = "auto_topup_status_interval_ms")
    private val autoTopupStatusIntervalMs: Int =
        jsonValues["auto_topup_status_interval_ms"] ?: 1_000
    override fun getAutoTopupStatusIntervalMs(): Int = autoTopupStatusIntervalMs

    /**
     * A separate default status timeout of 60_000, four times the 15_000 used for
     * auto_topup_status_timeout_ms.
     */
    @Json(name = "auto_topup_default_status_timeout_ms")
    private val autoTopupDefaultStatusTimeoutMs: Int =
        jsonValues["auto_topup_default_status_timeout_ms"] ?: 60_000
    override fun getAutoTopupDefaultStatusTimeoutMs(): Int = autoTopupDefaultStatusTimeoutMs

    private val creditPaymentMethodGetStatusTimeoutMs: Int =
        jsonValues["credit_payment_method_get_status_timeout_ms"] ?: 60_000
    override fun getCreditPaymentMethodGetStatusTimeoutMs(): Int =
        creditPaymentMethodGetStatusTimeoutMs

    /**
     * Like every interval here, it falls back to 1_000; with the 60_000 timeout above, that gives
     * sixty intervals.
     */
    private val creditPaymentMethodGetStatusIntervalMs: Int =
        jsonValues["credit_payment_method_get_status_interval_ms"] ?: 1_000
    override fun getCreditPaymentMethodGetStatusIntervalMs(): Int =
        creditPaymentMethodGetStatusIntervalMs

    @Json(name = "change_phone_appeal_handling_timeout_ms")
    private val changePhoneAppealHandlingTimeoutMs: Int =
        jsonValues["change_phone_appeal_handling_timeout_ms"] ?: 60_000
    /**
     * This getter has no override either, so the change-phone pair is visible only through
     * PollingConfigsImpl.
     */
    fun getChangePhoneAppealHandlingTimeoutMs(): Int = changePhoneAppealHandlingTimeoutMs

    @Json(name = "change_phone_appeal_handling_interval_ms")
    private val changePhoneAppealHandlingIntervalMs: Int =
        jsonValues["change_phone_appeal_handling_interval_ms"] ?: 1_000
    fun getChangePhoneAppealHandlingIntervalMs(): Int = changePhoneAppealHandlingIntervalMs

    @Json(name = "card_widget_info_timeout_ms")
    private val cardWidgetInfoTimeoutMs: Int =
        jsonValues["card_widget_info_timeout_ms"] ?: 60_000
    override fun getCardWidgetInfoTimeoutMs(): Int = cardWidgetInfoTimeoutMs

    @Json(name = "card_widget_info_interval_ms")
    private val cardWidgetInfoIntervalMs: Int =
        jsonValues["card_widget_info_interval_ms"] ?: 1_000
    override fun getCardWidgetInfoIntervalMs(): Int = cardWidgetInfoIntervalMs

    /**
     * The default 180_000 is three times the common 60_000; with the 1_000 interval below, that
     * gives 180 intervals.
     */
    @Json(name = "credit_deposit_processing_timeout_ms")
    private val creditDepositProcessingTimeoutMs: Int =
        jsonValues["credit_deposit_processing_timeout_ms"] ?: 180_000
    override fun getCreditDepositProcessingTimeoutMs(): Int =
        creditDepositProcessingTimeoutMs

    @Json(name = "credit_deposit_processing_interval_ms")
    private val creditDepositProcessingIntervalMs: Int =
        jsonValues["credit_deposit_processing_interval_ms"] ?: 1_000
    override fun getCreditDepositProcessingIntervalMs(): Int =
        creditDepositProcessingIntervalMs

    @Json(name = "rebind_payment_method_get_status_timeout_ms")
    private val rebindPaymentMethodGetStatusTimeoutMs: Int =
        jsonValues["rebind_payment_method_get_status_timeout_ms"] ?: 60_000
    override fun getRebindPaymentMethodGetStatusTimeoutMs(): Int =
        rebindPaymentMethodGetStatusTimeoutMs

    @Json(name = "rebind_payment_method_get_status_interval_ms")
    private val rebindPaymentMethodGetStatusIntervalMs: Int =
        jsonValues["rebind_payment_method_get_status_interval_ms"] ?: 1_000
    override fun getRebindPaymentMethodGetStatusIntervalMs(): Int =
        rebindPaymentMethodGetStatusIntervalMs

    /**
     * When the key is absent, this falls back to Int.MAX_VALUE, which is 2_147_483_647, instead of
     * a finite number like the neighbouring timeouts.
     */
    @Json(name = "payment_methods_binding_timeout_ms")
    private val paymentMethodsBindingTimeoutMs: Int =
        jsonValues["payment_methods_binding_timeout_ms"] ?: Int.MAX_VALUE
    override fun getPaymentMethodsBindingTimeoutMs(): Int =
        paymentMethodsBindingTimeoutMs

    @Json(name = "payment_methods_binding_interval_ms")
    private val paymentMethodsBindingIntervalMs: Int =
        jsonValues["payment_methods_binding_interval_ms"] ?: 1_000
    override fun getPaymentMethodsBindingIntervalMs(): Int =
        paymentMethodsBindingIntervalMs

    /**
     * The bank check pair lists the interval before the timeout; order in this class does not
     * matter, since each value is looked up by key.
     */
    @Json(name = "bank_check_interval_ms")
    private val bankCheckIntervalMs: Int =
        jsonValues["bank_check_interval_ms"] ?: 1_000
    override fun getBankCheckIntervalMs(): Int =
        bankCheckIntervalMs

    @Json(name = "bank_check_timeout_ms")
    private val bankCheckTimeoutMs: Int =
        jsonValues["bank_check_timeout_ms"] ?: 60_000
    override fun getBankCheckTimeoutMs(): Int =
        bankCheckTimeoutMs

    /**
     * Both card-limit values are read from the map directly on one line, with the same 1_000 and
     * 60_000 fallbacks as most pairs.
     */
    @Json(name = "card_limit_interval_ms")
    private val cardLimitIntervalMs: Int = jsonValues["card_limit_interval_ms"] ?: 1_000
    override fun getCardLimitIntervalMs(): Int = cardLimitIntervalMs

    @Json(name = "card_limit_timeout_ms")
    private val cardLimitTimeoutMs: Int = jsonValues["card_limit_timeout_ms"] ?: 60_000
    override fun getCardLimitTimeoutMs(): Int = cardLimitTimeoutMs

    @Json(name = "card_reissue_interval_ms")
    private val cardReissueIntervalMs: Int = jsonValues["card_reissue_interval_ms"] ?: 1_000
    override fun getCardReissueIntervalMs(): Int = cardReissueIntervalMs

    @Json(name = "card_reissue_timeout_ms")
    private val cardReissueTimeoutMs: Int = jsonValues["card_reissue_timeout_ms"] ?: 60_000
    override fun getCardReissueTimeoutMs(): Int = cardReissueTimeoutMs

    /**
     * The key has no "_ms" suffix, like the savings_account_creation keys, yet it is read and
     * defaulted like the suffixed intervals.
     */
    @Json(name = "div_downloader_interval")
    private val divDownloaderInterval: Int =
        jsonValues["div_downloader_interval"] ?: 1_000
    override fun getDivDownloaderInterval(): Int =
        divDownloaderInterval

    /**
     * The me2me pair uses the common defaults: 1_000 for the interval and 60_000 for the timeout.
     */
    @Json(name = "me2me_result_interval_ms")
    private val me2meResultIntervalMs: Int =
        jsonValues["me2me_result_interval_ms"] ?: 1_000
    override fun getMe2meResultIntervalMs(): Int = me2meResultIntervalMs

    @Json(name = "me2me_result_timeout_ms")
    private val me2meResultTimeoutMs: Int =
        jsonValues["me2me_result_timeout_ms"] ?: 60_000
    override fun getMe2meResultTimeoutMs(): Int = me2meResultTimeoutMs

    /**
     * Each NFC setting has its own key, so the register-status and token-sync pairs can be tuned
     * separately even though they share defaults.
     */
    @Json(name = "nfc_register_status_interval_ms")
    private val nfcRegisterStatusIntervalMs: Int =
        jsonValues["nfc_register_status_interval_ms"] ?: 1_000
    override fun getNfcRegisterStatusIntervalMs(): Int = nfcRegisterStatusIntervalMs

    @Json(name = "nfc_register_status_timeout_ms")
    private val nfcRegisterStatusTimeoutMs: Int =
        jsonValues["nfc_register_status_timeout_ms"] ?: 60_000
    override fun getNfcRegisterStatusTimeoutMs(): Int = nfcRegisterStatusTimeoutMs

    @Json(name = "nfc_sync_with_tokens_interval_ms")
    private val nfcSyncWithTokensIntervalMs: Int =
        jsonValues["nfc_sync_with_tokens_interval_ms"] ?: 1_000
    override fun getNfcSyncWithTokensIntervalMs(): Int = nfcSyncWithTokensIntervalMs

    @Json(name = "nfc_sync_with_tokens_timeout_ms")
    private val nfcSyncWithTokensTimeoutMs: Int =
        jsonValues["nfc_sync_with_tokens_timeout_ms"] ?: 60_000
    override fun getNfcSyncWithTokensTimeoutMs(): Int = nfcSyncWithTokensTimeoutMs

    @Json(name = "pdf_document_status_interval_ms")
    private val pdfDocumentStatusIntervalMs: Int =
        jsonValues["pdf_document_status_interval_ms"] ?: 1_000
    override fun getPdfDocumentStatusIntervalMs(): Int = pdfDocumentStatusIntervalMs

    @Json(name = "pdf_document_status_timeout_ms")
    private val pdfDocumentStatusTimeoutMs: Int =
        jsonValues["pdf_document_status_timeout_ms"] ?: 60_000
    override fun getPdfDocumentStatusTimeoutMs(): Int = pdfDocumentStatusTimeoutMs

    /**
     * The QR payment pair falls back to the usual 1_000 and 60_000 when its keys are absent.
     */
    @Json(name = "qr_payment_interval_ms")
    private val qrPaymentIntervalMs: Int =
        jsonValues["qr_payment_interval_ms"] ?: 1_000
    override fun getQrPaymentIntervalMs(): Int = qrPaymentIntervalMs

    @Json(name = "qr_payment_timeout_ms")
    private val qrPaymentTimeoutMs: Int =
        jsonValues["qr_payment_timeout_ms"] ?: 60_000
    override fun getQrPaymentTimeoutMs(): Int = qrPaymentTimeoutMs

    @Json(name = "transfer_status_interval_ms")
    private val transferStatusIntervalMs: Int =
        jsonValues["transfer_status_interval_ms"] ?: 1_000
    override fun getTransferStatusIntervalMs(): Int = transferStatusIntervalMs

    /**
     * The default 15_000 is shorter than the common 60_000 and equals the auto top-up status
     * timeout.
     */
    @Json(name = "transfer_status_timeout_ms")
    private val transferStatusTimeoutMs: Int =
        jsonValues["transfer_status_timeout_ms"] ?: 15_000
    override fun getTransferStatusTimeoutMs(): Int = transferStatusTimeoutMs

    @Json(name = "replenish_payment_method_interval_ms")
    private val replenishPaymentMethodIntervalMs: Int =
        jsonValues["replenish_payment_method_interval_ms"] ?: 1_000
    override fun getReplenishPaymentMethodIntervalMs(): Int = replenishPaymentMethodIntervalMs

    /**
     * The default 10_000 matches savings_account_creation_timeout, the other timeout here that
     * falls back to ten thousand.
     */
    @Json(name = "replenish_payment_method_timeout_ms")
    private val replenishPaymentMethodTimeoutMs: Int =
        jsonValues["replenish_payment_method_timeout_ms"] ?: 10_000
    override fun getReplenishPaymentMethodTimeoutMs(): Int = replenishPaymentMethodTimeoutMs

    /**
     * An empty companion, so PollingConfigsImpl.Companion exists as an object that callers can
     * reference.
     */
    companion object
}
