package com.yandex.bank.core.analytics

// Nested enums, each mapping its constants to the original string value used in analytics.
class AppAnalyticsReporter {

    /**
     * Same four values as NfcTokenizationStartProduct and
     * NfcTokenizationScreenResultScreenShownProduct. These are separate types, so a product added
     * to one is not added to the others.
     */
    enum class NfcTokenizationFinishProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcTokenizationFinishResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcTokenizationScreenDrawOverlayScreenActionAction(val originalValue: String) {
        APPLY("apply"),
        SKIP("skip"),
        CLOSE("close")
    }

    enum class NfcTokenizationScreenResultScreenActionAction(val originalValue: String) {
        OK("ok"),
        RETRY("retry"),
        CLOSE("close")
    }

    /**
     * Same values as NfcTokenizationScreenResultScreenShownState, but a separate type. A state
     * added here must also be added there if both events should report it.
     */
    enum class NfcTokenizationScreenResultScreenActionState(val originalValue: String) {
        PROCESSING("processing"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcTokenizationScreenResultScreenShownProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcTokenizationScreenResultScreenShownState(val originalValue: String) {
        PROCESSING("processing"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcTokenizationScreenSetDefaultScreenActionAction(val originalValue: String) {
        APPLY("apply"),
        CLOSE("close")
    }

    enum class NfcTokenizationScreenSetPasswordOnPhoneScreenActionAction(val originalValue: String) {
        APPLY("apply"),
        CLOSE("close")
    }

    /**
     * Shares its values with the Finish and ResultScreenShown product enums. Keep all three lists
     * in step so events from the same flow carry matching strings.
     */
    enum class NfcTokenizationStartProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcTroubleshootingScreenActionAction(val originalValue: String) {
        OK("ok"),
        BACK("back")
    }

    enum class NfcWipeStartReason(val originalValue: String) {
        USER_NFC_BUTTON("user_nfc_button"),
        USER_TOKENIZATION("user_tokenization"),
        USER_NFC_SETTINGS("user_nfc_settings"),
        USER_SETTINGS("user_settings"),
        LOGOUT("logout"),
        MIDDLEWARE_CHECK("middleware_check")
    }

    /**
     * Identical to OnboardingStoriesShownOpenReason, but a separate type. A reason added to one is
     * not available to the other.
     */
    enum class OnboardingStoriesEndCloseReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next")
    }

    enum class OnboardingStoriesShownOpenReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next")
    }

    enum class OnboardingStoriesShownStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class OpenProductResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PartnersLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PayLaterGetAccountLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PayLaterGetPaymentInfoLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PaymentMobileServicesAllowContactsInitiatedType(val originalValue: String) {
        SYSTEM("system"),
        IN_APP_INFO("in_app_info"),
        IN_APP_SETTINGS("in_app_settings")
    }

    enum class PaymentMobileServicesAllowContactsResultType(val originalValue: String) {
        ALLOWED("allowed"),
        DENIED("denied")
    }

    enum class PaymentMobileServicesPaymentLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PaymentMobileServicesProvidersLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PaymentMobileServicesReceiversClickReceiver(val originalValue: String) {
        ALLOW_CONTACTS("allow_contacts"),
        CLIPBOARD("clipboard"),
        MYSELF("myself"),
        CONTACT_LIST("contact_list")
    }

    enum class PaymentMobileServicesSuccessScreenLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * Unlike PaymentMobileServicesSuccessScreenLoadedResult, which has only ok/error, this set
     * includes "pending".
     */
    enum class PaymentMobileServicesSuccessScreenShownResult(val originalValue: String) {
        SUCCESS("success"),
        ERROR("error"),
        PENDING("pending")
    }

    /**
     * Only one constant here is "ok". The others each report a distinct non-ok outcome as its own
     * string.
     */
    enum class PinStateNeedAskForPinResultResult(val originalValue: String) {
        OK("ok"),
        SHOULD_ASK_FOR_PIN_FALSE("should_ask_for_pin_false"),
        NO_PIN("no_pin"),
        HAS_CACHED_PIN("has_cached_pin"),
        USER_UID_ERROR("user_uid_error")
    }

    enum class PlusOrderBuyOfferResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        CANCEL("cancel")
    }

    enum class PlusOrderOffersRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class PrizesActionFrom(val originalValue: String) {
        MAIN_SCREEN("main_screen"),
        DASHBOARD("dashboard")
    }

    enum class PrizesLoadedFrom(val originalValue: String) {
        MAIN_SCREEN("main_screen"),
        DASHBOARD("dashboard")
    }

    /**
     * This result set uses "fail"/"success"/"pending", not the "ok"/"error" set used by most other
     * results. A shared parser cannot assume one vocabulary across these enums.
     */
    enum class ProActivationResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success"),
        PENDING("pending")
    }

    enum class ProAgreementsRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ProBalanceRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ProCardPaymentDetailsFetchResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        /**
         * The constant name and the string differ in form here: this value is camelCase while the
         * rest of the file uses snake_case. Only the string in parentheses is the reported value,
         * so renaming a constant does not change it.
         */
        AUTHENTICATIONREQUIRED("authenticationRequired")
    }

    enum class ProCreditResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProMapActionToIntentResult(val originalValue: String) {
        SUPPORTED("supported"),
        UNSUPPORTED("unsupported"),
        ERROR("error")
    }

    enum class ProMarkEventResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProPendingTransactionsRequestResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class ProRegistrationResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProReplenishmentResultResult(val originalValue: String) {
        FAIL("fail"),
        PENDING("pending"),
        SUCCESS("success")
    }

    enum class ProRequestNotificationsResultResult(val originalValue: String) {
        FAIL("fail"),
        SUCCESS("success")
    }

    enum class ProStartSessionResultAction(val originalValue: String) {
        SUPPORT("support"),
        AUTHORIZATION("authorization"),
        BANK_REGISTRATION("bank_registration"),
        APP_UPDATE("app_update"),
        /**
         * A real value, "none", not the absence of an action. It is reported like any other
         * constant.
         */
        NONE("none"),
        PASSPORT_REGISTRATION("passport_registration"),
        APPLICATION_STATUS_CHECK("application_status_check"),
        AM_TOKEN_UPDATE("am_token_update"),
        PIN_TOKEN_CLEAR("pin_token_clear"),
        PIN_TOKEN_REISSUE("pin_token_reissue"),
        PIN_TOKEN_RETRY("pin_token_retry"),
        ERROR("error"),
        OPEN_DEEPLINK("open_deeplink")
    }

}
