package com.yandex.bank.sdk.screens.replenish.data.network

import Bb.c_2
import Bb.d_2

@d_2(generateAdapter = true)
data class BankHint(
    @c_2(name = "hint") val hint: String? = null,
    @c_2(name = "action") val action: String? = null,
    @c_2(name = "fee_notice") val feeNotice: FeeNotice?,
)
