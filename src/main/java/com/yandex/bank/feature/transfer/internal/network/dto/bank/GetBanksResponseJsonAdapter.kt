/*
 * Maps GetBanksResponse to and from a JSON object. A List<BankDto> adapter obtained from Moshi
 * decodes the banks array element by element. fromJson accepts the two known keys in any order and
 * skips the rest. It fails if banks is missing or null, while cursor may be either.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.bank

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto

public class GetBanksResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetBanksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cursor", "banks")

  private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  /**
   * Types.newParameterizedType keeps the element type. This makes Moshi choose a collection
   * adapter that hands each element to the BankDto adapter, rather than a raw List adapter.
   */
  private val banksAdapter: JsonAdapter<List<BankDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, BankDto::class.java), emptySet(),
      "banks")

  override fun fromJson(reader: JsonReader): GetBanksResponse {
    var cursor: String? = null
    var banks: List<BankDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cursor = cursorAdapter.fromJson(reader)
        // An empty array is accepted here; only null is rejected.
        1 -> banks = banksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banks", "banks",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetBanksResponse(
        cursor = cursor,
        banks = banks ?: throw Util.missingProperty("banks", "banks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetBanksResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
    }
    writer.beginObject()
    writer.name("cursor")
    cursorAdapter.toJson(writer, value_.cursor)
    writer.name("banks")
    banksAdapter.toJson(writer, value_.banks)
    writer.endObject()
  }

  /**
   * The capacity of 38 is 21 prefix characters, 16 for GetBanksResponse and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetBanksResponse").append(')') }
}
