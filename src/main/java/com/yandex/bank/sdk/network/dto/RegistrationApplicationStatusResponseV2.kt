package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Only status and buttons are non-null; title, description, image and action may be null.
 */
@JsonClass(generateAdapter = true)
public data class RegistrationApplicationStatusResponseV2(
    @JsonName(name = "status")
    val status: Status,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "image")
    val image: Themes<String>?,
    @JsonName(name = "action")
    val action: String?,
    @JsonName(name = "buttons")
    val buttons: List<RegistrationApplicationButtons>
) {
    /**
     * Each constant's value matches its name exactly.
     */
    public enum class Status(
        public val value: String
    ) {
        UNKNOWN("UNKNOWN"),
        PROCESSING("PROCESSING"),
        FAILED("FAILED"),
        SUCCESS("SUCCESS")
    }
}
