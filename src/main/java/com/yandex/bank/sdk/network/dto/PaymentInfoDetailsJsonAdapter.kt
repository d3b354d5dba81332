/*
 * Converts PaymentInfoDetails to and from a JSON object using Moshi. fromJson walks the object's
 * keys once and stores each recognized value in a local nullable variable. It builds the data
 * class only after every required key has been seen. toJson writes all seven keys in a fixed
 * order. Nested values go through child adapters obtained from the Moshi instance at construction,
 * so the money object and the type enum are parsed by whatever adapters that instance supplies.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

class PaymentInfoDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInfoDetails>() {

    /**
     * The key order here defines the indices that selectName returns, so the when branches 0 to 6
     * must follow this exact sequence.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_id", "creation_timestamp", "money", "image", "description", "type", "name"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "paymentId"
    )
    private val moneyAdapter: JsonAdapter<MoneyCommonResponse> = moshi.adapter(
        MoneyCommonResponse::class.java, emptySet(), "money"
    )
    /**
     * A nullable String adapter shared by image and description, the two keys that accept JSON
     * null.
     */
    private val imageAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "image"
    )
    private val typeAdapter: JsonAdapter<PaymentInfoDetails.PaymentType> = moshi.adapter(
        PaymentInfoDetails.PaymentType::class.java, emptySet(), "type"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInfoDetails)"

    override fun fromJson(reader: JsonReader): PaymentInfoDetails {
        var paymentId: String? = null
        var creationTimestamp: String? = null
        var money: MoneyCommonResponse? = null
        var image: String? = null
        var description: String? = null
        var type: PaymentInfoDetails.PaymentType? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required value that is present but null fails here at once, unlike an absent
                // one, which is caught after the loop.
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentId", "payment_id", reader
                    )
                1 -> creationTimestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creationTimestamp", "creation_timestamp", reader
                    )
                2 -> money = moneyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "money", "money", reader
                    )
                // An explicit null and an absent key both leave image as null.
                3 -> image = imageAdapter.fromJson(reader)
                4 -> description = imageAdapter.fromJson(reader)
                5 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                6 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been consumed; image and description need no check.
        if (paymentId == null) {
            throw Util.missingProperty("paymentId", "payment_id", reader)
        }
        if (creationTimestamp == null) {
            throw Util.missingProperty(
                "creationTimestamp",
                "creation_timestamp",
                reader
            )
        }
        if (money == null) {
            throw Util.missingProperty("money", "money", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return PaymentInfoDetails(
            paymentId,
            creationTimestamp,
            money,
            image,
            description,
            type,
            name
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfoDetails?) {
        // This adapter cannot write a null object; callers who need null output wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("creation_timestamp")
        stringAdapter.toJson(writer, value_.creationTimestamp)
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.name("image")
        // Image and description go through the nullable adapter, so a null value reaches the
        // writer as JSON null, and whether the key is emitted then depends on the writer's
        // serializeNulls setting.
        imageAdapter.toJson(writer, value_.image)
        writer.name("description")
        imageAdapter.toJson(writer, value_.description)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
