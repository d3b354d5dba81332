/*
 * Converts a date-range input parameter between a JSON object and an instance, reading the keys
 * name, type, valueFrom and valueTo and writing all four back in that order. Reading stores each
 * known key in a local and throws on an explicit null or an absent value for the three required
 * keys. A bit mask records whether valueTo appeared. If it did, the primary constructor is called
 * directly; if not, a defaults constructor is found by reflection, cached in constructorRef and
 * used so the class's own default for valueTo applies.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InputParametersValue_InputParametersValueDateRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputParametersValue.InputParametersValueDateRange>() {
  /**
   * The order here fixes the indices that selectName returns in fromJson: 0 name, 1 type, 2
   * valueFrom, 3 valueTo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "valueFrom",
      "valueTo")

  /**
   * One adapter serves both name and valueFrom, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val typeAdapter: JsonAdapter<InputParameterType> =
      moshi.adapter<InputParameterType>(InputParameterType::class.java, emptySet(), "type")

  private val valueToAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "valueTo")

  /**
   * Filled on the first fromJson call that needs it; concurrent first calls may each look it up,
   * but each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<InputParametersValue.InputParametersValueDateRange>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("InputParametersValue.InputParametersValueDateRange").append(')') }

  override fun fromJson(reader: JsonReader): InputParametersValue.InputParametersValueDateRange {
    var name: String? = null
    var type: InputParameterType? = null
    var valueFrom: String? = null
    var valueTo: String? = null
    // With every bit set, every optional parameter keeps its default; clearing bit 3 marks
    // valueTo, the fourth constructor parameter, as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so its last occurrence wins.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> valueFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueFrom",
            "valueFrom", reader)
        3 -> {
          // An explicit JSON null still counts as present, so valueTo becomes null rather than
          // taking its default.
          valueTo = valueToAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with valueTo in the input, -1 and 0xFFFFFFF7 gives exactly 0xFFFFFFF7 and the
    // direct path runs; without it, mask0 stays -1.
    if (mask0 == 0xFFFFFFF7.toInt()) {
      return InputParametersValue.InputParametersValueDateRange(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        valueFrom = valueFrom ?: throw Util.missingProperty("valueFrom", "valueFrom", reader),
        valueTo = valueTo
      )
    } else {
      // The parameter list mirrors the Kotlin defaults constructor: the four properties, then the
      // int mask, then the marker type.
      val localConstructor: Constructor<InputParametersValue.InputParametersValueDateRange> =
          this.constructorRef ?:
          InputParametersValue.InputParametersValueDateRange::class.java.getDeclaredConstructor(String::class.java,
          InputParameterType::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot; when bit 3 of mask0 is set, the constructor
      // ignores the passed valueTo and uses the default.
      return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        valueFrom ?: throw Util.missingProperty("valueFrom", "valueFrom", reader),
        valueTo,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: InputParametersValue.InputParametersValueDateRange?) {
    // Only non-null instances are written; a caller that needs null output must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("valueFrom")
    stringAdapter.toJson(writer, value.valueFrom)
    writer.name("valueTo")
    valueToAdapter.toJson(writer, value.valueTo)
    writer.endObject()
  }
}
