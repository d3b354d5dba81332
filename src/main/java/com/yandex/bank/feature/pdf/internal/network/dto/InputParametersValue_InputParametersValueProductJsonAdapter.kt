/*
 * Converts a product input parameter between a JSON object and an instance, with the required keys
 * name, type and productId and the optional nullable strings productType and sourceSystem. Reading
 * throws on an explicit null or an absent value for a required key and skips unknown keys. It
 * records in mask0 which optional keys appeared. When both appeared, the primary constructor runs;
 * otherwise a reflectively found defaults constructor, cached in constructorRef, receives the mask
 * so that each absent key takes the class default. Writing emits all five keys in declaration
 * order.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InputParametersValue_InputParametersValueProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputParametersValue.InputParametersValueProduct>() {
  /**
   * The indices 0 to 4 returned by selectName follow this order: name, type, productId,
   * productType, sourceSystem.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "productId",
      "productType", "sourceSystem")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val typeAdapter: JsonAdapter<InputParameterType> =
      moshi.adapter<InputParameterType>(InputParameterType::class.java, emptySet(), "type")

  /**
   * This nullable string adapter is reused for both productType and sourceSystem.
   */
  private val productTypeAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "productType")

  /**
   * Looked up lazily on the first read that lacks an optional key; racing first calls store the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<InputParametersValue.InputParametersValueProduct>? =
      null

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("InputParametersValue.InputParametersValueProduct").append(')') }

  override fun fromJson(reader: JsonReader): InputParametersValue.InputParametersValueProduct {
    var name: String? = null
    var type: InputParameterType? = null
    var productId: String? = null
    var productType: String? = null
    var sourceSystem: String? = null
    // Bit 3 marks productType as supplied and bit 4 marks sourceSystem, matching their fourth and
    // fifth constructor positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        3 -> {
          productType = productTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // It reads through productTypeAdapter as well, so a JSON null here gives null instead of
          // the default.
          sourceSystem = productTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, which happens only when both optional keys
    // appeared. Example: productType present and sourceSystem absent leaves 0xFFFFFFF7, so the
    // reflective path runs with bit 4 set and sourceSystem takes its default.
    if (mask0 == 0xFFFFFFE7.toInt()) {
      return InputParametersValue.InputParametersValueProduct(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        productType = productType,
        sourceSystem = sourceSystem
      )
    } else {
      // The types must match the defaults constructor exactly: five properties, the int mask, then
      // the marker type.
      val localConstructor: Constructor<InputParametersValue.InputParametersValueProduct> =
          this.constructorRef ?:
          InputParametersValue.InputParametersValueProduct::class.java.getDeclaredConstructor(String::class.java,
          InputParameterType::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Missing required keys still throw here, after the constructor lookup; the final null fills
      // the marker slot.
      return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        productId ?: throw Util.missingProperty("productId", "productId", reader),
        productType,
        sourceSystem,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: InputParametersValue.InputParametersValueProduct?) {
    // A null value is rejected; nullable output needs a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("productType")
    productTypeAdapter.toJson(writer, value.productType)
    writer.name("sourceSystem")
    productTypeAdapter.toJson(writer, value.sourceSystem)
    writer.endObject()
  }
}
