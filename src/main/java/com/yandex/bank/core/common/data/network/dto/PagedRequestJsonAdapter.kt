/*
 * Converts PagedRequest to and from JSON with Moshi, mapping pageSize to page_size. fromJson
 * requires page_size and accepts cursor as a string or a null. The mask records only whether the
 * cursor key was present, which chooses between the primary constructor and the cached
 * default-arguments constructor. In both cases a missing cursor ends up null.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagedRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagedRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("page_size", "cursor")

    /**
     * Uses the primitive int adapter; fromJson rejects a JSON null for page_size with an
     * unexpected-null error.
     */
    private val pageSizeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "pageSize",
    )

    private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cursor",
    )

    @Volatile
    private var cachedConstructor: Constructor<PagedRequest>? = null

    override fun fromJson(reader: JsonReader): PagedRequest {
        reader.beginObject()
        var pageSize: Int? = null
        var cursor: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask1: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageSize = pageSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageSize",
                        "page_size",
                        reader,
                    )
                }
                1 -> {
                    // The result is stored without a null check, so an explicit JSON null is
                    // accepted and still counts as a present key.
                    cursor = cursorAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"page_size": 20, "cursor": null} clears bit 1 and takes this branch with
        // cursor null, while {"page_size": 20} keeps mask1 at -1 and goes to the else branch.
        if (mask1 == 0xFFFFFFFD.toInt()) {
            return PagedRequest(
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
                cursor = cursor
            )
        } else {
            // The parameter types int, String, mask int and marker match PagedRequest's
            // default-arguments constructor, and the constructor found is kept in
            // cachedConstructor.
            val localConstructor: Constructor<PagedRequest> =
                this.cachedConstructor ?:
                PagedRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return localConstructor.newInstance(
                pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
                cursor,
                mask1,
                null,
            )
        }
    }

    /**
     * Throws on a null value; otherwise writes page_size and then cursor, handing a null cursor to
     * cursorAdapter.
     */
    override fun toJson(writer: JsonWriter, value: PagedRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page_size")
        pageSizeAdapter.toJson(writer, value.pageSize)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }

    /**
     * 34 = 21 for the prefix + 12 for PagedRequest + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PagedRequest").append(')')
    }
}
