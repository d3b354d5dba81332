/*
 * Converts BankHint to and from a JSON object with the keys hint, action and fee_notice. Both
 * string fields share one nullable String adapter, and the notice uses a FeeNotice adapter from
 * the same Moshi instance. fromJson records in a bit mask which defaulted fields it has read. If
 * any of them is missing, it falls back to a reflected defaults constructor. toJson writes all
 * three keys, nulls included.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BankHintJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankHint>() {
    /**
     * The index order must match the selectName branches: 0 is hint, 1 is action and 2 is
     * fee_notice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hint", "action", "fee_notice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "hint")

    private val feeNoticeAdapter: JsonAdapter<FeeNotice?> = moshi.adapter<FeeNotice?>(FeeNotice::class.java,
            emptySet(), "feeNotice")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; threads racing
     * on first use may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<BankHint>? = null

    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("BankHint").append(')') }

    public override fun fromJson(reader: JsonReader): BankHint {
        var hint: String? = null
        var action: String? = null
        var feeNotice: FeeNotice? = null
        // All bits start set. Reading hint clears bit 0 and reading action clears bit 1, so any
        // bit still set tells the defaults constructor to use that field's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                // fee_notice has no default and so no mask bit; when the key is absent it stays
                // null.
                2 -> feeNotice = feeNoticeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so both keys were read. Reading only hint
        // leaves 0xfffffffe and falls through to the defaults path.
        if (mask0 == 0xfffffffc.toInt()) {
            return BankHint(
                hint = hint,
                action = action,
                feeNotice = feeNotice
            )
        }
        // A missing field is left to the synthetic defaults constructor, selected by the mask.
        val localConstructor: Constructor<BankHint> = this.constructorRef ?:
                    BankHint::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    FeeNotice::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        return localConstructor.newInstance(
            /* hint = */ hint,
            /* action = */ action,
            /* feeNotice = */ feeNotice,
            /* mask0 = */ mask0,
            /* constructor marker = */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankHint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("fee_notice")
        feeNoticeAdapter.toJson(writer, value_.feeNotice)
        writer.endObject()
    }
}
