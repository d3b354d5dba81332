/*
 * Reads and writes a PollingConfigsImpl as a JSON object with one required key, "jsonValues",
 * which maps strings to integers. fromJson walks the object's names and hands the matching value
 * to a map adapter taken from the Moshi instance. Any other name is skipped. toJson writes that
 * single key back.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollingConfigsImplJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollingConfigsImpl>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("jsonValues")

    /**
     * Int::class.javaObjectType asks Moshi for boxed Integer values, because a Map cannot hold
     * primitive ints.
     */
    private val jsonValuesAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType), emptySet(), "jsonValues")

    override fun fromJson(reader: JsonReader): PollingConfigsImpl {
        var jsonValues: Map<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "jsonValues" throws at once; it is not treated as an absent key.
                // If the key appears twice, the later value replaces the earlier one.
                0 -> jsonValues = jsonValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonValues", "jsonValues", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence check runs only after the whole object is consumed, so input such as {}
        // reaches endObject and then fails here with a missing-property error.
        return PollingConfigsImpl(jsonValues ?: throw Util.missingProperty("jsonValues", "jsonValues", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PollingConfigsImpl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonValues")
        jsonValuesAdapter.toJson(writer, value_.jsonValues)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PollingConfigsImpl").append(')')
    }
}
