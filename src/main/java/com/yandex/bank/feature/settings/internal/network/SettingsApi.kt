/*
 * Declares the Retrofit calls that read and write settings. Each call suspends and returns the
 * server reply wrapped in ApiResponse. Both writes send an idempotency token and a nullable
 * verification token as headers. Retrofit leaves out a header whose argument is null, so a write
 * without verification sends no verification header. The general write also sends an operation id.
 */
package com.yandex.bank.feature.settings.internal.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.OldDataWithStatusResponse
import com.yandex.bank.core.utils.dto.OldTwoFactorAuthResponse
import com.yandex.bank.core.utils.dto.SecondAuthorizationResponse
import com.yandex.bank.feature.settings.internal.network.dto.GetSettingRequest
import com.yandex.bank.feature.settings.internal.network.dto.SetSettingRequest
import com.yandex.bank.feature.settings.internal.network.dto.SettingsResponseDto
import com.yandex.bank.feature.settings.internal.network.dto.card.CardSetSettingsResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SettingsApi {
    /**
     * Changes a general setting. The SetSettingRequest body is posted as JSON, and the reply wraps
     * SettingsResponseDto in OldTwoFactorAuthResponse.
     */
    @POST("v1/settings/v1/settings/set")
    suspend fun setSettings(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String?,
        @Body request: SetSettingRequest,
    ): ApiResponse<OldTwoFactorAuthResponse<SettingsResponseDto>>

    /**
     * Reads settings for the agreementId in GetSettingRequest, which may be null. It takes no
     * headers, unlike the two writes.
     */
    @POST("v1/settings/v1/settings/get")
    suspend fun getSettings(
        @Body request: GetSettingRequest
    ): ApiResponse<OldDataWithStatusResponse<SettingsResponseDto>>

    /**
     * Changes a card setting with the same request body. It takes no operation-id header, and its
     * reply wraps CardSetSettingsResponse in SecondAuthorizationResponse.
     */
    @POST("v1/card/v1/settings/set")
    suspend fun setCardSettings(
        @Body request: SetSettingRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String?,
    ): ApiResponse<SecondAuthorizationResponse<CardSetSettingsResponse>>
}
