/*
 * Reads and writes TroubleshootingItemConfig as a JSON object with the keys order and title.
 * Parsing collects both fields in one pass, skips unknown keys, and throws if either field is
 * absent or explicitly null. Writing emits order first and then title.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TroubleshootingItemConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TroubleshootingItemConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order", "title")

    /**
     * Uses the primitive int type, so order must come from the JSON; a missing order is not
     * defaulted to zero.
     */
    private val orderAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): TroubleshootingItemConfig {
        var order: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> order = orderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                1 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The order check runs first; for example, {"title":"No network"} ends with
        // missingProperty for order.
        return TroubleshootingItemConfig(
            order = order ?: throw Util.missingProperty("order", "order", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TroubleshootingItemConfig?) {
        // Writing requires a non-null value; wrap this adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, such as
     * GeneratedJsonAdapter(TroubleshootingItemConfig).
     */
    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(").append("TroubleshootingItemConfig").append(')') }
    }
}
