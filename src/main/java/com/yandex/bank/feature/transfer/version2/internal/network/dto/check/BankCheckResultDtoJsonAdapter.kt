/*
 * Converts BankCheckResultDto to and from a JSON object, keyed on the four snake_case names in
 * options. fromJson collects each field into a local and builds the DTO once the object closes,
 * failing if status never arrived. toJson writes the four fields in a fixed order. The enum and
 * string adapters are looked up from the Moshi instance once, at construction, and reused on every
 * call.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankCheckResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BankCheckResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "receiver_name",
      "error", "request_id")

  private val statusAdapter: JsonAdapter<BankCheckResultDto.Status> =
      moshi.adapter(BankCheckResultDto.Status::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "receiverName")

  public override fun fromJson(reader: JsonReader): BankCheckResultDto {
    var status: BankCheckResultDto.Status? = null
    var receiverName: String? = null
    var error: String? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for an unknown key. A repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // A JSON null for status is rejected here, while an absent status key is caught only after
        // the loop.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> receiverName = stringAdapter.fromJson(reader)
        2 -> error = stringAdapter.fromJson(reader)
        3 -> requestId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BankCheckResultDto(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        receiverName = receiverName,
        error = error,
        requestId = requestId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BankCheckResultDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("receiver_name")
    // Null strings go through the same adapter as JSON nulls. Whether the name stays in the output
    // depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.receiverName)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BankCheckResultDto").append(')') }
}
