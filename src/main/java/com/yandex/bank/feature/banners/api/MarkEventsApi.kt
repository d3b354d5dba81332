package com.yandex.bank.feature.banners.api

import OG.I_2
import OG.r_2
import com.yandex.bank.feature.banners.api.dto.MarkEventsRequest
import lI.a_2
import lI.i_2
import lI.o_2

interface MarkEventsApi {

    @o_2("v1/notifications/v1/mark_events")
    suspend fun markEvents(
        @a_2 request: MarkEventsRequest,
        @i_2("X-Idempotency-Token") idempotencyToken: String
    ): r_2<I_2>

}
