/*
 * Converts a SearchAddressTextDto to and from a JSON object with text, lat and lon, covering its
 * own text and the lat/lon it inherits from PointDto. fromJson reads text through a String adapter
 * and the coordinates through a boxed Double adapter, noting which keys appeared and skipping any
 * other. Assignment happens only after the object is fully read, and toJson passes the same three
 * keys on in the same order.
 */
package com.yandex.mobile.drive.flutter.integration.map.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchAddressTextDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchAddressTextDto>() {
  /**
   * text is 0, lat 1 and lon 2, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "lat", "lon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Boxed Double is requested so a null coordinate in JSON reads back as null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): SearchAddressTextDto {
    var text: String? = null
    var lat: Double? = null
    var lon: Double? = null
    // For {"text":"cafe","lat":null} both flags are set, so text becomes "cafe", lat is assigned
    // null and lon keeps its default.
    var text_isSet: Boolean = false
    var lat_isSet: Boolean = false
    var lon_isSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          text_isSet = true
        }
        1 -> {
          lat = doubleAdapter.fromJson(reader)
          lat_isSet = true
        }
        2 -> {
          lon = doubleAdapter.fromJson(reader)
          lon_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only seen keys are copied; a key given twice keeps its last value.
    return SearchAddressTextDto().apply {
      if (text_isSet) {
        this.text = text
      }
      if (lat_isSet) {
        this.lat = lat
      }
      if (lon_isSet) {
        this.lon = lon
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SearchAddressTextDto?) {
    // Refuses a null DTO instead of writing JSON null; nullSafe() handles that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are passed on, null values included; the writer's serializeNulls setting
    // decides whether null pairs are emitted.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchAddressTextDto").append(')')
  }
}
