package com.yandex.bank.core.analytics

// Nested enums of analytics result and action values, each with its original string value.
class AppAnalyticsReporter {

    /**
     * Each constant spells out its string, so renaming a constant leaves originalValue unchanged
     * and only editing the string changes it. Declaration order fixes ordinal and the order of
     * entries, so adding constants at the end keeps existing ordinals stable.
     */
    public enum class ProStartSessionResultV2Action(public val originalValue: String) {
        SUPPORT("support"),

        AUTHORIZATION("authorization"),

        BANK_REGISTRATION("bank_registration"),

        APP_UPDATE("app_update"),

        NONE("none"),

        PASSPORT_REGISTRATION("passport_registration"),

        CHANGE_PHONE("change_phone"),

        AM_TOKEN_UPDATE("am_token_update"),

        ERROR("error"),

        REQUIRE_PIN("require_pin");
    }

    public enum class ProSupportUrlDeeplinkResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    /**
     * The failure string here is "fail", while RegistrationGetApplicationStatusApplicationResult
     * uses "failed". Similar-looking constants in different enums do not share strings, so they
     * cannot be swapped for one another.
     */
    public enum class ProTransferResultResult(public val originalValue: String) {
        FAIL("fail"),

        PENDING("pending"),

        SUCCESS("success");
    }

    public enum class ProTransactionInfoRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProTransactionReportsRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProTransactionsRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProUserInfoRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    /**
     * EXISTED_ISSUED, EXISTED and EXISTED_FEATURED are three separate values. A comparison against
     * EXISTED alone matches only that one and misses the other two.
     */
    public enum class ProductsScreenCardStatusStatus(public val originalValue: String) {
        EXISTED_ISSUED("existed_issued"),

        EXISTED("existed"),

        EXISTED_FEATURED("existed_featured"),

        ABSENT("absent"),

        LOADING("loading"),

        ISSUE_FAILED("issue_failed"),

        ERROR("error");
    }

    public enum class ProductsScreenLoadedResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class ProductsScreenProductNfcShownNfcState(public val originalValue: String) {
        DISABLED("disabled"),

        READY_TO_PAY("ready_to_pay"),

        NEED_TO_ENABLE("need_to_enable");
    }

    public enum class PublicApiCompactHorizontalWidgetUpdateResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentCheckRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentMethodRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentPromotionRequestResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentsMethodsPollingResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    /**
     * This is a separate type from PublicApiPaymentsMethodsUpdateResultResult even though both
     * hold the same two values. A constant of one is never equal to a constant of the other.
     */
    public enum class PublicApiPaymentsMethodsUpdate2ResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPaymentsMethodsUpdateResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiPlusShortcutWidgetDataResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiStartSessionReopenResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicApiTransactionsUpdateResultResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PublicEventsNotifyEvent(public val originalValue: String) {
        CREDIT_RESULT_FAIL("credit_result_fail"),

        CREDIT_RESULT_SUCCESS("credit_result_success"),

        CREDIT_RESULT_CANCELED("credit_result_canceled"),

        PLUS_SHORTCUT_DATA_UPDATE("plus_shortcut_data_update"),

        SDK_RESULT("sdk_result"),

        REPLENISHMENT_SUCCESS("replenishment_success"),

        REPLENISHMENT_FAIL("replenishment_fail"),

        REPLENISHMENT_PENDING("replenishment_pending"),

        REBIND_PAYMENT_CANCELED("rebind_payment_canceled"),

        REBIND_PAYMENT_FAILURE("rebind_payment_failure"),

        REBIND_PAYMENT_SUCCESS("rebind_payment_success"),

        PAYMENT_METHODS_INFO_UPDATE("payment_methods_info_update"),

        PRO_CARD_ACQUIRE_REQUEST("pro_card_acquire_request");
    }

    public enum class PushNotificationsActionStartAction(public val originalValue: String) {
        SUBSCRIBE("subscribe"),

