package com.yandex.bank.feature.stories.internal.network

import OG.r_2
import com.yandex.bank.core.stories.dto.StoriesResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.stories.internal.network.dto.GetStoriesRequest
import lI.a_2
import lI.o_2

/**
 * The response carries StoriesResponse wrapped in DataWithStatusResponse. The request carries
 * target and an optional agreement id.
 */
internal interface StoriesApi {
    @o_2("/v1/stories/v1/get")
    suspend fun getStories(
        @a_2 request: GetStoriesRequest
    ): r_2<DataWithStatusResponse<StoriesResponse>>
}
