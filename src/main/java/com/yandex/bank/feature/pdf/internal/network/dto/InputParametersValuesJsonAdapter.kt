/*
 * Reads and writes the wrapper object whose single required key, values, holds the list of input
 * parameter values. The list itself, including each element, is handed to the adapter that the
 * Moshi instance supplies for List<InputParametersValue>. Unknown keys are skipped, and a null or
 * missing values key throws.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InputParametersValuesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputParametersValues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  /**
   * How each element converts depends on the adapter that this Moshi instance provides for
   * InputParametersValue.
   */
  private val listOfInputParametersValueAdapter: JsonAdapter<List<InputParametersValue>> =
      moshi.adapter<List<InputParametersValue>>(Types.newParameterizedType(List::class.java,
      InputParametersValue::class.java), emptySet(), "values")

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InputParametersValues").append(')') }

  override fun fromJson(reader: JsonReader): InputParametersValues {
    var values: List<InputParametersValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here at once, before the rest of the object is read.
        0 -> values = listOfInputParametersValueAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty JSON array passes and yields an empty list; only a null or an absent key fails.
    return InputParametersValues(
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InputParametersValues?) {
    if (value == null) {
      // Writing a null wrapper throws; a nullSafe wrapper is needed for that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfInputParametersValueAdapter.toJson(writer, value.values)
    writer.endObject()
  }
}
