/*
 * Converts one JSON property object to a CarProperty and back through Moshi, using three shared
 * adapters: strings, primitive booleans and boxed Ints. fromJson matches each key by position in
 * options, skips unknown keys and keeps the last value of a repeated key. It builds the object
 * only at the end. Nullable fields carry a flag, so an explicit null overwrites the default while
 * an absent key keeps it. The booleans instead reject null and stay false when absent. toJson
 * writes all twelve keys under their JSON names, reversing the mapping used when reading.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarPropertyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarProperty>() {

    /**
     * Positions 0 to 11 here are the branch numbers in fromJson. "name" at 8 is the action key,
     * not the display name at 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "display_name",
        "public_icon",
        "is_important",
        "index",
        "show_during_session",
        "show_fullscreen",
        "action_progress_name",
        "action_name",
        "name",
        "action_style",
        "action_color",
        "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Boolean::class.java is the primitive boolean type. It is shared by is_important,
     * show_during_session and show_fullscreen, so none of them accepts null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "important"
    )

    /**
     * The boxed Int type means a JSON null index still reaches id as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): CarProperty {
        reader.beginObject()
        var displayName: String? = null
        var publicIcon: String? = null
        // The booleans have no Set flag: a non-null local already means the key was read, and null
        // means it was absent.
        var important: Boolean? = null
        var index: Int? = null
        var showDuringSession: Boolean? = null
        var showFullscreen: Boolean? = null
        var actionProgressName: String? = null
        var actionName: String? = null
        var name: String? = null
        var actionStyle: String? = null
        var actionColor: String? = null
        var description: String? = null
        var displayNameSet = false
        var publicIconSet = false
        var indexSet = false
        var actionProgressNameSet = false
        var actionNameSet = false
        var nameSet = false
        var actionStyleSet = false
        var actionColorSet = false
        var descriptionSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    displayNameSet = true
                }
                1 -> {
                    publicIcon = stringAdapter.fromJson(reader)
                    publicIconSet = true
                }
                2 -> {
                    important = booleanAdapter.fromJson(reader)
                    // A JSON null for a boolean key fails the whole read. The error reports the
                    // Kotlin name and the JSON key, here important and is_important.
                    if (important == null) {
                        throw Util.unexpectedNull("important", "is_important", reader)
                    }
                }
                3 -> {
                    index = integerAdapter.fromJson(reader)
                    indexSet = true
                }
                4 -> {
                    showDuringSession = booleanAdapter.fromJson(reader)
                    if (showDuringSession == null) {
                        throw Util.unexpectedNull("showDuringSession", "show_during_session", reader)
                    }
                }
                5 -> {
                    showFullscreen = booleanAdapter.fromJson(reader)
                    if (showFullscreen == null) {
                        throw Util.unexpectedNull("showFullscreen", "show_fullscreen", reader)
                    }
                }
                6 -> {
                    actionProgressName = stringAdapter.fromJson(reader)
                    actionProgressNameSet = true
                }
                7 -> {
                    actionName = stringAdapter.fromJson(reader)
                    actionNameSet = true
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    nameSet = true
                }
                9 -> {
                    actionStyle = stringAdapter.fromJson(reader)
                    actionStyleSet = true
                }
                10 -> {
                    // Stored as the raw string. CarProperty turns it into a color value only when
                    // actionColor is read.
                    actionColor = stringAdapter.fromJson(reader)
                    actionColorSet = true
                }
                11 -> {
                    description = stringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarProperty().apply {
            // Locals follow JSON keys and properties follow Kotlin names. displayName goes to
            // name, and the local name (JSON "name") goes to action further down.
            if (displayNameSet) this.name = displayName
            if (publicIconSet) this.icon = publicIcon
            // With {"is_important": true}, important becomes true; with {}, it stays false from
            // CarProperty().
            this.important = important ?: this.important
            if (indexSet) this.id = index
            this.showDuringSession = showDuringSession ?: this.showDuringSession
            this.showFullscreen = showFullscreen ?: this.showFullscreen
            if (actionProgressNameSet) this.progressName = actionProgressName
            if (actionNameSet) this.actionName = actionName
            if (nameSet) this.action = name
            if (actionStyleSet) this.style = actionStyle
            if (actionColorSet) this.action_color = actionColor
            if (descriptionSet) this.description = description
        }
    }

    /**
     * A null CarProperty throws, so wrap with nullSafe() to allow it. Every key is written, even
     * when its field is null or false.
     */
    override fun toJson(writer: JsonWriter, value_: CarProperty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("public_icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("is_important")
        booleanAdapter.toJson(writer, value_.important)
        writer.name("index")
        integerAdapter.toJson(writer, value_.id)
        writer.name("show_during_session")
        booleanAdapter.toJson(writer, value_.showDuringSession)
        writer.name("show_fullscreen")
        booleanAdapter.toJson(writer, value_.showFullscreen)
        writer.name("action_progress_name")
        stringAdapter.toJson(writer, value_.progressName)
        writer.name("action_name")
        stringAdapter.toJson(writer, value_.actionName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.action)
        writer.name("action_style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("action_color")
        stringAdapter.toJson(writer, value_.action_color)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 = 21 for "GeneratedJsonAdapter(" + 11 for "CarProperty" + 1 for ")".
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("CarProperty").append(')')
        }
    }
}
