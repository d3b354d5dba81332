/*
 * Converts SegmentProperties to and from a JSON object whose one known key is "violation",
 * delegating its value to the ViolationDto adapter that Moshi supplies. Unknown keys are skipped.
 * The parsed value is copied into a new SegmentProperties only when the key appeared. Writing
 * emits the violation key with its value or null.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SegmentPropertiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentProperties>() {

    private val options: JsonReader.Options = JsonReader.Options.of("violation")

    /**
     * Resolved once at construction; each nested violation object is parsed by this delegate.
     */
    private val violationAdapter: JsonAdapter<ViolationDto?> = moshi.adapter(
        ViolationDto::class.java,
        emptySet(),
        "violation"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SegmentProperties)"

    override fun fromJson(reader: JsonReader): SegmentProperties {
        var hasViolation = false

        var violation: ViolationDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "violation": null sets the flag and stores null; a missing key leaves the
                    // default, which is also null.
                    violation = violationAdapter.fromJson(reader)
                    hasViolation = true
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = SegmentProperties()
        // The result is filled only after endObject, so a parse failure returns no partial object.
        if (hasViolation) result.violation = violation

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: SegmentProperties?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("violation")
        violationAdapter.toJson(writer, value.violation)

        writer.endObject()
    }
}
