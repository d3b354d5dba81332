package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * Both fields are required with no defaults, so the adapter throws when either is missing or null.
 */
@JsonClass(generateAdapter = true)
public data class BankQrCategoriesConfig(
    @JsonName(name = "is_enabled")
    public val isEnabled: Boolean,
    @JsonName(name = "categories")
    public val categories: List<CategoryRegex>
) {
    @JsonClass(generateAdapter = true)
    public data class CategoryRegex(
        @JsonName(name = "regex")
        public val regex: String,
        @JsonName(name = "category")
        public val category: String
    )
}
