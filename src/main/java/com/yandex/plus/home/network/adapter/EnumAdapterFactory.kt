/*
 * A Gson factory that reads and writes an enum through its `gsonValue` string instead of its
 * constant name. It applies only to enums that directly implement `GsonEnumValueProvider`. It
 * returns null for every other type, so Gson moves on to its next factory. When reading, a string
 * that matches no constant yields null rather than an error.
 */
package com.yandex.plus.home.network.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class EnumAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // `interfaces` lists only directly declared interfaces, so an enum that inherits the
        // interface indirectly is not handled here.
        if (!rawType.isEnum || !rawType.interfaces.contains(GsonEnumValueProvider::class.java)) {
            return null
        }
        val constants = rawType.enumConstants as Array<GsonEnumValueProvider>
        return object : TypeAdapter<Any>() {
            override fun write(out: JsonWriter, value: Any?) {
                out.value((value as? GsonEnumValueProvider)?.gsonValue)
            }

            override fun read(reader: JsonReader): Any? {
                return if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    null
                } else {
                    val json = reader.nextString()
                    // A linear scan over the constants. An unknown value maps to null, and if two
                    // constants share a `gsonValue` the first one wins.
                    constants.firstOrNull { it.gsonValue == json }
                }
            }
        } as TypeAdapter<T>
    }
}
