/*
 * Retrofit interface for card operations that handle sensitive card data: reading the card number
 * and CVV, claiming a card, preparing Samsung Pay data and setting a PIN. The details, claim and
 * PIN calls each send a nullable verification token, an operation id and an idempotency token.
 * Retrofit omits the verification header when its value is null. The Samsung Pay call sends only
 * an idempotency token. Parameter order differs between methods, but Retrofit matches each value
 * by its annotation, not its position.
 */
package com.yandex.bank.feature.card.internal.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.OldTwoFactorAuthResponse
import com.yandex.bank.core.utils.dto.TwoFactorAuthResponse
import com.yandex.bank.feature.card.internal.network.dto.BankCardDetailsRequest
import com.yandex.bank.feature.card.internal.network.dto.BankCardDetailsResponse
import com.yandex.bank.feature.card.internal.network.dto.BankCardSetPinRequest
import com.yandex.bank.feature.card.internal.network.dto.ClaimCardRequest
import com.yandex.bank.feature.card.internal.network.dto.ClaimCardResponse
import com.yandex.bank.feature.card.internal.network.dto.PrepareSamsungPayDataRequest
import com.yandex.bank.feature.card.internal.network.dto.PrepareSamsungPayDataResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface PciDssCardApi {
    /**
     * The response body is BankCardDetailsResponse inside OldTwoFactorAuthResponse, unlike
     * claimCard, which uses TwoFactorAuthResponse.
     */
    @POST("v1/card/v2/get_details")
    suspend fun getCardDetails(
        @Header("X-YaBank-Verification-Token") verificationToken: String?,
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Body request: BankCardDetailsRequest,
    ): ApiResponse<OldTwoFactorAuthResponse<BankCardDetailsResponse?>>

    @POST("v1/card/v2/claim_card")
    suspend fun claimCard(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String?,
        @Header("X-YaBank-Operation-Id") operation2FaId: String,
        @Body request: ClaimCardRequest
    ): ApiResponse<TwoFactorAuthResponse<ClaimCardResponse?>>

    /**
     * This call has no two-factor envelope, and the prepared data may decode to null.
     */
    @POST("v1/card/v1/samsungpay/get_prepared_data")
    suspend fun prepareSamsungPayData(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: PrepareSamsungPayDataRequest
    ): ApiResponse<PrepareSamsungPayDataResponse?>

    /**
     * The payload is Any?, so only the two-factor envelope carries usable information.
     */
    @POST("v1/card/v2/set_pin")
    suspend fun setCardPin(
        @Header("X-YaBank-Verification-Token") verificationToken: String?,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Body request: BankCardSetPinRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String
    ): ApiResponse<OldTwoFactorAuthResponse<Any?>>
}
