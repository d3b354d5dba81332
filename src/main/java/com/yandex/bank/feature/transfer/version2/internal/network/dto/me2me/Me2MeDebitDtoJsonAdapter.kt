/*
 * Parses and writes Me2MeDebitDto as a JSON object with "title", "description", "receiver_info"
 * and "bank_info". The two strings share one adapter. The nested receiver and bank objects go to
 * the ReceiverInfoDto and BankDto adapters, so those adapters' own rules apply inside those
 * values. fromJson accepts keys in any order, skips unknown ones and checks for missing keys only
 * after endObject. toJson writes all four keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto

@Suppress(
  "DEPRECATION",
  "UNUSED_ANONYMOUS_PARAMETER",
  "DIVISION_BY_ZERO",
  "EXPERIMENTAL_IS_NOT_ENABLED",
  "EXPERIMENTAL_API_USAGE",
  "@Suppress(\"USELESS_CAST\")",
)
public class Me2MeDebitDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Me2MeDebitDto>() {
  /**
   * Order matters, because indexes 0 to 3 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "receiver_info", "bank_info")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Obtained once at construction, and each fromJson call hands the nested object to it.
   */
  private val receiverInfoDtoAdapter: JsonAdapter<ReceiverInfoDto> =
      moshi.adapter(ReceiverInfoDto::class.java, emptySet(), "receiverInfo")

  private val bankDtoAdapter: JsonAdapter<BankDto> =
      moshi.adapter(BankDto::class.java, emptySet(), "bankInfo")

  public override fun fromJson(reader: JsonReader): Me2MeDebitDto {
    var title: String? = null
    var description: String? = null
    var receiverInfo: ReceiverInfoDto? = null
    var bankInfo: BankDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // If the nested object fails inside its own adapter, that adapter's exception propagates
        // from here.
        2 -> receiverInfo = receiverInfoDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("receiverInfo", "receiver_info", reader)
        3 -> bankInfo = bankDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankInfo",
            "bank_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole by skipValue, including values that are nested objects
          // or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw in declaration order, so an object lacking both title and bank_info
    // reports title.
    return Me2MeDebitDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        receiverInfo = receiverInfo ?: throw Util.missingProperty("receiverInfo", "receiver_info", reader),
        bankInfo = bankInfo ?: throw Util.missingProperty("bankInfo", "bank_info", reader)
    )
  }

  /**
   * Null input throws, so callers that need to write null must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Me2MeDebitDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("receiver_info")
    receiverInfoDtoAdapter.toJson(writer, value_.receiverInfo)
    writer.name("bank_info")
    bankDtoAdapter.toJson(writer, value_.bankInfo)
    writer.endObject()
  }

  /**
   * 35 is 21 prefix characters, plus 13 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Me2MeDebitDto").append(')') }
}
