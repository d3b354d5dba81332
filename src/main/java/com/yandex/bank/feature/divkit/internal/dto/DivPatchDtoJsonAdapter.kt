/*
 * Converts DivPatchDto to and from JSON with Moshi streaming. A single String adapter, looked up
 * with the RawJsonString qualifier, reads and writes both fields. The form each value takes in
 * JSON is therefore set by whatever adapter Moshi has registered for that qualifier. Reading keeps
 * the last value for each key and skips unknown keys, and either field may end up null.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

public class DivPatchDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DivPatchDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("patch", "templates")

    /**
     * Its type allows null, so a missing or null patch or templates is accepted and not rejected.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, setOf(RawJsonString()),
            "patch")


    public override fun fromJson(reader: JsonReader): DivPatchDto {
        var patch: String? = null
        var templates: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys go through the same qualified adapter, so a change to that qualifier's
                // handling affects patch and templates alike.
                0 -> patch = stringAdapter.fromJson(reader)

                1 -> templates = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DivPatchDto(
            patch = patch,
            templates = templates
        )
    }


    public override fun toJson(writer: JsonWriter, value_: DivPatchDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written in a fixed order, and null values are passed through to the
        // delegate.
        writer.beginObject()
        writer.name("patch")
        stringAdapter.toJson(writer, value_.patch)
        writer.name("templates")
        stringAdapter.toJson(writer, value_.templates)
        writer.endObject()
    }


    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DivPatchDto").append(')')
    }
}
