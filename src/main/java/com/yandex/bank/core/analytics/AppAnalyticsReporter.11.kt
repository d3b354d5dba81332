package com.yandex.bank.core.analytics

import tracking.EventTracker

/**
 * Thin wrapper over EventTracker: each method sends one fixed event name, with its parameters
 * collected into a LinkedHashMap so the keys keep the order they were put in.
 */
class AppAnalyticsReporter(
  val analytics: EventTracker
) {

  /**
   * Enums here send originalValue, not the constant name. A constant can be renamed freely, but
   * editing its string changes the reported value.
   */
  enum class PaymentMobileServicesAllowContactsResultType(val originalValue: String) {
    ALLOWED("allowed"),
    DENIED("denied"),
  }

  enum class QrPaymentDetailsToggledStatus(val originalValue: String) {
    EXPANDED("expanded"),
    COLLAPSED("collapsed"),
  }

  enum class SavingsDashboardDragAndDropMovedType(val originalValue: String) {
    SAVER("saver"),
    DEPOSIT("deposit"),
  }

  enum class StoriesEndCloseReason(val originalValue: String) {
    TAP_TO_NEXT("tap_to_next"),
    TAP_TO_PREVIOUS("tap_to_previous"),
    TIME("time"),
    DEEPLINK_NEXT("deeplink_next"),
  }

  /**
   * The saversList is stored by reference and not copied, so changing the list after this call may
   * change what the tracker sees.
   */
  fun trackSavingsDragAndDropMoved(
    agreementId: String,
    from: Int,
    to: Int,
    type: SavingsDashboardDragAndDropMovedType,
    totalSavers: Int,
    saversList: List<Any>,
    isEmpty: Boolean? = null
  ) {
    // The capacity matches the number of keys this method can put (six always, plus is_empty). It
    // is only a starting size, not a limit.
    val args = LinkedHashMap<String, Any>(7)
    args["agreement_id"] = agreementId
    args["from"] = from
    args["to"] = to
    args["type"] = type.originalValue
    args["total_savers"] = totalSavers
    args["savers_list"] = saversList
    // A null isEmpty leaves the key out rather than sending a null value. The map holds only
    // non-null values.
    if (isEmpty != null) args["is_empty"] = isEmpty
    analytics.reportEvent("savings.dashboard.drag_and_drop.moved", args)
  }

  /**
   * Shares the stories_id and stories_number keys with trackStoriesPrimaryButtonClick, so both
   * events describe a story the same way.
   */
  fun trackStoriesEnd(storiesId: String, storiesNumber: Int, closeReason: StoriesEndCloseReason) {
    val args = LinkedHashMap<String, Any>(3)
    args["stories_id"] = storiesId
    args["stories_number"] = storiesNumber
    args["close_reason"] = closeReason.originalValue
    analytics.reportEvent("stories.end", args)
  }

  /**
   * Events without parameters use the overload that takes only the name, so no empty map is built.
   */
  fun trackWebviewTargetPageLoadingInitiated() {
    analytics.reportEvent("tech.webview.target_page_loading.initiated")
  }

  /**
   * receivingPhone, sendingAccountsList and transferSessionId are always sent. Each of the five
   * nullable arguments is sent only when it is non-null.
   */
  fun trackTransferLoaded(
    sendingAccount: String? = null,
    receivingAccount: String? = null,
    receivingPhone: Boolean,
    receivingBankId: String? = null,
    sendingAccountsList: String,
    receivingAccountsList: String? = null,
    userStatus: Int? = null,
    transferSessionId: String
  ) {
    // Up to eight keys. With every optional argument null, only three remain.
    val args = LinkedHashMap<String, Any>(8)
    if (sendingAccount != null) args["sending_account"] = sendingAccount
    if (receivingAccount != null) args["receiving_account"] = receivingAccount
    args["receiving_phone"] = receivingPhone
    if (receivingBankId != null) args["receiving_bank_id"] = receivingBankId
    args["sending_accounts_list"] = sendingAccountsList
    if (receivingAccountsList != null) args["receiving_accounts_list"] = receivingAccountsList
    if (userStatus != null) args["user_status"] = userStatus
    args["transfer_session_id"] = transferSessionId
    analytics.reportEvent("transfer.loaded", args)
  }

  fun trackAutoTopupSumCorrecting(sum: String) {
    val args = LinkedHashMap<String, Any>(1)
    args["sum"] = sum
    analytics.reportEvent("auto_topup.settings.moment_of_payment.sum_correcting", args)
  }

  fun trackCardLimitPeriodSelected(selectedLimit: String) {
    val args = LinkedHashMap<String, Any>(1)
    args["selected_limit"] = selectedLimit
    analytics.reportEvent("card.limit_setting_screen.select_period", args)
  }

  fun trackDashboardProfileClick(productId: String) {
    val args = LinkedHashMap<String, Any>(1)
    args["product_id"] = productId
    analytics.reportEvent("dashboard.profile.click", args)
  }

  fun trackHomeScreenTransferClick() {
    analytics.reportEvent("home_screen.transfer.click")
  }

  fun trackPaymentMobileServicesAllowContactsResult(type: PaymentMobileServicesAllowContactsResultType) {
    val args = LinkedHashMap<String, Any>(1)
    args["type"] = type.originalValue
    analytics.reportEvent("payment.mobile_services.allow_contacts.result", args)
  }

  /**
   * Both arguments are optional. When both are null, the event is still reported, with an empty
   * map.
   */
  fun trackProxySelectError(uri: String? = null, error: String? = null) {
    val args = LinkedHashMap<String, Any>(2)
    if (uri != null) args["uri"] = uri
    if (error != null) args["error"] = error
    analytics.reportEvent("proxy_selector.select_error", args)
  }

  fun trackQrPaymentDetailsToggled(status: QrPaymentDetailsToggledStatus) {
    val args = LinkedHashMap<String, Any>(1)
    args["status"] = status.originalValue
    analytics.reportEvent("qr.payment.details.toggled", args)
  }

  fun trackReissuePinShow2fa() {
    analytics.reportEvent("reissue_pin.show_2fa")
  }

  fun trackStoriesPrimaryButtonClick(storiesId: String, storiesNumber: Int, url: String) {
    val args = LinkedHashMap<String, Any>(3)
    args["stories_id"] = storiesId
    args["stories_number"] = storiesNumber
    args["url"] = url
    analytics.reportEvent("stories.primary_button.click", args)
  }

  fun trackWrongApiCall(sdkState: String, method: String) {
    val args = LinkedHashMap<String, Any>(2)
    args["sdk_state"] = sdkState
    args["method"] = method
    analytics.reportEvent("tech.wrong_api_call", args)
  }

  /**
   * Each enum belongs to one event parameter, even where the values repeat in other enums
   * (ok/error, the product ids, the card types). Merging them would tie separate events to one
   * value set.
   */
  enum class AllCardsSnackbarShownState(val originalValue: String) {
    PROCESSING("processing"),
    SUCCESS("success"),
    ERROR_LINKING("error_linking"),
    ERROR_UNLINKING("error_unlinking"),
    UNLINKED("unlinked"),
  }

  enum class AutoTopupSettingsLoadedResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class AutoTopupSettingsLoadedSource(val originalValue: String) {
    WALLET_DASHBOARD("wallet_dashboard"),
    TOPUP_ATTEMPT_SCREEN("topup_attempt_screen"),
    SUCCESS_TOPUP("success_topup"),
    FAILED_PURCHASE("failed_purchase"),
    DEBIT_SCREEN("debit_screen"),
    BANNER_PRODUCTS_SCREEN("banner_products_screen"),
    PRODUCTS_SCREEN_PROMO("products_screen_promo"),
  }

  enum class AutoTopupSettingsSaveLoadedResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class AutoTopupSettingsSaveResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class BalanceRequestResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class BindNewCardResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
    CANCEL("cancel"),
  }

  enum class BiometryPinCanEvaluatePolicyErrorScreen(val originalValue: String) {
    ENTER("enter"),
    SETTINGS("settings"),
    BIOMETRY("biometry"),
  }

  enum class CardActivationClaimingResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardActivationClaimingStatusResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
    PENDING("pending"),
  }

  enum class CardActivationInitialLoadingResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  /**
   * The card and cvv results share this one enum, so a single event can report either field.
   */
  enum class CardActivationInputValidationResultValidationResult(val originalValue: String) {
    CARD_VALID("card_valid"),
    CVV_VALID("cvv_valid"),
    CARD_WRONG_LENGTH("card_wrong_length"),
    CARD_WRONG_VALUE("card_wrong_value"),
    CVV_WRONG_LENGTH("cvv_wrong_length"),
  }

  /**
   * These values contain spaces instead of underscores. They are sent exactly as written.
   */
  enum class CardBankBlockLandingOpenContext(val originalValue: String) {
    HOME_SCREEN_BANNER("home screen banner"),
    HOME_SCREEN_ICON("home screen icon"),
  }

  enum class CardCreateResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardLimitSettingScreenLoadResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardLimitSettingScreenSaveResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  /**
   * The value string is sent exactly as spelled here.
   */
  enum class CardMainScreenCardDetailsClickAction(val originalValue: String) {
    UNWRAPP("unwrapp"),
    HIDE("hide"),
  }

  enum class CardMainScreenCardDetailsClickProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenCardDetailsClickType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

  enum class CardMainScreenCardDetailsCopyField(val originalValue: String) {
    NUMBER("number"),
    DATE("date"),
    CVV("cvv"),
  }

  enum class CardMainScreenCardDetailsCopyProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenCardDetailsCopyType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

  enum class CardMainScreenCardDetailsShowProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenCardDetailsShowType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

  enum class CardMainScreenDetailsCopyField(val originalValue: String) {
    NUMBER("number"),
    DATE("date"),
    CVV("cvv"),
  }

  enum class CardMainScreenFreezeResultProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenFreezeResultResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardMainScreenLoadedProductId(val originalValue: String) {
    WALLET("wallet"),
    PRO("pro"),
    CREDLIM("credlim"),
    SPLIT("split"),
    UNKNOWN("unknown"),
  }

  enum class CardMainScreenLoadedResult(val originalValue: String) {
    OK("ok"),
    ERROR("error"),
  }

  enum class CardMainScreenLoadedType(val originalValue: String) {
    CARD_DIGITAL("card_digital"),
    CARD_PLASTIC("card_plastic"),
  }

}
