/*
 * Converts RegistrationApplicationStatusResponseV2 between JSON and object form for Moshi, using
 * nested adapters that Moshi builds once in the constructor. fromJson walks the object key by key
 * against a fixed option table, keeps each value in a local, and builds the object only after
 * endObject. toJson writes the same six keys in a fixed order. Only status and buttons are
 * required; the other four may be null or missing.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class RegistrationApplicationStatusResponseV2JsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationApplicationStatusResponseV2>() {

    /**
     * The order of these names sets the indices that selectName returns and that the when branches
     * in fromJson test, so adding or moving a name means renumbering those branches.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("status","title","description","image","action","buttons")
    private val statusAdapter : JsonAdapter<RegistrationApplicationStatusResponseV2.Status> =
        moshi.adapter(RegistrationApplicationStatusResponseV2.Status::class.java, emptySet(),"status")
    /**
     * One String adapter serves title, description and action.
     */
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"title")
    private val themesStringAdapter : JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java,String::class.java),emptySet(),"image")
    private val buttonsListAdapter : JsonAdapter<List<RegistrationApplicationButtons>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,RegistrationApplicationButtons::class.java), emptySet(),"buttons")
    public override fun fromJson(reader : JsonReader) : RegistrationApplicationStatusResponseV2 {
        var status : RegistrationApplicationStatusResponseV2.Status? = null
        var title : String? = null
        var description : String? = null
        var image : Themes<String>? = null
        var action : String? = null
        var buttons : List<RegistrationApplicationButtons>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its whole value must be skipped; for {"status":...,"extra":{...}} the
                    // extra object is passed over and parsing goes on.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for status fails here at once, and a repeated key overwrites the
                // earlier value.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status","status",reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> image = themesStringAdapter.fromJson(reader)
                4 -> action = stringAdapter.fromJson(reader)
                5 -> buttons = buttonsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons","buttons",reader)
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, so a missing status or buttons
        // raises a missing-property error, not a null error.
        return RegistrationApplicationStatusResponseV2(status ?: throw Util.missingProperty("status","status",
            reader),title, description, image, action, buttons ?: throw Util.missingProperty("buttons",
            "buttons",reader))
    }

    public override fun toJson(writer : JsonWriter,value : RegistrationApplicationStatusResponseV2?) {
        if (value == null) {
            // Null input is rejected, so callers that need nulls must use a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer,value.status)
        writer.name("title")
        stringAdapter.toJson(writer,value.title)
        writer.name("description")
        stringAdapter.toJson(writer,value.description)
        writer.name("image")
        themesStringAdapter.toJson(writer,value.image)
        writer.name("action")
        stringAdapter.toJson(writer,value.action)
        writer.name("buttons")
        buttonsListAdapter.toJson(writer,value.buttons)
        writer.endObject()
    }

    /**
     * The capacity of 61 is the exact length: 21 prefix characters, 39 for the class name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(")
        append("RegistrationApplicationStatusResponseV2")
        append(')')
    }
}
