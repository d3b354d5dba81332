// Stand-in for the media billing server behind ExternalMediaBillingApi (the subscription purchase
// backend): a plain in-memory server. Every submitted order stays unpaid; only a test's own call
// (markPaid) sets an order as paid. Orders are kept per user: the uid the call is made for (Caller).
// The server has no offers of its own: getOffers answers none, and the tarifficator's composite offers
// (compositeOffers) are only those a test's own call gave it (addOffer). Store receipts are refused, as no
// store is there to verify them.
package com.yandex.plus.pay.internal.network

import com.yandex.plus.home.common.network.NetworkResponse
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.internal.network.dto.PaymentScreenDto
import com.yandex.plus.pay.internal.network.dto.PaymentScreenRequestDto
import com.yandex.plus.pay.internal.network.dto.PlusPayOffersDto
import com.yandex.plus.pay.internal.network.dto.PlusPaySubmitDto
import com.yandex.plus.pay.internal.network.dto.PlusPaySubmitRequest
import com.yandex.plus.pay.internal.network.dto.PlusPaySubscriptionInfoDto
import com.yandex.plus.pay.internal.network.dto.PlusPayUserInfoDto
import com.yandex.plus.pay.internal.network.dto.PlusPayUserStatusDto
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal object MediaBillingServerStandIn : ExternalMediaBillingApi {

    /** Where the server's web screens live; a setting, pointed at this machine. */
    @Volatile
    var baseUrl: String = "http://127.0.0.1:8089/"

    /** The user a call is made for: a real request carries it in its authorization, here the caller's coroutine context. */
    class Caller(val uid: String) : AbstractCoroutineContextElement(Caller) {
        companion object Key : CoroutineContext.Key<Caller>
    }

    private class Order(val uid: String?, val offerId: String, val target: String, val paymentMethodId: String?) {
        var paid = false
    }

    private val orders = linkedMapOf<String, Order>()
    private val boundPaymentMethods = mutableMapOf<String, MutableList<String>>()
    private val offers = mutableListOf<PlusPayCompositeOffers.Offer>()

    override suspend fun getOffers(
        productTarget: String,
        filterProductIds: String?,
        language: String?,
    ): NetworkResponse<PlusPayOffersDto> =
        NetworkResponse.Success(PlusPayOffersDto(offers = listOf(), offersBatchId = "batch-$productTarget"))

    override suspend fun getSubscriptionStatus(
        id: String,
        synchronizationTypes: String?,
    ): NetworkResponse<PlusPaySubscriptionInfoDto> = synchronized(this) {
        val order = orders[id]
        val status = when {
            order == null -> PlusPaySubscriptionInfoDto.StatusDto.UNKNOWN
            order.paid -> PlusPaySubscriptionInfoDto.StatusDto.SUCCESS
            else -> PlusPaySubscriptionInfoDto.StatusDto.PENDING
        }
        NetworkResponse.Success(PlusPaySubscriptionInfoDto(id, status))
    }

    override suspend fun getUserStatus(uid: String): NetworkResponse<PlusPayUserStatusDto> =
        NetworkResponse.Success(PlusPayUserStatusDto(uid = uid.toLongOrNull() ?: 0L))

    override suspend fun getExtendedUserInfo(uid: String): NetworkResponse<PlusPayUserInfoDto> = synchronized(this) {
        NetworkResponse.Success(
            PlusPayUserInfoDto(
                hasFamilySubscription = false,
                region = 0,
                subscriptions = orders.values.filter { it.paid && it.uid == uid }.map {
                    PlusPayUserInfoDto.UserSubscriptionDto(autoRenewable = true, offerId = it.offerId)
                },
                userPaymentMethods = boundPaymentMethods[uid].orEmpty().map {
                    PlusPayUserInfoDto.UserPaymentMethodDto(paymentMethodId = it, number = it)
                },
                wallet = PlusPayUserInfoDto.WalletDto(walletAvailable = false),
            )
        )
    }

    override suspend fun submitGoogleReceipt(request: PlusPaySubmitRequest): NetworkResponse<PlusPaySubmitDto> =
        NetworkResponse.Success(PlusPaySubmitDto(status = PlusPaySubmitDto.StatusDto.FAIL, statusCode = "store_unavailable"))

    override suspend fun submitNativePayment(
        offerId: String,
        target: String,
        paymentMethodId: String?,
        origin: String?,
        externalCallerPayload: String?,
    ): NetworkResponse<PlusPaySubmitDto> = synchronized(this) {
        val invoiceId = "invoice-${orders.size + 1}"
        orders[invoiceId] = Order(coroutineContext[Caller]?.uid, offerId, target, paymentMethodId)
        NetworkResponse.Success(
            PlusPaySubmitDto(invoiceId = invoiceId, status = PlusPaySubmitDto.StatusDto.UNKNOWN, statusCode = "not_paid")
        )
    }

    override suspend fun getPaymentScreen(request: PaymentScreenRequestDto): NetworkResponse<PaymentScreenDto> =
        NetworkResponse.Success(
            PaymentScreenDto(
                screenName = request.requestedScreenName,
                screenContent = PaymentScreenDto.ScreenContent(
                    screenType = "web",
                    targetUrl = baseUrl + request.params.screen + "?invoices=" + request.params.invoiceIds.joinToString(","),
                    initStartMessageTimeoutMillis = 5_000,
                    loadMessageTimeoutMillis = 15_000,
                ),
            )
        )

    /** The tarifficator's composite offers. */
    @Synchronized
    fun compositeOffers(): List<PlusPayCompositeOffers.Offer> = offers.toList()

    @Synchronized
    fun boundPaymentMethods(uid: String): List<String> = boundPaymentMethods[uid].orEmpty().toList()

    /** For tests only: the payer paid this order. */
    @Synchronized
    fun markPaid(invoiceId: String) {
        orders[invoiceId]?.paid = true
    }

    /** For tests only: the payer has bound a card with this id. */
    @Synchronized
    fun bindPaymentMethod(uid: String, paymentMethodId: String) {
        boundPaymentMethods.getOrPut(uid) { mutableListOf() } += paymentMethodId
    }

    /** For tests only: the server offers this. */
    @Synchronized
    fun addOffer(offer: PlusPayCompositeOffers.Offer) {
        offers += offer
    }

    @Synchronized
    fun reset() {
        offers.clear()
        orders.clear()
        boundPaymentMethods.clear()
    }
}
