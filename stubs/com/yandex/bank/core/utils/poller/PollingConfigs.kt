// Stand-in for the bank SDK's polling settings contract (missing from this checkout; imported as
// polling.PollingConfigs): the timeouts and intervals, in milliseconds, of the SDK's status polls,
// which the remote-config class PollingConfigsImpl reads from its JSON values.
package com.yandex.bank.core.utils.poller

interface PollingConfigs {
    fun getSavingsAccountCreationTimeout(): Int
    fun getSavingsAccountCreationInterval(): Int
    fun getSavingsDashboardTimeoutMs(): Int
    fun getSavingsDashboardIntervalMs(): Int
    fun getSavingsDashboardClosingAccountIntervalMs(): Int
    fun getSavingsDashboardClosingAccountTimeoutMs(): Int
    fun getAutoTopupStatusTimeoutMs(): Int
    fun getAutoTopupPaymentStatusTimeoutMs(): Int
    fun getAutoTopupStatusIntervalMs(): Int
    fun getAutoTopupDefaultStatusTimeoutMs(): Int
    fun getCreditPaymentMethodGetStatusTimeoutMs(): Int
    fun getCreditPaymentMethodGetStatusIntervalMs(): Int
    fun getCardWidgetInfoTimeoutMs(): Int
    fun getCardWidgetInfoIntervalMs(): Int
    fun getCreditDepositProcessingTimeoutMs(): Int
    fun getCreditDepositProcessingIntervalMs(): Int
    fun getRebindPaymentMethodGetStatusTimeoutMs(): Int
    fun getRebindPaymentMethodGetStatusIntervalMs(): Int
    fun getPaymentMethodsBindingTimeoutMs(): Int
    fun getPaymentMethodsBindingIntervalMs(): Int
    fun getBankCheckIntervalMs(): Int
    fun getBankCheckTimeoutMs(): Int
    fun getCardLimitIntervalMs(): Int
    fun getCardLimitTimeoutMs(): Int
    fun getCardReissueIntervalMs(): Int
    fun getCardReissueTimeoutMs(): Int
    fun getDivDownloaderInterval(): Int
    fun getMe2meResultIntervalMs(): Int
    fun getMe2meResultTimeoutMs(): Int
    fun getNfcRegisterStatusIntervalMs(): Int
    fun getNfcRegisterStatusTimeoutMs(): Int
    fun getNfcSyncWithTokensIntervalMs(): Int
    fun getNfcSyncWithTokensTimeoutMs(): Int
    fun getPdfDocumentStatusIntervalMs(): Int
    fun getPdfDocumentStatusTimeoutMs(): Int
    fun getQrPaymentIntervalMs(): Int
    fun getQrPaymentTimeoutMs(): Int
    fun getTransferStatusIntervalMs(): Int
    fun getTransferStatusTimeoutMs(): Int
    fun getReplenishPaymentMethodIntervalMs(): Int
    fun getReplenishPaymentMethodTimeoutMs(): Int
}
