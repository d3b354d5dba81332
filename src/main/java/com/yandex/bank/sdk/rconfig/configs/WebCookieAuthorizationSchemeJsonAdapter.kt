/*
 * Reads and writes WebCookieAuthorizationScheme as a JSON object that holds one required string
 * under cookie_bank_auth_proxy_url. The Kotlin property is cookieBankAuthProxyUrl, so error
 * messages give both names: the property first, then the JSON key. Unknown keys are skipped, and
 * an absent or null value throws.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebCookieAuthorizationSchemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebCookieAuthorizationScheme>() {

    /**
     * Only this snake_case key matches. A camelCase cookieBankAuthProxyUrl key in the input falls
     * to -1, is skipped, and is then reported as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cookie_bank_auth_proxy_url")

    private val cookieBankAuthProxyUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cookieBankAuthProxyUrl")

    override fun fromJson(reader: JsonReader): WebCookieAuthorizationScheme {
        var cookieBankAuthProxyUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, the later value overwrites the earlier one.
                0 -> cookieBankAuthProxyUrl = cookieBankAuthProxyUrlAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("cookieBankAuthProxyUrl",
                    "cookie_bank_auth_proxy_url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebCookieAuthorizationScheme(cookieBankAuthProxyUrl ?: throw Util.missingProperty("cookieBankAuthProxyUrl",
                "cookie_bank_auth_proxy_url", reader))
    }

    override fun toJson(writer: JsonWriter, value: WebCookieAuthorizationScheme?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the snake_case key, so the output reads back through fromJson.
        writer.name("cookie_bank_auth_proxy_url")
        cookieBankAuthProxyUrlAdapter.toJson(writer, value.cookieBankAuthProxyUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) { append("GeneratedJsonAdapter(").append("WebCookieAuthorizationScheme").append(')') }
    }
}
