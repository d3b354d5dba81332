/*
 * Converts one tab bar item between a JSON object with the keys id, title, image_id and deeplink
 * and a BankMobileTabBarConfig.TabBarItem. fromJson collects each known key into a local, skips
 * unknown keys, and builds the item only after the object closes, so missing required keys are
 * reported at that point. A bit mask records whether deeplink appeared. If it did, the plain
 * constructor runs; if not, a synthetic constructor found by reflection and cached in a volatile
 * field lets the item's own default apply. toJson writes all four keys back in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.utils.text.Text
import java.lang.reflect.Constructor

public class BankMobileTabBarConfig_TabBarItemJsonAdapter(moshi: Moshi) : JsonAdapter<BankMobileTabBarConfig.TabBarItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image_id", "deeplink")

    /**
     * Shared by id and image_id; its non-null type makes JSON null for either key an error, unlike
     * deeplinkAdapter, whose nullable type lets deeplink be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

    private val deeplinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    /**
     * Filled on the first use of the synthetic constructor; a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<BankMobileTabBarConfig.TabBarItem>? = null

    public override fun fromJson(reader: JsonReader): BankMobileTabBarConfig.TabBarItem {
        // All bits set means every defaultable parameter takes its default; bit 3 (value 8) stands
        // for deeplink, the fourth constructor parameter.
        var mask = -1
        var id: String? = null
        var title: Text? = null
        var imageId: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId", "image_id", reader)
                }
                3 -> {
                    deeplink = deeplinkAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null replaces the
                    // default: mask becomes -9 and the direct constructor receives null.
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Without "deeplink" in the JSON, the synthetic constructor fills in its default value.
        return if (mask == 0xfffffff7.toInt()) {
            BankMobileTabBarConfig.TabBarItem(id ?: throw Util.missingProperty("id", "id", reader), title ?: throw Util.missingProperty("title", "title",
                    reader), imageId ?: throw Util.missingProperty("imageId", "image_id", reader), deeplink)
        } else {
            val localConstructor: Constructor<BankMobileTabBarConfig.TabBarItem> = this.constructorCache ?:
                    BankMobileTabBarConfig.TabBarItem::class.java.getDeclaredConstructor(String::class.java, Text::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorCache = it
                    }
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), title ?: throw Util.missingProperty("title", "title", reader),
                    imageId ?: throw Util.missingProperty("imageId", "image_id", reader), deeplink, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BankMobileTabBarConfig.TabBarItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("image_id")
        stringAdapter.toJson(writer, value_.imageId)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("BankMobileTabBarConfig.TabBarItem")
        append(')')
    }
}
