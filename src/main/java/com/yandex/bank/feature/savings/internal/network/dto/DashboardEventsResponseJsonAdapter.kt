/*
 * Reads and writes DashboardEventsResponse by hand over Moshi's streaming JsonReader and
 * JsonWriter. The constructor resolves one list adapter per field from the given Moshi instance,
 * three of them qualified with SkipFailingElements. fromJson and toJson then hand each field's
 * value to its matching adapter.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.banners.api.dto.Banner
import com.yandex.bank.feature.banners.api.dto.BannersCarousel
import com.yandex.bank.feature.banners.api.dto.Notification

internal class DashboardEventsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardEventsResponse>() {
    /**
     * Order matters here: selectName returns the position of the matched name in this list, so the
     * cases 0 to 3 in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notifications", "banners", "layout", "banners_carousels")

    /**
     * Passing the SkipFailingElements annotation makes Moshi look up the adapter registered for
     * that qualifier instead of the plain list adapter; the last argument names the field in error
     * messages.
     */
    private val notificationsAdapter: JsonAdapter<List<Notification>> =
            moshi.adapter<List<Notification>>(Types.newParameterizedType(List::class.java, Notification::class.java), setOf(SkipFailingElements()), "notifications")

    private val bannersAdapter: JsonAdapter<List<Banner>> =
            moshi.adapter<List<Banner>>(Types.newParameterizedType(List::class.java, Banner::class.java), setOf(SkipFailingElements()), "banners")

    private val layoutAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "layout")

    private val bannersCarouselsAdapter: JsonAdapter<List<BannersCarousel>> =
            moshi.adapter<List<BannersCarousel>>(Types.newParameterizedType(List::class.java, BannersCarousel::class.java), setOf(SkipFailingElements()), "bannersCarousels")

    override fun fromJson(reader: JsonReader): DashboardEventsResponse {
        // A key missing from the input leaves its variable null, and the response takes that null
        // as is.
        var notifications1: List<Notification>? = null
        var banners1: List<Banner>? = null
        var layout1: List<String>? = null
        var bannersCarousels1: List<BannersCarousel>? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // If the same key appears twice, the later value overwrites the earlier one.
                0 -> notifications1 = notificationsAdapter.fromJson(reader)
                1 -> banners1 = bannersAdapter.fromJson(reader)
                2 -> layout1 = layoutAdapter.fromJson(reader)
                3 -> bannersCarousels1 = bannersCarouselsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DashboardEventsResponse(
            notifications = notifications1,
            banners = banners1,
            layout = layout1,
            bannersCarousels = bannersCarousels1
        )
    }

    override fun toJson(writer: JsonWriter, value_: DashboardEventsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value is delegated; whether a null field shows up in the
        // output is left to the list adapter and the writer's settings.
        writer.beginObject()
        writer.name("notifications")
        notificationsAdapter.toJson(writer, value_.notifications)
        writer.name("banners")
        bannersAdapter.toJson(writer, value_.banners)
        writer.name("layout")
        layoutAdapter.toJson(writer, value_.layout)
        writer.name("banners_carousels")
        bannersCarouselsAdapter.toJson(writer, value_.bannersCarousels)
        writer.endObject()
    }

    /**
     * Used only as a label; the 45 given to buildString is just the starting capacity.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DashboardEventsResponse").append(')')
        }
}
