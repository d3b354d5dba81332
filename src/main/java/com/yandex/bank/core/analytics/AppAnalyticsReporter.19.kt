package com.yandex.bank.core.analytics

// Nested enums of AppAnalyticsReporter, each entry with its original string value.
class AppAnalyticsReporter {
    /**
     * Each enum maps its constant to the string held in originalValue; renaming a constant leaves
     * that string unchanged, while editing the string changes what callers read.
     */
    enum class TopupRecurrentWidgetShownType(
        val originalValue: String,
    ) {

        /**
         * The same three strings appear again in TopupRecurrentWidgetToggledType, but the two
         * enums are separate types and one cannot be passed where the other is expected.
         */
        LIMIT_EXACT("limit_exact"),
        LIMIT_FILL("limit_fill"),
        REGULAR_PERIOD("regular_period"),
    }

    enum class TopupRecurrentWidgetToggledState(
        val originalValue: String,
    ) {

        ON("on"),
        OFF("off"),
    }

    enum class TopupRecurrentWidgetToggledType(
        val originalValue: String,
    ) {

        LIMIT_EXACT("limit_exact"),
        LIMIT_FILL("limit_fill"),
        REGULAR_PERIOD("regular_period"),
    }

    enum class TransactionsEntryPointClickedSource(
        val originalValue: String,
    ) {

        TABBAR("tabbar"),
        TRANSACTIONS_WIDGET("transactions_widget"),
    }

    enum class TransactionsFiltersClickFilterType(
        val originalValue: String,
    ) {

        FILTER("filter"),
        META_FILTER("meta_filter"),
        CLOSE_BUTTON("close_button"),
    }

    enum class TransactionsFiltersLoadResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransactionsFiltersShownFilterType(
        val originalValue: String,
    ) {

        FILTER("filter"),
        META_FILTER("meta_filter"),
        CLOSE_BUTTON("close_button"),
    }

    enum class TransactionsListLoadInitiatedLoadType(
        val originalValue: String,
    ) {

        INITIAL("initial"),
        /**
         * Besides the initial load, the values separate "ptr" from "load_more", so each is
         * reported as its own string.
         */
        PTR("ptr"),
        LOAD_MORE("load_more"),
    }

    enum class TransactionsListLoadResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferAmountAvailableLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferAmountEditedScreen(
        val originalValue: String,
    ) {

        START("start"),
        FINISH("finish"),
    }

