/*
 * Reads and writes GetEventsResponse, whose four list properties are all optional. fromJson fills
 * one local per recognised key, skips any other key, and passes the four locals straight to the
 * constructor. As a result, an absent key and an explicit null both end up as a null property. No
 * key is required and no missing-data error is raised here; errors come from the element adapters
 * or from the reader itself.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.banners.api.dto.Banner
import com.yandex.bank.feature.banners.api.dto.BannersCarousel
import com.yandex.bank.feature.banners.api.dto.Notification

class GetEventsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetEventsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications", "banners",
            "layout", "banners_carousels")

    /**
     * Requested with a SkipFailingElements instance as qualifier, so Moshi resolves whichever
     * adapter is registered for that annotation instead of the plain list adapter. The same holds
     * for banners and carousels, but not for layout.
     */
    private val nullableListOfNotificationAdapter: JsonAdapter<List<Notification>?> =
            moshi.adapter<List<Notification>?>(Types.newParameterizedType(MutableList::class.java,
            Notification::class.java), setOf(SkipFailingElements()),
            "notifications")

    private val nullableListOfBannerAdapter: JsonAdapter<List<Banner>?> =
            moshi.adapter<List<Banner>?>(Types.newParameterizedType(MutableList::class.java,
            Banner::class.java), setOf(SkipFailingElements()), "banners")

    /**
     * layout has no qualifier, so it uses Moshi's standard list handling.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet<Annotation>(), "layout")

    private val nullableListOfBannersCarouselAdapter: JsonAdapter<List<BannersCarousel>?> =
            moshi.adapter<List<BannersCarousel>?>(Types.newParameterizedType(MutableList::class.java,
            BannersCarousel::class.java), setOf(SkipFailingElements()),
            "bannersCarousels")

    override fun fromJson(reader: JsonReader): GetEventsResponse {
        var listOfNotificationNullable: List<Notification>? = null
        var listOfBannerNullable: List<Banner>? = null
        var listOfStringNullable: List<String>? = null
        var listOfBannersCarouselNullable: List<BannersCarousel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options; a repeated key replaces the earlier list.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check: a JSON null is kept as a null list, matching the
                // nullable property.
                0 -> listOfNotificationNullable =
                        this.nullableListOfNotificationAdapter.fromJson(reader)
                1 -> listOfBannerNullable = this.nullableListOfBannerAdapter.fromJson(reader)
                2 -> listOfStringNullable = this.nullableListOfStringAdapter.fromJson(reader)
                3 -> listOfBannersCarouselNullable =
                        this.nullableListOfBannersCarouselAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GetEventsResponse(
                listOfNotificationNullable,
                listOfBannerNullable,
                listOfStringNullable,
                listOfBannersCarouselNullable
                )
    }

    /**
     * A null response throws rather than writing null. Each list, null or not, is passed to its
     * own adapter under its key, so writing uses the same adapters as parsing.
     */
    override fun toJson(writer: JsonWriter, value: GetEventsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("notifications")
            this.nullableListOfNotificationAdapter.toJson(writer, value.notifications)
            writer.name("banners")
            this.nullableListOfBannerAdapter.toJson(writer, value.banners)
            writer.name("layout")
            this.nullableListOfStringAdapter.toJson(writer, value.layout)
            writer.name("banners_carousels")
            this.nullableListOfBannersCarouselAdapter.toJson(writer, value.bannersCarousels)
            writer.endObject()
        }
    }

    /**
     * Returns a label naming the target type, used when the adapter is printed.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("GetEventsResponse").append(')')
        }
    }
}
