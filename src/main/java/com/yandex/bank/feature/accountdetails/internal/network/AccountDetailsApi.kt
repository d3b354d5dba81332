package com.yandex.bank.feature.accountdetails.internal.network

import OG.r_2
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.accountdetails.internal.network.dto.AccountDetailsRequest
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import lI.a_2
import lI.o_2

internal interface AccountDetailsApi {

    /**
     * Sends the agreement id and receives a DivKit screen wrapped with a status.
     */
    @o_2("v1/screens/account_details")
    suspend fun fetchAccountDetails(
        @a_2 request: AccountDetailsRequest
    ): r_2<DataWithStatusResponse<DivScreenDto>>
}
