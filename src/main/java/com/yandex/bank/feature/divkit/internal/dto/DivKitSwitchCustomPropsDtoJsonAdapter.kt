/*
 * Converts DivKitSwitchCustomPropsDto to and from JSON with Moshi streaming, and both flags share
 * one Boolean delegate adapter. Reading stores each flag in a nullable local while it scans names.
 * It builds the DTO only after the object closes, so a key that held null and a key that never
 * appeared fail in separate ways. Writing emits both keys in a fixed order.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DivKitSwitchCustomPropsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DivKitSwitchCustomPropsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_checked", "is_enabled")

    /**
     * A single adapter serves both fields because they have the same type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isChecked")


    public override fun fromJson(reader: JsonReader): DivKitSwitchCustomPropsDto {
        // Null here means the key has not been seen yet, and the required-property check at
        // construction relies on that.
        var isChecked: Boolean? = null
        var isEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull; for example,
                // {"is_checked": null} throws before is_enabled is ever read.
                0 -> isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
                    "is_checked", reader)

                1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                    "is_enabled", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty here; for example, {"is_checked": true} fails on
        // isEnabled.
        return DivKitSwitchCustomPropsDto(
            isChecked = isChecked ?: throw Util.missingProperty("isChecked", "is_checked", reader),
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader)
        )
    }


    public override fun toJson(writer: JsonWriter, value_: DivKitSwitchCustomPropsDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_checked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }


    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DivKitSwitchCustomPropsDto").append(')')
    }
}
