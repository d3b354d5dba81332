/*
 * Holds analytics identifiers and client key-value params, built through a mutable Builder, often
 * via the create block helper. The values are parcelled as four nullable strings, then a pair
 * count, then alternating key and value strings. The ParcelCreator reads them back in that same
 * order. sessionId can only be set through setSessionId, and toDebugString leaves it out.
 */
package com.yandex.plus.pay.api.analytics

import android.os.Parcel
import android.os.Parcelable

public class PlusPayAnalyticsParams private constructor(
    public val sessionId: String?,
    public val externalAnalyticsId: String?,
    public val externalTestIds: String?,
    public val externalTriggeredTestIds: String?,
    public val clientParams: Map<String, String>,
) : Parcelable {

    /**
     * sessionId is not part of this debug text.
     */
    public fun toDebugString(): String = "PlusPayAnalyticsParams(" +
        "$externalAnalyticsId, $externalTestIds, $externalTriggeredTestIds, $clientParams)"

    public class Builder() {

        public var externalAnalyticsId: String? = null
        public var externalTestIds: String? = null
        public var externalTriggeredTestIds: String? = null
        /**
         * build passes this same map object to the instance, so later edits through the builder
         * stay visible in params already built.
         */
        public val clientParams: MutableMap<String, String> = mutableMapOf()

        private var sessionId: String? = null

        /**
         * Takes a non-null value, so once set, the builder cannot put sessionId back to null.
         */
        public fun setSessionId(sessionId: String) {
            this.sessionId = sessionId
        }

        public fun build(): PlusPayAnalyticsParams = PlusPayAnalyticsParams(
            sessionId = sessionId,
            externalAnalyticsId = externalAnalyticsId,
            externalTestIds = externalTestIds,
            externalTriggeredTestIds = externalTriggeredTestIds,
            clientParams = clientParams,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here must match the reads in ParcelCreator.createFromParcel field by
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
        out.writeString(externalAnalyticsId)
        out.writeString(externalTestIds)
        out.writeString(externalTriggeredTestIds)
        // The count goes first so the reader knows how many pairs follow; for example, a map
        // holding "a" to "1" writes 1, "a", "1".
        out.writeInt(clientParams.size)
        for ((key, value) in clientParams) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PlusPayAnalyticsParams> = ParcelCreator()

        /**
         * A fresh Builder is made on each call, the block fills it, and build creates the result.
         */
        public fun create(block: Builder.() -> Unit): PlusPayAnalyticsParams {
            return Builder().apply(block).build()
        }

        /**
         * Gives null ids and no client params.
         */
        public fun createEmpty(): PlusPayAnalyticsParams = create { }
    }

    internal class ParcelCreator : Parcelable.Creator<PlusPayAnalyticsParams> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PlusPayAnalyticsParams {
            return PlusPayAnalyticsParams(
                sessionId = parcel.readString(),
                externalAnalyticsId = parcel.readString(),
                externalTestIds = parcel.readString(),
                externalTriggeredTestIds = parcel.readString(),
                clientParams = parcel.readInt().let { size ->
                    // Every key and value is read as stored, null ones included.
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    // The cast is unchecked, so no entry is verified here; LinkedHashMap keeps
                    // pairs in the order they were written.
                    map as Map<String, String>
                }
            )
        }

        override fun newArray(size: Int): Array<PlusPayAnalyticsParams?> {
            return arrayOfNulls(size)
        }
    }
}
