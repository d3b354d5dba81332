/*
 * Converts SpecialModels to and from a JSON object whose single known key, "models", holds an
 * array of strings. The array is read and written by a List<String> adapter that Moshi builds from
 * a parameterized type. fromJson skips unknown keys and assigns models to a new SpecialModels only
 * when the key was present. toJson always writes "models" from the current list.
 */
package com.yandex.mobile.drive.user.options

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SpecialModelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecialModels>() {
    val options: JsonReader.Options = JsonReader.Options.of("models")

    /**
     * A plain List class would lose the element type, so the parameterized List<String> type is
     * built here. Moshi can then pick a String adapter for each array element.
     */
    val modelsAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "models")

    override fun fromJson(reader: JsonReader): SpecialModels {
        reader.beginObject()
        var models: List<String>? = null
        var models_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The array ["a","b"] becomes a two-element list, [] becomes an empty list,
                    // and a non-string element makes the adapter throw.
                    models = modelsAdapter.fromJson(reader)
                    models_set = true
                }
                // Name not listed in options
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SpecialModels()
        // A missing "models" key leaves the field null, which a caller can tell apart from an
        // empty list.
        if (models_set) {
            result.models = models
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SpecialModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("models")
        // The list is written back as a JSON array under the same key.
        modelsAdapter.toJson(writer, value_.models)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the length of "GeneratedJsonAdapter(SpecialModels)": 21 + 13 + 1.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("SpecialModels")
                .append(')').toString()
    }
}
