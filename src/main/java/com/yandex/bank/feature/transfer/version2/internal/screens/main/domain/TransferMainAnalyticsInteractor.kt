/*
 * Turns events from the transfer and mobile-payment main screen into AppAnalyticsReporter calls,
 * and tags every report that takes a session id with the id given to the constructor. The logType
 * fixed at construction picks which branch runs: the mobile-payment-only methods do nothing under
 * TRANSFER, and logPaymentResult ignores data whose subtype does not match. Account, bank and
 * agreement ids go through AnalyticsEncoder.encode before they are reported, and account or
 * suggest lists are sent as JSON array strings. Amount edits and tooltip states are buffered in
 * state flows, so they reach the reporter only while logAmountEdited and collectTooltipState are
 * being collected in a coroutine. The direction-aware methods swap the roles of SUBJECT and MAIN
 * between TRANSFER and TOPUP.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain

import accountcommon.AccountWithId
import amountconversion.AmountConverter
import analyticsencoding.AnalyticsEncoder
import cashback.Cashback
import cashbackformatting.format
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.core.utils.NumberFormatUtils
import com.yandex.bank.feature.transfer.version2.api.TransferDirection
import com.yandex.bank.feature.transfer.version2.api.TransferMainScreenArguments
import com.yandex.bank.feature.transfer.version2.api.TransferSubject
import com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities.SuggestEntity
import com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation.AccountType
import com.yandex.bank.widgets.common.SuggestView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import transferentities.AccountItem
import transferentities.OtherAccount
import transferentities.ProductAccount
import transferentities.RequisitesAccount
import transferentities.TooltipState
import java.math.BigDecimal

/**
 * Holds one reporter, one session id and one log type for its whole lifetime, so every
 * session-tagged report from an instance carries the same id.
 */
