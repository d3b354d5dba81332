/*
 * Moshi adapter that reads and writes LocationDto by hand, with one shared Double adapter for both
 * coordinates. fromJson gathers each key into a nullable local and builds the object only after
 * the closing brace, so key order in the input does not matter. toJson always writes lon first,
 * then lat.
 */
package com.yandex.bank.feature.kyc.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDto>() {
  /**
   * selectName returns the index in this list: 0 for lon, 1 for lat, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lon", "lat")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lon")

  public override fun fromJson(reader: JsonReader): LocationDto {
    var lon: Double? = null
    var lan: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                 reader)
        }
        1 -> {
             lan = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lan", "lat",
                 reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required: a missing key throws missingProperty, while an explicit null throws
    // unexpectedNull above. Example: {"lat":55.7,"lon":37.6} gives lon 37.6 and lan 55.7, and a
    // repeated key keeps its last value.
    return LocationDto(
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        lan = lan ?: throw Util.missingProperty("lan", "lat", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lan)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the built string.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LocationDto").append(')') }
}
