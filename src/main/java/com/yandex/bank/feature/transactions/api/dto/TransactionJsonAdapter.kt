/*
 * Reads and writes Transaction as a JSON object with snake_case keys, handing each property to a
 * Moshi adapter built once in the constructor. fromJson walks the keys by their index in options
 * and keeps the values in locals. It also tracks in mask0 which defaulted properties were present.
 * It then builds the result through the plain constructor, or through Kotlin's synthetic defaults
 * constructor (cached in constructorRef) when some defaulted key was absent. toJson writes all
 * fourteen keys in a fixed order.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes
import java.lang.reflect.Constructor

class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {

    /**
     * Cache for the synthetic constructor that takes the default mask; volatile so a lookup made
     * on one thread is seen by others, while concurrent first calls may each repeat the lookup and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Transaction>? = null

    /**
     * Each key's position here is the index selectName returns, so the branch numbers in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transaction_id",
        "status",
        "type",
        "timestamp",
        "name",
        "description",
        "money",
        "transaction_money",
        "plus",
        "image",
        "themed_image",
        "cashback",
        "additional_fields",
        "comment"
    )

    /**
     * Shared by transaction_id, timestamp, name and description; the last argument names the
     * property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "transactionId"
    )

    private val transactionStatusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(
        TransactionStatus::class.java,
        emptySet(),
        "status"
    )

    private val transactionTypeAdapter: JsonAdapter<TransactionType> = moshi.adapter(
        TransactionType::class.java,
        emptySet(),
        "type"
    )

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "money"
    )

    /**
     * Same type as stringAdapter, but image is assigned without a null check, so a JSON null here
     * simply stays null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image"
    )

    private val themesStringAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "themedImage"
    )

    private val listTransactionInfoAdditionalFieldAdapter: JsonAdapter<List<TransactionInfoAdditionalField>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TransactionInfoAdditionalField::class.java
            ),
            emptySet(),
            "additionalFields"
        )

    /**
     * comment is read without an elvis, so a JSON null and an absent key both leave it null.
     */
    private val nullableCommentAdapter: JsonAdapter<Comment?> = moshi.adapter(
        Comment::class.java,
        emptySet(),
        "comment"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transaction)"
    }

    override fun fromJson(reader: JsonReader): Transaction? {
        reader.beginObject()
        var transactionId: String? = null
        var status: TransactionStatus? = null
        var type: TransactionType? = null
        var timestamp: String? = null
        var name: String? = null
        var description: String? = null
        var money: Money? = null
        var transactionMoney: Money? = null
        var plus: Money? = null
        var image: String? = null
        var themedImage: Themes<String>? = null
        var cashback: Money? = null
        var additionalFields: List<TransactionInfoAdditionalField>? = null
        var comment: Comment? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1

        // Keys may arrive in any order; a repeated key overwrites the earlier value, and a cleared
        // mask bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key holding JSON null is rejected here for required properties, while
                // an absent key is reported later by missingProperty.
                0 -> transactionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionId", "transaction_id", reader)
                1 -> status = transactionStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> type = transactionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    // Clearing bit 5 (0x20) records that constructor parameter 5, description,
                    // came from JSON; bit n always matches parameter n.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // Money fields accept JSON null and still clear their bit, so an explicit null
                    // overrides the declared default.
                    money = moneyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    transactionMoney = moneyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    plus = moneyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    themedImage = themesStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    cashback = moneyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    additionalFields = listTransactionInfoAdditionalFieldAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalFields", "additional_fields", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                // comment clears no bit, so its presence never changes which constructor path is
                // taken.
                13 -> comment = nullableCommentAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // 0xFFFFE01F is -1 with bits 5 to 12 cleared, so equality means every defaulted key from
        // description to additional_fields was read; the two casts hold because those values were
        // null-checked when read.
        return if (mask0 == 0xFFFFE01F.toInt()) {
            Transaction(
                transactionId ?: throw Util.missingProperty("transactionId", "transaction_id", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description as String,
                money,
                transactionMoney,
                plus,
                image,
                themedImage,
                cashback,
                additionalFields as List<TransactionInfoAdditionalField>,
                comment
            )
        } else {
            // Otherwise the defaults constructor is used: e.g. omitting only image leaves 0x200
            // set, so mask0 is 0xFFFFE21F; that constructor has an extra Int mask and a marker
            // parameter and is looked up once, then cached.
            val localConstructor: Constructor<Transaction> = constructorRef
                ?: Transaction::class.java.getDeclaredConstructor(
                    String::class.java,
                    TransactionStatus::class.java,
                    TransactionType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Money::class.java,
                    Money::class.java,
                    Money::class.java,
                    String::class.java,
                    Themes::class.java,
                    Money::class.java,
                    List::class.java,
                    Comment::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Each set bit makes Kotlin use the declared default for that parameter, so the null
            // passed for an absent key is ignored; the trailing null fills the marker slot, and
            // required properties are still checked first.
            localConstructor.newInstance(
                transactionId ?: throw Util.missingProperty("transactionId", "transaction_id", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                money,
                transactionMoney,
                plus,
                image,
                themedImage,
                cashback,
                additionalFields,
                comment,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        // A null Transaction cannot be written directly; wrapping the adapter with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always emitted; for null properties the delegated adapter writes a JSON
        // null, and the writer's serializeNulls setting decides whether that name stays in the
        // output.
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("status")
        transactionStatusAdapter.toJson(writer, value_.status)
        writer.name("type")
        transactionTypeAdapter.toJson(writer, value_.type)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.name("transaction_money")
        moneyAdapter.toJson(writer, value_.transactionMoney)
        writer.name("plus")
        moneyAdapter.toJson(writer, value_.plus)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("themed_image")
        themesStringAdapter.toJson(writer, value_.themedImage)
        writer.name("cashback")
        moneyAdapter.toJson(writer, value_.cashback)
        writer.name("additional_fields")
        listTransactionInfoAdditionalFieldAdapter.toJson(writer, value_.additionalFields)
        writer.name("comment")
        nullableCommentAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
