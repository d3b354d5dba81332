package com.yandex.bank.core.analytics

/**
 * Each nested enum pairs a constant with its string in originalValue. The two cannot be derived
 * from each other because casing and separators vary, so read or match values through
 * originalValue and never through name.
 */
class AppAnalyticsReporter {

    /**
     * NOTSET holds "notSet". Lowercasing the constant name gives "notset", which does not match.
     */
    enum class TechAuthZoneSetContentCurrentType(val originalValue: String) {

        MAIN("main"),

        UNAUTH("unauth"),

        NOTSET("notSet"),
    }
    enum class TechBiometryGetCodeFailedReason(val originalValue: String) {

        KEY_FAILED("key_failed"),

        NOT_ALLOWED("not_allowed"),

        SETTINGS_CHANGED("settings_changed"),

        CORRUPTED("corrupted"),
    }
    enum class TechBiometrySaveFailedReason(val originalValue: String) {

        KEY_FAILED("key_failed"),

        SAVE_FAILED("save_failed"),
    }
    /**
     * These values use spaces, e.g. "cold start", while the similar TechConfigStateUpdateReason
     * uses snake_case.
     */
    enum class TechConfigStateReason(val originalValue: String) {

        COLD_START("cold start"),

        HOT_START("hot start"),

        REMOTE_CONFIG_UPDATE("remote config update"),
    }
    enum class TechConfigStateUpdateReason(val originalValue: String) {

        LOGOUT("logout"),

        SDK_STATE_CHANGE("sdk_state_change"),

        APP_LAUNCH("app_launch"),

        APP_RETURN_FROM_BACKGROUND("app_return_from_background"),

        ACCOUNT_MANAGER_TOKEN_CHANGE("account_manager_token_change"),
    }
    enum class TechDeeplinkNotificationPostResultResult(val originalValue: String) {

        OK("ok"),

        /**
         * NOOBSERVERS holds the camelCase "noObservers".
         */
        NOOBSERVERS("noObservers"),
    }
    enum class TechDeviceIdSaveBackupResult(val originalValue: String) {

        OK("ok"),

        ALREADY_EXISTS("already_exists"),
    }
    /**
     * The first two values mix case, e.g. "appMetrica_device_id", so they are not plain snake_case
     * of the constant names.
     */
    enum class TechDeviceIdSelectedDeviceIdType(val originalValue: String) {

        APPMETRICA_DEVICE_ID("appMetrica_device_id"),

        APPMETRICA_UUID("appMetrica_uuid"),

        IDFV("idfv"),

        SAVED_IDFV("saved_idfv"),

        DEBUG_MENU("debug_menu"),

        FALLBACK_UUID("fallback_uuid"),
    }
    enum class TechFullscreenLoadedScreen(val originalValue: String) {

        PRODUCTS("products"),

        DASHBOARD("dashboard"),

        MERCHANT_OFFERS("merchant_offers"),
    }
    enum class TechFullscreenSkipReason(val originalValue: String) {

        ALREADY_SHOWN("already_shown"),

        NO_ACTION("no_action"),

        WRONG_DEEPLINK("wrong_deeplink"),
    }
    /**
     * This has the same three values as TechFullscreenLoadedScreen but is a distinct type.
     * Converting between them needs an explicit mapping, for example by originalValue.
     */
    enum class TechFullscreenSkipScreen(val originalValue: String) {

        PRODUCTS("products"),

        DASHBOARD("dashboard"),

        MERCHANT_OFFERS("merchant_offers"),
    }
    enum class TechGetRemoteConfigBlockingResultTrigger(val originalValue: String) {

        PIN_CHECK("pin_check"),

        INITIAL_SCREEN("initial_screen"),
    }
    /**
     * This holds every originalValue of TechConfigStateUpdateReason plus INITIAL, PIN_CHECK,
     * PIN_CREATED, UNKNOWN_USER and RETRY. A reason can map to a trigger by matching
     * originalValue, but those five triggers have no reason counterpart.
     */
    enum class TechGetRemoteConfigInitiatedTrigger(val originalValue: String) {

        INITIAL("initial"),

        LOGOUT("logout"),

        SDK_STATE_CHANGE("sdk_state_change"),

        APP_LAUNCH("app_launch"),

        APP_RETURN_FROM_BACKGROUND("app_return_from_background"),

        ACCOUNT_MANAGER_TOKEN_CHANGE("account_manager_token_change"),

        PIN_CHECK("pin_check"),

        PIN_CREATED("pin_created"),

        UNKNOWN_USER("unknown_user"),

