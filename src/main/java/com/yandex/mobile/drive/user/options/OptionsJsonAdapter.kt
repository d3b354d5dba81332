/*
 * Converts Options to and from a JSON object with the keys "electric_models" and
 * "cluster_threshold". The nested models object goes to a SpecialModels adapter, and the threshold
 * goes to a boxed Int adapter. fromJson accepts the keys in any order, skips unknown ones, and
 * then copies each value onto a new Options only if its key was read. toJson always writes both
 * keys, in the fixed order electric_models then cluster_threshold.
 */
package com.yandex.mobile.drive.user.options

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class OptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Options>() {
    /**
     * Index 0 is "electric_models" and index 1 is "cluster_threshold". The branches in fromJson
     * depend on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("electric_models", "cluster_threshold")

    val electricModelsAdapter: JsonAdapter<SpecialModels?> =
            moshi.adapter(SpecialModels::class.java, emptySet(),
            "electricModels")

    /**
     * javaObjectType gives the boxed java.lang.Integer rather than primitive int, which matches
     * the nullable Int? field.
     */
    val clusterThresholdAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
            "clusterThreshold")

    override fun fromJson(reader: JsonReader): Options {
        reader.beginObject()
        var electricModels: SpecialModels? = null
        var electricModels_set = false
        var clusterThreshold: Int? = null
        // Each key has its own flag, so one key being absent never affects the other field.
        var clusterThreshold_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    electricModels = electricModelsAdapter.fromJson(reader)
                    electricModels_set = true
                }
                1 -> {
                    // A non-integer JSON value here makes the Int adapter throw, so parsing of the
                    // whole object stops.
                    clusterThreshold = clusterThresholdAdapter.fromJson(reader)
                    clusterThreshold_set = true
                }
                // Name not listed in options
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = Options()
        if (electricModels_set) {
            result.electricModels = electricModels
        }
        // For {"cluster_threshold": 5}, only clusterThreshold is set to 5, and electricModels
        // stays null.
        if (clusterThreshold_set) {
            result.clusterThreshold = clusterThreshold
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Options?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("electric_models")
        electricModelsAdapter.toJson(writer, value_.electricModels)
        // The key is written even when clusterThreshold is null.
        writer.name("cluster_threshold")
        clusterThresholdAdapter.toJson(writer, value_.clusterThreshold)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the length of "GeneratedJsonAdapter(Options)": 21 + 7 + 1.
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Options").append(')')
                .toString()
    }
}
