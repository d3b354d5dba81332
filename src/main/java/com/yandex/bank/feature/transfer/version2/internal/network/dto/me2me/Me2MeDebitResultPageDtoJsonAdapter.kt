/*
 * Moshi adapter that converts Me2MeDebitResultPageDto to and from a JSON object. fromJson accepts
 * the keys in any order, sends each known one to its delegate adapter and skips unknown keys along
 * with their values. It then checks all four required fields together when it builds the result.
 * toJson writes the four keys in a fixed order, and the encoding of header and bank info is left
 * to the adapters Moshi returns for PageHeaderDto and BankDto.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

class Me2MeDebitResultPageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Me2MeDebitResultPageDto>() {
  /**
   * The indices 0 to 3 from selectName map to header, bank_info, title and description in the when
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header", "bank_info", "title",
      "description")

  private val headerAdapter: JsonAdapter<PageHeaderDto> =
      moshi.adapter(PageHeaderDto::class.java, emptySet(), "header")

  private val bankInfoAdapter: JsonAdapter<BankDto> =
      moshi.adapter(BankDto::class.java, emptySet(), "bankInfo")

  /**
   * One non-null String adapter serves both title and description.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(${"Me2MeDebitResultPageDto"})"

  override fun fromJson(reader: JsonReader): Me2MeDebitResultPageDto {
    reader.beginObject()
    var header: PageHeaderDto? = null
    var bankInfo: BankDto? = null
    var title: String? = null
    var description: String? = null
    // If a key appears twice, its last value is kept, because each branch simply reassigns the
    // local variable.
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        // A JSON null for any of the four fields throws JsonDataException through unexpectedNull
        // straight away, before the rest of the object is read.
        0 -> header = headerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("header_", "header", reader)
        1 -> bankInfo = bankInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bankInfo", "bank_info", reader)
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> description = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only header and bank_info passes through the loop without error
    // but throws missingProperty for title here.
    return Me2MeDebitResultPageDto(
        header = header ?: throw Util.missingProperty("header_", "header", reader),
        bankInfo = bankInfo ?: throw Util.missingProperty("bankInfo", "bank_info", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Me2MeDebitResultPageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.name("bank_info")
    bankInfoAdapter.toJson(writer, value_.bankInfo)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
