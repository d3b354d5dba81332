/*
 * Holds an enable flag and a list of regex-to-category pairs read from JSON; generateAdapter =
 * true has Moshi's code generator build their adapters.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
public data class BankQrCategoriesConfig(
    @Json(name = "is_enabled")
    public val isEnabled: Boolean,
    @Json(name = "categories")
    public val categories: List<CategoryRegex>
) {
    @JsonClass(generateAdapter = true)
    public data class CategoryRegex(
        @Json(name = "regex")
        public val regex: String,
        @Json(name = "category")
        public val category: String
    )
}
