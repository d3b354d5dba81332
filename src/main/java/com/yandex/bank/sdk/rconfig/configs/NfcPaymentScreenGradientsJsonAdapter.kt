/*
 * Converts NfcPaymentScreenGradients to and from a JSON object with keys plus, pro and split, each
 * holding a ThemedParameter of a string list. A single delegate adapter, taken from the Moshi
 * instance at construction, parses and writes all three values. fromJson collects them into
 * nullable locals and builds the object only after the closing brace.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

public class NfcPaymentScreenGradientsJsonAdapter(moshi: Moshi) : JsonAdapter<NfcPaymentScreenGradients>() {
  /**
   * The order of this list is the index that selectName returns, so the cases 0, 1 and 2 in
   * fromJson must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plus", "pro", "split")

  private val themedParameterAdapter: JsonAdapter<ThemedParameter<List<String>>> = moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "plus")


  override fun toString(): String = "GeneratedJsonAdapter(NfcPaymentScreenGradients)"

  override fun fromJson(reader: JsonReader): NfcPaymentScreenGradients {
    var plus: ThemedParameter<List<String>>? = null
    var pro: ThemedParameter<List<String>>? = null
    var split: ThemedParameter<List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under a known key fails at once, naming both the property and the JSON key,
        // instead of waiting for the missing-key check.
        0 -> plus = themedParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("plus", "plus", reader)
        1 -> pro = themedParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pro", "pro", reader)
        2 -> split = themedParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("split", "split", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking any of the three keys throws here, while a repeated key simply keeps its
    // last value.
    return NfcPaymentScreenGradients(
        plus = plus ?: throw Util.missingProperty("plus", "plus", reader),
        pro = pro ?: throw Util.missingProperty("pro", "pro", reader),
        split = split ?: throw Util.missingProperty("split", "split", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NfcPaymentScreenGradients?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plus")
    themedParameterAdapter.toJson(writer, value_.plus)
    writer.name("pro")
    themedParameterAdapter.toJson(writer, value_.pro)
    writer.name("split")
    themedParameterAdapter.toJson(writer, value_.split)
    writer.endObject()
  }
}
