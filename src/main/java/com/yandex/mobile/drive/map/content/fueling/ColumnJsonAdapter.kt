/*
 * Converts a JSON object into a Column and back, sending the id value through the String adapter
 * that Moshi supplies. Reading collects id into a local with a flag and builds the Column only
 * after endObject, so the object must be fully consumed first and an absent key leaves the default
 * in place.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ColumnJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Column>() {
    /**
     * selectName returns 0 for "id" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("Column")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Column {
        var id: String? = null
        var idSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    idSet = true
                }
            }
        }
        reader.endObject()
        return Column().apply {
            if (idSet) {
                this.id = id
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Column?) {
        // A null Column throws instead of producing JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
