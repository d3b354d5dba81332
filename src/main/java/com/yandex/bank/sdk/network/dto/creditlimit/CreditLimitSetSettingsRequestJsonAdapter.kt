/*
 * Reads and writes the JSON form of CreditLimitSetSettingsRequest, whose two nested objects are
 * delegated to their own adapters taken from the Moshi instance at construction. fromJson walks
 * the object's names through a fixed options table, stores each delegate result in a nullable
 * local, and skips unknown names. Both locals are checked only after endObject, so key order in
 * the input does not matter. toJson emits "settings" then "matching_data".
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitSetSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitSetSettingsRequest>() {
    /**
     * Index positions here drive the when branches below: 0 is "settings", 1 is "matching_data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("settings", "matching_data")

    private val settingsAdapter: JsonAdapter<CreditLimitSettings> =
        moshi.adapter(CreditLimitSettings::class.java, emptySet(), "settings")

    private val matchingDataAdapter: JsonAdapter<CreditLimitSplitMatchingData> =
        moshi.adapter(CreditLimitSplitMatchingData::class.java, emptySet(), "matchingData")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CreditLimitSetSettingsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditLimitSetSettingsRequest {
        reader.beginObject()
        var settings: CreditLimitSettings? = null
        var matchingData: CreditLimitSplitMatchingData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                // Error messages name both the Kotlin property, matchingData, and the JSON key,
                // matching_data, because the two differ.
                1 -> matchingData = matchingDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchingData", "matching_data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched selectName leaves the name unconsumed, so skipName must run
                    // before skipValue or the reader would be positioned on the name, not its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreditLimitSetSettingsRequest(
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
            matchingData = matchingData ?: throw Util.missingProperty("matchingData", "matching_data", reader)
        )
    }

    /**
     * A null value is rejected outright; callers needing nullable output must use the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: CreditLimitSetSettingsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        settingsAdapter.toJson(writer, value_.settings)
        writer.name("matching_data")
        matchingDataAdapter.toJson(writer, value_.matchingData)
        writer.endObject()
    }
}
