/*
 * Maps BankWebPerformanceLogIds to and from a JSON object whose only known key, log_ids_map, holds
 * a nested object. The map adapter comes from Moshi with String key and value types. fromJson
 * requires that key to be present and non-null, and skips everything else.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankWebPerformanceLogIdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankWebPerformanceLogIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("log_ids_map")

    /**
     * The key and value types are both String, matching the Map<String, String> property.
     */
    private val logIdsMapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "logIdsMap")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BankWebPerformanceLogIds").append(')') }

    override fun fromJson(reader: JsonReader): BankWebPerformanceLogIds {
        var logIdsMap: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If log_ids_map appears twice, the later object replaces the earlier one rather
                // than being merged with it.
                0 -> logIdsMap = logIdsMapAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("logIdsMap", "log_ids_map", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} for log_ids_map passes and gives an empty map; only an absent key
        // fails here.
        return BankWebPerformanceLogIds(
            logIdsMap = logIdsMap ?: throw Util.missingProperty("logIdsMap", "log_ids_map",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankWebPerformanceLogIds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log_ids_map")
        logIdsMapAdapter.toJson(writer, value.logIdsMap)
        writer.endObject()
    }
}
