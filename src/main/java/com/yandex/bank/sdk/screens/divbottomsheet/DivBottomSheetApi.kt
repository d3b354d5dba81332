package com.yandex.bank.sdk.screens.divbottomsheet

import network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import http.Body
import http.POST

internal interface DivBottomSheetApi {

    /**
     * The result wraps the sheet data in DataWithStatusResponse, itself inside ApiResponse.
     */
    @POST("/v1/notice/get")
    suspend fun getNotice(
        @Body request: DivBottomSheetRequest
    ): ApiResponse<DataWithStatusResponse<DivBottomSheetResponse>>

}
