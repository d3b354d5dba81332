/*
 * Declares the Retrofit endpoint that POSTs a GetStoriesRequest as the JSON body. It returns the
 * raw Response around a status envelope of StoriesResponse, so callers have to check HTTP success
 * themselves.
 */
package com.yandex.bank.feature.stories.internal.network

import retrofit2.Response
import com.yandex.bank.core.stories.dto.StoriesResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.stories.internal.network.dto.GetStoriesRequest
import retrofit2.http.Body
import retrofit2.http.POST

internal interface StoriesApi {
    @POST("/v1/stories/v1/get")
    suspend fun getStories(
        @Body request: GetStoriesRequest
    ): Response<DataWithStatusResponse<StoriesResponse>>
}
