/*
 * Converts BannerListRequest to and from JSON with Moshi, mapping the keys cursor, limit and
 * event_type onto the three constructor parameters. While reading, a bit mask records which keys
 * appeared, so that absent ones get their Kotlin defaults through a reflective call to the
 * defaults constructor. Writing always emits all three keys, and unknown keys are skipped when
 * reading.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.banners.api.dto.WidgetType
import java.lang.reflect.Constructor

class BannerListRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerListRequest>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is cursor, 1 is limit and 2 is
     * event_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "limit",
            "event_type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cursor")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "pageSize")

    private val widgetTypeAdapter: JsonAdapter<WidgetType?> = moshi.adapter(WidgetType::class.java,
            emptySet(), "type")

    /**
     * Looked up on first need and reused afterwards; volatile so other threads see it, though
     * concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BannerListRequest>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BannerListRequest").append(')') }

    override fun fromJson(reader: JsonReader): BannerListRequest {
        var cursor: String? = null
        var pageSize: Int? = null
        var type: WidgetType? = null
        // All bits start set, and bit 0, 1 or 2 is cleared when cursor, limit or event_type is
        // read. An explicit JSON null still clears its bit, so that field stays null instead of
        // taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cursor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pageSize = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = widgetTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys were present, only the low three bits are cleared, and the plain
        // constructor takes the parsed values.
        if (mask0 == 0xfffffff8.toInt()) {
            return BannerListRequest(
                cursor = cursor,
                pageSize = pageSize,
                type = type
            )
        } else {
            // Set bits mark the parameters to default. For input holding only cursor, mask0 is
            // 0xfffffffe, so limit becomes null and event_type becomes MAIN_SCREEN_PROMO.
            val localConstructor: Constructor<BannerListRequest> = this.constructorRef ?:
                    BannerListRequest::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, WidgetType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                cursor,
                pageSize,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerListRequest?) {
        // Null values are rejected; callers that need them wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        stringAdapter.toJson(writer, value.cursor)
        writer.name("limit")
        integerAdapter.toJson(writer, value.pageSize)
        writer.name("event_type")
        widgetTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
