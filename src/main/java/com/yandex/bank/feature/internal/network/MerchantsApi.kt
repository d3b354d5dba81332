package com.yandex.bank.feature.internal.network

import OG.r_2
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import lI.o_2

/**
 * Same response type as FuturePaymentsApi; only the path differs.
 */
interface MerchantsApi {

    @o_2("/v1/split/v1/shop_and_service")
    suspend fun loadMerchants(): r_2<DataWithStatusResponse<DivScreenDto>>
}
