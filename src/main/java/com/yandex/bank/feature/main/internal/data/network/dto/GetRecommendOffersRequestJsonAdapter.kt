/*
 * Reads and writes GetRecommendOffersRequest with Moshi, mapping the single device_info key to a
 * DeviceInfoDto through an adapter taken from the Moshi instance at construction. fromJson skips
 * unknown keys and rejects an object whose device_info is null or absent. toJson requires a
 * non-null request and writes one key.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.device.DeviceInfoDto

internal class GetRecommendOffersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRecommendOffersRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device_info")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfoDto> =
      moshi.adapter<DeviceInfoDto>(DeviceInfoDto::class.java, emptySet(), "deviceInfo")

  public override fun fromJson(reader: JsonReader): GetRecommendOffersRequest {
    var deviceInfo: DeviceInfoDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here immediately. A missing key passes the loop and is rejected only
        // when the request is built, after endObject.
        0 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceInfo", "device_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetRecommendOffersRequest(
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device_info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetRecommendOffersRequest?): Unit {
    // Callers that may pass null have to wrap this adapter with nullSafe(), because this method
    // does not write JSON null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_info")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetRecommendOffersRequest").append(')')
    }
}
