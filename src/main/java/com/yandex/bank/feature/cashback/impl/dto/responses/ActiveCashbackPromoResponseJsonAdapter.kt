/*
 * Converts ActiveCashbackPromoResponse to and from a JSON object. fromJson reads each field into a
 * local variable, skips unknown names, and checks the three required fields only after the object
 * closes. toJson writes the five names in a fixed order. The string, nullable-string and category
 * adapters are fetched from Moshi once at construction and reused on every call.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ActiveCashbackPromoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveCashbackPromoResponse>() {
  /**
   * selectName returns an index into this list, so the order here must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promo_id", "promo_type", "title",
      "subtitle", "selector_categories_info")

  /**
   * Also decodes and encodes promo_type, because both fields are non-null strings.
   */
  private val promoIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "promoId")

  /**
   * Shared by title and subtitle; a JSON null for either becomes null.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val categoriesInfoAdapter: JsonAdapter<ActiveCategoriesResponse> =
      moshi.adapter(ActiveCategoriesResponse::class.java, emptySet(), "categoriesInfo")

  public override fun fromJson(reader: JsonReader): ActiveCashbackPromoResponse {
    var promoId: String? = null
    var promoType: String? = null
    var title: String? = null
    var subtitle: String? = null
    var categoriesInfo: ActiveCategoriesResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit null in a required field throws
      // at once, while a missing one throws only after endObject.
      when (reader.selectName(options)) {
        0 -> promoId = promoIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoId",
            "promo_id", reader)

        1 -> promoType = promoIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoType",
            "promo_type", reader)

        2 -> title = titleAdapter.fromJson(reader)

        3 -> subtitle = titleAdapter.fromJson(reader)

        4 -> categoriesInfo = categoriesInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoriesInfo", "selector_categories_info", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActiveCashbackPromoResponse(
        promoId = promoId ?: throw Util.missingProperty("promoId", "promo_id", reader),
        promoType = promoType ?: throw Util.missingProperty("promoType", "promo_type", reader),
        title = title,
        subtitle = subtitle,
        categoriesInfo = categoriesInfo ?: throw Util.missingProperty("categoriesInfo",
            "selector_categories_info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveCashbackPromoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_id")
    promoIdAdapter.toJson(writer, value_.promoId)
    writer.name("promo_type")
    promoIdAdapter.toJson(writer, value_.promoType)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value_.subtitle)
    writer.name("selector_categories_info")
    categoriesInfoAdapter.toJson(writer, value_.categoriesInfo)
    writer.endObject()
  }

  /**
   * The capacity of 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ActiveCashbackPromoResponse").append(')') }
}
