/*
 * Retrofit interface that declares the POST endpoints for card screens, period limits, public
 * info, card submission and status, renaming, reissue applications, the card carousel and the
 * credit-limit term. Each method is a suspend call that sends a JSON body (except the credit-limit
 * term call) and returns an ApiResponse. Calls that change state carry an X-Idempotency-Token
 * header, and the ones that need extra confirmation also take a nullable
 * X-YaBank-Verification-Token. Their results come inside second-authorization or two-factor
 * envelopes instead of the plain status envelope. Header values are passed in by the caller;
 * nothing here creates or stores them.
 */
package com.yandex.bank.feature.card.internal.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.feature.banners.api.MarkEventsResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.core.utils.dto.SecondAuthorizationResponse
import com.yandex.bank.core.utils.dto.TwoFactorAuthResponse
import com.yandex.bank.feature.card.internal.network.dto.BankCardPublicInfoRequest
import com.yandex.bank.feature.card.internal.network.dto.BankCardPublicInfoResponse
import com.yandex.bank.feature.card.internal.network.dto.BankCardSetStatusRequest
import com.yandex.bank.feature.card.internal.network.dto.CardClaimingStaticInfoRequest
import com.yandex.bank.feature.card.internal.network.dto.CardClaimingStaticInfoResponse
import com.yandex.bank.feature.card.internal.network.dto.CardRenameRequest
import com.yandex.bank.feature.card.internal.network.dto.CardSubmitRequest
import com.yandex.bank.feature.card.internal.network.dto.CreateApplicationRequest
import com.yandex.bank.feature.card.internal.network.dto.CreateApplicationResponse
import com.yandex.bank.feature.card.internal.network.dto.GetApplicationStatusRequest
import com.yandex.bank.feature.card.internal.network.dto.GetApplicationStatusResponse
import com.yandex.bank.feature.card.internal.network.dto.GetCardCarouselRequest
import com.yandex.bank.feature.card.internal.network.dto.GetCardCarouselResponse
import com.yandex.bank.feature.card.internal.network.dto.GetCardCarouselResponseV2
import com.yandex.bank.feature.card.internal.network.dto.GetPeriodLimitsRequest
import com.yandex.bank.feature.card.internal.network.dto.GetPeriodLimitsResponse
import com.yandex.bank.feature.card.internal.network.dto.SetPeriodLimitsRequest
import com.yandex.bank.feature.card.internal.network.dto.SetPeriodLimitsResponse
import com.yandex.bank.feature.card.internal.network.dto.SingleCardRequest
import com.yandex.bank.feature.card.internal.network.dto.SingleCardResponse
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface CardApi {

    /**
     * The payload inside DataWithStatusResponse is nullable, so a caller can receive a status with
     * no card data and must handle that case.
     */
    @POST("v1/cards/screens/single_card_details")
    suspend fun getSingleCardDetails(
        @Body request: SingleCardRequest,
    ): ApiResponse<DataWithStatusResponse<SingleCardResponse?>>

    /**
     * Retrofit leaves out a header whose value is null, so this request can be sent with or
     * without a verification token. The SecondAuthorizationResponse envelope carries the server's
     * answer to whichever was sent.
     */
    @POST("v1/card/v1/settings/set_period_limits")
    suspend fun setPeriodLimits(
        @Body request: SetPeriodLimitsRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String?
    ): ApiResponse<SecondAuthorizationResponse<SetPeriodLimitsResponse?>>

    /**
     * Unlike the screen endpoints, this response has no status envelope, and the whole body may
     * decode to null.
     */
    @POST("v1/card/v1/get_card_public_info")
    suspend fun getCardPublicInfo(
        @Body request: BankCardPublicInfoRequest
    ): ApiResponse<BankCardPublicInfoResponse?>

    @POST("v1/applications/v1/card/submit")
    suspend fun submitCard(
        @Body request: CardSubmitRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String,
    ): ApiResponse<MarkEventsResponse>

    /**
     * The payload type is Any, so callers only inspect the second-authorization envelope and get
     * no typed result.
     */
    @POST("v1/card/v1/set_status")
    suspend fun setCardStatus(
        @Body request: BankCardSetStatusRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String?,
    ): ApiResponse<SecondAuthorizationResponse<Any>>

    /**
     * The result is a DivKit screen description inside the status envelope, not card data.
     */
    @POST("v1/cards/screens/card_renaming")
    suspend fun renameCard(
        @Body request: CardRenameRequest,
    ): ApiResponse<DataWithStatusResponse<DivScreenDto>>

    @POST("v1/applications/v1/card_reissue/get_application_status")
    suspend fun getReissueApplicationStatus(
        @Body request: GetApplicationStatusRequest,
    ): ApiResponse<DataWithStatusResponse<GetApplicationStatusResponse?>>

    /**
     * This is the only call in this interface that also sends X-YaBank-Operation-Id. Its result
     * uses TwoFactorAuthResponse rather than SecondAuthorizationResponse.
     */
    @POST("v1/applications/v1/card_reissue/create_application")
    suspend fun createReissueApplication(
        @Body request: CreateApplicationRequest,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String?,
        @Header("X-Idempotency-Token") idempotencyToken: String,
    ): ApiResponse<TwoFactorAuthResponse<CreateApplicationResponse?>>

    @POST("v1/card/v1/settings/get_period_limits")
    suspend fun getPeriodLimits(
        @Body request: GetPeriodLimitsRequest
    ): ApiResponse<GetPeriodLimitsResponse?>

    @POST("v1/card/v1/claim_card_static")
    suspend fun getClaimingStaticInfo(
        @Body request: CardClaimingStaticInfoRequest
    ): ApiResponse<CardClaimingStaticInfoResponse?>

    /**
     * With the leading slash, Retrofit resolves this path against the host root and drops any path
     * in the base URL, unlike the relative paths above.
     */
    @POST("/v1/cards/v1/get_cards_carousel")
    suspend fun getCardsCarousel(
        @Body request: GetCardCarouselRequest
    ): ApiResponse<DataWithStatusResponse<GetCardCarouselResponse?>>

    /**
     * Takes the same request type as the v1 carousel call but decodes into
     * GetCardCarouselResponseV2.
     */
    @POST("/v2/cards/get_cards_carousel")
    suspend fun getCardsCarouselV2(
        @Body request: GetCardCarouselRequest
    ): ApiResponse<DataWithStatusResponse<GetCardCarouselResponseV2?>>

    /**
     * Takes no body and no headers, so the POST is sent with nothing supplied by the caller.
     */
    @POST("v1/credit-limit/settings/term")
    suspend fun getCreditLimitTerm(): ApiResponse<DataWithStatusResponse<DivScreenDto>>
}
