package com.yandex.bank.core.analytics

// Nested enums that map NFC analytics values to their original string values.
class AppAnalyticsReporter {
    /**
     * Each constant's originalValue is the string it stands for, and it differs from the Kotlin
     * name: BUTTON_1_5.name is "BUTTON_1_5", while its originalValue is "button_1_5". Renaming a
     * constant leaves its string unchanged. Editing the string changes the value, yet every call
     * site still compiles.
     */
    enum class NfcButtonShowVersion(val originalValue: String) {
        LEGACY("legacy"),
        BUTTON_1_5("button_1_5"),
        BUTTON_2_0("button_2_0")
    }

    enum class NfcButtonStateState(val originalValue: String) {
        PROMO_STATE("promo_state"),
        PROCESSING_STATE("processing_state"),
        PAY_STATE("pay_state"),
        VIOLATION_BANNER("violation_banner"),
        ERROR_PROMO("error_promo")
    }

    /**
     * UNKNOWN is an ordinary constant like the rest, with the string "unknown".
     */
    enum class NfcTokenizationFinishError(val originalValue: String) {
        INITIALIZATION_ERROR("initialization_error"),
        NO_APPLICATION_CERTIFICATE("no_application_certificate"),
        INTERNAL_ERROR("internal_error"),
        INVALID_CARD_DATA("invalid_card_data"),
        CARD_EXPIRED("card_expired"),
        UNSUPPORTED_CARD("unsupported_card"),
        CONFLICT_DATA("conflict_data"),
        PROVISION_LIMIT_EXCEEDED("provision_limit_exceeded"),
        NO_DATA_ERROR("no_data_error"),
        REJECTED_BY_ISSUER("rejected_by_issuer"),
        INVALID_TOKEN_SESSION("invalid_token_session"),
        DEVICE_NOT_SECURE("device_not_secure"),
        UNKNOWN("unknown")
    }

    /**
     * These strings are the same as in NfcOnboardingScreenAfterTokenizationActionMode, but the two
     * types can't stand in for each other. A new mode must be added to both by hand.
     */
    enum class NfcOnboardingScreenAfterTokenizationShownMode(val originalValue: String) {
        FIRST_CARD("first_card"),
        SECOND_CARD("second_card")
    }

    enum class NfcOnboardingScreenAfterTokenizationActionMode(val originalValue: String) {
        FIRST_CARD("first_card"),
        SECOND_CARD("second_card")
    }

    enum class NfcOnboardingScreenAfterTokenizationActionAction(val originalValue: String) {
        CREATE_SHORTCUT("create_shortcut"),
        NEED_TO_TRY("need_to_try"),
        CLOSE("close")
    }

    /**
     * This status and NfcScreenOnboardingShowSystemDialogResultStatus both use "ok" and "error",
     * but they are distinct types.
     */
    enum class NfcDialogDefaultAppShowSystemDialogResultStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcScreenOnboardingShowSystemDialogResultStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    /**
     * This list shares pay, pro, split and other with the swipe and card shutter product lists.
     * Each is still a separate type, so a value from one can't be passed where another is
     * expected.
     */
    enum class NfcStateOnProductDashboardShownProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcStateOnProductDashboardShownState(val originalValue: String) {
        REQUIRE_PERMISSIONS("require_permissions"),
        READY_FOR_TOKENIZATION("ready_for_tokenization"),
        TOKENIZATION_IN_PROGRESS("tokenization_in_progress"),
        READY_FOR_PAY("ready_for_pay"),
        ENABLE_ADAPTER_FOR_PAY("enable_adapter_for_pay"),
        ERROR_SDK("error_sdk"),
        VIOLATED_DEVICE("violated_device"),
        FROZEN("frozen"),
        ARRESTED("arrested"),
        HIDDEN("hidden"),
        UPGRADE_SPLIT("upgrade_split")
    }

    /**
     * The start, supported-check, received-on-screen and finish request types each repeat
     * "bio_or_creds" and "creds_only" as their own enum.
     */
    enum class NfcScreenPaymentBiometryStartRequestRequestType(val originalValue: String) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    enum class NfcScreenPaymentBiometrySupportedCheckRequestType(val originalValue: String) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    enum class NfcScreenPaymentBiometryRequestReceivedOnScreenRequestType(
        val originalValue: String
    ) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    enum class NfcInitializationFinishResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcInitializationFinishError(val originalValue: String) {
        ALREADY_INITIALIZED("already_initialized"),
        SECURITY_ERROR("security_error"),
        UNKNOWN("unknown")
    }

