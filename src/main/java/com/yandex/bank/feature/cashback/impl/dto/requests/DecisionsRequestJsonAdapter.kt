/*
 * Reads and writes DecisionsRequest as a JSON object with the keys promo_id, promo_type and
 * categories. fromJson puts each known key into a nullable local and skips unknown keys. It builds
 * the object only when all three keys were seen. toJson writes the three keys in a fixed order.
 * The options table and both value adapters are built once per instance from the given Moshi, and
 * both directions use them.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DecisionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DecisionsRequest>() {
  /**
   * The order of these names sets the indexes selectName returns: 0 for promo_id, 1 for
   * promo_type, 2 for categories, and -1 for any other key.
   */
  private val options: Options = Options.of("promo_id", "promo_type", "categories")

  /**
   * One string adapter serves both promoId and promoType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "promoId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): DecisionsRequest {
    var promoId: String? = null
    var promoType: String? = null
    var categories: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // promo_id
            promoId = stringAdapter.fromJson(reader)
            // An explicit JSON null fails here at once, unlike an absent key, which is only caught
            // after the loop.
            if (promoId == null) {
                throw Util.unexpectedNull("promoId", "promo_id", reader)
            }
        }
        1 -> {
            // promo_type
            promoType = stringAdapter.fromJson(reader)
            if (promoType == null) {
                throw Util.unexpectedNull("promoType", "promo_type", reader)
            }
        }
        2 -> {
            // categories
            categories = listOfStringAdapter.fromJson(reader)
            if (categories == null) {
                throw Util.unexpectedNull("categories", "categories", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and its value must be consumed so the reader stands on the next key;
            // skipValue drops nested objects or arrays whole.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null; a duplicate key just overwrites the earlier
    // value.
    if (promoId == null) {
        throw Util.missingProperty("promoId", "promo_id", reader)
    }
    if (promoType == null) {
        throw Util.missingProperty("promoType", "promo_type", reader)
    }
    if (categories == null) {
        throw Util.missingProperty("categories", "categories", reader)
    }
    return DecisionsRequest(
        promoId = promoId,
        promoType = promoType,
        categories = categories
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DecisionsRequest?) {
    if (value_ == null) {
      // Null values are rejected; a caller must wrap this adapter with nullSafe to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_id")
    stringAdapter.toJson(writer, value_.promoId)
    writer.name("promo_type")
    stringAdapter.toJson(writer, value_.promoType)
    writer.name("categories")
    listOfStringAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DecisionsRequest").append(')')
  }
}
