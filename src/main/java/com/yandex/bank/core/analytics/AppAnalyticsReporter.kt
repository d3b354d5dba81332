package com.yandex.bank.core.analytics

import bankanalytics.BankAnalyticsReportQueue
import io.appmetrica.analytics.IReporterYandex

// Reports analytics events to AppMetrica. The nested enums carry the wire values of analytics
// results and choices; the constructor stores the metrica reporter and the event queue.
class AppAnalyticsReporter(
    val metricaReporter: IReporterYandex,
    val bankAnalyticsReportQueue: BankAnalyticsReportQueue
) {

    /**
     * Each constant's string differs from its Kotlin name, so renaming a constant leaves the
     * stored value unchanged, while editing the string changes it.
     */
    enum class CashbackCategoriesSubmittedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        /**
         * A third outcome besides ok and error, so code branching on this result cannot treat it
         * as a yes/no flag.
         */
        OUTDATED("outdated")
    }

    enum class CashbackGetPromoResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PublicApiCompactHorizontalWidgetUpdateResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class QrPaymentInfoLoadedQrFlow(val originalValue: String) {
        SBP("sbp"),
        SBER("sber")
    }

    enum class QrPaymentInfoLoadedQrcType(val originalValue: String) {
        PAYMENT("payment"),
        SUBSCRIPTION("subscription")
    }

    enum class QrPaymentInfoLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        /**
         * Processing and refresh are further states next to ok and error.
         */
        PROCESSING("processing"),
        REFRESH("refresh")
    }

    enum class StoriesShownOpenReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next")
    }

    enum class StoriesShownStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class TransferPaymentInitiatedChosenMethod(val originalValue: String) {
        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
        REQUISITES("requisites"),
        SELF_TOPUP("self_topup"),
        /**
         * Kept separate from SELF_TOPUP, with its own string.
         */
        ME2ME_TOPUP("me2me_topup")
    }
}
