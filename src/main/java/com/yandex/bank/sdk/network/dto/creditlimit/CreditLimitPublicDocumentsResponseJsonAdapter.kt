/*
 * Reads a JSON object with "html" and "urls" keys into a CreditLimitPublicDocumentsResponse and
 * writes it back with Moshi's streaming reader and writer. Both delegate adapters are fetched from
 * the Moshi instance once, at construction, and reused on every call. fromJson matches each name
 * against a prebuilt options table and hands the value to the matching delegate. It skips unknown
 * keys and builds the response only after the object closes, so both keys must be present. toJson
 * always writes "html" before "urls".
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitPublicDocumentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitPublicDocumentsResponse>() {
    /**
     * selectName returns the position in this table, so 0 means "html" and 1 means "urls";
     * reordering it means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "urls")

    private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "html")

    private val urlsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "urls")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CreditLimitPublicDocumentsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditLimitPublicDocumentsResponse {
        reader.beginObject()
        var html: String? = null
        var urls: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the delegate fails here at the key itself; a repeated key just
                // overwrites the value read earlier.
                0 -> html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html",
                    reader)

                1 -> urls = urlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
                    "urls", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only after the whole object is read; for example {"html":"x"} gets
        // here with urls still null and fails as a missing property.
        return CreditLimitPublicDocumentsResponse(
            html = html ?: throw Util.missingProperty("html", "html", reader),
            urls = urls ?: throw Util.missingProperty("urls", "urls", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditLimitPublicDocumentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        htmlAdapter.toJson(writer, value_.html)
        writer.name("urls")
        urlsAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }
}
