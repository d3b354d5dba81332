/*
 * Converts BankShortcut to and from JSON, mapping the snake_case members to four required strings
 * and the optional iconId. Because iconId has a default value, fromJson tracks whether icon_id
 * appeared. When it did, the normal constructor is called. Otherwise the object is built through
 * Kotlin's synthetic default-argument constructor, which is found by reflection and cached in a
 * field. toJson writes all five members, including icon_id.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<BankShortcut>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "long_label", "action",
            "icon_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Integer type to match the nullable iconId property.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "iconId")

    /**
     * Volatile so that a constructor stored by one thread is seen by others. Two threads may both
     * look it up, and either result serves.
     */
    @Volatile
    private var cachedConstructor: Constructor<BankShortcut>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BankShortcut").append(')')
    }

    override fun fromJson(reader: JsonReader): BankShortcut {
        var id: String? = null
        var label: String? = null
        var longLabel: String? = null
        var action: String? = null
        var iconId: Int? = null
        // A set bit tells the synthetic constructor to use that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> 
                        id = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("id", "id", reader)
                1 -> 
                        label = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("label", "label", reader)
                2 -> 
                        longLabel = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("longLabel", "long_label", reader)
                3 -> 
                        action = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("action", "action", reader)
                4 -> {
                    iconId = integerAdapter.fromJson(reader)
                    // Clears bit 4, the position of iconId among the constructor parameters, so
                    // that the value read here, even null, is used instead of the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with icon_id present, mask0 is -1 and 0xffffffef, which equals 0xffffffef, so
        // the plain constructor is used. Without icon_id, mask0 stays -1 and the reflective path
        // below applies.
        if (mask0 == 0xffffffef.toInt()) {
            return BankShortcut(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                longLabel = longLabel ?: throw Util.missingProperty("longLabel", "long_label", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                iconId = iconId
            )
        }
        val localConstructor: Constructor<BankShortcut>? = this.cachedConstructor
        val constructor: Constructor<BankShortcut> = if (localConstructor == null) {
            // The parameter list matches the synthetic constructor's signature: the four strings,
            // the boxed iconId, the int mask and the marker type.
            val constructor_0 =
                    BankShortcut::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.cachedConstructor = constructor_0
            constructor_0
        } else {
            localConstructor
        }
        // Required members are still checked here. Passing the mask with bit 4 set makes the
        // constructor substitute iconId's default, and the trailing null fills the marker slot.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            label ?: throw Util.missingProperty("label", "label", reader),
            longLabel ?: throw Util.missingProperty("longLabel", "long_label", reader),
            action ?: throw Util.missingProperty("action", "action", reader),
            iconId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankShortcut?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.name("long_label")
        this.stringAdapter.toJson(writer, value_.longLabel)
        writer.name("action")
        this.stringAdapter.toJson(writer, value_.action)
        writer.name("icon_id")
        this.integerAdapter.toJson(writer, value_.iconId)
        writer.endObject()
    }
}
