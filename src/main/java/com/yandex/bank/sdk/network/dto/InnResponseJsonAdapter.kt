/*
 * Reads and writes InnResponse as a JSON object whose only known key is inn, using a String
 * adapter from the supplied Moshi. Unknown keys are skipped, a null inn value fails immediately,
 * and an absent inn fails once the object is closed.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InnResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InnResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inn")

  private val innAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "inn")

  public override fun fromJson(reader: JsonReader): InnResponse {
    var inn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // inn.
          inn = innAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inn", "inn", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // If inn appears more than once, the last value read wins; only a key that never appeared
    // reaches this throw.
    return InnResponse(
        inn = inn ?: throw Util.missingProperty("inn", "inn", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InnResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inn")
    innAdapter.toJson(writer, value_.inn)
    writer.endObject()
  }

  /**
   * The capacity 33 equals the text length: 21 for the prefix, 11 for InnResponse and 1 for the
   * closing parenthesis, so the builder never grows.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("InnResponse").append(')')
  }
}
