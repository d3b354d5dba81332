/*
 * Converts GetSubscriptionsResponseV3 to and from JSON with Moshi, and decodes AgreementDto items
 * through a list adapter. fromJson gathers the three keys into locals and ignores any key it does
 * not recognise. It fails at once on an explicit null, and on an absent key only after the object
 * closes. toJson writes header, agreements and empty_list_info in that order.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.EmptyListInfoDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

internal class GetSubscriptionsResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<GetSubscriptionsResponseV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("header", "agreements", "empty_list_info")

  private val headerAdapter: JsonAdapter<PageHeaderDto> = moshi.adapter(PageHeaderDto::class.java, emptySet(),
      "header")

  /**
   * Built from the parameterized List<AgreementDto> type so that Moshi can resolve the element
   * adapter; an empty JSON array yields an empty list, which passes the null check.
   */
  private val agreementsAdapter: JsonAdapter<List<AgreementDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AgreementDto::class.java), emptySet(), "agreements")

  private val emptyListInfoAdapter: JsonAdapter<EmptyListInfoDto> = moshi.adapter(EmptyListInfoDto::class.java,
      emptySet(), "emptyListInfo")

  override fun fromJson(reader: JsonReader): GetSubscriptionsResponseV3 {
    var header: PageHeaderDto? = null
    var agreements: List<AgreementDto>? = null
    var emptyListInfo: EmptyListInfoDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error here names the property header_ while the Kotlin property is header, so
        // messages thrown for this key carry that spelling.
        0 -> header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
        1 -> agreements = agreementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreements",
            "agreements", reader)
        2 -> emptyListInfo = emptyListInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emptyListInfo",
            "empty_list_info", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after endObject, so a payload such as
    // {"header":{...},"agreements":[]} fails here because empty_list_info is missing.
    reader.endObject()
    return GetSubscriptionsResponseV3(
        header = header ?: throw Util.missingProperty("header_", "header", reader),
        agreements = agreements ?: throw Util.missingProperty("agreements", "agreements", reader),
        emptyListInfo = emptyListInfo ?: throw Util.missingProperty("emptyListInfo", "empty_list_info",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetSubscriptionsResponseV3?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.name("agreements")
    agreementsAdapter.toJson(writer, value_.agreements)
    writer.name("empty_list_info")
    emptyListInfoAdapter.toJson(writer, value_.emptyListInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("GetSubscriptionsResponseV3").append(')')
  }
}
