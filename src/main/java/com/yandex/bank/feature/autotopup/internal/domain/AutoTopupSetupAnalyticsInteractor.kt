/*
 * Turns moments on the auto top-up settings, result and install screens into calls on
 * AppAnalyticsReporter. Each method builds its arguments from what it is given and forwards them
 * at once; the class keeps no state besides the reporter and a Context. Three extension helpers at
 * the bottom convert types, booleans and source strings into the codes the reporter takes. The
 * load, save and result events come in pairs: one takes the current entity types and one takes
 * their Legacy counterparts, and both send the same fields. Nothing here enforces an order of
 * calls, so a save can be tracked without a prior load.
 */
package com.yandex.bank.feature.autotopup.internal.domain

import autotopup.InputsEntity
import autotopup.PayloadEntity
import autotopup.SaveInfo
import autotopup.SaveInfoLegacy
import autotopup.SettingsEntity
import autotopup.SettingsEntityLegacy
import autotopup.findInput
import autotopup.typeOf
import android.content.Context
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.feature.autotopup.internal.domain.entities.AutoTopupInputType
import com.yandex.bank.feature.autotopup.internal.domain.entities.AutoTopupType
import com.yandex.bank.feature.autotopup.internal.presentation.result.AutoTopupLogoResultStatus
import analyticsparams.AnalyticsParams
import analyticsmapping.toMap

/**
 * Holds the reporter used by every method and a Context that only trackSettingsLoadedText reads,
 * to turn input messages into strings.
 */
