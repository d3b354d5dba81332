/*
 * Moshi adapter that reads a JSON object into a JsonStringMap of text values and writes such a map
 * back as an object of string fields. Reading turns every value into text. If the input ends
 * early, the failure is logged and the entries read so far are returned.
 */
package com.yandex.bank.core.common.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.yandex.bank.core.utils.Logger
import com.squareup.moshi.JsonReader
import java.io.EOFException
import java.io.IOException

internal object JsonStringMapAdapter {
    @ToJson
    fun toJson(
        writer: JsonWriter,
        value: JsonStringMap
    ) {
        writer.beginObject()
        value.map.entries.forEach {
            writer.name(it.key).value(it.value)
        }
        writer.endObject()
    }

    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): JsonStringMap {
        val map = mutableMapOf<String, String>()
        try {
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                // Example: {"a":1,"b":true,"c":[1,2],"d":null} yields a="1", b="true" and
                // c="[1,2]", while the null falls to skipValue and is dropped.
                when (reader.peek()) {
                    JsonReader.Token.STRING,
                    JsonReader.Token.NUMBER -> map[key] = reader.nextString()
                    JsonReader.Token.BOOLEAN -> map[key] = reader.nextBoolean().toString()
                    // Nested arrays and objects are kept as their raw JSON text.
                    JsonReader.Token.BEGIN_ARRAY,
                    JsonReader.Token.BEGIN_OBJECT -> map[key] = reader.nextSource().readUtf8()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        } catch (e: EOFException) {
            Logger.e(
                exception = e,
                message = "Exception during fromJson() in JsonStringMap"
            )
        }
        return JsonStringMap(map)
    }
}
