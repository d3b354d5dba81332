/*
 * Maps MakePromoDecisionResponse to and from a JSON object whose only known key is code. fromJson
 * skips every other key and fails if code is absent or null; toJson writes only code.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MakePromoDecisionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MakePromoDecisionResponse>() {
  /**
   * selectName yields 0 for code and -1 for any other key.
   */
  private val options: Options = Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  public override fun fromJson(reader: JsonReader): MakePromoDecisionResponse {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // code
            code = stringAdapter.fromJson(reader)
            // For example {"code": null} fails here, while {} fails later as a missing property.
            if (code == null) {
                throw Util.unexpectedNull("code", "code", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Unknown keys, such as extra fields in the response, are dropped and do not make the
            // parse fail.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (code == null) {
        throw Util.missingProperty("code", "code", reader)
    }
    return MakePromoDecisionResponse(
        code = code
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MakePromoDecisionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the resulting text (21 + 25 + 1 characters), used as the builder's
   * starting capacity.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MakePromoDecisionResponse").append(')')
  }
}
