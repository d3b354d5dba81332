/*
 * Converts ActiveCategoriesResponse to and from a JSON object whose only known field is
 * categories. fromJson decodes that list with a list adapter fetched once from Moshi. It skips any
 * other names and throws if the list is null or absent.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ActiveCategoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveCategoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi supplies a list adapter that
   * decodes each item as CashbackCategoryResponse.
   */
  private val categoriesAdapter: JsonAdapter<List<CashbackCategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CashbackCategoryResponse::class.java), emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): ActiveCategoriesResponse {
    var categories: List<CashbackCategoryResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "categories", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only a null or a missing key throws.
    return ActiveCategoriesResponse(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveCategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  /**
   * 46 = 21 for the prefix + 24 for the name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActiveCategoriesResponse").append(')') }
}
