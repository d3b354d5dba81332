/*
 * Converts MerchantOffersSearchRequest to and from JSON with Moshi. The constructor resolves one
 * delegate adapter per field. fromJson streams the object once, matches each key by index against
 * options, and then builds the request. toJson writes all three keys in a fixed order through the
 * same delegates. Unknown keys are skipped, and a null or missing query or device_info throws
 * JsonDataException.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.device.DeviceInfoDto

internal class MerchantOffersSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantOffersSearchRequest>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, which the when branches in fromJson
     * rely on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("query", "device_info", "offer_ids")
    val queryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
    val deviceInfoAdapter: JsonAdapter<DeviceInfoDto> = moshi.adapter<DeviceInfoDto>(DeviceInfoDto::class.java, emptySet(), "deviceInfo")
    val offerIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "offerIds")

    override fun fromJson(reader: JsonReader): MerchantOffersSearchRequest {
        var query: String? = null
        var deviceInfo: DeviceInfoDto? = null
        var offerIds: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    query =
                        queryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("query", "query", reader)

                1 ->
                    deviceInfo =
                        deviceInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceInfo", "device_info", reader)

                // There is no null check, so a JSON null leaves offerIds null, which suits the
                // optional field.
                2 ->
                    offerIds = offerIdsAdapter.fromJson(reader)

                -1 -> {
                    // Skipping both the name and its value lets extra server fields pass without
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the object closes. A key that never appeared
        // throws missingProperty, while an explicit null was already caught by unexpectedNull. For
        // example, {"query":"x"} fails on device_info.
        return MerchantOffersSearchRequest(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device_info", reader),
            offerIds = offerIds,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MerchantOffersSearchRequest?) {
        if (value_ == null) {
            // A null request is rejected rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("query")
        queryAdapter.toJson(writer, value_.query)
        writer.name("device_info")
        deviceInfoAdapter.toJson(writer, value_.deviceInfo)
        // offer_ids is written even when the list is null, in the same key order as options.
        writer.name("offer_ids")
        offerIdsAdapter.toJson(writer, value_.offerIds)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is only the builder's starting capacity for this debug label.
        return buildString(49) {
            append("GeneratedJsonAdapter(")
                .append("MerchantOffersSearchRequest")
                .append(')')
        }
    }
}
