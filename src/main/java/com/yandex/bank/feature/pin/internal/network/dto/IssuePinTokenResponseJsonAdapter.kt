/*
 * Reads and writes IssuePinTokenResponse as a JSON object with the keys action,
 * authorization_track_id and pin_token. fromJson collects each known key into a local and skips
 * unknown keys. After the object closes it builds the response, requiring action and leaving the
 * other two fields null when they are absent. toJson writes all three keys every time. It hands
 * the nested token object to the adapter that Moshi supplies for PinTokenResponse.
 */
package com.yandex.bank.feature.pin.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IssuePinTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssuePinTokenResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("action", "authorization_track_id", "pin_token")

  private val actionAdapter: JsonAdapter<IssuePinTokenResponse.Action> =
      moshi.adapter(IssuePinTokenResponse.Action::class.java, emptySet(), "action")

  /**
   * This adapter is typed nullable, so a JSON null here simply yields null, unlike action.
   */
  private val authorizationTrackIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "authorizationTrackId")

  private val pinTokenAdapter: JsonAdapter<IssuePinTokenResponse.PinTokenResponse?> =
      moshi.adapter(IssuePinTokenResponse.PinTokenResponse::class.java, emptySet(), "pinToken")

  public override fun fromJson(reader: JsonReader): IssuePinTokenResponse {
    var action: IssuePinTokenResponse.Action? = null
    var authorizationTrackId: String? = null
    var pinToken: IssuePinTokenResponse.PinTokenResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // action must be present and non-null. A null value throws here, and an absent key throws
        // missingProperty when the response is built.
        0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        1 -> authorizationTrackId = authorizationTrackIdAdapter.fromJson(reader)
        // The nested object goes to the PinTokenResponse adapter, which enforces that object's own
        // required id and value.
        2 -> pinToken = pinTokenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IssuePinTokenResponse(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        authorizationTrackId = authorizationTrackId,
        pinToken = pinToken
    )
  }

  public override fun toJson(writer: JsonWriter, value: IssuePinTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("authorization_track_id")
    // A null field is sent to the writer as a null value. Whether the key then appears depends on
    // the writer's serializeNulls setting.
    authorizationTrackIdAdapter.toJson(writer, value.authorizationTrackId)
    writer.name("pin_token")
    pinTokenAdapter.toJson(writer, value.pinToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("IssuePinTokenResponse").append(')')
  }
}
