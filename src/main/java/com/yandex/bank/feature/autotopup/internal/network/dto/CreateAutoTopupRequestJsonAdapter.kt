/*
 * Converts CreateAutoTopupRequest to and from a JSON object with snake_case keys. Reading walks
 * the object once, matching each key against a fixed option list and handing each value to a
 * per-type adapter taken from Moshi at construction. Required fields are checked only after the
 * object closes. Writing emits all five keys in a fixed order through the same adapters.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupType
import com.yandex.bank.feature.autotopup.api.dto.PaymentMethodInfoDto

internal class CreateAutoTopupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAutoTopupRequest>() {

    /**
     * Positions here are the indexes selectName returns, so the when branches in fromJson must
     * keep this order; for example, "money" yields 3.
     */
    private val options =
        JsonReader.Options.of("type", "agreement_id", "payment_method_info", "money", "threshold")

    private val typeAdapter = moshi.adapter<AutoTopupType>(AutoTopupType::class.java, emptySet(), "type")

    private val agreementIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "agreementId")

    private val paymentMethodInfoAdapter =
        moshi.adapter<PaymentMethodInfoDto>(PaymentMethodInfoDto::class.java, emptySet(), "paymentMethodInfo")

    /**
     * One adapter serves both money and threshold, since both are Money.
     */
    private val moneyAdapter = moshi.adapter<Money>(Money::class.java, emptySet(), "money")

    override fun fromJson(reader: JsonReader): CreateAutoTopupRequest {
        reader.beginObject()
        var type: AutoTopupType? = null
        var agreementId: String? = null
        var paymentMethodInfo: PaymentMethodInfoDto? = null
        var money: Money? = null
        var threshold: Money? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the three required fields, a key present with an explicit null fails at
                // once, while a repeated key simply overwrites the earlier value.
                0 -> type =
                    typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                1 -> agreementId =
                    agreementIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "agreementId",
                        "agreement_id",
                        reader
                    )
                2 -> paymentMethodInfo = paymentMethodInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentMethodInfo",
                        "payment_method_info",
                        reader
                    )
                // money and threshold accept null, so an explicit null and an absent key both
                // leave them null.
                3 -> money = moneyAdapter.fromJson(reader)
                4 -> threshold = moneyAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here never appeared in the input, which is reported as a
        // missing property rather than an unexpected null.
        return CreateAutoTopupRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            agreementId = agreementId ?: throw Util.missingProperty(
                "agreementId",
                "agreement_id",
                reader
            ),
            paymentMethodInfo = paymentMethodInfo ?: throw Util.missingProperty(
                "paymentMethodInfo",
                "payment_method_info",
                reader
            ),
            money = money,
            threshold = threshold
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateAutoTopupRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.name("payment_method_info")
        paymentMethodInfoAdapter.toJson(writer, value_.paymentMethodInfo)
        writer.name("money")
        // A null money or threshold is still handed to the adapter rather than skipped here.
        moneyAdapter.toJson(writer, value_.money)
        writer.name("threshold")
        moneyAdapter.toJson(writer, value_.threshold)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CreateAutoTopupRequest").append(')')
        }
}