    enum class TransferByDetailsEnterResultAccountType(
        val originalValue: String,
    ) {

        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TransferByDetailsEnterResultResult(
        val originalValue: String,
    ) {

        /**
         * Besides ok and error, this result has a third value, "unknown", which the other
         * two-valued result enums here lack.
         */
        OK("ok"),
        ERROR("error"),
        UNKNOWN("unknown"),
    }

    enum class TransferByDetailsLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferByDetailsOpenAccountType(
        val originalValue: String,
    ) {

        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TransferByDetailsTypeSwitchClickAccountType(
        val originalValue: String,
    ) {

        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TransferByDetailsValidationErrorAccountType(
        val originalValue: String,
    ) {

        BUSINESS("business"),
        PERSONAL("personal"),
    }

    enum class TransferFeeNotificationBottomSheetClosedClosingMethod(
        val originalValue: String,
    ) {

        AGREE("agree"),
        DISMISS("dismiss"),
    }

    enum class TransferFeeNotificationBottomSheetShownMomentShown(
        val originalValue: String,
    ) {

        IMMEDIATELY("immediately"),
        CHOSEN_CARD("chosen_card"),
        HINT_CLICKED("hint_clicked"),
    }

    enum class TransferFinishShownChosenMethod(
        val originalValue: String,
    ) {

        /**
         * This method enum has only three entries, while TransferPaymentInitiatedChosenMethod and
         * TransferPaymentResultChosenMethod also carry "requisites", "self_topup" and
         * "me2me_topup".
         */
        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
    }

    enum class TransferLimitsShutterType(
        val originalValue: String,
    ) {

        UPRID_START("uprid_start"),
        UPRID_PROCESSING("uprid_processing"),
    }

    enum class TransferPaymentInitiatedChosenMethod(
        val originalValue: String,
    ) {

        /**
         * Payment-initiated and payment-result methods hold the same six strings; adding an entry
         * to one does not add it to the other.
         */
        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
        REQUISITES("requisites"),
        SELF_TOPUP("self_topup"),
        ME2ME_TOPUP("me2me_topup"),
    }

    enum class TransferPaymentResultChosenMethod(
        val originalValue: String,
    ) {

        PHONE("phone"),
        CARD_OR_ACCOUNT("card_or_account"),
        SELF_TRANSFER("self_transfer"),
        REQUISITES("requisites"),
        SELF_TOPUP("self_topup"),
        ME2ME_TOPUP("me2me_topup"),
    }

    enum class TransferPaymentResultError(
        val originalValue: String,
    ) {

        SERVER_ERROR("server_error"),
        NETWORK_ERROR("network_error"),
        PRODUCT_ERROR("product_error"),
    }

    enum class TransferPaymentResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        /**
         * A result can be "accepted" or "timeout" as well as "ok" and "error", so it is more than
         * a success flag.
         */
        ACCEPTED("accepted"),
        TIMEOUT("timeout"),
        ERROR("error"),
    }

    enum class TransferPhoneAllowContactsInitiatedType(
        val originalValue: String,
    ) {

        SYSTEM("system"),
        IN_APP_INFO("in_app_info"),
        IN_APP_SETTINGS("in_app_settings"),
    }

    enum class TransferPhoneAllowContactsResultResult(
        val originalValue: String,
    ) {

        ALLOWED("allowed"),
        DENIED("denied"),
        NO_DATA("no_data"),
    }

    enum class TransferPhoneBankCacheInitiatedReceiverType(
        val originalValue: String,
    ) {

        CLIPBOARD("clipboard"),
        MYSELF("myself"),
        CONTACT_LIST("contact_list"),
        MANUAL("manual"),
    }

    enum class TransferPhoneBankCacheLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferPhoneBankCacheSelectLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferPhoneOtherBankLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferPhoneOtherBankSelectLoadedResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class TransferPhoneScrollDirection(
        val originalValue: String,
    ) {

        UP("up"),
        DOWN("down"),
    }

    enum class TransferPhoneScrollResult(
        val originalValue: String,
    ) {

        OK("ok"),
        NO_MORE_SCROLL("no_more_scroll"),
    }

    enum class TransferSuggestClickBehaviour(
        val originalValue: String,
    ) {

        REPLACE("replace"),
        PLUS("plus"),
    }

    enum class TransfersDashboardBottomSheetShownResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeCheckFinishScreenResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeCheckResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeDataEditExitType(
        val originalValue: String,
    ) {

        NEXT("next"),
        PREV("prev"),
        CLOSE("close"),
        /**
         * The value keeps a space ("swipe shutter") rather than the underscore used in the
         * constant name, so it cannot be derived from the name; edit the string itself if it ever
         * has to change.
         */
        SWIPE_SHUTTER("swipe shutter"),
    }

    enum class UpgradeDataEditField(
        val originalValue: String,
    ) {

        NAME("name"),
        /**
         * Multi-word fields here use spaces in their values ("last name", "middle name", "second
         * document") while most other enums in this class use snake_case; keep each string as
         * written.
         */
        LAST_NAME("last name"),
        MIDDLE_NAME("middle name"),
        BIRTHDAY("birthday"),
        PASSPORT("passport"),
        INN("inn"),
        SECOND_DOCUMENT("second document"),
    }

    enum class UpgradeDataEditInputType(
        val originalValue: String,
    ) {

        MANUAL("manual"),
        SUGGEST("suggest"),
        AUTO("auto"),
        CALENDAR("calendar"),
    }

    enum class UpgradeDataSearchInnResultResult(
        val originalValue: String,
    ) {

        OK("ok"),
        ERROR("error"),
    }

    enum class UpgradeDataShowValidationStatus(
        val originalValue: String,
    ) {

        /**
         * Statuses in this enum are space-separated strings too, unlike the snake_case results
         * elsewhere.
         */
        NOT_VALIDATED("not validated"),
        EXISTING_PASSPORT("existing passport"),
        OTHER_ERROR("other error"),
    }

    enum class UpgradeInitiatedContext(
        val originalValue: String,
    ) {

        /**
         * Every context value is a space-separated phrase, so a lookup by value must match the
         * exact spacing.
         */
        LIMITS_PAGE("limits page"),
        TRANSFER_SHUTTER("transfer shutter"),
        TOPUP_LIMIT_INFO("topup limit info"),
        HOME_SCREEN_LIMIT_INFO("home screen limit info"),
    }
}
