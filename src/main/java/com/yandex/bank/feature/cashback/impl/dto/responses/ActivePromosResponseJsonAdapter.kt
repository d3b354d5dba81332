/*
 * Converts ActivePromosResponse to and from JSON. It hands each element of promos to a list
 * adapter over ActiveCashbackPromoResponse, so one call decodes the whole tree of promos,
 * categories and category entries. Unknown fields are skipped, and title may be missing or null.
 * The promos field must be present and non-null.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ActivePromosResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivePromosResponse>() {
  /**
   * Index 0 is title and index 1 is promos; the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "promos")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val promosAdapter: JsonAdapter<List<ActiveCashbackPromoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ActiveCashbackPromoResponse::class.java), emptySet(), "promos")

  public override fun fromJson(reader: JsonReader): ActivePromosResponse {
    var title: String? = null
    var promos: List<ActiveCashbackPromoResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)

        // A null promos value throws here, and the message names both the Kotlin property and the
        // JSON key.
        1 -> promos = promosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promos", "promos",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivePromosResponse(
        title = title,
        promos = promos ?: throw Util.missingProperty("promos", "promos", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivePromosResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null title is still passed to titleAdapter, and the writer's null-serialization setting
    // decides whether the key appears in the output.
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("promos")
    promosAdapter.toJson(writer, value_.promos)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivePromosResponse").append(')') }
}
