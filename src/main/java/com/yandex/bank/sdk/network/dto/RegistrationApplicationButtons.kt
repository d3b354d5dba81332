package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * All four fields are required, and both colors share one Themes<String> adapter.
 */
@JsonClass(generateAdapter = true)
public data class RegistrationApplicationButtons(
    @JsonName(name = "text")
    val text: String,
    @JsonName(name = "action")
    val action: String,
    @JsonName(name = "text_color")
    val textColor: Themes<String>,
    @JsonName(name = "background_color")
    val backgroundColor: Themes<String>
)
