/*
 * Reads and writes GetTransferInfoResponse as JSON. fromJson collects fields into locals and
 * records in a bit mask whether fps_on was seen. If it was seen, the primary constructor runs.
 * Otherwise a reflectively found constructor takes the mask and applies the declared default of
 * true. That constructor is looked up once and kept in a volatile field shared across calls.
 * toJson writes all four names in a fixed order.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.info

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetTransferInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTransferInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "transfer_id",
        "min_limit",
        "max_limit",
        "fps_on",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "transferId",
    )

    /**
     * Serves both min_limit and max_limit. Its results are stored without a null check, so a null
     * or absent limit simply stays null.
     */
    private val walletLimitAdapter: JsonAdapter<WalletLimit?> = moshi.adapter(
        WalletLimit::class.java,
        emptySet(),
        "minLimit",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isFpsOn",
    )

    /**
     * Holds the reflected defaults constructor after its first lookup, so later reads skip
     * getDeclaredConstructor. It is volatile so that a reference stored by one thread is visible
     * to others.
     */
    @Volatile
    private var constructorRef: Constructor<GetTransferInfoResponse>? = null

    override fun fromJson(reader: JsonReader): GetTransferInfoResponse {
        var transferId: String? = null
        var minLimit: WalletLimit? = null
        var maxLimit: WalletLimit? = null
        var isFpsOn: Boolean? = false
        // All bits start set, which marks every parameter as defaulted. Bit 3 (0x8) belongs to
        // isFpsOn, the fourth constructor parameter, and it is the only bit cleared below.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transferId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "transferId",
                    "transfer_id",
                    reader,
                )
                1 -> {
                    minLimit = walletLimitAdapter.fromJson(reader)
                }
                2 -> {
                    maxLimit = walletLimitAdapter.fromJson(reader)
                }
                3 -> {
                    isFpsOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFpsOn",
                        "fps_on",
                        reader,
                    )
                    // Clear the default bit of isFpsOn once it has been read.
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // With isFpsOn present no default is needed, so the primary constructor is used.
        return if (mask0 == 0x00000008.inv()) {
            GetTransferInfoResponse(
                transferId = transferId ?: throw Util.missingProperty(
                    "transferId",
                    "transfer_id",
                    reader,
                ),
                minLimit = minLimit,
                maxLimit = maxLimit,
                isFpsOn = isFpsOn!!,
            )
        } else {
            // Example: JSON without fps_on leaves mask0 at -1, which is not equal to ~8 (-9), so
            // this branch runs and passes -1. The constructor sees bit 3 set and uses true,
            // ignoring the local false. When fps_on was read, mask0 is -9 and the earlier branch
            // is taken instead.
            val localConstructor: Constructor<GetTransferInfoResponse> = this.constructorRef
                ?: GetTransferInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    WalletLimit::class.java,
                    WalletLimit::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter. transferId is still required on this path.
            localConstructor.newInstance(
                transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader),
                minLimit,
                maxLimit,
                isFpsOn,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetTransferInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()

        writer.name("transfer_id")
        stringAdapter.toJson(writer, value_.transferId)

        writer.name("min_limit")
        walletLimitAdapter.toJson(writer, value_.minLimit)

        writer.name("max_limit")
        walletLimitAdapter.toJson(writer, value_.maxLimit)

        writer.name("fps_on")
        // Writing never omits fps_on, so serialized output always carries the flag explicitly even
        // when it holds the default.
        booleanAdapter.toJson(writer, value_.isFpsOn)

        writer.endObject()
    }

    /**
     * Capacity 45 equals the result length: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
            .append("GetTransferInfoResponse")
            .append(')')
    }
}
