/*
 * Reads and writes AdjustEventsMapping as an object whose one key, "events_mapping", holds a map
 * from string keys to AdjustEventTokenData. Moshi resolves a map adapter for that parameterized
 * type, and that adapter decodes each value as a token pair. Unknown keys are skipped, and the
 * result is built only after the object closes.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AdjustEventsMappingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdjustEventsMapping>() {

    val options = JsonReader.Options.of("events_mapping")

    /**
     * Built once in the constructor. "eventsMapping" is the property name given to Moshi for this
     * lookup.
     */
    val mapAdapter: JsonAdapter<Map<String, AdjustEventTokenData>> = moshi.adapter(
        newParameterizedType(
            Map::class.java,
            String::class.java,
            AdjustEventTokenData::class.java
        ), emptySet(),
        "eventsMapping"
    )

    override fun fromJson(reader: JsonReader): AdjustEventsMapping {
        reader.beginObject()
        var eventsMapping: Map<String, AdjustEventTokenData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once. A repeated "events_mapping" key replaces the
                // earlier map.
                0 -> eventsMapping = mapAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "eventsMapping", "events_mapping", reader
                )

                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, throws here. An empty map, {"events_mapping":{}},
        // is accepted.
        return AdjustEventsMapping(
            eventsMapping = eventsMapping ?: throw missingProperty(
                "eventsMapping",
                "events_mapping",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdjustEventsMapping?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("events_mapping")
        mapAdapter.toJson(writer, value_.eventsMapping)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdjustEventsMapping").append(')')
    }
}
