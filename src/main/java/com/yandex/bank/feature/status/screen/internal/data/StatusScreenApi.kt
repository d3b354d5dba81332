/*
 * Retrofit endpoint that POSTs a possibly null status screen request and returns the DivKit screen
 * description with status data, wrapped in a Result.
 */
package com.yandex.bank.feature.status.screen.internal.data

import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface StatusScreenApi {
    @POST("/v1/screens/status_screen")
    suspend fun fetchStatusScreen(@Body request: StatusScreenRequest?): Result<DataWithStatusResponse<DivScreenDto>>
}
