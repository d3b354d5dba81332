/*
 * Converts a RideMessageDto to and from JSON with Moshi, handing each of the six keys to a field
 * adapter fetched once from the Moshi instance at construction. fromJson gathers values into
 * locals and copies them onto a new RideMessageDto only for keys it actually saw, so missing keys
 * keep the class defaults. toJson writes all six keys in a fixed order.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.mobile.drive.map.content.rides.HistorySessionDto

/**
 * JsonAdapter for [RideMessageDto].
 */
internal class RideMessageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideMessageDto>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: ride is 0 and car_point_longitude is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ride", "fines", "show_track", "car_image",
        "car_point_latitude", "car_point_longitude"
    )

    private val rideAdapter: JsonAdapter<HistorySessionDto?> =
        moshi.adapter(HistorySessionDto::class.java, emptySet(), "ride")

    private val finesAdapter: JsonAdapter<List<FineDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FineDto::class.java),
            emptySet(), "fines")

    private val showTrackAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showTrack")

    private val carImageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "carImage")

    /**
     * Typed as nullable Double, so an explicit JSON null decodes to null; fromJson and toJson also
     * use this adapter for car_point_longitude.
     */
    private val carPointLatitudeAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "carPointLatitude")

    override fun fromJson(reader: JsonReader): RideMessageDto {
        reader.beginObject()

        var ride: HistorySessionDto? = null
        // Each Set flag separates a missing key from a key present with null: only a key that was
        // seen overwrites the default, even when its value is null.
        var rideSet = false

        var fines: List<FineDto>? = null
        var finesSet = false

        // No flag here because null already means the key was not seen; a present null is rejected
        // below.
        var showTrack: Boolean? = null

        var carImage: String? = null
        var carImageSet = false

        var carPointLatitude: Double? = null
        var carPointLatitudeSet = false

        var carPointLongitude: Double? = null
        var carPointLongitudeSet = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    ride = this.rideAdapter.fromJson(reader)
                    rideSet = true
                }

                1 -> {
                    fines = this.finesAdapter.fromJson(reader)
                    finesSet = true
                }

                2 -> {
                    showTrack = this.showTrackAdapter.fromJson(reader)
                    if (showTrack == null) {
                        // An explicit null for show_track fails with a data exception that names
                        // both the property and the JSON key.
                        throw Util.unexpectedNull("showTrack", "show_track", reader)
                    }
                }

                3 -> {
                    carImage = this.carImageAdapter.fromJson(reader)
                    carImageSet = true
                }

                4 -> {
                    carPointLatitude = this.carPointLatitudeAdapter.fromJson(reader)
                    carPointLatitudeSet = true
                }

                5 -> {
                    carPointLongitude = this.carPointLatitudeAdapter.fromJson(reader)
                    carPointLongitudeSet = true
                }

                -1 -> {
                    // selectName returns -1 for names not in options; both the name and its whole
                    // value are consumed so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = RideMessageDto()
        if (rideSet) {
            result.ride = ride
        }

        if (finesSet) {
            result.fines = fines
        }

        // If show_track was absent, the elvis keeps whatever default RideMessageDto sets.
        result.showTrack = showTrack ?: result.showTrack

        if (carImageSet) {
            result.carImage = carImage
        }

        if (carPointLatitudeSet) {
            result.carPointLatitude = carPointLatitude
        }

        if (carPointLongitudeSet) {
            result.carPointLongitude = carPointLongitude
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: RideMessageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written on each call; null field values go to their adapters, and the
            // writer's null settings decide whether they appear.
            writer.beginObject()
            writer.name("ride")
            this.rideAdapter.toJson(writer, value.ride)
            writer.name("fines")
            this.finesAdapter.toJson(writer, value.fines)
            writer.name("show_track")
            this.showTrackAdapter.toJson(writer, value.showTrack)
            writer.name("car_image")
            this.carImageAdapter.toJson(writer, value.carImage)
            writer.name("car_point_latitude")
            this.carPointLatitudeAdapter.toJson(writer, value.carPointLatitude)
            writer.name("car_point_longitude")
            this.carPointLatitudeAdapter.toJson(writer, value.carPointLongitude)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 36 is the exact output length: 21 characters for GeneratedJsonAdapter(, 14 for
        // RideMessageDto and 1 for the parenthesis.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("RideMessageDto").append(')')
        return sb.toString()
    }
}
