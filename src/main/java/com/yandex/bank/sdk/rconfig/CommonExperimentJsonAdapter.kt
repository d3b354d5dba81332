/*
 * Reads and writes CommonExperiment<T> for one concrete T, which is supplied as the single entry
 * of the types array. The "data" value goes to whatever adapter Moshi resolves for that type, and
 * "type" goes to the ExperimentApplyType adapter. Handling of the outer object matches the sibling
 * adapters: unknown keys are skipped, and nulls or missing keys are rejected.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class CommonExperimentJsonAdapter <T> (moshi: Moshi, types: Array<Type>) : JsonAdapter<CommonExperiment<T>>() {
    /**
     * types carries the actual argument for T, for example CardPromo for
     * CommonExperiment<CardPromo>. Any other count fails construction with
     * IllegalArgumentException.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

    /**
     * This adapter is resolved once per adapter instance, so each parameterization needs its own
     * CommonExperimentJsonAdapter.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "data")

    private val applyTypeAdapter: JsonAdapter<ExperimentApplyType> = moshi.adapter<ExperimentApplyType>(ExperimentApplyType::class.java, emptySet(), "applyType")

    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("CommonExperiment").append(')').toString()

    override fun fromJson(reader: JsonReader): CommonExperiment<T> {
        var data_: T? = null
        var applyType: ExperimentApplyType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = dataAdapter.fromJson(reader)
                    // Because data_ is checked against null, a JSON null for "data" is refused
                    // even when T itself is a nullable type.
                    if (data_ == null) throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    applyType = applyTypeAdapter.fromJson(reader)
                    if (applyType == null) throw Util.unexpectedNull("applyType", "type", reader)
                }
                else -> continue
            }
        }
        reader.endObject()
        // When both keys are missing, "data" is reported first, because the elvis operands are
        // evaluated left to right.
        return CommonExperiment<T>(data_ ?: throw Util.missingProperty("data_", "data", reader), applyType ?: throw
                Util.missingProperty("applyType", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CommonExperiment<T>?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("type")
        applyTypeAdapter.toJson(writer, value_.applyType)
        writer.endObject()
    }
}
