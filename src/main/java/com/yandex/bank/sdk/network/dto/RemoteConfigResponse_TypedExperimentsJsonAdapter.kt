/*
 * Converts RemoteConfigResponse.TypedExperiments to and from a JSON object with the keys name,
 * cache_status, version and value, all required. fromJson gathers each key into a nullable local
 * while it scans the object, and it builds the result only after endObject. toJson writes the four
 * keys back in a fixed order. Three fields share one plain String adapter, while value has its own
 * adapter.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

/**
 * GENERATED CODE
 */
internal class RemoteConfigResponse_TypedExperimentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfigResponse.TypedExperiments>() {
    /**
     * The order of keys here sets the indexes that selectName returns, so name is 0 and value is
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "cache_status",
            "version", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The RawJsonString qualifier makes Moshi resolve the adapter registered for strings with that
     * annotation instead of the plain one, so value may be read and written differently from the
     * other fields.
     */
    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(RawJsonString()), "value")

    public override fun fromJson(reader: JsonReader): RemoteConfigResponse.TypedExperiments {
        var name: String? = null
        var cacheStatus: String? = null
        var version: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field fails at once with a JsonDataException. A
                // key repeated in the object overwrites the earlier value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                1 -> cacheStatus = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cacheStatus", "cache_status", reader)
                2 -> version = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("version", "version", reader)
                3 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, and missingProperty then throws. For
        // example, an object without version fails here even when the other three keys are
        // present.
        return RemoteConfigResponse.TypedExperiments(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            cacheStatus = cacheStatus ?: throw Util.missingProperty("cacheStatus", "cache_status",
                    reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RemoteConfigResponse.TypedExperiments?)
            {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("cache_status")
        stringAdapter.toJson(writer, value_.cacheStatus)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * The capacity of 59 is the exact length of the result: a 21-character prefix, a 37-character
     * type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("RemoteConfigResponse.TypedExperiments")
                .append(')')
    }
}