internal class TransferMainAnalyticsInteractor(
    private val reporter: AppAnalyticsReporter,
    private val transferSessionId: String,
    private val logType: Companion.LogType
) {

    /**
     * The reporter is not a parameter here, so an implementation of create has to supply it
     * itself; callers pass only the session id and the log type.
     */
    interface TransferMainAnalyticsInteractorFactory {
        fun create(transferSessionId: String, type: Companion.LogType): TransferMainAnalyticsInteractor
    }

    companion object {
        /**
         * Decides which reporter events each method emits; the TRANSFER and MOBILE_PAYMENT
         * branches never both run for one instance.
         */
        enum class LogType {
            TRANSFER,
            MOBILE_PAYMENT
        }
    }

    /**
     * Input to logPaymentResult; if the subtype does not match logType, the call reports nothing
     * at all.
     */
    sealed interface AnalyticsData {
        /**
         * Ids are raw here and are encoded in logPaymentResult; a null account list is sent as an
         * empty JSON array "[]", not as a missing field.
         */
        data class Transfer(
            val sendingAccountId: String?,
            val receivingAccountId: String?,
            val isReceivingPhone: Boolean,
            val sendingAccountsList: List<AccountItem>?,
            val receivingAccountsList: List<AccountItem>?,
            val receivingBankId: String?
        ) : AnalyticsData

        /**
         * Only hasError decides between ERROR and OK; error is passed on unchanged even when
         * hasError is false.
         */
        data class MobilePayment(
            val hasError: Boolean,
            val error: String?,
            val provider: String?
        ) : AnalyticsData
    }

    /**
     * Latest amount edit, read only by logAmountEdited. Because this is a StateFlow, rapid writes
     * conflate, and writing an equal AmountWrapper again does not emit.
     */
    private val amountState: MutableStateFlow<AmountWrapper?> = MutableStateFlow(null)
    /**
     * Latest tooltip from emitTooltipState. Setting the same state twice reports it once; a null
     * written in between lets the same state be reported again.
     */
    private val tooltipState: MutableStateFlow<TooltipState?> = MutableStateFlow(null)

    fun logText(text: String) {
        reporter.transferWidgetShown(text = text, transferSessionId = transferSessionId)
    }

    fun logCancel() {
        reporter.reportTransferByDetailsClick(transferSessionId)
    }

    fun logByDetailsLoaded(result: AppAnalyticsReporter.TransferByDetailsLoadedResult) {
        reporter.reportTransferByDetailsLoaded(result = result, transferSessionId = transferSessionId)
    }

    /**
     * In TRANSFER, a SUBJECT selection goes to logMainAccount and a MAIN selection goes to
     * logSelectedAccounts; TOPUP swaps the two. The logMainAccount paths accept only
     * ProductAccount and return silently for other kinds, so TOPUP with MAIN and a
     * RequisitesAccount reports nothing.
     */
    fun logSelectedAccount(direction: TransferDirection, type: AccountType, selected: AccountItem) {
        when (direction) {
            TransferDirection.TRANSFER -> {
                val account = selected as? ProductAccount ?: return
                when (type) {
                    AccountType.SUBJECT -> logMainAccount(account)
                    AccountType.MAIN -> logSelectedAccounts(account)
                    else -> Unit
                }
            }

            TransferDirection.TOPUP -> {
                when (type) {
                    // Any AccountItem passes here, including RequisitesAccount and OtherAccount,
                    // because logSelectedAccounts splits the kinds itself.
                    AccountType.SUBJECT -> logSelectedAccounts(selected)
                    AccountType.MAIN -> {
                        val account = selected as? ProductAccount ?: return
                        logMainAccount(account)
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * TRANSFER sends SUBJECT lists to logSubjectAccounts and MAIN lists to logSendingAccounts, and
     * TOPUP swaps this mapping; any other direction or account type logs nothing.
     */
    fun logAccountsList(direction: TransferDirection, type: AccountType, accounts: List<AccountItem>) {
        when (direction) {
            TransferDirection.TRANSFER -> {
                when (type) {
                    AccountType.SUBJECT -> logSubjectAccounts(accounts)
                    AccountType.MAIN -> logSendingAccounts(accounts)
                    else -> Unit
                }
            }

            TransferDirection.TOPUP -> {
                when (type) {
                    AccountType.SUBJECT -> logSendingAccounts(accounts)
                    AccountType.MAIN -> logSubjectAccounts(accounts)
                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * Sends only a picker-click event with the session id and no account data; which of the two
     * click events fires follows the same SUBJECT/MAIN swap for TOPUP.
     */
    fun logAccountSelected(direction: TransferDirection, accountType: AccountType) {
        when (direction) {
            TransferDirection.TRANSFER -> {
                when (accountType) {
                    AccountType.SUBJECT -> logSubjectAccountOpened()
                    AccountType.MAIN -> logMainAccountOpened()
                    else -> Unit
                }
            }

            TransferDirection.TOPUP -> {
                when (accountType) {
                    AccountType.SUBJECT -> logMainAccountOpened()
                    AccountType.MAIN -> logSubjectAccountOpened()
                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * A null cashback is dropped before logType is checked; only MOBILE_PAYMENT reports, with the
     * text produced by the format extension.
     */
    fun logCashback(cashback: Cashback?) {
        val cashbackData = cashback ?: return
        when (logType) {
            LogType.TRANSFER -> Unit
            LogType.MOBILE_PAYMENT -> {
                reporter.trackMobileServicesPaymentAmountCashbackShown(
                    cashback = cashbackData.format()
                )
            }
        }
    }

    fun logProvider(provider: String) {
        when (logType) {
            LogType.TRANSFER -> Unit
            LogType.MOBILE_PAYMENT -> {
                reporter.reportPaymentMobileServicesProviderClick(provider = provider)
            }
        }
    }

    fun logMobilePaymentOpened() {
        when (logType) {
            LogType.TRANSFER -> Unit
            LogType.MOBILE_PAYMENT -> {
                reporter.reportPaymentMobileServicesPaymentToPayClick()
            }
        }
    }

    /**
     * For TRANSFER, each id is encoded and both account lists are serialized to JSON strings
     * before a single trackTransferLoaded call.
     */
    fun logPaymentResult(analyticsData: AnalyticsData) {
        when (logType) {
            LogType.TRANSFER -> {
                if (analyticsData !is AnalyticsData.Transfer) {
                    return
                }

                // Only product accounts are kept on the receiving side, while the sending list
                // below keeps every account kind.
                val receivingAccountsList = analyticsData.receivingAccountsList
                    ?.filterIsInstance<ProductAccount>()

                val encodedSendingId = analyticsData.sendingAccountId
                    ?.let { AnalyticsEncoder.encode(it) }
                val encodedReceivingId = analyticsData.receivingAccountId
                    ?.let { AnalyticsEncoder.encode(it) }

                val isPhone = analyticsData.isReceivingPhone
                val encodedSendingList = JSONArray().apply {
                    analyticsData.sendingAccountsList?.forEach {
                        // This when has no else branch, so it compiles only while these three
                        // kinds cover AccountItem; each branch reads the id of its own kind.
                        val id = when (it) {
                            is ProductAccount -> it.id
                            is RequisitesAccount -> it.id
                            is OtherAccount -> it.id
                        }
                        put(AnalyticsEncoder.encode(id))
                    }
                }.toString()

                // A null receiving list and a list with no product accounts both give "[]".
                val encodedReceivingList = JSONArray().apply {
                    receivingAccountsList?.forEach { put(AnalyticsEncoder.encode(it.id)) }
                }.toString()
                val receivingBankId = analyticsData.receivingBankId
                    ?.let { AnalyticsEncoder.encode(it) }

                reporter.trackTransferLoaded(
                    transferSessionId = transferSessionId,
                    sendingAccount = encodedSendingId,
                    receivingAccount = encodedReceivingId,
                    receivingPhone = isPhone,
                    receivingBankId = receivingBankId,
                    sendingAccountsList = encodedSendingList,
                    receivingAccountsList = encodedReceivingList
                )
            }

            LogType.MOBILE_PAYMENT -> {
                if (analyticsData !is AnalyticsData.MobilePayment) {
                    return
                }
                // For MOBILE_PAYMENT, only the result flag and the error text are sent; no ids and
                // no session id.
                reporter.reportPaymentMobileServicesPaymentLoaded(
                    result = if (analyticsData.hasError) {
                        AppAnalyticsReporter.PaymentMobileServicesPaymentLoadedResult.ERROR
                    } else {
                        AppAnalyticsReporter.PaymentMobileServicesPaymentLoadedResult.OK
                    },
                    error = analyticsData.error
                )
            }
        }
    }

    /**
     * An amount is sent only for PLUS suggests. toPlainString avoids exponent notation, so
     * BigDecimal("1E+3") with PLUS sends "1000". For REPLACE, plusAmount is null, so the transfer
     * event gets null and the mobile-payment event gets "" through orEmpty.
     */
    fun logSuggestClick(amount: BigDecimal, behaviour: SuggestView.State.Behaviour) {
        val plusAmount = amount.toPlainString()
            .takeIf { behaviour == SuggestView.State.Behaviour.PLUS }
        when (logType) {
            LogType.TRANSFER -> {
                val analyticsBehaviour = when (behaviour) {
                    SuggestView.State.Behaviour.PLUS ->
                        AppAnalyticsReporter.TransferSuggestClickBehaviour.PLUS

                    SuggestView.State.Behaviour.REPLACE ->
                        AppAnalyticsReporter.TransferSuggestClickBehaviour.REPLACE
                }

                reporter.reportTransferSuggestClick(
                    behaviour = analyticsBehaviour,
                    amount = plusAmount,
                    transferSessionId = transferSessionId
                )
            }

            LogType.MOBILE_PAYMENT -> {
                reporter.reportPaymentMobileServicesSuggestsClick(
                    amount = plusAmount.orEmpty()
                )
            }
        }
    }

    /**
     * An empty list sends nothing, whatever the log type.
     */
    fun logSuggestsShown(suggests: List<SuggestEntity>) {
        if (suggests.isEmpty()) {
            return
        }

        when (logType) {
            LogType.TRANSFER -> {
                // Each PLUS suggest becomes an object keyed by the enum name, and each REPLACE
                // becomes the bare name, so PLUS 100 followed by REPLACE serializes to
                // [{"PLUS":"100"},"REPLACE"].
                val jsonAmounts = JSONArray().apply {
                    suggests.forEach { suggest ->
                        when (suggest.behaviour) {
                            SuggestEntity.BehaviourEntity.PLUS -> {
                                val jsonObject = JSONObject().apply {
                                    put(
                                        suggest.behaviour.name,
                                        suggest.money.amount.toPlainString()
                                    )
                                }
                                put(jsonObject)
                            }

                            SuggestEntity.BehaviourEntity.REPLACE -> {
                                put(suggest.behaviour.name)
                            }
                        }
                    }
                }.toString()

                reporter.reportTransferSuggestsShown(
                    suggests = jsonAmounts,
                    transferSessionId = transferSessionId
                )
            }

            LogType.MOBILE_PAYMENT -> {
                // Only the amounts are listed here and behaviour is ignored, for example
                // ["100","500"].
                val jsonAmounts = JSONArray().apply {
                    suggests.forEach { suggest ->
                        put(suggest.money.amount.toPlainString())
                    }
                }.toString()

                reporter.reportPaymentMobileServicesSuggestsShown(
                    suggests = jsonAmounts
                )
            }
        }
    }

    /**
     * Sends the formatted tooltip through the tooltip-click event; the tooltip-shown event comes
     * only from collectTooltipState.
     */
    fun logTooltipShown(tooltipState: TooltipState) {
        when (logType) {
            LogType.TRANSFER -> Unit
            LogType.MOBILE_PAYMENT -> {
                reporter.trackMobileServicesPaymentAmountTooltipClick(
                    text = formatTooltipState(tooltipState)
                )
            }
        }
    }

    /**
     * Under TRANSFER the value is never stored, so collectTooltipState has nothing to report
     * either.
     */
    fun emitTooltipState(tooltipState: TooltipState?) {
        when (logType) {
            LogType.TRANSFER -> Unit
            LogType.MOBILE_PAYMENT -> this.tooltipState.value = tooltipState
        }
    }

    /**
     * Under MOBILE_PAYMENT this suspends for as long as the caller's coroutine lives, because a
     * StateFlow never completes; under TRANSFER it returns at once. A value set before collection
     * starts is still reported, because collection begins with the current value.
     */
    suspend fun collectTooltipState() {
        when (logType) {
            LogType.TRANSFER -> Unit
            LogType.MOBILE_PAYMENT -> {
                this.tooltipState.filterNotNull().collect { state ->
                    reporter.trackMobileServicesPaymentAmountTooltipShown(
                        text = formatTooltipState(tooltipState = state)
                    )
                }
            }
        }
    }

    /**
     * A MobilePayment subject sends only the initiation event without ids. Every other case,
     * including a null subject, sends reportTransferInitiated with the encoded agreementId, or
     * null, as the sending account. Only Self supplies a receiving account, and only Phone sets
     * receivingPhone to true.
     */
    fun logScreenArguments(arguments: TransferMainScreenArguments) {
        val subject = arguments.subject
        when (subject) {
            is TransferSubject.MobilePayment -> {
                reporter.trackMobileServicesPaymentInitiated()
            }

            is TransferSubject.Phone -> {
                reporter.reportTransferInitiated(
                    sendingAccount = arguments.agreementId?.let { AnalyticsEncoder.encode(it) },
                    receivingAccount = null,
                    receivingPhone = true,
                    receivingBankId = null,
                    transferSessionId = transferSessionId,
                    transferByQr = null
                )
            }

            is TransferSubject.Self -> {
                reporter.reportTransferInitiated(
                    sendingAccount = arguments.agreementId?.let { AnalyticsEncoder.encode(it) },
                    receivingAccount = AnalyticsEncoder.encode(subject.accountId),
                    receivingPhone = false,
                    receivingBankId = null,
                    transferSessionId = transferSessionId,
                    transferByQr = null
                )
            }

            is TransferSubject.Requisites -> {
                reporter.reportTransferInitiated(
                    sendingAccount = arguments.agreementId?.let { AnalyticsEncoder.encode(it) },
                    receivingAccount = null,
                    receivingPhone = false,
                    receivingBankId = null,
                    transferSessionId = transferSessionId,
                    transferByQr = null
                )
            }

            null -> {
                reporter.reportTransferInitiated(
                    sendingAccount = arguments.agreementId?.let { AnalyticsEncoder.encode(it) },
                    receivingAccount = null,
                    receivingPhone = false,
                    receivingBankId = null,
                    transferSessionId = transferSessionId,
                    transferByQr = null
                )
            }
        }
    }

    /**
     * Stores the raw text only; parsing and reporting happen in logAmountEdited, which reports the
     * latest stored value once it is collecting.
     */
    fun onAmountEdited(amount: String, receiverChosen: Boolean) {
        amountState.value = AmountWrapper(amount = amount, receiverChosen = receiverChosen)
    }

    // Reports debounced amount edits, skipping repeats of the same converted amount and screen
    suspend fun logAmountEdited() {
        // With the 300 ms debounce, typing "1", "12" and "120" less than 300 ms apart reports only
        // the converted 120. Text for which parseBigDecimal returns null counts as zero. The pair
        // includes the screen, so the same amount repeated after receiverChosen flips still passes
        // distinctUntilChanged, because START changed to FINISH.
        amountState.filterNotNull()
            .debounce(300L)
            .map { wrapper ->
                val decimalAmount = NumberFormatUtils.parseBigDecimal(wrapper.amount) ?: BigDecimal.ZERO
                AmountConverter.convert(decimalAmount) to wrapper.screen
            }
            .distinctUntilChanged()
            .collect { (amount, screen) ->
                reporter.reportTransferAmountEdited(
                    newValue = amount,
                    screen = screen,
                    transferSessionId = transferSessionId
                )
            }
    }

    /**
     * Also reached through logAccountSelected; sends the receiver-accounts click with the session
     * id.
     */
    fun logSubjectAccountOpened() {
        reporter.reportTransferReceiverAccountsClick(transferSessionId)
    }

    /**
     * Also reached through logAccountSelected; sends the sending-accounts click with the session
     * id.
     */
    fun logMainAccountOpened() {
        reporter.reportTransferSendingAccountsClick(transferSessionId)
    }

    /**
     * Sends the encoded product id to the receiver-accounts select event; it is reached for
     * TRANSFER SUBJECT and TOPUP MAIN selections.
     */
    private fun logMainAccount(account: ProductAccount) {
        reporter.reportTransferReceiverAccountsSelectInitiated(
            account = AnalyticsEncoder.encode(account.id),
            transferSessionId = transferSessionId
        )
    }

    /**
     * Keeps every item that implements AccountWithId, not just ProductAccount, so this filter can
     * admit kinds that logSendingAccounts drops; an empty result still sends "[]".
     */
    private fun logSubjectAccounts(accountsList: List<AccountItem>) {
        val accountsWithId = accountsList.filterIsInstance<AccountWithId>()
        val jsonArray = JSONArray()
        accountsWithId.forEach { account ->
            jsonArray.put(AnalyticsEncoder.encode(account.id))
        }
        reporter.reportTransferReceiverAccountsShown(
            accountsList = jsonArray.toString(),
            transferSessionId = transferSessionId
        )
    }

    private fun logSelectedAccounts(account: AccountItem) {
        // For a product account only account is set, for a requisites account only bankId, and
        // for an OtherAccount both are null.
        val productId = (account as? ProductAccount)?.id
        val requisitesId = (account as? RequisitesAccount)?.id
        reporter.reportTransferSendingAccountsSelectInitiated(
            account = productId?.let { AnalyticsEncoder.encode(it) },
            bankId = requisitesId?.let { AnalyticsEncoder.encode(it) },
            transferSessionId = transferSessionId
        )
    }

    /**
     * Splits the list into product ids and requisites ids, serialized separately; OtherAccount
     * items are dropped. An empty group becomes null through ifEmpty, so forEach is skipped and
     * that field is sent as "[]".
     */
    private fun logSendingAccounts(sendingAccountsList: List<AccountItem>) {
        val productAccounts =
            sendingAccountsList.filterIsInstance<ProductAccount>().ifEmpty { null }
        val requisitesAccounts =
            sendingAccountsList.filterIsInstance<RequisitesAccount>().ifEmpty { null }

        val jsonProductAccounts = JSONArray().apply {
            productAccounts?.forEach { put(AnalyticsEncoder.encode(it.id)) }
        }.toString()

        val jsonRequisitesAccounts = JSONArray().apply {
            requisitesAccounts?.forEach { put(AnalyticsEncoder.encode(it.id)) }
        }.toString()

        reporter.reportTransferSendingAccountsShown(
            accountsList = jsonProductAccounts,
            banksList = jsonRequisitesAccounts,
            transferSessionId = transferSessionId
        )
    }

    fun logTextInput(text: String) {
        reporter.transferWidgetClick(text, transferSessionId = transferSessionId)
    }

    fun logSuggestsDismissed() {
        reporter.reportTransferAnotherBankClick(transferSessionId = transferSessionId)
    }

    /**
     * The title, followed by ", subtitle" only when a subtitle exists: title "Fee" with subtitle
     * "1%" gives "Fee, 1%", and with no subtitle it gives just "Fee".
     */
    private fun formatTooltipState(tooltipState: TooltipState): String {
        return buildString {
            append("${tooltipState.title}")
            tooltipState.subtitle?.let { append(", $it") }
        }
    }

    /**
     * A data class, so StateFlow equality compares amount and receiverChosen. screen is declared
     * in the body and is left out of equals, but it is derived only from receiverChosen, so equal
     * wrappers always have the same screen.
     */
    private data class AmountWrapper(
        val amount: String,
        val receiverChosen: Boolean
    ) {
        val screen = if (receiverChosen) {
            AppAnalyticsReporter.TransferAmountEditedScreen.FINISH
        } else {
            AppAnalyticsReporter.TransferAmountEditedScreen.START
        }
    }
}
