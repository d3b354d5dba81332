/*
 * Converts CheckUserBankRequest to and from JSON with Moshi. fromJson matches keys against options
 * by index, requires transfer_id and bank_id, and records in a bit mask which of the defaulted
 * fields, money and comment, appeared. When both appeared it calls the primary constructor.
 * Otherwise it calls, by reflection, a constructor that takes the mask and fills in defaults for
 * the absent fields. toJson writes all four keys in a fixed order from the getters.
 */
package com.yandex.bank.feature.transfer.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import java.lang.reflect.Constructor

internal class CheckUserBankRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckUserBankRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transfer_id",
            "bank_id", "money", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "transferId")

    private val moneyAdapter: JsonAdapter<Money?> =
            moshi.adapter<Money?>(Money::class.java, emptySet(), "money")

    private val commentAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "comment")

    @Volatile
    private var constructorRef: Constructor<CheckUserBankRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CheckUserBankRequest").append(')') }

    override fun fromJson(reader: JsonReader): CheckUserBankRequest {
        var transferId: String? = null
        var bankId: String? = null
        var money: Money? = null
        var comment: String? = null

        reader.beginObject()
        // mask0 starts with all bits set. A set bit asks the defaults constructor to use the
        // default for that parameter: bit 0x4 is money and bit 0x8 is comment.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transferId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferId",
                    "transfer_id", reader)
                }
                1 -> {
                    bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId",
                    "bank_id", reader)
                }
                2 -> {
                    money = moneyAdapter.fromJson(reader)
                    // Clearing the bit marks money as supplied even when the JSON value is null,
                    // so an explicit null is kept as read.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    comment = commentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both optional fields present: use the primary constructor, otherwise the defaults constructor
        if (mask0 == -13) {
            // -1 with bits 0x4 and 0x8 cleared is -13, so this branch runs only when both the
            // money and comment keys were read.
            return CheckUserBankRequest(
                    transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader),
                    bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
                    money = money,
                    comment = comment
            )
        } else {
            // Looks up the constructor that takes the four fields, an Int mask and a marker
            // parameter, which Kotlin supplies for default arguments. For example, with only money
            // read the mask is -5, so comment gets its default.
            val localConstructor: Constructor<CheckUserBankRequest> = this.constructorRef ?:
                    CheckUserBankRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Money::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required ids are still checked here, so a missing transfer_id or bank_id throws
            // missingProperty before any instance is built.
            return localConstructor.newInstance(
                    transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader),
                    bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
                    money,
                    comment,
                    mask0,
                    null
            )
        }
    }

    /**
     * Passes every field, null or not, to the writer in the key order above, and a null value
     * throws as in fromJson's sibling adapter.
     */
    override fun toJson(writer: JsonWriter, value: CheckUserBankRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_id")
        stringAdapter.toJson(writer, value.getTransferId())
        writer.name("bank_id")
        stringAdapter.toJson(writer, value.getBankId())
        writer.name("money")
        moneyAdapter.toJson(writer, value.getMoney())
        writer.name("comment")
        commentAdapter.toJson(writer, value.getComment())
        writer.endObject()
    }
}
