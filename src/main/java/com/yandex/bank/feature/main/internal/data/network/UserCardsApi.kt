/*
 * Retrofit declaration fetching the user cards screen as a DivScreenDto through a suspending POST
 * without a body.
 */
package com.yandex.bank.feature.main.internal.data.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import retrofit2.http.POST

internal interface UserCardsApi {
    @POST("v1/screens/user_cards")
    suspend fun getUserCardsScreen(): ApiResponse<DataWithStatusResponse<DivScreenDto>>
}
