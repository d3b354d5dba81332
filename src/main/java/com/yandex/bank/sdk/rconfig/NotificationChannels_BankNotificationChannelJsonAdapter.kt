/*
 * Converts NotificationChannels.BankNotificationChannel to and from a JSON object with id, name,
 * description and priority keys. fromJson collects each key into a nullable local and uses a bit
 * mask to record whether description, the only defaulted parameter, was present. If it was,
 * fromJson calls the constructor directly; if not, it reflectively calls the Kotlin defaults
 * constructor so that the class's own default applies. That reflected constructor is cached in
 * constructorRef across calls. toJson writes all four keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.utils.text.Text
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier"
)
internal class NotificationChannels_BankNotificationChannelJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationChannels.BankNotificationChannel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "priority")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(),
            "name")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, because description is the
     * only field allowed to be JSON null.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val priorityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "priority")

    @Volatile private var constructorRef:
            Constructor<NotificationChannels.BankNotificationChannel>? = null

    override fun fromJson(reader: JsonReader): NotificationChannels.BankNotificationChannel {
        var id: String? = null
        var name: Text? = null
        var description: String? = null
        var priority: Int? = null
        // Bit i set means constructor parameter i takes its default. Starting at -1 sets every
        // bit, and only bit 2 (description) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> name = textAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)

                2 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Clearing bit 2 gives 0xfffffffb. An explicit JSON null also clears it, so a
                    // null from the payload takes the direct-constructor path.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> priority = priorityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("priority", "priority", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only id, name and priority never clears bit 2, so mask0 stays -1
        // and the else branch runs. With a description key, mask0 equals 0xfffffffb and the plain
        // constructor is used.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationChannels.BankNotificationChannel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                priority = priority ?: throw Util.missingProperty("priority", "priority", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationChannels.BankNotificationChannel> =
                    this.constructorRef ?:
                    NotificationChannels.BankNotificationChannel::class.java.getDeclaredConstructor(
                        String::class.java, Text::class.java, String::class.java, Int::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required fields are still checked before the call. mask0 tells the defaults
            // constructor to substitute description's default, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                priority ?: throw Util.missingProperty("priority", "priority", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationChannels.BankNotificationChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        textAdapter.toJson(writer, value_.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("priority")
        priorityAdapter.toJson(writer, value_.priority)
        writer.endObject()
    }

    /**
     * 66 = 21 for the prefix, 44 for the nested class name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("NotificationChannels.BankNotificationChannel")
                .append(')')
    }
}
