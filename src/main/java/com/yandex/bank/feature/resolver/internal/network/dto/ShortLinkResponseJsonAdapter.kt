/*
 * Converts ShortLinkResponse to and from a JSON object with one string field, named "url" in JSON
 * and deeplink in Kotlin. Reading walks the object, keeps the value of "url" and skips every other
 * key. Writing emits the deeplink under the same "url" name. Error messages name both the property
 * and the JSON key, so renaming either side means updating these strings too.
 */
package com.yandex.bank.feature.resolver.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShortLinkResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShortLinkResponse>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShortLinkResponse)"
    }

    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    override fun fromJson(reader: JsonReader): ShortLinkResponse {
        reader.beginObject()
        var deeplink: String? = null
        // Index 0 is the only entry in options, "url"; a JSON null for it throws rather than being
        // stored.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "deeplink",
                "url",
                reader
            )
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // A missing key fails here with both names reported, for example property deeplink and
        // JSON key url.
        return ShortLinkResponse(
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShortLinkResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.deeplink)

        writer.endObject()
    }
}
