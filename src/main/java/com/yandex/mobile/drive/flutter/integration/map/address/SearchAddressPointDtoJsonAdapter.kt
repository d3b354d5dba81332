/*
 * Converts a SearchAddressPointDto to and from a JSON object with zoom, lat and lon, covering both
 * its own zoom and the lat/lon it inherits from PointDto. fromJson reads zoom through a boxed
 * Float adapter and lat/lon through a boxed Double adapter, remembers which keys appeared and
 * skips the rest. The object is created only after the reader closes it, and toJson passes the
 * same three keys on in the same order.
 */
package com.yandex.mobile.drive.flutter.integration.map.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchAddressPointDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchAddressPointDto>() {
  /**
   * zoom is 0, lat 1 and lon 2, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zoom", "lat", "lon")

  /**
   * Boxed Float type lets a JSON null zoom read back as null instead of failing as a primitive.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "zoom")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): SearchAddressPointDto {
    var zoom: Float? = null
    var lat: Double? = null
    var lon: Double? = null
    // A key counts as set once read, even with a null value, so {"lon":null} assigns lon while
    // zoom and lat keep their defaults.
    var zoom_isSet: Boolean = false
    var lat_isSet: Boolean = false
    var lon_isSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zoom = floatAdapter.fromJson(reader)
          zoom_isSet = true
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
    // Values are applied only for keys that were seen, so absent ones never overwrite what the
    // constructor leaves.
    return SearchAddressPointDto().apply {
      if (zoom_isSet) {
        this.zoom = zoom
      }
      if (lat_isSet) {
        this.lat = lat
      }
      if (lon_isSet) {
        this.lon = lon
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SearchAddressPointDto?) {
    // Null DTOs are refused here; nullSafe() is the way to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Zoom goes through the Float adapter and lat/lon through the Double adapter; null values are
    // passed on and the writer's serializeNulls setting decides whether they appear.
    writer.beginObject()
    writer.name("zoom")
    floatAdapter.toJson(writer, value_.zoom)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SearchAddressPointDto").append(')')
  }
}
