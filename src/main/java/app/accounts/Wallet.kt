package app.accounts

import android.content.Intent
import app.api.ApiConfig
import app.api.ApiResult
import app.drive.common.AnalyticsReporter
import app.drive.common.AppPrefs
import app.drive.common.DriveSdkConfig
import com.yandex.auth.wallet.api.Card
import com.yandex.auth.wallet.api.CardBindingOptions
import com.yandex.auth.wallet.api.CardBindingResult
import com.yandex.auth.wallet.api.WalletApi
import com.yandex.mobile.drive.model.entity.Session
import d.i.a.b.e.r.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Wallet {

    companion object {
        /** The card wallet as its Java callers name it (Wallet.INSTANCE). */
        @JvmField
        val INSTANCE = this

        private var walletApi: WalletApi? = null

        /**
         * Created on the first call and cached. If creation yields null, it is tried again on the
         * next call.
         */
        private fun getApi(): WalletApi? {
            if (walletApi == null) {
                walletApi = com.yandex.auth.wallet.api.Wallet.createApi(DriveSdkConfig.companion.context)
            }
            return walletApi
        }

        /// Intent binding sequence
        fun createBindingIntent(token: String): Intent? {
            // Uses the caller's OAuth token and turns off the cash-payment offer on binding
            // errors.
            val intent: CardBindingOptions = CardBindingOptions
                    .builder()
                    .setOauthToken(token)
                    .setBillingEnvironment(1)
                    .setRegionId(225)
                    .setOfferCashPaymentOnError(false)
                    .build()
            // Returns null when the wallet API could not be created.
            return getApi()?.createCardBindingIntent(intent)?.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }

        /**
         * Returns null for a null intent, a missing card id or any other failure, after handing
         * the error to f.b.
         */
        fun parseBindingResult(intent: Intent?): NewCard? {
            return try {
                if (intent == null) throw Exception("Empty token or intent")
                val res = getApi()?.extractCardBindingResult(intent)
                val id: String = res?.cardId ?:
                    throw Exception("Card's id is null")
                NewCard(res, id)
            } catch (e: Throwable) {
                f.b(e)
                null
            }
        }
        data class NewCard(var result: CardBindingResult, var id: String) {
            val cardId: String get() = id
        }

        /**
         * The fetch runs on IO and block is always invoked on the main thread, with null on
         * failure.
         */
        fun getCards(block: (cards: List<Card>?) -> Unit) {
            GlobalScope.launch(Dispatchers.Main) {
                val result: List<Card>? = withContext(Dispatchers.IO) {
                    getCards()
                }
                block(result)
            }

        }

        fun getCards(): List<Card>? {
            val event = Metrica.MetricaEvent.WalletRequestCardsList
            return try {
                val api = getApi()
                // Prefers the session key and falls back to the passport token for passportUuid.
                val token = AppPrefs.sessionKey ?: Accounts.getToken(AppPrefs.INSTANCE.passportUuid)
                // A missing API or token reports a failure and returns null, not an empty list.
                if (api == null || token == null) {
                    reportEvent(event, AnalyticsReporter.ReportStatus.Fail, description = "Authentication Failed")
                    return null
                }
                val cards = api.getCards(token, 1)
                val map = mutableMapOf<String, String?>()
                // Card ids are keyed by list position, so two cards give card_0 and card_1.
                cards.forEachIndexed { index, card -> map.put("card_$index", card.id) }
                AnalyticsReporter.INSTANCE.reportEvent(event, AnalyticsReporter.ReportStatus.Success, null, map)
                return cards
             } catch (error: Throwable) {
                reportEvent(event, AnalyticsReporter.ReportStatus.Fail, description = error.localizedMessage)
                f.b(error)
                null
            }
        }

        /**
         * done receives false when no token is obtained or when the result is null or
         * unsuccessful.
         */
        fun deleteCard(card: String, done: (sucess: Boolean) -> Unit) {
            val event = Metrica.MetricaEvent.WalletDeleteCard
            Accounts.requestToken(AppPrefs.INSTANCE.passportUuid) { tok, _ ->
                if (tok != null) ApiConfig.unbindCard(card, tok) { success ->
                    success.let {
                        if (it) reportEvent(event, AnalyticsReporter.ReportStatus.Success, card)
                        else reportEvent(event, AnalyticsReporter.ReportStatus.Fail, card)
                        done(it)
                    }
                } else {
                    reportEvent(event, AnalyticsReporter.ReportStatus.Fail, card, description = "Authentication Failed")
                    done(false)
                }
            }
        }

        fun setDefaultCard(card: String, completion: (result: ApiResult<Session>?) -> Unit) {
            ApiConfig.attachCard(card) { result: ApiResult<Session>? ->
                val event = Metrica.MetricaEvent.WalletSetDefaultCard
                if (result != null && result.success) {
                    reportEvent(event, AnalyticsReporter.ReportStatus.Success, card)
                } else {
                    val error = result?.error?.uiMessage
                    reportEvent(event,AnalyticsReporter.ReportStatus.Fail, card, error)
                }
                // The raw result, possibly null, is passed on after the event has been reported.
                completion(result)
            }
        }


        /**
         * A null cardId or description is left out of the map instead of being sent as null.
         */
        fun reportEvent(event: Metrica.MetricaEvent, status: AnalyticsReporter.ReportStatus, cardId: String? = null, description: String? = null) {
            val map = mutableMapOf<String, String?>()
            if (cardId != null) map["card_id"] = cardId
            if (description != null) map["description"] = description
            AnalyticsReporter.INSTANCE.reportEvent(event, status, null, map)
        }

        // The same operations under the names the card screens, the chat and the settings call them by.

        /** The card-binding screen's intent for the session token; see [createBindingIntent]. */
        fun createAuthIntent(token: String): Intent? = createBindingIntent(token)

        fun createIntent(token: String): Intent? = createBindingIntent(token)

        /** The card the binding screen returned; see [parseBindingResult]. */
        fun getAddedCard(intent: Intent?): NewCard? = parseBindingResult(intent)

        fun parseResult(intent: Intent?): NewCard? = parseBindingResult(intent)

        /** The user's cards, on the main thread; see [getCards]. */
        fun loadCards(block: (cards: List<Card>?) -> Unit) = getCards(block)

        /** Makes the card the payment method; see [setDefaultCard]. */
        fun selectCard(card: String, completion: (result: ApiResult<Session>?) -> Unit) = setDefaultCard(card, completion)

        /** Unbinds the card from the wallet; see [deleteCard]. */
        fun unbindCard(card: String, done: (sucess: Boolean) -> Unit) = deleteCard(card, done)

        /**
         * Pays the debt with the card: the card becomes the payment method, which has the server
         * charge what is owed; the answer carries the session, whose debt tells whether it was paid.
         */
        fun payWithCard(card: String, completion: (result: ApiResult<Session>?) -> Unit) = setDefaultCard(card, completion)

        /** The user's cards handed to block (null on failure), e.g. to find the session's payment card; see [getCards]. */
        fun matchCard(block: (cards: List<Card>?) -> Unit) = getCards(block)

        /** The wallet API, created on the first call; null when it can't be created. */
        fun getWalletApi(): WalletApi? = getApi()
    }
}
