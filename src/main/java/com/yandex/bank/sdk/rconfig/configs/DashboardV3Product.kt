package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

/**
 * The constructor requires every field except iconAfterTitle, which defaults to null.
 */
@JsonClass(generateAdapter = true)
internal data class DashboardV3Product(
    @JsonName(name = "product_id")
    val productId: String,
    @JsonName(name = "title")
    val title: TitleText,
    @JsonName(name = "background")
    val background: Background,
    @JsonName(name = "title_logo")
    val titleLogo: ThemedParameter<String>,
    @JsonName(name = "balance")
    val balance: Balance,
    @JsonName(name = "icon_after_title")
    val iconAfterTitle: ThemedParameter<String>? = null
)
