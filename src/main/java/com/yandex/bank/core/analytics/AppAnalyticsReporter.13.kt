package com.yandex.bank.core.analytics

// Nested enums, each mapping an analytics value to its original string.
class AppAnalyticsReporter {

        /**
         * Each constant carries its own string in originalValue rather than relying on the
         * constant name, so a constant can be renamed without changing its value. The string
         * cannot be derived from the name: SHOW_ONLY.name.lowercase() gives "show_only", but its
         * originalValue is "show only".
         */
        enum class HomeScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenBalanceRequestResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenFullScreenNotificationLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenUserInfoResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenPromoWidgetsResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenGetDashboardResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenPendingTransactionsResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenTransactionsResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HomeScreenNotificationLoadedLoadType(val originalValue: String) {
            /**
             * This value contains a space, not an underscore, unlike every other multi-word value
             * in this class. Any code that matches it as text must use the space.
             */
            SHOW_ONLY("show only"),
            LOAD("load"),
        }

        enum class HomeScreenNotificationLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LaunchScreenRequested(val originalValue: String) {
            TOPUP("topup"),
            HOME("home"),
            REGISTRATION("registration"),
            PRO("pro"),
            DEEPLINK("deeplink"),
            CHECK_CARD("check_card"),
            CREATE_CARD("create_card"),
            DEPOSIT_MONEY("deposit_money"),
            CREDIT_LIMIT_DASHBOARD("credit_limit_dashboard"),
            CREATE_REBIND_PAYMENT_METHOD("create_rebind_payment_method"),
        }

        enum class LimitsPageOpenContext(val originalValue: String) {
            MENU("menu"),
            HOME_SCREEN_NOTIFICATION("home_screen_notification"),
            TRANSFER_SHUTTER("transfer_shutter"),
            TOPUP_SHUTTER("topup_shutter"),
            SETTINGS("settings"),
            DEEPLINK("deeplink"),
        }

        enum class LinkingAccountListOfBanksScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        /**
         * The shown and click themes list the same three values as separate types. A theme added
         * to one enum has no counterpart in the other unless it is added there too.
         */
        enum class LinkingAccountListOfBanksScreenSheetShownTheme(val originalValue: String) {
            CONFIRM_OPEN_BANK_APP("confirm_open_bank_app"),
            NO_BANK_APP_INSTALLED("no_bank_app_installed"),
            NO_YANDEX_BANK_ACCOUNT("no_yandex_bank_account"),
        }

        enum class LinkingAccountListOfBanksScreenSheetClickTheme(val originalValue: String) {
            CONFIRM_OPEN_BANK_APP("confirm_open_bank_app"),
            NO_BANK_APP_INSTALLED("no_bank_app_installed"),
            NO_YANDEX_BANK_ACCOUNT("no_yandex_bank_account"),
        }

        enum class LinkingAccountListOfBanksScreenBankSearchResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfScreenOpenedType(val originalValue: String) {
            REPORT("report"),
            DEPOSIT_TERMS("deposit_terms"),
            CREDIT_TERMS("credit_terms"),
        }

        enum class LoadPdfReportPollingResultType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfFileDownloadResultType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfDepositLinkCreatedType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfCreditLinkCreatedType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfReportLinkGenerationResultType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class LoadPdfReportCreatedResultType(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class MenuScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        /**
         * This status has four outcomes, PENDING and UNKNOWN besides OK and ERROR. A when over it
         * must handle all four.
         */
        enum class Me2mePullDebitStateStatusResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
            PENDING("pending"),
            UNKNOWN("unknown"),
        }

        enum class Me2mePullDebitPermissionStateToggledState(val originalValue: String) {
            ON("on"),
            OFF("off"),
        }

        /**
         * Here UNKNOWN is a third outcome besides OK and ERROR, but there is no PENDING.
         */
        enum class Me2mePullDebitPermissionStateResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
            UNKNOWN("unknown"),
        }

        enum class Me2mePullDebitPermissionStateResultState(val originalValue: String) {
            ON("on"),
            OFF("off"),
        }

        enum class Me2mePullDebitPermissionListLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
            UNKNOWN("unknown"),
        }

        enum class Me2mePullDebitPermissionListChangeApproveApprove(val originalValue: String) {
            YES("yes"),
            NO("no"),
        }

        enum class Me2mePullDebitPermissionListChangeResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
            UNKNOWN("unknown"),
        }

        enum class Me2mePullDebitAutoPullScreenLoadedResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        /**
         * TWO_FA is a third outcome next to OK and ERROR, so a confirmation is not simply
         * successful or failed.
         */
        enum class Me2mePullDebitAutoPullScreenConfirmResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
            TWO_FA("two_fa"),
        }

        enum class KycOnlineSubmitRequestResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class KycOnlineLocationRequestResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        /**
         * These constants name what was in progress when the photo error opened, not a result.
         */
        enum class KycOnlineErrorPhotoDownloadOpenRequest(val originalValue: String) {
            UPLOAD_TIMEOUT("upload_timeout"),
            SUBMIT("submit"),
        }

        enum class KycOnlinePhotoUploadResultResult(val originalValue: String) {
            OK("ok"),
            ERROR("error"),
        }

        enum class HidingBalancesInitiatedAction(val originalValue: String) {
            ON("on"),
            OFF("off"),
        }

        /**
         * The show and click product enums hold identical values in separate types, so a new
         * product must be added to both.
         */
        enum class NfcButtonShowProduct(val originalValue: String) {
            PAY("pay"),
            PRO("pro"),
            SPLIT("split"),
            OTHER("other"),
        }

        enum class NfcButtonClickProduct(val originalValue: String) {
            PAY("pay"),
            PRO("pro"),
            SPLIT("split"),
            OTHER("other"),
        }

        enum class NfcButtonClickState(val originalValue: String) {
            PAY_STATE("pay_state"),
            CONTINUE_SETUP("continue_setup"),
            ENABLE_ADAPTER("enable_adapter"),
            RESTORE_STATE("restore_state"),
            TOKENIZATION("tokenization"),
        }

        /**
         * PAY_STATE here has the same string as NfcButtonClickState.PAY_STATE, but the two are
         * different types and do not compare equal.
         */
        enum class NfcButtonPayClickState(val originalValue: String) {
            PROMO_STATE("promo_state"),
            PROCESSING_STATE("processing_state"),
            PAY_STATE("pay_state"),
            VIOLATION_BANNER("violation_banner"),
            ERROR_PROMO("error_promo"),
        }

        /**
         * NEED_WIPE is a status distinct from BLOCKED, so a when over this enum must treat the two
         * as separate cases.
         */
        enum class NfcAccessStatusStatus(val originalValue: String) {
            GRANTED("granted"),
            BLOCKED("blocked"),
            NEED_WIPE("need_wipe"),
        }
}