        RETRY("retry"),
    }
    enum class TechIntentDeeplinkCallResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechPinTokenIdReadResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechPinTokenIdSaveResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechPinTokenLoadedResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechReadDeviceIdStashResultResult(val originalValue: String) {

        OK("ok"),

        READ_ERROR("read_error"),

        DESERIALIZATION_ERROR("deserialization_error"),

        NOT_MATCHES("not_matches"),
    }
    enum class TechRequestCookieAuthUrlResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechSaveDeviceIdStashResultResult(val originalValue: String) {

        OK("ok"),

        FAILED("failed"),
    }
    enum class TechSpotlightSearchIndexingResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),

        ALREADY_INDEXED("already_indexed"),

        INDEXING_NOT_AVAILABLE("indexing_not_available"),
    }
    enum class TechTechReportFinishCollectingReportResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TechUpdateDeviceIdResultResult(val originalValue: String) {

        FAILED_TO_GET_FROM_METRICA("failed_to_get_from_metrica"),

        USE_METRICA_NO_UID("use_metrica_no_uid"),

        USE_FROM_AM_STASH("use_from_am_stash"),

        USE_FROM_OTHER_APP_PIN("use_from_other_app_pin"),

        USE_METRICA("use_metrica"),
    }
    enum class TechWebviewFileChooserResultResult(val originalValue: String) {

        OK("ok"),

        CANCEL("cancel"),
    }
    enum class TechWebviewLoadingResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    /**
     * Here originalValue equals the constant name exactly, in uppercase, unlike the lowercase
     * values elsewhere.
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
    enum class TechWebviewRequestDetailsAuth(val originalValue: String) {

        NONE("none"),

        YANDEX("yandex"),

        BANK("bank"),

        BANK_NO_VERIFY("bank_no_verify"),
    }
    enum class TechYandexPaySdkCompletedResult(val originalValue: String) {

        SUCCEEDED("succeeded"),

        CANCELLED("cancelled"),

        FAILED("failed"),

        RELOGIN("relogin"),
    }
    /**
     * ThemeChangingThemeFromSettingsEvent, ThemeSetupThemeEvent and ThemeStartingThemeEvent share
     * the same three values but are separate types that do not convert to each other implicitly.
     */
    enum class ThemeChangingThemeFromSettingsEvent(val originalValue: String) {

        LIGHT("light"),

        DARK("dark"),

        SYSTEM("system"),
    }
    /**
     * Unlike the other theme enums, this one has no SYSTEM constant and can only be LIGHT or DARK.
     */
    enum class ThemeDefineSystemThemeEvent(val originalValue: String) {

        LIGHT("light"),

        DARK("dark"),
    }
    enum class ThemeSetupThemeEvent(val originalValue: String) {

        LIGHT("light"),

        DARK("dark"),

        SYSTEM("system"),
    }
    enum class ThemeStartingThemeEvent(val originalValue: String) {

        LIGHT("light"),

        DARK("dark"),

        SYSTEM("system"),
    }
    /**
     * These values contain a space, e.g. "uprid start".
     */
    enum class TopupLimitsShutterType(val originalValue: String) {

        UPRID_START("uprid start"),

        UPRID_PROCESSING("uprid processing"),
    }
    enum class TopupNotificationLoaded2Result(val originalValue: String) {

        OK("ok"),

        ERROR("error"),
    }
    enum class TopupPayment3dsCloseResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),

        CANCEL("cancel"),

        UNKNOWN("unknown"),
    }
    enum class TopupPaymentCvcvRequestCheckResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),

        CANCEL("cancel"),
    }
    /**
     * These values use spaces, e.g. "amount lower than min", and differ from the snake_case used
     * by most other enums here.
     */
    enum class TopupPaymentResultError(val originalValue: String) {

        AMOUNT_LOWER_THAN_MIN("amount lower than min"),

        AMOUNT_GREATER_THAN_MAX("amount greater than max"),

        PAYMENT_FAILED("payment failed"),

        EMPTY_PAYMENT_METHOD("empty payment method"),

        LIMITS_EXCEEDED("limits exceeded"),
    }
    enum class TopupPaymentResultResult(val originalValue: String) {

        OK("ok"),

        ERROR("error"),

        CANCEL("cancel"),
    }
    enum class TopupRecurrentCreatedType(val originalValue: String) {

        LIMIT_EXACT("limit_exact"),

        LIMIT_FILL("limit_fill"),

        REGULAR_PERIOD("regular_period"),
    }
    enum class TopupRecurrentUpdatedState(val originalValue: String) {

        ON("on"),

        OFF("off"),
    }
    enum class TopupRecurrentWidgetShownState(val originalValue: String) {

        ON("on"),

        OFF("off"),
    }

}
