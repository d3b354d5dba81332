package com.yandex.bank.feature.transfer.internal.network.dto.info

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * Both fields are required; a null or absent value makes parsing fail.
 */
@JsonClass(generateAdapter = true)
internal data class WalletLimit(
    @JsonName(name = "description")
    val description: String,
    @JsonName(name = "money")
    val money: Money
)
