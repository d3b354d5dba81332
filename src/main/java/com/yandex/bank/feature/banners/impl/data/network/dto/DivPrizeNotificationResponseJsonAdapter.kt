/*
 * Converts DivPrizeNotificationResponse to and from JSON, using one string adapter for all three
 * fields. fromJson walks the object's keys, stores each known field in a nullable local and skips
 * unknown keys. It builds the response only after the object closes, so a JSON null or a missing
 * key fails instead of producing a partial object. toJson writes the three keys in a fixed order.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class DivPrizeNotificationResponseJsonAdapter(moshi: Moshi) : 
    JsonAdapter<DivPrizeNotificationResponse>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 is id, 1 is title and 2 is subtitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DivPrizeNotificationResponse {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var subtitle: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. -1 means a name not in options, and it
            // must be skipped along with its value to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any field still null here had no key at all, because an explicit JSON null already threw
        // above.
        val result = DivPrizeNotificationResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: DivPrizeNotificationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("DivPrizeNotificationResponse").append(')')
        }
    }
}
