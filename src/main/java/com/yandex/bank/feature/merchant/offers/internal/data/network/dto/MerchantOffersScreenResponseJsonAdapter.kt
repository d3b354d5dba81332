/*
 * Converts MerchantOffersScreenResponse to and from a JSON object with six keys. Each key is
 * handled by an adapter looked up once from the given Moshi instance at construction. fromJson
 * reads keys in any order into local nullable variables, skips unknown keys, and then builds the
 * response. Only screen_items must be present and non-null. toJson writes the names of all six
 * keys in a fixed order, and each value goes through its adapter.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

internal class MerchantOffersScreenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantOffersScreenResponse>() {
  /**
   * Positions here are the selectName results matched in fromJson, running from 0 for
   * common_div_data up to 5 for fullscreens; changing the order means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("common_div_data", "screen_items",
      "ml_request_id", "remaining_offer_ids", "test_ids", "fullscreens")

  /**
   * fromJson takes this adapter's result without a null check, so an explicit null for
   * common_div_data simply leaves the property null.
   */
  private val commonDivDataAdapter: JsonAdapter<DivDataDto?> =
      moshi.adapter(DivDataDto::class.java, emptySet(), "commonDivData")

  /**
   * Because the SkipFailingElements qualifier is part of the lookup, Moshi must find an adapter
   * registered for that annotation, or construction of this adapter fails.
   */
  private val screenItemsAdapter: JsonAdapter<List<MerchantOffersScreenItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantOffersScreenItemDto::class.java),
      setOf(SkipFailingElements()), "screenItems")

  /**
   * One String adapter serves both ml_request_id and test_ids; the last argument only names the
   * field used in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mlRequestId")

  private val remainingOfferIdsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "remainingOfferIds")

  private val fullScreensAdapter: JsonAdapter<List<FullScreenDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FullScreenDto::class.java), emptySet(),
      "fullScreens")

  public override fun fromJson(reader: JsonReader): MerchantOffersScreenResponse {
    var commonDivData: DivDataDto? = null
    var screenItems: List<MerchantOffersScreenItemDto>? = null
    var mlRequestId: String? = null
    var remainingOfferIds: List<String>? = null
    var testIds: String? = null
    var fullScreens: List<FullScreenDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> commonDivData = commonDivDataAdapter.fromJson(reader)
        // Only screen_items rejects an explicit null; every other key here accepts null.
        1 -> screenItems = screenItemsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("screenItems", "screen_items", reader)
        2 -> mlRequestId = stringAdapter.fromJson(reader)
        3 -> remainingOfferIds = remainingOfferIdsAdapter.fromJson(reader)
        4 -> testIds = stringAdapter.fromJson(reader)
        5 -> fullScreens = fullScreensAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantOffersScreenResponse(
        commonDivData = commonDivData,
        screenItems = screenItems ?: throw Util.missingProperty("screenItems", "screen_items",
            reader),
        mlRequestId = mlRequestId,
        remainingOfferIds = remainingOfferIds,
        testIds = testIds,
        fullScreens = fullScreens
    )
  }

  public override fun toJson(writer: JsonWriter, value: MerchantOffersScreenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("common_div_data")
    commonDivDataAdapter.toJson(writer, value.commonDivData)
    writer.name("screen_items")
    screenItemsAdapter.toJson(writer, value.screenItems)
    writer.name("ml_request_id")
    stringAdapter.toJson(writer, value.mlRequestId)
    writer.name("remaining_offer_ids")
    remainingOfferIdsAdapter.toJson(writer, value.remainingOfferIds)
    writer.name("test_ids")
    stringAdapter.toJson(writer, value.testIds)
    writer.name("fullscreens")
    fullScreensAdapter.toJson(writer, value.fullScreens)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MerchantOffersScreenResponse").append(')') }
}
