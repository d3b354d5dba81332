/*
 * Converts UpdateAutoTopupRequestV2 to and from a JSON object with the keys autotopup_id, status
 * and params. fromJson reads keys in any order, routes each value by its options index to the
 * matching nested adapter, skips unknown keys, and then checks that all three fields were found.
 * toJson writes the three keys in a fixed order. The status and params adapters come from the
 * Moshi instance, so their JSON forms depend on how it is configured.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateAutoTopupRequestV2JsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateAutoTopupRequestV2>() {
    /**
     * The list order fixes the indices returned by selectName: autotopup_id is 0, status is 1,
     * params is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autotopup_id", "status",
            "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "autoTopupId")

    /**
     * Status conversion is delegated to whatever adapter the Moshi instance provides for
     * AutoTopupStatus.
     */
    private val statusAdapter: JsonAdapter<AutoTopupStatus> =
            moshi.adapter(AutoTopupStatus::class.java, emptySet(), "status")

    private val paramsAdapter: JsonAdapter<AutoTopupParamsDto> =
            moshi.adapter(AutoTopupParamsDto::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): UpdateAutoTopupRequestV2 {
        var autoTopupId: String? = null
        var status: AutoTopupStatus? = null
        var params: AutoTopupParamsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the nested adapter, such as an explicit JSON null, throws with both
                // the Kotlin property name and the JSON name.
                0 -> autoTopupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoTopupId", "autotopup_id",
                    reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their full values, so extra fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in field order, so input with only params reports autotopup_id
        // as the missing property first.
        return UpdateAutoTopupRequestV2(
                autoTopupId = autoTopupId ?: throw Util.missingProperty("autoTopupId", "autotopup_id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateAutoTopupRequestV2?) {
        // Null values are not written here; nullable use needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order: autotopup_id, then status, then params.
        writer.beginObject()
        writer.name("autotopup_id")
        stringAdapter.toJson(writer, value.autoTopupId)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateAutoTopupRequestV2").append(')')
    }
}
