/*
 * Describes a configuration read from JSON: an enable flag, a project name, a blacklist of items
 * built from optional title and URL regexes plus keyed regexes, and three optional settings named
 * for trimming additional values. Moshi generates the adapters for all three classes.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
public data class BankSdkRtmConfig(
    @Json(name = "is_enabled")
    public val isEnabled: Boolean,
    @Json(name = "project_name")
    public val projectName: String,
    @Json(name = "blacklist")
    public val blackList: List<SdkRtmBlackListItem>,
    @Json(name = "trim_additional_enabled")
    public val trimAdditionalEnabled: Boolean?,
    @Json(name = "max_additional_length")
    public val maxAdditionalLength: Int?,
    @Json(name = "additional_to_trim")
    public val additionalToTrim: List<String>?
) {
    @JsonClass(generateAdapter = true)
    public data class SdkRtmBlackListItem(
        @Json(name = "title_regex")
        public val titleRegex: String?,
        @Json(name = "url_regex")
        public val urlRegex: String?,
        @Json(name = "additional_regexes")
        public val additionalRegexes: List<AdditionalRegex>
    )

    @JsonClass(generateAdapter = true)
    public data class AdditionalRegex(
        @Json(name = "key")
        public val key: String,
        @Json(name = "regex")
        public val regex: String
    )
}
