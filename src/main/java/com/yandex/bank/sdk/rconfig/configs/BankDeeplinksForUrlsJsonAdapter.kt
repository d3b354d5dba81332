/*
 * Converts between BankDeeplinksForUrls and a JSON object with a single required "items" array.
 * Each array element is handled by whatever adapter Moshi supplies for BankDeeplinkTemplateForUrl.
 * Unknown keys are skipped. A missing or null "items" raises JsonDataException once the object has
 * been read. Writing rejects a null value and emits only "items".
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BankDeeplinksForUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<BankDeeplinksForUrls>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Uses a parameterized List type, so Moshi builds a list adapter that delegates each element
     * to the BankDeeplinkTemplateForUrl adapter.
     */
    private val itemsAdapter: JsonAdapter<List<BankDeeplinkTemplateForUrl>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BankDeeplinkTemplateForUrl::class.java),
        emptySet(), "items"
    )

    public override fun fromJson(reader: JsonReader): BankDeeplinksForUrls {
        var items: List<BankDeeplinkTemplateForUrl>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, but an empty array passes and yields an empty list.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items", "items",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped whole, including any nested objects or arrays,
                    // so unknown keys never reach the items adapter.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This fails only when no "items" key appeared at all, because a null value already threw
        // inside the loop.
        return BankDeeplinksForUrls(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankDeeplinksForUrls?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "BankDeeplinksForUrls" + 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BankDeeplinksForUrls").append(')')
    }
}
