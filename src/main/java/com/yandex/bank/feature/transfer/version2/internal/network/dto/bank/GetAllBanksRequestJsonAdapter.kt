/*
 * Reads and writes GetAllBanksRequest as JSON, with extra handling because limit has a default
 * value. fromJson records in a bit mask whether limit appeared. If it did, the ordinary
 * constructor is called. Otherwise a reflected default-arguments constructor, cached in a volatile
 * field, lets the class apply its own default. toJson writes all four keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "UnnecessaryParentheses", "UnnecessaryOptInAnnotation",
    "AssignedValueIsNeverRead")
internal class GetAllBanksRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetAllBanksRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("receiver_phone", "transfer_id", "cursor", "limit")

    /**
     * This adapter is shared by all three string fields and accepts null, so none of them is
     * required.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "receiverPhone"
    )

    /**
     * javaObjectType gives the boxed Integer adapter, so a JSON null for limit yields null instead
     * of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "limit"
    )

    /**
     * This is filled on first use; two threads making the first call together at worst repeat the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetAllBanksRequest>? = null

    override fun fromJson(reader: JsonReader): GetAllBanksRequest {
        var receiverPhone: String? = null
        var transferId: String? = null
        var cursor: String? = null
        var limit: Int? = null
        // Bit 3 is cleared once "limit" is read; a set bit makes the default value apply
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> receiverPhone = stringAdapter.fromJson(reader)
                1 -> transferId = stringAdapter.fromJson(reader)
                2 -> cursor = stringAdapter.fromJson(reader)
                3 -> {
                    limit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when "limit":20 is read, mask0 becomes 0xffffffff and 0xfffffff7 = 0xfffffff7,
        // so every argument is known and the plain constructor runs.
        if (mask0 == 0xfffffff7.toInt()) {
            return GetAllBanksRequest(
                receiverPhone = receiverPhone,
                transferId = transferId,
                cursor = cursor,
                limit = limit
            )
        } else {
            // The parameters are the three strings, the boxed limit, an int mask and the
            // DefaultConstructorMarker that Kotlin adds for default arguments. For {"cursor":"a"}
            // the mask stays 0xffffffff, so bit 3 tells the constructor to use the default for
            // limit.
            val localConstructor: Constructor<GetAllBanksRequest> = this.constructorRef
                ?: GetAllBanksRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker slot; the limit passed here is ignored because
            // its mask bit is set.
            return localConstructor.newInstance(
                receiverPhone,
                transferId,
                cursor,
                limit,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetAllBanksRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiver_phone")
        stringAdapter.toJson(writer, value.receiverPhone)
        writer.name("transfer_id")
        stringAdapter.toJson(writer, value.transferId)
        writer.name("cursor")
        stringAdapter.toJson(writer, value.cursor)
        writer.name("limit")
        integerAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetAllBanksRequest").append(')')
    }
}
