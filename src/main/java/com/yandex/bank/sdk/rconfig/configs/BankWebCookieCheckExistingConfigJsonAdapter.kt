/*
 * Converts BankWebCookieCheckExistingConfig to and from a JSON object holding is_enabled and
 * passport_cookies. Both values go through adapters built once from the Moshi instance. Reading
 * collects them in nullable locals while skipping unknown keys, and the object is built only when
 * both are present and non-null. Writing always emits the two keys in the same order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankWebCookieCheckExistingConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankWebCookieCheckExistingConfig>() {
    /**
     * The position in this list fixes the index selectName returns: is_enabled is 0 and
     * passport_cookies is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled",
        "passport_cookies")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

    /**
     * It is built with List<String> as the parameterized type so each array element is read as a
     * string.
     */
    private val passportCookiesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "passportCookies")

    /**
     * 54 is 21 characters of prefix, plus 32 for the class name, plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("BankWebCookieCheckExistingConfig").append(')')
            }

    override fun fromJson(reader: JsonReader): BankWebCookieCheckExistingConfig {
        var isEnabled: Boolean? = null
        var passportCookies: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEnabled", "is_enabled", reader)
                // An empty array is accepted as an empty list; only JSON null is rejected here.
                1 -> passportCookies = passportCookiesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("passportCookies", "passport_cookies", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is missing from the object, construction throws, naming both the property
        // and its JSON key.
        return BankWebCookieCheckExistingConfig(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
                    reader),
            passportCookies = passportCookies ?: throw Util.missingProperty("passportCookies",
                    "passport_cookies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankWebCookieCheckExistingConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("passport_cookies")
        passportCookiesAdapter.toJson(writer, value.passportCookies)
        writer.endObject()
    }
}
