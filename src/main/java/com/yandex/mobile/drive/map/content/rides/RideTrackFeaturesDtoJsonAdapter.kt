/*
 * Reads and writes RideTrackFeaturesDto as a JSON object whose only known key is "features", a
 * list of SegmentDto. The list adapter comes from Moshi for the parameterized List type and
 * converts each element through the SegmentDto adapter. A JSON null under "features" raises an
 * error instead of being stored, because the property is non-null. Other keys are skipped. Writing
 * emits the features array.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RideTrackFeaturesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideTrackFeaturesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("features")

    /**
     * Types.newParameterizedType builds List<SegmentDto>, so Moshi returns a collection adapter
     * that delegates each element rather than one for a raw List.
     */
    private val featuresAdapter: JsonAdapter<List<SegmentDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SegmentDto::class.java),
        emptySet(),
        "features"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RideTrackFeaturesDto)"

    override fun fromJson(reader: JsonReader): RideTrackFeaturesDto {
        var features: List<SegmentDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    features = featuresAdapter.fromJson(reader)
                    // An explicit "features": null throws the JsonDataException built by
                    // Util.unexpectedNull, which names the property and the reader path; only a
                    // missing key falls back to the empty default.
                    if (features == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing "features" keeps the default empty list
        val result = RideTrackFeaturesDto()
        // Example: {"features": []} gives an empty list from the JSON, and {"other": 1} keeps the
        // constructor's empty list.
        result.features = features ?: result.features

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: RideTrackFeaturesDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("features")
        // value.features is non-null by type, so the output holds an array here.
        featuresAdapter.toJson(writer, value.features)

        writer.endObject()
    }
}
