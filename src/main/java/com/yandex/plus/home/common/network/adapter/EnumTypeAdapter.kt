/*
 * Reads and writes enum constants for Gson by their @SerializedName value. The Factory gives Gson
 * an adapter for any enum type. Each adapter scans the enum's constant fields once, at
 * construction, and fills lookup maps that read and write then use without further reflection.
 * Reading tries the serialized name or its alternates, then toString, then the @Default constant,
 * and reports misses to the optional listener.
 */
package com.yandex.plus.home.common.network.adapter

import annotations.Default
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.security.AccessController
import java.security.PrivilegedAction

/**
 * An improved type adapter for enum with fallback to default value in case of unexpected enum value
 * and support for null value (as is).
 *
 * To specify which constant is used by default, mark it with @Default annotation
 */
public class EnumTypeAdapter<T : Enum<T>>(
    public val classOfT: Class<in T>,
    private val unexpectedValueListener: UnexpectedValueListener?
) : TypeAdapter<T>() {

    private var defaultConstant: T? = null
    /**
     * Serialized names and alternates map to constants; a later constant overwrites an earlier one
     * that shares a key.
     */
    private val nameToConstant: MutableMap<String, T> = LinkedHashMap()
    private val toStringToConstant: MutableMap<String, T> = LinkedHashMap()
    private val constantToName: MutableMap<T, String> = LinkedHashMap()

    /**
     * Called only when a string matches neither a serialized name nor a toString value;
     * fallbackValue is the default constant's name, or null when there is no default.
     */
    public fun interface UnexpectedValueListener {
        public fun onUnexpectedValue(type: Class<*>, value: String, fallbackValue: String?)
    }

    init {
        try {
            // The constant fields are made accessible first so that field[null] can read each
            // static value.
            val fields = AccessController.doPrivileged(PrivilegedAction { getEnumConstantFields(this) })
            for (field in fields) {
                @Suppress("UNCHECKED_CAST")
                val constant = field[null] as T
                var name = constant.name
                val annotation: SerializedName? = field.getAnnotation(SerializedName::class.java)
                if (field.getAnnotation(Default::class.java) != null) {
                    defaultConstant = constant
                }
                if (annotation != null) {
                    name = annotation.value
                    for (alternate in annotation.alternate) {
                        nameToConstant[alternate] = constant
                    }
                }
                // Example: for WalletState.NORMAL the name becomes "normal" and is stored in both
                // directions, while toString stays "NORMAL".
                nameToConstant[name] = constant
                toStringToConstant[constant.toString()] = constant
                constantToName[constant] = name
            }
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): T? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        val key = input.nextString()
        var value = nameToConstant[key]
        if (value == null) {
            // With the default toString, "NORMAL" misses the name map but matches here and yields
            // NORMAL.
            value = toStringToConstant[key]
            if (value == null) {
                value = defaultConstant
                unexpectedValueListener?.onUnexpectedValue(classOfT, key, value?.name)
            }
        }
        return value
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: T?) {
        // Writes the serialized name, so anything written reads back through nameToConstant.
        out.value(if (value == null) null else constantToName[value])
    }

    public class Factory(
        private val unexpectedValueListener: UnexpectedValueListener? = null
    ) : TypeAdapterFactory {

        override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
            var rawType: Class<*> = type.rawType
            // Returning null lets Gson fall through to other factories for non-enum types and for
            // bare Enum.
            if (!Enum::class.java.isAssignableFrom(rawType) || rawType == Enum::class.java) {
                return null
            }
            // A constant with its own body has an anonymous subclass as its class, so the
            // declaring enum is that class's superclass.
            if (!rawType.isEnum) {
                rawType = rawType.superclass
            }
            @Suppress("UNCHECKED_CAST")
            return EnumTypeAdapter(rawType as Class<Nothing>, unexpectedValueListener) as TypeAdapter<T>
        }
    }

    private fun getEnumConstantFields(adapter: EnumTypeAdapter<*>): Array<Field> {
        val fields = adapter.classOfT.declaredFields
        val constants = ArrayList<Field>(fields.size)
        for (field in fields) {
            if (field.isEnumConstant) {
                constants.add(field)
            }
        }
        return constants.toTypedArray<Field>().apply {
            AccessibleObject.setAccessible(this, true)
        }
    }
}
