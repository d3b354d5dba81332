/*
 * Converts a BankSdkRtmConfig.SdkRtmBlackListItem to and from JSON, pairing the snake_case members
 * title_regex, url_regex and additional_regexes with their properties. The two regex strings are
 * optional. The list of additional regexes is required and must not be null. Its elements are read
 * and written by whatever adapter Moshi supplies for List<AdditionalRegex>.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankSdkRtmConfig_SdkRtmBlackListItemJsonAdapter(moshi: Moshi) : JsonAdapter<BankSdkRtmConfig.SdkRtmBlackListItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title_regex", "url_regex",
            "additional_regexes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "titleRegex")

    /**
     * Built from a parameterized List type so that Moshi resolves the element type rather than
     * giving an untyped list.
     */
    private val additionalRegexesAdapter: JsonAdapter<List<BankSdkRtmConfig.AdditionalRegex>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BankSdkRtmConfig.AdditionalRegex::class.java),
                    emptySet(), "additionalRegexes")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("BankSdkRtmConfig.SdkRtmBlackListItem").append(')')
    }

    override fun fromJson(reader: JsonReader): BankSdkRtmConfig.SdkRtmBlackListItem {
        var _titleRegex: String? = null
        var _urlRegex: String? = null
        var _additionalRegexes: List<BankSdkRtmConfig.AdditionalRegex>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null and a missing title_regex both leave the
                // property null. The same holds for url_regex.
                0 -> 
                        _titleRegex = stringAdapter.fromJson(reader)
                1 -> 
                        _urlRegex = stringAdapter.fromJson(reader)
                // Unlike the regex strings, this member rejects an explicit null. If the key
                // repeats, only its last value is kept.
                2 -> 
                        _additionalRegexes = additionalRegexesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalRegexes", "additional_regexes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url_regex":"x","additional_regexes":[]} yields titleRegex null, urlRegex "x"
        // and an empty list, while {} throws because the list is missing.
        return BankSdkRtmConfig.SdkRtmBlackListItem(
            titleRegex = _titleRegex,
            urlRegex = _urlRegex,
            additionalRegexes = _additionalRegexes ?:
                    throw Util.missingProperty("additionalRegexes", "additional_regexes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankSdkRtmConfig.SdkRtmBlackListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title_regex")
        stringAdapter.toJson(writer, value_.titleRegex)
        writer.name("url_regex")
        stringAdapter.toJson(writer, value_.urlRegex)
        writer.name("additional_regexes")
        additionalRegexesAdapter.toJson(writer, value_.additionalRegexes)
        writer.endObject()
    }
}
