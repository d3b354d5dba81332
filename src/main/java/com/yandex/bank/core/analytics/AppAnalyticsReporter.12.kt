package com.yandex.bank.core.analytics

// Nested enums of AppAnalyticsReporter, each mapping an analytics result or state
// to its original string value.
class AppAnalyticsReporter {
    /**
     * In each of these enums, originalValue holds the exact string form of the constant. Case and
     * separators can differ from the constant name, so use originalValue rather than name when the
     * string is needed. Many enums repeat the same "ok"/"error" pair. Their constants are still
     * distinct types, so a value from one enum cannot be passed where another is expected.
     */
    enum class FuturePaymentsLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ForgotPinCheckPinTokenResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * SKIP is a third outcome next to OK and ERROR, with the string "skip". The same applies to
     * ChangePinBiometryResultResult.
     */
    enum class ForgotPinBiometryResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip"),
    }

    enum class FullscreenNotificationShownScreen(val originalValue: kotlin.String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        MERCHANT_OFFERS("merchant_offers"),
    }

    enum class ExternalNavigationTargetDeeplinkFetchingResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class EsiaWithUrlCloseResult(val originalValue: kotlin.String) {
        SUCCESS("success"),
        FAILURE("failure"),
        /**
         * This spells the string with one "l". EsiaLaunchBrowserProcessIntentStatus.CANCELLED
         * below uses "cancelled". Each constant keeps its own spelling, so a shared match on one
         * form would miss the other.
         */
        CANCELED("canceled"),
    }

    enum class EsiaLaunchBrowserProcessIntentStatus(val originalValue: kotlin.String) {
        OK("ok"),
        /**
         * This spells the string with two "l"s, unlike EsiaWithUrlCloseResult.CANCELED.
         */
        CANCELLED("cancelled"),
    }

    enum class EsiaLaunchBrowserLaunchUrlErrorErrorType(val originalValue: kotlin.String) {
        /**
         * This is the four-letter text "null", not a Kotlin null. The property is a non-null
         * String, so every constant carries real text.
         */
        NULL("null"),
        ERROR("error"),
    }

    enum class ChangePhoneStateChangedState(val originalValue: kotlin.String) {
        POLLING("polling"),
        LONG_POLLING("long_polling"),
        SMS_CONFIRMATION("sms_confirmation"),
    }

    enum class ChangePhoneResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePhoneConfirmationCodeSendResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePhoneConfirmationCodeResendResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePhoneConfirmationCodeCheckResult(val originalValue: kotlin.String) {
        OK("ok"),
        NOT_CORRECT("not_correct"),
        ERROR("error"),
    }

    enum class ChangePinCheckPinTokenFromOldCodeResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePinCheckPinTokenFromNewCodeResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ChangePinBiometryResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip"),
    }

    enum class EnterPinStorageLockedReason(val originalValue: kotlin.String) {
        APP_EXCEED_BACKGROUND_TIME("app_exceed_background_time"),
        SIGNIFICANT_TIME_CHANGED("significant_time_changed"),
        PIN_TOKEN_RETRY("pin_token_retry"),
    }

    enum class EnterPinCheckPinTokenResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class DeeplinkOpenResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class DeeplinkNetworkRequestMarkEventReadResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class DashboardPageLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class DashboardLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitSetPurchaseSettingsLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitSetDefaultCreditPaymentMethodStatusLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitInitSetDefaultCreditPaymentMethodLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetPlansLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetOrderInfoLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetCreditsSummaryLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetCreditPaymentMethodsLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitGetBalanceLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditLimitCreateApplicationLoadedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CreditDepositPaymentResultStatus(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        PROCESSING("processing"),
        /**
         * A Kotlin identifier cannot begin with a digit, so the constant puts REQUIRED first. The
         * string keeps the same word order.
         */
        REQUIRED_3DS("required_3ds"),
        TIMEOUT("timeout"),
    }

    enum class CashbackGetPromoResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CashbackCategoryClickedResult(val originalValue: kotlin.String) {
        SELECTED("selected"),
        UNSELECTED("unselected"),
    }

    enum class CashbackCategoriesSubmittedResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        OUTDATED("outdated"),
    }

    enum class CardXpayResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CardXpayInitiatedType(val originalValue: kotlin.String) {
        /**
         * These strings contain a space, not an underscore, so the constant name cannot be turned
         * into the string by lowercasing. Read originalValue instead.
         */
        GOOGLE_PAY("google pay"),
        APPLE_PAY("apple pay"),
    }

    enum class CardUserBlockResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class CardReissueStartResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
        AUTHENTICATION_REQUIRED("authentication_required"),
    }

    enum class CardReissuePollingResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        CLIENT_ERROR("client_error"),
        SERVER_ERROR("server_error"),
        TIMEOUT("timeout"),
    }

    enum class CardMainScreenUnfreezeResultResult(val originalValue: kotlin.String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * UNKNOWN has its own string, "unknown", alongside the four named products.
     */
    enum class CardMainScreenUnfreezeResultProductId(val originalValue: kotlin.String) {
        WALLET("wallet"),
        PRO("pro"),
        CREDLIM("credlim"),
        SPLIT("split"),
        UNKNOWN("unknown"),
    }

    enum class CardMainScreenSbpayConnectToSbpayAppResult(val originalValue: kotlin.String) {
        SUCCESS("success"),
        FAILED("failed"),
    }

    enum class CardMainScreenSamsungpayInitializationResult(val originalValue: kotlin.String) {
        NOT_SUPPORTED("not_supported"),
        NEED_UPDATE("need_update"),
        NEED_ACTIVATION("need_activation"),
        READY("ready"),
    }
}