    enum class NfcRegistrationFinishResult(val originalValue: String) {
        OK("ok"),
        ERROR("error")
    }

    enum class NfcRegistrationFinishError(val originalValue: String) {
        ALREADY_REGISTERED("already_registered"),
        SETUP_NOT_COMPLETED("setup_not_completed"),
        SECURITY_ERROR("security_error"),
        NO_DATA_ERROR("no_data_error"),
        INTERNAL_ERROR("internal_error"),
        UNKNOWN("unknown")
    }

    enum class NfcScreenPaymentScreenStateScenario(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        BACKGROUND("background"),
        SHORTCUT("shortcut"),
        OTHER("other")
    }

    /**
     * This list ends with NONE and "none", while the other product lists end with OTHER and
     * "other".
     */
    enum class NfcScreenPaymentScreenStateProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        NONE("none")
    }

    enum class NfcScreenPaymentScreenStateScreenState(val originalValue: String) {
        PAYMENT("payment"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcScreenPaymentOpenLaunchType(val originalValue: String) {
        BACKGROUND_RESULT("background_result"),
        SPECIFIC_CARD("specific_card"),
        DEFAULT_CARD("default_card")
    }

    enum class NfcScreenPaymentBiometryFinishRequestRequestType(val originalValue: String) {
        BIO_OR_CREDS("bio_or_creds"),
        CREDS_ONLY("creds_only")
    }

    /**
     * FAILED and ERROR carry different strings, so the two outcomes stay apart.
     */
    enum class NfcScreenPaymentBiometryFinishRequestResult(val originalValue: String) {
        FAILED("failed"),
        SUCCESS("success"),
        ERROR("error")
    }

    enum class NfcScreenPaymentProductSwipeNewProduct(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenCardShutterActionAction(val originalValue: String) {
        SAVE("save"),
        SWIPE("swipe")
    }

    enum class NfcSettingsScreenCardShutterResultOldDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenCardShutterResultNewDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenCardShutterShownDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    enum class NfcSettingsScreenDrawOverlayToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    enum class NfcSettingsScreenMiuiScenarioOverlayToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    enum class NfcSettingsScreenIsDefaultAppToggledState(val originalValue: String) {
        ON("on"),
        OFF("off")
    }

    enum class NfcSettingsScreenLoadedDefaultCard(val originalValue: String) {
        PAY("pay"),
        PRO("pro"),
        SPLIT("split"),
        OTHER("other")
    }

    /**
     * CVM is a third outcome next to success and error, with the string "cvm".
     */
    enum class NfcPaymentReceiverResultResult(val originalValue: String) {
        SUCCESS("success"),
        ERROR("error"),
        CVM("cvm")
    }

    /**
     * These are the same five scenarios as NfcScreenPaymentScreenStateScenario and
     * NfcPaymentReceiverHandleRuntimeScenario, kept as three separate types.
     */
    enum class NfcPaymentReceiverResultScenario(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        BACKGROUND("background"),
        SHORTCUT("shortcut"),
        OTHER("other")
    }

    enum class NfcPaymentReceiverHandleRuntimeScenario(val originalValue: String) {
        PRODUCTS("products"),
        DASHBOARD("dashboard"),
        BACKGROUND("background"),
        SHORTCUT("shortcut"),
        OTHER("other")
    }

    /**
     * Each string is the constant name in lowercase, for example GET_PROCESSING_OPTIONS as
     * "get_processing_options".
     */
    enum class NfcPaymentReceiverResultCommandType(val originalValue: String) {
        SELECT("select"),
        READ_RECORD("read_record"),
        GET_DATA("get_data"),
        VERIFY("verify"),
        PERFORM_TRANSACTION("perform_transaction"),
        GET_PROCESSING_OPTIONS("get_processing_options"),
        GENERATE_AC("generate_ac"),
        DISCONNECT("disconnect"),
        UNSPECIFIED("unspecified")
    }

    enum class NfcPaymentReceiverResultError(val originalValue: String) {
        TEMP_ERROR("temp_error"),
        PERMANENT_ERROR("permanent_error"),
        NO_TUKS("no_tuks"),
        NO_CARD("no_card"),
        NO_PIN("no_pin"),
        DISCONNECT_LINK_LOSS("disconnect_link_loss"),
        DISCONNECT_DESELECTED("disconnect_deselected"),
        UNKNOWN("unknown")
    }

    enum class NfcPushMessageSdkResultReceivedResult(val originalValue: String) {
        DEPLOY_PROFILE("deploy_profile"),
        CHANGE_TOKEN_STATE("change_token_state")
    }
}
