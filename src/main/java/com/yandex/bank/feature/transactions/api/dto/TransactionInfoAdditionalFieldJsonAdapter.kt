/*
 * Converts TransactionInfoAdditionalField to and from JSON through Moshi. fromJson reads keys in
 * any order into nullable locals and skips unknown ones. Only value is enforced, so name, image
 * and themed_image may be absent or null. toJson writes the four keys in declaration order, using
 * three delegate adapters built once in the constructor.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

public class TransactionInfoAdditionalFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionInfoAdditionalField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "image",
      "themed_image")

  /**
   * This adapter is shared by the nullable name and image keys, so JSON nulls for them are stored
   * as null without error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * It is kept separate from stringAdapter because value is the one required string and gets its
   * own null check.
   */
  private val valueAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  private val themedImageAdapter: JsonAdapter<Themes<String>?> =
      moshi.adapter<Themes<String>?>(Types.newParameterizedType(Themes::class.java,
      String::class.java), emptySet(), "themedImage")

  @Suppress("RestrictedApi")
  public override fun fromJson(reader: JsonReader): TransactionInfoAdditionalField {
    var name: String? = null
    var value_: String? = null
    var image: String? = null
    var themedImage: Themes<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        // An explicit null for value throws immediately; every other key tolerates null.
        1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        2 -> image = stringAdapter.fromJson(reader)
        3 -> themedImage = themedImageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only value can fail here; keys never seen simply leave name, image and themedImage null.
    return TransactionInfoAdditionalField(
        name = name,
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        image = image,
        themedImage = themedImage
    )
  }

  @Suppress("RestrictedApi")
  public override fun toJson(writer: JsonWriter, value_: TransactionInfoAdditionalField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // All four keys are emitted in fixed order; whether null values actually appear in the output
    // depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("themed_image")
    themedImageAdapter.toJson(writer, value_.themedImage)
    writer.endObject()
  }

  /**
   * 52 is 21 prefix characters, plus 30 for TransactionInfoAdditionalField, plus 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TransactionInfoAdditionalField").append(')') }
}
