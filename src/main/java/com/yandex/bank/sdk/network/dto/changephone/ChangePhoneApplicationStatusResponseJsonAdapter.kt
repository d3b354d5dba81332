/*
 * Reads and writes ChangePhoneApplicationStatusResponse through Moshi's streaming API. fromJson
 * gathers each known key into a local in whatever order the keys arrive, skips the rest, and
 * builds the data class once the object closes; toJson writes all four properties in a fixed
 * order. Only status is enforced: a null or absent status makes reading throw, while the three
 * strings fall back to null.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.network.dto.changephone.ChangePhoneApplicationStatusResponse.ChangePhoneStatus

public class ChangePhoneApplicationStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneApplicationStatusResponse>() {
  /**
   * Positions in this table are the selectName results 0 to 3 that the when branches switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "title", "description",
      "support_url")

  private val changePhoneStatusAdapter: JsonAdapter<ChangePhoneStatus> = moshi.adapter(ChangePhoneStatus::class.java,
      emptySet(), "status")

  /**
   * One String adapter instance is shared by title, description and supportUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): ChangePhoneApplicationStatusResponse? {
    var status: ChangePhoneStatus? = null
    var title: String? = null
    var description: String? = null
    var supportUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for status throws here; a key that never appears is caught after the loop
          // by missingProperty.
          status = changePhoneStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          // Unlike status, a JSON null is kept here, so title stays null.
          title = stringAdapter.fromJson(reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
        }
        3 -> {
          supportUrl = stringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return ChangePhoneApplicationStatusResponse(
        status =
        status ?: throw Util.missingProperty("status", "status", reader),
        title = title,
        description = description,
        supportUrl = supportUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePhoneApplicationStatusResponse?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    changePhoneStatusAdapter.toJson(writer, value_.status)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("support_url")
    stringAdapter.toJson(writer, value_.supportUrl)
    writer.endObject()
  }

  /**
   * 58 = 21 prefix characters + 36 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ChangePhoneApplicationStatusResponse").append(')') }
}
