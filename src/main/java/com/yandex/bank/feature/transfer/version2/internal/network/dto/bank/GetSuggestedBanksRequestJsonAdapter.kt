/*
 * Converts GetSuggestedBanksRequest to and from JSON with Moshi's streaming API. fromJson reads
 * the five fields in any order into locals and then builds the object in one of two ways. If both
 * defaulted fields, cursor and limit, were present, it calls the plain constructor. Otherwise it
 * calls the Kotlin synthetic defaults constructor, which is found once by reflection and then
 * cached, and passes it a bit mask that says which parameters take their defaults. The string
 * adapter made for agreementId serves every nullable field, while receiver_phone has its own
 * adapter and must be present and non-null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSuggestedBanksRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSuggestedBanksRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("receiver_phone", "agreement_id", "device_id", "cursor", "limit")

    private val receiverPhoneAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "receiverPhone")

    private val agreementIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "agreementId")

    @Volatile
    private var constructorRef: Constructor<GetSuggestedBanksRequest>? = null

    override fun fromJson(reader: JsonReader): GetSuggestedBanksRequest {
        var receiverPhone: String? = null
        var agreementId: String? = null
        var deviceId: String? = null
        var cursor: String? = null
        var limit: String? = null
        // A cleared bit marks a defaulted property that was read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    receiverPhone = receiverPhoneAdapter.fromJson(reader)
                    // An explicit JSON null for receiver_phone fails right away; an absent key is
                    // reported only after the object closes.
                    receiverPhone ?: throw Util.unexpectedNull(
                        "receiverPhone", "receiver_phone", reader
                    )
                }
                1 -> agreementId = agreementIdAdapter.fromJson(reader)
                2 -> {
                    // deviceId has no default in the class, so reading it clears no mask bit, and
                    // when the key is absent deviceId stays null.
                    deviceId = agreementIdAdapter.fromJson(reader)
                }
                3 -> {
                    cursor = agreementIdAdapter.fromJson(reader)
                    // Bit 3 (value 8) matches cursor, the fourth constructor parameter; clearing
                    // it makes the synthetic constructor keep the value read instead of the
                    // default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    limit = agreementIdAdapter.fromJson(reader)
                    // Bit 4 (value 16) matches limit, the fifth parameter. With both bits cleared,
                    // -1 and not 8 and not 16 gives -1 - 8 - 16 = -25.
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both cursor and limit were read, so no defaults are needed
        if (mask == -25) {
            return GetSuggestedBanksRequest(
                receiverPhone = receiverPhone ?: throw Util.missingProperty(
                    "receiverPhone", "receiver_phone", reader
                ),
                agreementId = agreementId,
                deviceId = deviceId,
                cursor = cursor,
                limit = limit
            )
        }
        // The synthetic constructor fills in defaults for the properties flagged in the mask
        val localConstructor: Constructor<GetSuggestedBanksRequest> = this.constructorRef
            ?: GetSuggestedBanksRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: if only cursor is present, the mask is -9, so bit 16 stays set and limit takes
        // its default of null while cursor keeps the value read. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            receiverPhone ?: throw Util.missingProperty(
                "receiverPhone", "receiver_phone", reader
            ),
            agreementId,
            deviceId,
            cursor,
            limit,
            mask,
            null
        )
    }

    /**
     * Writes all five keys in the constructor's order, using the same adapters that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value_: GetSuggestedBanksRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiver_phone")
        receiverPhoneAdapter.toJson(writer, value_.receiverPhone)
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.name("device_id")
        agreementIdAdapter.toJson(writer, value_.deviceId)
        writer.name("cursor")
        agreementIdAdapter.toJson(writer, value_.cursor)
        writer.name("limit")
        agreementIdAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(46).append("GeneratedJsonAdapter(").append("GetSuggestedBanksRequest").append(')').toString()
}
