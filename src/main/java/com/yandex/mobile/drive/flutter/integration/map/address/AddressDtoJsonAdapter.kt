/*
 * Converts an AddressDto to and from a flat JSON object of eight keys. fromJson matches each name
 * against a fixed option list, routes strings through one shared String adapter and lat/lon
 * through a Double adapter, and records which keys appeared. Only after endObject does it copy the
 * seen values onto a new AddressDto, so absent keys keep the class defaults. toJson hands all
 * eight keys to the writer in the same fixed order.
 */
package com.yandex.mobile.drive.flutter.integration.map.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressDto>() {
  /**
   * Index in this list is the selectName result used in fromJson, so "lat" is 4 and "context" is
   * 7; changing the order without the branches misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "hint",
      "action", "lat", "lon", "uri", "context")

  /**
   * One String adapter serves all six string keys; the "title" argument only labels the property
   * in lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can come back as null for lat or lon.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): AddressDto {
    var title: String? = null
    var subtitle: String? = null
    var hint: String? = null
    var action: String? = null
    var lat: Double? = null
    var lon: Double? = null
    var uri: String? = null
    var context: String? = null
    // Flags tell an absent key from one that was read, even when the value read was null.
    var title_isSet: Boolean = false
    var subtitle_isSet: Boolean = false
    var hint_isSet: Boolean = false
    var action_isSet: Boolean = false
    var lat_isSet: Boolean = false
    var lon_isSet: Boolean = false
    var uri_isSet: Boolean = false
    var context_isSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"title":"A","lat":55.7,"extra":1}, title hits branch 0, lat branch 4 and extra falls
      // to -1 and is skipped, giving title "A", lat 55.7 and the other six fields left at their
      // defaults.
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          title_isSet = true
        }
        1 -> {
          subtitle = stringAdapter.fromJson(reader)
          subtitle_isSet = true
        }
        2 -> {
          hint = stringAdapter.fromJson(reader)
          hint_isSet = true
        }
        3 -> {
          action = stringAdapter.fromJson(reader)
          action_isSet = true
        }
        4 -> {
          lat = doubleAdapter.fromJson(reader)
          lat_isSet = true
        }
        5 -> {
          lon = doubleAdapter.fromJson(reader)
          lon_isSet = true
        }
        6 -> {
          uri = stringAdapter.fromJson(reader)
          uri_isSet = true
        }
        7 -> {
          context = stringAdapter.fromJson(reader)
          context_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is written only if its key appeared, so a later duplicate key overrides an
    // earlier one and missing keys never overwrite defaults.
    return AddressDto().apply {
      if (title_isSet) {
        this.title = title
      }
      if (subtitle_isSet) {
        this.subtitle = subtitle
      }
      if (hint_isSet) {
        this.hint = hint
      }
      if (action_isSet) {
        this.action = action
      }
      if (lat_isSet) {
        this.lat = lat
      }
      if (lon_isSet) {
        this.lon = lon
      }
      if (uri_isSet) {
        this.uri = uri
      }
      if (context_isSet) {
        this.context = context
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AddressDto?) {
    // Writing a null DTO is refused rather than emitted as JSON null; callers needing that go
    // through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is passed on even when its value is null; whether the null pair actually appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("uri")
    stringAdapter.toJson(writer, value_.uri)
    writer.name("context")
    stringAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AddressDto").append(')')
  }
}
