/*
 * Reads and writes WalletsInfoResponse as JSON through Moshi. fromJson reads the recognised keys
 * and tracks which ones were seen in a bit mask. If all were seen it calls the public constructor.
 * Otherwise it calls the synthetic defaults constructor, which it caches after the first lookup.
 * toJson always writes both keys.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WalletsInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletsInfoResponse>() {

    /**
     * The order of these names fixes the indexes that selectName returns, so it must match the 0
     * and 1 branches below.
     */
    private val options = JsonReader.Options.of(
        "wallets_info",
        "should_poll",
    )

    private val walletsInfoAdapter: JsonAdapter<List<WalletsInfoResponse.WalletInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WalletsInfoResponse.WalletInfo::class.java,
            ),
            emptySet(),
            "walletsInfo",
        )

    private val shouldPollAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "shouldPoll",
        )

    /**
     * Volatile makes a constructor cached by one thread visible to others. Two threads racing on
     * the first lookup would each store an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<WalletsInfoResponse>? = null

    override fun fromJson(reader: JsonReader): WalletsInfoResponse {
        reader.beginObject()

        var walletsInfo: List<WalletsInfoResponse.WalletInfo>? = null
        var shouldPoll: Boolean? = null

        // All bits start set. Clearing bit 0 marks walletsInfo as read and clearing bit 1 marks
        // shouldPoll as read.
        var mask1: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for wallets_info throws here rather than falling back
                    // to the empty-list default.
                    walletsInfo = walletsInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "walletsInfo",
                            "wallets_info",
                            reader,
                        )

                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    shouldPoll = shouldPollAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with both low bits cleared, meaning both keys were read. If only should_poll
        // was present, the mask is -1 and ~2 = -3, so the else branch runs.
        if (mask1 == -4) {
            return WalletsInfoResponse(
                walletsInfo = walletsInfo as List<WalletsInfoResponse.WalletInfo>,
                shouldPoll = shouldPoll,
            )
        } else {
            // Set bits in the mask tell the synthetic constructor which parameters take their
            // Kotlin defaults. For example, a mask of -3 gives walletsInfo the value listOf().
            val localConstructor: Constructor<WalletsInfoResponse> =
                this.constructorCache
                    ?: WalletsInfoResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorCache = it }
            return localConstructor.newInstance(
                walletsInfo,
                shouldPoll,
                mask1,
                null,
            )
        }
    }

    /**
     * A null value is rejected here; nullable values must be wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WalletsInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wallets_info")
        walletsInfoAdapter.toJson(writer, value_.walletsInfo)
        writer.name("should_poll")
        shouldPollAdapter.toJson(writer, value_.shouldPoll)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("WalletsInfoResponse")
        append(')')
    }
}
