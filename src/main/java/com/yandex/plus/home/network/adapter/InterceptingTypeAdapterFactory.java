/*
 * Base for Gson factories that wrap the adapter of one exact class with overridable hooks. create
 * returns a wrapper only when the requested raw type is the same Class object as rawType, so
 * rawType has to be set before Gson asks, and subclasses are not matched. Reading first parses the
 * value into a JsonElement tree. It lets readOverride build the object, falls back to the next
 * adapter in Gson's chain, and passes the result and the raw tree to postProcess. Writing lets
 * writeOverride supply a whole JsonElement, and otherwise delegates.
 */
package com.yandex.plus.home.network.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class InterceptingTypeAdapterFactory<T> implements TypeAdapterFactory {

    public Class<T> rawType;

    @Nullable
    @Override
    public <Q> TypeAdapter<Q> create(Gson gson, @NonNull TypeToken<Q> type) {
        if (rawType != type.getRawType()) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper does not find itself again and
        // recurse.
        TypeAdapter<T> adapter = gson.getDelegateAdapter(this, (TypeToken<T>) type);
        return (TypeAdapter<Q>) wrap(gson, adapter);
    }

    public T postProcess(Gson gson, T object, JsonElement json) {
        return object;
    }

    @Nullable
    public JsonElement writeOverride(Gson gson, T object) {
        return null;
    }

    @Nullable
    public T readOverride(@NonNull Gson gson, @NonNull JsonElement jsonElement) {
        return null;
    }

    @Nullable
    public final TypeAdapter<T> wrap(@NonNull Gson gson, @NonNull TypeAdapter<T> delegate) {
        return new TypeAdapter<>() {
            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }

                JsonElement customJson = writeOverride(gson, value);
                if (customJson == null) {
                    delegate.write(writer, value);
                } else {
                    gson.toJson(customJson, writer);
                }
            }

            @Override
            public T read(JsonReader reader) {
                JsonElement originalJson = gson.fromJson(reader, JsonElement.class);
                if (originalJson == null) return null;
                T value = readOverride(gson, originalJson);
                if (value == null) {
                    value = delegate.fromJsonTree(originalJson);
                }
                return postProcess(gson, value, originalJson);
            }

        };
    }
}
