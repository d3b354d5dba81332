/*
 * Retrofit endpoint that posts a mark-events request with an idempotency token header. The body is
 * Unit, so callers see only the response status.
 */
package com.yandex.bank.feature.banners.api

import kotlin.Unit
import retrofit2.Response
import com.yandex.bank.feature.banners.api.dto.MarkEventsRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MarkEventsApi {

    @POST("v1/notifications/v1/mark_events")
    suspend fun markEvents(
        @Body request: MarkEventsRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String
    ): Response<Unit>

}
