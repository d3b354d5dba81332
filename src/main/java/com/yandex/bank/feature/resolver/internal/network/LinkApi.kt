/*
 * Declares Retrofit suspend calls that POST JSON bodies to resolve a short link and fetch
 * onboarding deeplinks. Each returns the raw Response wrapping a DataWithStatusResponse, so
 * callers check the HTTP status themselves.
 */
package com.yandex.bank.feature.resolver.internal.network

import retrofit2.Response
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.resolver.internal.network.dto.OnboardingRequest
import com.yandex.bank.feature.resolver.internal.network.dto.OnboardingResponse
import com.yandex.bank.feature.resolver.internal.network.dto.OnboardingResponseV2
import com.yandex.bank.feature.resolver.internal.network.dto.ShortLinkRequest
import com.yandex.bank.feature.resolver.internal.network.dto.ShortLinkResponse
import retrofit2.http.Body
import retrofit2.http.POST

private const val URL_PREFIX = "v1"

private const val URL_PREFIX_V2 = "v2"

internal interface LinkApi {

    @POST("$URL_PREFIX/resolve-short-link")
    suspend fun resolveShortLink(@Body body: ShortLinkRequest):
        Response<DataWithStatusResponse<ShortLinkResponse>>

    @POST("$URL_PREFIX/onboarding/get")
    suspend fun fetchOnboarding(@Body body: OnboardingRequest):
        Response<DataWithStatusResponse<OnboardingResponse>>

    /**
     * Takes the same request body as the v1 call, but the reply carries a list of deeplinks
     * instead of one.
     */
    @POST("$URL_PREFIX_V2/onboarding/get")
    suspend fun fetchOnboardingV2(@Body body: OnboardingRequest):
        Response<DataWithStatusResponse<OnboardingResponseV2>>
}
