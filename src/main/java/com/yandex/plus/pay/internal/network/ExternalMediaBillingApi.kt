/*
 * Declares Retrofit endpoints for offers, subscription and user status, receipt and native-payment
 * submission, and payment-screen setup. Each suspend call returns its decoded body wrapped in
 * NetworkResponse. Paths are relative, so Retrofit resolves them against the base URL it was built
 * with. Six endpoints sit under api/v14, while the payment screen uses api/v1.
 */
package com.yandex.plus.pay.internal.network

import com.yandex.plus.home.common.network.NetworkResponse
import com.yandex.plus.pay.internal.network.dto.PaymentScreenDto
import com.yandex.plus.pay.internal.network.dto.PaymentScreenRequestDto
import com.yandex.plus.pay.internal.network.dto.PlusPayOffersDto
import com.yandex.plus.pay.internal.network.dto.PlusPaySubmitDto
import com.yandex.plus.pay.internal.network.dto.PlusPaySubmitRequest
import com.yandex.plus.pay.internal.network.dto.PlusPaySubscriptionInfoDto
import com.yandex.plus.pay.internal.network.dto.PlusPayUserInfoDto
import com.yandex.plus.pay.internal.network.dto.PlusPayUserStatusDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ExternalMediaBillingApi {

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so a null
     * productIds or language sends no filter for it.
     */
    @GET("api/v14/mobile/offers")
    suspend fun getOffers(
        @Query("target") productTarget: String,
        @Query("productIds") filterProductIds: String?,
        @Query("language") language: String?
    ): NetworkResponse<PlusPayOffersDto>

    /**
     * Passing null for synchronizationTypes drops that parameter, leaving only id in the query.
     */
    @GET("api/v14/mobile/subscriptions/status")
    suspend fun getSubscriptionStatus(
        @Query("id") id: String,
        @Query("synchronizationTypes") synchronizationTypes: String?
    ): NetworkResponse<PlusPaySubscriptionInfoDto>

    @GET("api/v14/users/status")
    suspend fun getUserStatus(
        @Query("uid") uid: String
    ): NetworkResponse<PlusPayUserStatusDto>

    @GET("api/v14/users/extended-info")
    suspend fun getExtendedUserInfo(
        @Query("uid") uid: String
    ): NetworkResponse<PlusPayUserInfoDto>

    /**
     * Sends the receipt as a request body, whereas native submission passes every value as a query
     * parameter.
     */
    @POST("api/v14/mobile/subscriptions/google-play/submit-receipt")
    suspend fun submitGoogleReceipt(
        @Body request: PlusPaySubmitRequest
    ): NetworkResponse<PlusPaySubmitDto>

    /**
     * Only offerId and target are always in the URL. The three nullable values disappear from the
     * query when null.
     */
    @POST("api/v14/mobile/subscriptions/native/submit")
    suspend fun submitNativePayment(
        @Query("offerId") offerId: String,
        @Query("target") target: String,
        @Query("paymentMethodId") paymentMethodId: String?,
        @Query("origin") origin: String?,
        @Query("externalCallerPayload") externalCallerPayload: String?
    ): NetworkResponse<PlusPaySubmitDto>

    /**
     * This is the only call here that fetches data with a POST body rather than query parameters.
     */
    @POST("api/v1/widget/configurator/screen")
    suspend fun getPaymentScreen(
        @Body request: PaymentScreenRequestDto
    ): NetworkResponse<PaymentScreenDto>
}
