/*
 * Converts CardButtonsResponse to and from a JSON object with optional "delete" and "reissue"
 * entries, each a CardButtonResponse. A single CardButtonResponse adapter reads and writes both
 * entries. fromJson keeps a null or absent entry as null and never throws for a missing key,
 * unlike the adapters for required fields.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for CardButtonsResponse
 */
internal class CardButtonsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardButtonsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("delete", "reissue")

  /**
   * Despite its name, this adapter is shared by both the delete and the reissue fields.
   */
  private val deleteButtonAdapter: JsonAdapter<CardButtonResponse> =
      moshi.adapter(CardButtonResponse::class.java, emptySet(), "deleteButton")

  override fun fromJson(reader: JsonReader): CardButtonsResponse {
    var deleteButton: CardButtonResponse? = null
    var reissueButton: CardButtonResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deleteButton = deleteButtonAdapter.fromJson(reader)
        // The reissue entry goes through the same adapter as delete, and its result may be null.
        1 -> reissueButton = deleteButtonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input {} gives a response with both buttons null, since nothing here checks for presence.
    return CardButtonsResponse(
        deleteButton = deleteButton,
        reissueButton =reissueButton
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardButtonsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    deleteButtonAdapter.toJson(writer, value_.deleteButton)
    writer.name("reissue")
    deleteButtonAdapter.toJson(writer, value_.reissueButton)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CardButtonsResponse").append(')')
  }
}
