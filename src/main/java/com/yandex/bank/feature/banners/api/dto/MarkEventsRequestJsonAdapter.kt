/*
 * Moshi adapter for MarkEventsRequest that maps its three JSON names through one delegate adapter
 * per field. Reading takes fields in any order, skips unknown names and requires mark_type at the
 * end. Writing emits all three names in a fixed order.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class MarkEventsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkEventsRequest>() {

    /**
     * This order fixes the selectName indices: 0 is event_ids, 1 is event_type and 2 is mark_type.
     * Reordering it without changing the when branches mixes the fields up.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_ids", "event_type", "mark_type")

    private val idsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "ids"
    )

    private val typeAdapter: JsonAdapter<WidgetType?> = moshi.adapter(
        WidgetType::class.java,
        emptySet(), "type"
    )

    private val markAdapter: JsonAdapter<MarkType> = moshi.adapter<MarkType>(
        MarkType::class.java,
        emptySet(), "mark"
    )


    override fun fromJson(reader: JsonReader): MarkEventsRequest {
        var ids: List<String>? = null
        var type: WidgetType? = null
        var mark: MarkType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ids = idsAdapter.fromJson(reader)
                1 -> type = typeAdapter.fromJson(reader)
                // An explicit JSON null for mark_type fails at once, while null ids or type are
                // kept.
                2 -> mark = markAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mark", "mark_type", reader)
                // unknown member
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // If mark_type never appeared, mark is still null here and construction throws, so
        // {"event_ids":["a"]} alone fails.
        return MarkEventsRequest(
            ids = ids,
            type = type,
            mark = mark ?: throw Util.missingProperty("mark", "mark_type", reader)
        )
    }

    /**
     * A null request throws instead of being written; nullable ids and type are still handed to
     * their adapters.
     */
    override fun toJson(writer: JsonWriter, value_: MarkEventsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_ids")
        idsAdapter.toJson(writer, value_.ids)
        writer.name("event_type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("mark_type")
        markAdapter.toJson(writer, value_.mark)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact text length: 21 for "GeneratedJsonAdapter(", 17 for
        // "MarkEventsRequest" and 1 for the closing bracket.
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(")
            .append("MarkEventsRequest")
            .append(')')
            .toString()
    }
}
