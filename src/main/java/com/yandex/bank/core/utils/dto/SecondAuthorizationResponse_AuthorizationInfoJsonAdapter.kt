/*
 * Converts SecondAuthorizationResponse.AuthorizationInfo to and from a JSON object with the single
 * key "authorization_track_id", using Moshi's String adapter for the value. fromJson collects the
 * value into a local while scanning the keys, then builds the object once the whole object has
 * been read; toJson writes the same key back.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecondAuthorizationResponse_AuthorizationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecondAuthorizationResponse.AuthorizationInfo>() {
  /**
   * selectName returns the index into this list, so 0 means authorization_track_id and -1 means
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorization_track_id")

  private val trackIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(), "trackId")

  override fun fromJson(reader: JsonReader): SecondAuthorizationResponse.AuthorizationInfo {
    var trackId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected here because trackId is non-null in the data class.
          trackId = trackIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("trackId", "authorization_track_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, trackId is still null and missingProperty throws; if the key
    // repeats, the last value wins.
    return SecondAuthorizationResponse.AuthorizationInfo(
        trackId = trackId ?: throw Util.missingProperty("trackId", "authorization_track_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SecondAuthorizationResponse.AuthorizationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorization_track_id")
    trackIdAdapter.toJson(writer, value_.trackId)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
    append("GeneratedJsonAdapter(").append("SecondAuthorizationResponse.AuthorizationInfo")
        .append(')') }
}