        SUBSCRIBE_IF_DEVICE_ID_CHANGED("subscribe_if_device_id_changed"),

        UNSUBSCRIBE("unsubscribe");
    }

    public enum class PushNotificationsSubscribeResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class PushNotificationsUnsubscribeResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class QrAllowCameraInitiatedType(public val originalValue: String) {
        SYSTEM("system"),

        IN_APP_INFO("in_app_info"),

        IN_APP_SETTINGS("in_app_settings");
    }

    public enum class QrAllowCameraResultResult(public val originalValue: String) {
        ALLOWED("allowed"),

        DENIED("denied"),

        NO_DATA("no_data");
    }

    public enum class QrCameraLightningClickedStatus(public val originalValue: String) {
        ON("on"),

        OFF("off");
    }

    public enum class QrDeleteSubscriptionLoadedResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class QrIconClickedSource(public val originalValue: String) {
        DASHBOARD("dashboard"),

        MAIN("main"),

        MERCHANT_OFFERS("merchant_offers"),

        HISTORY("history");
    }

    public enum class QrLoadSubscriptionsLoadedResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    public enum class QrPaymentDetailsToggledStatus(public val originalValue: String) {
        EXPANDED("expanded"),

        COLLAPSED("collapsed");
    }

    public enum class QrPaymentInfoLoadedQrFlow(public val originalValue: String) {
        SBP("sbp"),

        SBER("sber");
    }

    public enum class QrPaymentInfoLoadedQrcType(public val originalValue: String) {
        PAYMENT("payment"),

        SUBSCRIPTION("subscription");
    }

    /**
     * Unlike the two-value OK/ERROR enums, this one adds PROCESSING and REFRESH, which are neither
     * success nor error. A `when` over this type needs all four branches to be exhaustive.
     */
    public enum class QrPaymentInfoLoadedResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error"),

        PROCESSING("processing"),

        REFRESH("refresh");
    }

    /**
     * QrSubscriptionLoadedResult holds the same five strings but is a distinct type. Converting
     * between the two has to go through name or originalValue.
     */
    public enum class QrPaymentLoadedResult(public val originalValue: String) {
        OK("ok"),

        TIMEOUT("timeout"),

        ERROR("error"),

        TWO_FA("two_fa"),

        DENIED("denied");
    }

    public enum class QrSubscriptionLoadedResult(public val originalValue: String) {
        OK("ok"),

        TIMEOUT("timeout"),

        ERROR("error"),

        TWO_FA("two_fa"),

        DENIED("denied");
    }

    public enum class RateAppOpenSource(public val originalValue: String) {
        TRANSFER("transfer"),

        TOPUP("topup"),

        C2B("c2b");
    }

    /**
     * There are four outcomes here, with the failure string "failed", against three with "fail" in
     * RegistrationGetApplicationStatusRequestResult. Mapping one enum to the other by name breaks
     * on FAILED versus FAIL and finds no match for PROCESSING.
     */
    public enum class RegistrationGetApplicationStatusApplicationResult(
        public val originalValue: String
    ) {
        SUCCESS("success"),

        FAILED("failed"),

        PROCESSING("processing"),

        UNKNOWN("unknown");
    }

    public enum class RegistrationGetApplicationStatusRequestResult(
        public val originalValue: String
    ) {
        SUCCESS("success"),

        FAIL("fail"),

        UNKNOWN("unknown");
    }

    public enum class RegistrationPhoneCheckLoadedResult(public val originalValue: String) {
        OK("ok"),

        ERROR("error");
    }

    /**
     * NOT_CORRECT is a third outcome apart from ERROR. A rejected code and a failed check produce
     * different values.
     */
    public enum class RegistrationPhoneConfirmationCodeCheckResult(
        public val originalValue: String
    ) {
        OK("ok"),

        NOT_CORRECT("not_correct"),

        ERROR("error");
    }

    public enum class RegistrationPhoneConfirmationCodeResendResult(
        public val originalValue: String
    ) {
        OK("ok"),

        ERROR("error");
    }

}