internal class AutoTopupSetupAnalyticsInteractor(
    private val reporter: AppAnalyticsReporter,
    private val context: Context,
) {

    fun trackBottomSheetConfirm(action: BottomSheetConfirmSaveDataEvent) {
        // The reporter gets the enum's eventName string, such as "not saved" for NOT_SAVED, and
        // not the constant's name.
        reporter.reportAutoTopupSettingsBackSave(action.eventName)
    }

    fun trackFormOpened() {
        reporter.reportAutoTopupSettingsInfoTapped()
    }

    fun trackLogoResult(status: AutoTopupLogoResultStatus, action: ClickEvent) {
        // Three statuses go to three different reporter calls that share the same action name. Any
        // other status falls to the else branch and reports nothing.
        when (status) {
            AutoTopupLogoResultStatus.FAILED -> reporter.trackAutoTopupSettingsResultErrorAction(action.eventName)
            AutoTopupLogoResultStatus.SUCCESS -> reporter.trackAutoTopupSettingsResultSuccessAction(action.eventName)
            AutoTopupLogoResultStatus.PROCESSING -> reporter.reportAutoTopupBindingRequestSent(action.eventName)
            else -> Unit
        }
    }

    fun trackSettingsClosed() {
        reporter.trackAutoTopupSettingsResultErrorShown()
    }

    fun trackErrorWithDeeplinks(
        error: String,
        deeplink1: String,
        deeplink2: String
    ) {
        // Both deeplinks are sent as given in one event together with the error text.
        reporter.trackAutoTopupSettingsResultScreenInfoLoaded(
            error = error,
            deeplink1 = deeplink1,
            deeplink2 = deeplink2
        )
    }

    fun trackDeeplink(deeplink: String) {
        reporter.trackAutoTopupSettingsResultScreenInfoClick(deeplink)
    }

    fun trackInfoShown() {
        reporter.reportAutoTopupSettingsResultSuccessShown()
    }

    fun trackNspkIdEntered(nspkId: String) {
        reporter.reportAutoTopupAccountSelected(nspkId)
    }

    fun trackAmountEntered(sum: String) {
        reporter.reportAutoTopupTopupLowerLimitChanged(sum)
    }

    fun trackThresholdEntered(sum: String) {
        reporter.reportAutoTopupTargetSumChanged(sum)
    }

    fun trackEnabledToggle(enabled: Boolean) {
        // The flag is sent as text through toOnOffString: true becomes "on" and false becomes
        // "off".
        reporter.reportAutoTopupToggleTapped(enabled.toOnOffString())
    }

    fun trackConfirmShown() {
        reporter.reportAutoTopupMomentOfPaymentInfoTapped()
    }

    fun trackCheckedToggle(checked: Boolean) {
        reporter.trackAutoTopupMomentOfPaymentToggleTapped(checked.toOnOffString())
    }

    fun trackTypeSelected(autoTopupType: AutoTopupType?) {
        // The elvis turns a null type into 10, so null is reported the same as BALANCE_THRESHOLD.
        // The other methods instead pass a null code through.
        reporter.reportAutoTopupTypeChanged(autoTopupType.toTypeCode() ?: 10)
    }

    fun trackLoadedError(error: String?, source: String?) {
        // Only error and source are filled on this path. The five settings fields are null, and
        // parseLoadedSource turns an unrecognized source into null.
        reporter.reportAutoTopupSettingsLoaded(
            result = AppAnalyticsReporter.AutoTopupSettingsLoadedResult.ERROR,
            error = error,
            amount = null,
            threshold = null,
            paymentMethod = null,
            autotopupType = null,
            momentOfPayment = null,
            source = source.parseLoadedSource()
        )
    }

    fun trackRetry() {
        reporter.reportAutoTopupSettingsInitiated()
    }

    fun trackSettingsLoadedOk(entity: SettingsEntity, source: String?) {
        // The type code comes from typeOf() on the loaded entity, not from the caller.
        // momentOfPayment stays null when autoFund or its enabled flag is null; otherwise it is
        // "on" or "off".
        reporter.reportAutoTopupSettingsLoaded(
            result = AppAnalyticsReporter.AutoTopupSettingsLoadedResult.OK,
            error = null,
            amount = entity.findInput(AutoTopupInputType.AMOUNT).value.toPlainString(),
            threshold = entity.findInput(AutoTopupInputType.THRESHOLD).value.toPlainString(),
            paymentMethod = entity.paymentMethod.toMap(),
            autotopupType = entity.typeOf().toTypeCode(),
            momentOfPayment = entity.autoFund?.enabled?.toOnOffString(),
            source = source.parseLoadedSource()
        )
    }

    fun trackSettingsLoadedOkAlt(entity: SettingsEntityLegacy, source: String?) {
        // Uses the same fields and rules as trackSettingsLoadedOk, read from the legacy entity
        // shape. Change both together so the event keeps one schema.
        reporter.reportAutoTopupSettingsLoaded(
            result = AppAnalyticsReporter.AutoTopupSettingsLoadedResult.OK,
            error = null,
            amount = entity.findInput(AutoTopupInputType.AMOUNT).value.toPlainString(),
            threshold = entity.findInput(AutoTopupInputType.THRESHOLD).value.toPlainString(),
            paymentMethod = entity.paymentMethod.toMap(),
            autotopupType = entity.typeOf().toTypeCode(),
            momentOfPayment = entity.autoFund?.enabled?.toOnOffString(),
            source = source.parseLoadedSource()
        )
    }

    fun trackEntityData(entity: AnalyticsParams?) {
        // The nullable params go to toMap unchanged, so toMap decides what a null becomes.
        reporter.reportAutoTopupSettingsMethodChange(entity.toMap())
    }

    fun trackSaveInfo(
        saveInfo: SaveInfo,
        autoTopupType: AutoTopupType?,
        autoFundEnabled: Boolean?
    ) {
        // amount and threshold come straight from SaveInfo. The type and the autofund flag come
        // from the caller, so a null type gives a null code and a null flag gives a null
        // momentOfPayment.
        reporter.reportAutoTopupSettingsSaveInitiated(
            amount = saveInfo.amount,
            threshold = saveInfo.threshold,
            paymentMethod = saveInfo.paymentMethod.toMap(),
            autotopupType = autoTopupType.toTypeCode(),
            momentOfPayment = autoFundEnabled?.toOnOffString()
        )
    }

    fun trackSaveInfoAlt(
        saveInfo: SaveInfoLegacy,
        autoTopupType: AutoTopupType?,
        autoFundEnabled: Boolean?
    ) {
        // Legacy counterpart of trackSaveInfo, sending the same fields.
        reporter.reportAutoTopupSettingsSaveInitiated(
            amount = saveInfo.amount,
            threshold = saveInfo.threshold,
            paymentMethod = saveInfo.paymentMethod.toMap(),
            autotopupType = autoTopupType.toTypeCode(),
            momentOfPayment = autoFundEnabled?.toOnOffString()
        )
    }

    fun trackSaveLoadedError(error: String?, autoTopupType: AutoTopupType?, autoFundEnabled: Boolean?) {
        // On a failed save the settings values are null, but the type code and moment of payment
        // are still filled from the caller's arguments.
        reporter.reportAutoTopupSettingsSaveLoaded(
            result = AppAnalyticsReporter.AutoTopupSettingsSaveLoadedResult.ERROR,
            error = error,
            amount = null,
            threshold = null,
            paymentMethod = null,
            autotopupType = autoTopupType.toTypeCode(),
            momentOfPayment = autoFundEnabled?.toOnOffString()
        )
    }

    fun trackSaveResultError(error: String?, entity: SettingsEntity?, requestId: String) {
        // Every field is read through safe calls on the nullable entity. With a null entity,
        // amount, threshold, type code and momentOfPayment are all null, paymentMethod is whatever
        // toMap makes of null, and error and requestId are still sent.
        reporter.reportAutoTopupSettingsSaveResult(
            result = AppAnalyticsReporter.AutoTopupSettingsSaveResultResult.ERROR,
            error = error,
            amount = entity?.findInput(AutoTopupInputType.AMOUNT)?.value?.toPlainString(),
            threshold = entity?.findInput(AutoTopupInputType.THRESHOLD)?.value?.toPlainString(),
            paymentMethod = entity?.paymentMethod.toMap(),
            autotopupType = entity?.typeOf().toTypeCode(),
            momentOfPayment = entity?.autoFund?.enabled?.toOnOffString(),
            requestId = requestId
        )
    }

    fun trackSaveResultErrorAlt(error: String?, entity: SettingsEntityLegacy?, requestId: String) {
        // Legacy counterpart of trackSaveResultError, with the same null handling.
        reporter.reportAutoTopupSettingsSaveResult(
            result = AppAnalyticsReporter.AutoTopupSettingsSaveResultResult.ERROR,
            error = error,
            amount = entity?.findInput(AutoTopupInputType.AMOUNT)?.value?.toPlainString(),
            threshold = entity?.findInput(AutoTopupInputType.THRESHOLD)?.value?.toPlainString(),
            paymentMethod = entity?.paymentMethod.toMap(),
            autotopupType = entity?.typeOf().toTypeCode(),
            momentOfPayment = entity?.autoFund?.enabled?.toOnOffString(),
            requestId = requestId
        )
    }

    fun trackSaveLoadedOk(saveInfo: SaveInfo, autoTopupType: AutoTopupType?, autoFundEnabled: Boolean?) {
        // OK counterpart of trackSaveLoadedError. It sends the same fields as trackSaveInfo, with
        // the OK result and a null error.
        reporter.reportAutoTopupSettingsSaveLoaded(
            result = AppAnalyticsReporter.AutoTopupSettingsSaveLoadedResult.OK,
            error = null,
            amount = saveInfo.amount,
            threshold = saveInfo.threshold,
            paymentMethod = saveInfo.paymentMethod.toMap(),
            autotopupType = autoTopupType.toTypeCode(),
            momentOfPayment = autoFundEnabled?.toOnOffString()
        )
    }

    fun trackSaveResultOk(entity: SettingsEntity?, requestId: String) {
        // Uses the same null handling as trackSaveResultError; only the result and the error
        // differ.
        reporter.reportAutoTopupSettingsSaveResult(
            result = AppAnalyticsReporter.AutoTopupSettingsSaveResultResult.OK,
            error = null,
            amount = entity?.findInput(AutoTopupInputType.AMOUNT)?.value?.toPlainString(),
            threshold = entity?.findInput(AutoTopupInputType.THRESHOLD)?.value?.toPlainString(),
            paymentMethod = entity?.paymentMethod.toMap(),
            autotopupType = entity?.typeOf().toTypeCode(),
            momentOfPayment = entity?.autoFund?.enabled?.toOnOffString(),
            requestId = requestId
        )
    }

    fun trackSaveResultOkAlt(entity: SettingsEntityLegacy?, requestId: String) {
        // Legacy counterpart of trackSaveResultOk.
        reporter.reportAutoTopupSettingsSaveResult(
            result = AppAnalyticsReporter.AutoTopupSettingsSaveResultResult.OK,
            error = null,
            amount = entity?.findInput(AutoTopupInputType.AMOUNT)?.value?.toPlainString(),
            threshold = entity?.findInput(AutoTopupInputType.THRESHOLD)?.value?.toPlainString(),
            paymentMethod = entity?.paymentMethod.toMap(),
            autotopupType = entity?.typeOf().toTypeCode(),
            momentOfPayment = entity?.autoFund?.enabled?.toOnOffString(),
            requestId = requestId
        )
    }

    fun trackSaveLoadedOkAlt(
        saveInfo: SaveInfoLegacy,
        autoTopupType: AutoTopupType?,
        autoFundEnabled: Boolean?
    ) {
        // Legacy counterpart of trackSaveLoadedOk.
        reporter.reportAutoTopupSettingsSaveLoaded(
            result = AppAnalyticsReporter.AutoTopupSettingsSaveLoadedResult.OK,
            error = null,
            amount = saveInfo.amount,
            threshold = saveInfo.threshold,
            paymentMethod = saveInfo.paymentMethod.toMap(),
            autotopupType = autoTopupType.toTypeCode(),
            momentOfPayment = autoFundEnabled?.toOnOffString()
        )
    }

    fun trackScreenLoaded() {
        reporter.reportAutoTopupOtherBankAppInstallShown()
    }

    fun trackScreenShown() {
        reporter.reportAutoTopupShowInstruction()
    }

    fun trackScreenHidden() {
        reporter.reportAutoTopupSettingsExit()
    }

    fun trackSumEntered(sum: String) {
        reporter.trackAutoTopupSumCorrecting(sum)
    }

    fun trackExitClick(action: ClickEvent) {
        // Both ClickEvent values are accepted, so trackExitClick(CLICK_BUTTON) sends "click
        // button" on the install-action event.
        reporter.reportAutoTopupOtherBankAppInstallAction(action.eventName)
    }

    fun trackButtonClick(action: ClickEvent) {
        reporter.reportAutoTopupAskForTransfer(action.eventName)
    }

    fun trackSettingsLoadedText(entity: InputsEntity, autoTopupType: AutoTopupType?) {
        // An empty inputs list reports nothing. Otherwise one event is sent, even when neither
        // AMOUNT nor THRESHOLD is present, and in that case both errors are null.
        if (entity.inputs.isNotEmpty()) {
            // firstOrNull takes the first input of each type, so a later duplicate of the same
            // type is ignored. Its message is resolved against the held Context and then converted
            // to String.
            reporter.reportAutoTopupValidationError(
                amountError = entity.inputs.firstOrNull { it.inputType == AutoTopupInputType.AMOUNT }
                    ?.message?.resolve(context)?.toString(),
                thresholdError = entity.inputs.firstOrNull { it.inputType == AutoTopupInputType.THRESHOLD }
                    ?.message?.resolve(context)?.toString(),
                autotopupType = autoTopupType.toTypeCode()
            )
        }
    }

    fun trackSettingsLoadedPlain(
        entity: PayloadEntity,
        autoTopupType: AutoTopupType?
    ) {
        if (entity.inputs.isNotEmpty()) {
            // Selects inputs the same way as trackSettingsLoadedText, but the message is passed as
            // it is, with no Context resolution.
            reporter.reportAutoTopupValidationError(
                amountError = entity.inputs.firstOrNull { it.inputType == AutoTopupInputType.AMOUNT }?.message,
                thresholdError = entity.inputs.firstOrNull { it.inputType == AutoTopupInputType.THRESHOLD }?.message,
                autotopupType = autoTopupType.toTypeCode()
            )
        }
    }

    // Numeric code of the auto top-up type as sent to analytics.
    fun AutoTopupType?.toTypeCode(): Int? {
        // The when has no else, so it must cover every value. Adding a value to AutoTopupType
        // stops compilation here until that value gets a code. For example, UP_TO_BALANCE gives
        // 20.
        return when (this) {
            null -> null
            AutoTopupType.BALANCE_THRESHOLD -> 10
            AutoTopupType.UP_TO_BALANCE -> 20
        }
    }

    fun Boolean.toOnOffString(): String {
        // The reporter receives the lower-case literals "on" and "off".
        return if (this) "on" else "off"
    }

    fun String?.parseLoadedSource(): AppAnalyticsReporter.AutoTopupSettingsLoadedSource? {
        // Matches one of seven known strings exactly and with case. A null input, or a string such
        // as "Wallet_Dashboard", gives null, which the loaded events pass on as the source.
        return when (this) {
            "wallet_dashboard" -> AppAnalyticsReporter.AutoTopupSettingsLoadedSource.WALLET_DASHBOARD
            "debit_screen" -> AppAnalyticsReporter.AutoTopupSettingsLoadedSource.DEBIT_SCREEN
            "failed_purchase" -> AppAnalyticsReporter.AutoTopupSettingsLoadedSource.FAILED_PURCHASE
            "products_screen_promo" -> AppAnalyticsReporter.AutoTopupSettingsLoadedSource.PRODUCTS_SCREEN_PROMO
            "topup_attempt_screen" -> AppAnalyticsReporter.AutoTopupSettingsLoadedSource.TOPUP_ATTEMPT_SCREEN
            "success_topup" -> AppAnalyticsReporter.AutoTopupSettingsLoadedSource.SUCCESS_TOPUP
            "banner_products_screen" -> AppAnalyticsReporter.AutoTopupSettingsLoadedSource.BANNER_PRODUCTS_SCREEN
            else -> null
        }
    }

    /**
     * eventName is the value sent to analytics, and "click button" contains a space.
     */
    enum class ClickEvent(val eventName: String) {
        EXIT("exit"),
        CLICK_BUTTON("click button")
    }

    /**
     * trackBottomSheetConfirm sends these names, one for each way of leaving the confirm sheet.
     */
    enum class BottomSheetConfirmSaveDataEvent(val eventName: String) {
        SAVED("saved"),
        NOT_SAVED("not saved"),
        BACK("back")
    }

    companion object
}
