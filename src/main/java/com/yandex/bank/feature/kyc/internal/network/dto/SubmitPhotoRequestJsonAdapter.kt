/*
 * Moshi adapter for the photo submission body, with a String adapter for the application id and
 * the LocationDto adapter for geo. fromJson loops over the keys and then requires only
 * application_id. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.feature.kyc.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitPhotoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitPhotoRequest>() {
  /**
   * Index 0 is application_id, 1 is geo, and -1 is any unknown key, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("application_id", "geo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationId")

  private val locationDtoAdapter: JsonAdapter<LocationDto?> = moshi.adapter(LocationDto::class.java,
      emptySet(), "location")

  public override fun fromJson(reader: JsonReader): SubmitPhotoRequest {
    var applicationId: String? = null
    var location: LocationDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             applicationId = stringAdapter.fromJson(reader) ?: throw
                 Util.unexpectedNull("applicationId", "application_id", reader)
        }
        1 -> {
             // There is no null check here, so location stays null when geo is absent.
             location = locationDtoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"application_id":"a1","extra":1} yields applicationId a1 and location null.
    // Omitting application_id throws missingProperty.
    return SubmitPhotoRequest(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "application_id", reader),
        location = location
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitPhotoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("application_id")
    stringAdapter.toJson(writer, value_.applicationId)
    writer.name("geo")
    locationDtoAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  /**
   * Capacity 40 matches the length of the resulting string.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubmitPhotoRequest").append(')') }
}
