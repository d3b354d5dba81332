package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Only description is nullable. NoAccountsInfoResponseJsonAdapter throws when any other key is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
internal data class NoAccountsInfoResponse(
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "button_text")
    val buttonText: String,
    @JsonName(name = "action")
    val action: String,
    @JsonName(name = "image")
    val image: Themes<String>,
)
