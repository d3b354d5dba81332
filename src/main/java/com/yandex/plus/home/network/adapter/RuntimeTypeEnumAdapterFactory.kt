/*
 * Gives Gson polymorphic deserialization for classes annotated `@BaseGsonModel` or
 * `@ParentGsonModel`. An enum field marked `@BaseGsonModelTypeField` implements
 * `RuntimeTypeResolver`, and its `type` names the concrete class to build. A base model resolves
 * its own type field and reads the object as that class. A parent model resolves the field, pushes
 * the resolver onto a per-thread stack, and lets Gson's next adapter read its body. Nested fields
 * whose model sets `typeFieldInParent` then take their class from the top of that stack. Each
 * adapter buffers the whole object as a `JsonObject` first, so the type field may appear anywhere
 * in it.
 */
package com.yandex.plus.home.network.adapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.yandex.plus.home.network.annotations.BaseGsonModelTypeField

import java.util.Stack

import logging.PlusLogTag
import logging.PlusLogger

import modelannotations.BaseGsonModel
import modelannotations.NonNullSerializedName
import modelannotations.ParentGsonModel

internal class RuntimeTypeEnumAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // `@BaseGsonModel` is checked before `@ParentGsonModel`. Types with neither annotation
        // return null and are left to the other factories.
        val baseClass = type.rawType.getAnnotation(BaseGsonModel::class.java)
            ?: type.rawType.getAnnotation(ParentGsonModel::class.java)
            ?: return null

        // A child model has no type field of its own. Its class comes from the enclosing parent's
        // resolver. A `defaultClass` of `Any` means no default.
        if  (baseClass is BaseGsonModel && baseClass.typeFieldInParent) {
            return childAdapter(gson, baseClass.defaultClass.takeIf { it != Any::class }?.java)
        }

        // `declaredFields` covers only this class's own fields, so a type field declared in a
        // superclass is not found.
        val typeField = type.rawType.declaredFields.find { f ->
            f.isAnnotationPresent(BaseGsonModelTypeField::class.java)
        }

        if (typeField == null) {
            PlusLogger.logError(PlusLogTag.SDK, "Class marked @BaseGsonModel should contains field marked @BaseGsonModelTypeField")
            return null
        }

        // `@NonNullSerializedName` takes precedence over `@SerializedName` for the JSON key.
        val fieldName = typeField.getAnnotation(NonNullSerializedName::class.java)?.value
            ?: typeField.getAnnotation(SerializedName::class.java)?.value

        if (fieldName == null) {
            PlusLogger.logError(PlusLogTag.SDK, "Field marked @BaseGsonModelTypeField should also marked @SerializedName or @NonNullSerializedName")
            return null
        }

        if (!typeField.type.isEnum) {
            PlusLogger.logError(PlusLogTag.SDK, "Field marked @BaseGsonModelTypeField should return enum")
            return null
        }

        if (!typeField.type.interfaces.contains(RuntimeTypeResolver::class.java)) {
            PlusLogger.logError(PlusLogTag.SDK, "typeEnum should implement RuntimeTypeResolver for ${type.rawType.simpleName}")
            return null
        }

        // The `isEnum` check above backs this cast.
        @Suppress("UNCHECKED_CAST")
        val typeEnum: Class<out Enum<*>> = typeField.type as Class<out Enum<*>>

        // At this point `baseClass` is either a `@BaseGsonModel` without `typeFieldInParent` or a
        // `@ParentGsonModel`. `getDelegateAdapter` skips this factory, so the parent body is read
        // by the next one and does not recurse back here.
        return when (baseClass) {
            is BaseGsonModel -> singleAdapter(
                gson = gson,
                typeEnum = typeEnum,
                fieldName = fieldName,
                defaultType = baseClass.defaultClass.takeIf { it != Any::class }?.java
            )
            else -> parentAdapter(
                gson = gson,
                typeEnum = typeEnum,
                fieldName = fieldName,
                referentialFactory = gson.getDelegateAdapter(this, type)
            )
        }
    }

    private fun <T> childAdapter(gson: Gson, defaultClass: Class<*>?): Adapter<T> {
        return object : Adapter<T>(gson) {
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue()
                    return null
                }
                // The whole object is consumed from the stream here, and the later parse works on
                // this tree.
                val jsonElement = gson.fromJson<JsonObject>(reader, JsonObject::class.java) ?: return null

                // A null resolver pushed by the parent, or no parent at all, falls back to defaultClass.
                val clazz = stack.lastOrNull()?.type ?: defaultClass ?: return null

                // Only `JsonParseException` is given the parent path. Other exceptions pass
                // through unchanged.
                try {
                    @Suppress("UNCHECKED_CAST")
                    return gson.fromJson(jsonElement, clazz as Class<T>)
                } catch (e: JsonParseException) {
                    throw addParentPath(e, reader)
                }
            }
        }
    }

    private fun <T> parentAdapter(
        gson: Gson,
        typeEnum: Class<out Enum<*>>,
        fieldName: String,
        referentialFactory: TypeAdapter<T>
    ): TypeAdapter<T> {
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                referentialFactory.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue()
                    return null
                }
                val jsonElement = gson.fromJson<JsonObject>(reader, JsonObject::class.java) ?: return null
                // Null when the type field is missing or its value maps to no enum constant. That
                // null is still pushed, so children fall back to their `defaultClass`.
                val resolver = resolveTypeResolver(gson, jsonElement, fieldName, typeEnum)

                // The resolver stays on the stack only while the parent body is read, so any child
                // adapter reached by `fromJsonTree` sees it as the top entry.
                stack.push(resolver)

                try {
                    return referentialFactory.fromJsonTree(jsonElement)
                } catch (e: JsonParseException) {
                    throw addParentPath(e, reader)
                } finally {
                    // Popping in `finally` keeps the stack balanced even when parsing throws.
                    // Otherwise a failed read would leave a resolver behind for the next object on
                    // this thread.
                    stack.pop()
                }
            }
        }
    }

    /**
     * For example, with `fieldName` "type", {"type":"x",...} is read as the class given by the
     * enum constant for "x". If that cannot be resolved, it uses `defaultType`, or returns null
     * when there is none.
     */
    private fun <T> singleAdapter(gson: Gson, typeEnum: Class<out Enum<*>>, fieldName: String, defaultType: Class<*>?) =
        object : Adapter<T>(gson) {
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue()
                    return null
                }
                val jsonElement = gson.fromJson<JsonObject>(reader, JsonObject::class.java) ?: return null

                val resolver = resolveTypeResolver(gson, jsonElement, fieldName, typeEnum)
                val clazz = resolver?.type ?: defaultType ?: return null

                try {
                    @Suppress("UNCHECKED_CAST")
                    return gson.fromJson(jsonElement, clazz as Class<T>)
                } catch (e: JsonParseException) {
                    throw addParentPath(e, reader)
                }
            }
        }

    private fun resolveTypeResolver(gson: Gson, source: JsonObject, fieldName: String, typeEnum: Class<out Enum<*>>): RuntimeTypeResolver<*>? {
        // A missing field gives null. A value Gson cannot map to a constant also ends up null
        // through the cast.
        val resolverSourceElement = source.get(fieldName) ?: return null

        return gson.fromJson(resolverSourceElement, typeEnum) as RuntimeTypeResolver<*>? ?: return null
    }

    private fun addParentPath(e: JsonParseException, reader: JsonReader): JsonParseException {
        // Adds where the failing object sits in the outer document, for example "... at parent
        // path $.items[2]".
        return JsonParseException("${e.message} at parent path ${reader.path}", e)
    }

    /**
     * Shared writer for base and child models. `gson.toJson(value)` looks up the adapter by the
     * value's runtime class, so subclass fields are written, and `jsonValue` inserts the resulting
     * text unchanged.
     */
    private abstract class Adapter<T>(
        protected val gson: Gson,
    ) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            out.jsonValue(gson.toJson(value))
        }
    }

    private companion object {

        // resolvers of the parent objects being read on the current thread
        private val stackHolder: ThreadLocal<Stack<RuntimeTypeResolver<*>?>> = ThreadLocal()
        /**
         * Created lazily on first use by each thread. Parents parsed on different threads
         * therefore never see each other's resolvers.
         */
        private val stack: Stack<RuntimeTypeResolver<*>?>
            get() {
                var stack = stackHolder.get()
                if (stack == null) {
                    stack = Stack()
                    stackHolder.set(stack)
                }
                return stack
            }
    }
}
