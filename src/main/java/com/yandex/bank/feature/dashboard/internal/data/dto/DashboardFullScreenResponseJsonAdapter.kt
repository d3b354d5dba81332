/*
 * Moshi adapter that turns a JSON object with keys layout_id, event_id, url and name into
 * DashboardFullScreenResponse and back. Reading walks the object once and records in a bit mask
 * whether layout_id was seen. It then builds the result with the plain constructor, or with a
 * cached reflective constructor that also takes the mask. event_id and url must be present and
 * non-null, while layout_id and name accept null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DashboardFullScreenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardFullScreenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "layout_id",
        "event_id",
        "url",
        "name"
    )

    /**
     * Shared by layout_id and name, both of which may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(), "layoutId"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "eventId"
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DashboardFullScreenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardFullScreenResponse {
        var layoutId: String? = null
        var eventId: String? = null
        var url: String? = null
        var name: String? = null
        // Bit 0 stays set while layout_id is absent, so -1 means no parameter with a default has
        // been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    layoutId = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks layoutId as supplied, even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A present but null event_id fails here, while an absent one fails only when the
                // object is built.
                1 -> eventId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventId",
                    "event_id",
                    reader
                )
                2 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )
                3 -> name = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so this holds exactly when layout_id appeared.
        // {"event_id":"e","url":"u"} leaves mask0 at -1 and takes the reflective path, while
        // {"layout_id":null,"event_id":"e","url":"u"} gives 0xFFFFFFFE and passes null directly.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DashboardFullScreenResponse(
                layoutId = layoutId,
                eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                name = name
            )
        }

        // The synthetic constructor takes the four fields, the int mask and a marker; it is looked
        // up on first use and kept in constructorRef.
        val localConstructor = this.constructorRef ?: DashboardFullScreenResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it}
        // With bit 0 still set, the constructor ignores the null passed for layoutId and uses its
        // declared default.
        return localConstructor.newInstance(
            layoutId,
            eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            name,
            mask0,
            null
        )
    }

    /**
     * A null model throws instead of producing JSON null. Null fields go to the nullable adapter,
     * and the writer's serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: DashboardFullScreenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout_id")
        this.nullableStringAdapter.toJson(writer, value_.layoutId)
        writer.name("event_id")
        this.stringAdapter.toJson(writer, value_.eventId)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<DashboardFullScreenResponse>? = null
}
