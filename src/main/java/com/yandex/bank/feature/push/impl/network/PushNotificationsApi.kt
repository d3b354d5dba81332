/*
 * Declares Retrofit suspend endpoints that POST a JSON body to subscribe a device to pushes,
 * unsubscribe it, or acknowledge a received push. All three return the same response type.
 */
package com.yandex.bank.feature.push.impl.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.feature.banners.api.MarkEventsResponse
import com.yandex.bank.feature.push.impl.network.dto.PushAckRequest
import com.yandex.bank.feature.push.impl.network.dto.SubscribeRequest
import com.yandex.bank.feature.push.impl.network.dto.UnsubscribeRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PushNotificationsApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the configured base URL.
     */
    @POST("v1/communications/v1/push_subscribe")
    suspend fun subscribe(@Body request: SubscribeRequest): ApiResponse<MarkEventsResponse>

    @POST("v1/communications/v1/push_unsubscribe")
    suspend fun unsubscribe(@Body request: UnsubscribeRequest): ApiResponse<MarkEventsResponse>

    @POST("v1/communications/v1/push_ack")
    suspend fun ack(@Body request: PushAckRequest): ApiResponse<MarkEventsResponse>
}
