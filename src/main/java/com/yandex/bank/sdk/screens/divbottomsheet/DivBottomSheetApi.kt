/*
 * Declares a Retrofit suspend POST call that sends a DivBottomSheetRequest body and returns a
 * DivBottomSheetResponse inside a status envelope.
 */
package com.yandex.bank.sdk.screens.divbottomsheet

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface DivBottomSheetApi {

    @POST("/v1/notice/get")
    suspend fun getNotice(
        @Body request: DivBottomSheetRequest
    ): ApiResponse<DataWithStatusResponse<DivBottomSheetResponse>>

}
