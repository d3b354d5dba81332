package com.yandex.bank.core.analytics

// Nested enums, each carrying the original string value of its analytics entry.
class AppAnalyticsReporter {

    /**
     * Each string is the constant name in lower snake case, e.g. HOT_START gives "hot_start". Enum
     * valueOf matches the constant name, not this string, so turning "hot_start" back into an
     * entry means searching entries by originalValue.
     */
    enum class ScenarioExternalStartPerformanceTypeStart(val originalValue: String) {
        COLD_START("cold_start"),
        HOT_START("hot_start"),
    }

    /**
     * Ordinals follow declaration order while originalValue does not, so anything keyed on ordinal
     * shifts if entries are reordered or inserted in the middle. NONE and UNKNOWN are distinct
     * values with different strings.
     */
    enum class StartSessionAction(val originalValue: String) {
        SUPPORT("support"),
        AUTHORIZATION("authorization"),
        OPEN_PRODUCT("open_product"),
        BANK_REGISTRATION("bank_registration"),
        APP_UPDATE("app_update"),
        NONE("none"),
        UNKNOWN("unknown"),
        PASSPORT_REGISTRATION("passport_registration"),
        APPLICATION_STATUS_CHECK("application_status_check"),
        AM_TOKEN_UPDATE("am_token_update"),
        PIN_TOKEN_CLEAR("pin_token_clear"),
        PIN_TOKEN_REISSUE("pin_token_reissue"),
        PIN_TOKEN_RETRY("pin_token_retry"),
        OPEN_DEEPLINK("open_deeplink"),
    }

    enum class SecondFactorAuthPhoneConfirmationCodeCheckResult(val originalValue: String) {
        OK("ok"),
        NOT_CORRECT("not_correct"),
        ERROR("error"),
    }

    enum class SecondFactorAuthPhoneConfirmationCodeResendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SecondFactorAuthPhoneConfirmationCodeSendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SecondFactorAuthResultResult(val originalValue: String) {
        OK("ok"),
        CANCEL("cancel"),
        ERROR("error"),
    }

    enum class RegistrationPhoneConfirmationCodeSendResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class RegistrationResultResult(val originalValue: String) {
        OK("ok"),
        CANCEL("cancel"),
        ERROR("error"),
    }

    /**
     * SAVER and DEPOSIT recur in many separate enums in this class. Each is its own type, so a new
     * account kind has to be added to each one that needs it.
     */
    enum class SavingsDashboardAccountType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsDashboardDragAndDropInitiatedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsDashboardDragAndDropMovedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsDashboardLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsRegistrationResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        PENDING("pending"),
    }

    enum class SavingsRegistrationResultType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    /**
     * Same four entries and strings as StoriesShownOpenReason, but a separate type. A value of one
     * cannot be passed where the other is expected without mapping by name or originalValue.
     */
    enum class StoriesEndCloseReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next"),
    }

    enum class StoriesShownOpenReason(val originalValue: String) {
        TAP_TO_NEXT("tap_to_next"),
        TAP_TO_PREVIOUS("tap_to_previous"),
        TIME("time"),
        DEEPLINK_NEXT("deeplink_next"),
    }

    enum class StoriesShownStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * TIMEOUT and CANCEL are reported apart from ERROR, giving four outcomes rather than two.
     */
    enum class TechApiCallAttemptResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        TIMEOUT("timeout"),
        CANCEL("cancel"),
    }

    enum class TechAuthServiceDataChangedAuthTokenState(val originalValue: String) {
        OBTAINING("obtaining"),
        FAILED("failed"),
        VALID("valid"),
    }

    enum class TechAuthServiceDataChangedState(val originalValue: String) {
        AUTHENTICATED("authenticated"),
        UNAUTHENTICATED("unauthenticated"),
    }

    /**
     * LOGOUT is the only entry, so a when over this type is exhaustive with one branch. Adding an
     * entry breaks every when expression without an else.
     */
    enum class TechAllUserDataClearReason(val originalValue: String) {
        LOGOUT("logout"),
    }

    enum class TechAmTokenRequestLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class ReissuePinBiometryResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip"),
    }

    enum class ReissuePinCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SetupPinBiometryResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
        SKIP("skip"),
    }

    enum class SetupPinCheckPinTokenResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SetupPinSavePinResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountAddGoalSaveResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountAutoRenewToggledState(val originalValue: String) {
        ON("on"),
        OFF("off"),
    }

    /**
     * Holds the kind of failure, which SavingsAccountEditNameSaveResultResult below does not: that
     * enum only separates ok from error.
     */
    enum class SavingsAccountEditNameSaveResultError(val originalValue: String) {
        EMPTY("empty"),
        TOO_LONG("too_long"),
        SERVER_ERROR("server_error"),
        SAME_NAME("same_name"),
    }

    enum class SavingsAccountEditNameSaveResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountLoadedResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountLoadedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsAccountCloseAccountInitiatedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsAccountCloseAccountResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountLockMoneyResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountThemeChangeSaveResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountThemeChangeSaveResultType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsAccountUnlockMoneyResultResult(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SavingsAccountWidgetInitiatedType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SavingsAccountWidgetShownType(val originalValue: String) {
        SAVER("saver"),
        DEPOSIT("deposit"),
    }

    enum class SkeletonsGetStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SkeletonsLoadedStatus(val originalValue: String) {
        OK("ok"),
        ERROR("error"),
    }

    enum class SettingsHidingBalancesChangeAction(val originalValue: String) {
        ON("on"),
        OFF("off"),
    }

    enum class SettingsOpenedSource(val originalValue: String) {
        MENU("menu"),
        TRANSFERS("transfers"),
    }

}
