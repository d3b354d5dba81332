package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * Only the last three fields are nullable; is_enabled, project_name and blacklist must be
 * non-null.
 */
@JsonClass(generateAdapter = true)
public data class BankSdkRtmConfig(
    @JsonName(name = "is_enabled")
    public val isEnabled: Boolean,
    @JsonName(name = "project_name")
    public val projectName: String,
    @JsonName(name = "blacklist")
    public val blackList: List<SdkRtmBlackListItem>,
    @JsonName(name = "trim_additional_enabled")
    public val trimAdditionalEnabled: Boolean?,
    @JsonName(name = "max_additional_length")
    public val maxAdditionalLength: Int?,
    @JsonName(name = "additional_to_trim")
    public val additionalToTrim: List<String>?
) {
    /**
     * Both regexes of an item are nullable, but additional_regexes must be a non-null list.
     */
    @JsonClass(generateAdapter = true)
    public data class SdkRtmBlackListItem(
        @JsonName(name = "title_regex")
        public val titleRegex: String?,
        @JsonName(name = "url_regex")
        public val urlRegex: String?,
        @JsonName(name = "additional_regexes")
        public val additionalRegexes: List<AdditionalRegex>
    )

    @JsonClass(generateAdapter = true)
    public data class AdditionalRegex(
        @JsonName(name = "key")
        public val key: String,
        @JsonName(name = "regex")
        public val regex: String
    )
}
