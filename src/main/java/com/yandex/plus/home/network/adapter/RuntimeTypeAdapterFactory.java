/*
 * Serializes a family of classes under one base type by tagging each JSON object with a label
 * naming its concrete class. registerSubtype fills two mirrored maps, label to class and class to
 * label, and create builds one delegate adapter per registered subtype. Reading parses the full
 * object tree, looks up the label and hands the tree to the matching delegate. Writing picks the
 * delegate by the value's exact runtime class and adds the label. With flatten set, the label
 * field is part of the subtype's own JSON: it is neither removed on read nor added on write.
 */
package com.yandex.plus.home.network.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Фабрика адаптеров для полиморфных типов: подтип определяется по полю-метке в JSON.
 *
 * @param <T> the base type
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private final boolean flatten;
    /**
     * While false, which is its default, create matches only the exact base class; when true, any
     * type assignable to the base class matches.
     */
    private boolean assignableSubtypes;

    /**
     * Creates a new runtime type adapter for {@code baseType} using {@code typeFieldName} as the type adapter
     * field name.
     */
    public RuntimeTypeAdapterFactory(
            Class<?> baseType,
            String typeFieldName,
            boolean flatten
    ) {
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.flatten = flatten;
    }

    /**
     * Creates a new runtime type adapter for {@code baseType} using {@code "type"} as the type
     * field name.
     */
    public static <T> RuntimeTypeAdapterFactory<T> forBaseType(Class<T> baseType) {
        return new RuntimeTypeAdapterFactory<>(baseType, "type", false);
    }

    /**
     * Registers {@code type} identified by {@code label}. Labels are case sensitive.
     *
     * @throws IllegalArgumentException if either {@code type} or {@code label} have already been
     *                                  registered on this type adapter.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // Both directions are checked so the two maps stay one-to-one, which lets write find a
        // label for every class that read can produce.
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type == null) {
            return null;
        }

        Class<? super R> rawType = type.getRawType();
        if (assignableSubtypes ? !baseType.isAssignableFrom(rawType) : !baseType.equals(rawType)) {
            return null;
        }

        // Delegates are collected once per create call, so subtypes registered after Gson has
        // built this adapter are unknown to its read and write.
        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> nameToAdapter = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToAdapter = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so the lookup does not come back here.
            TypeAdapter<?> adapter = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            nameToAdapter.put(entry.getKey(), adapter);
            subtypeToAdapter.put(entry.getValue(), adapter);
        }

        TypeAdapter<R> adapter = new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement jsonElement = jsonElementAdapter.read(in);
                JsonElement labelJsonElement;
                if (flatten) {
                    // A JSON value that is not an object makes getAsJsonObject throw here.
                    labelJsonElement = jsonElement.getAsJsonObject().get(typeFieldName);
                } else {
                    // Non-flattened input loses its label here. For example, {"type":"card","x":1}
                    // reaches the delegate for the class registered as card as {"x":1}.
                    labelJsonElement = jsonElement.getAsJsonObject().remove(typeFieldName);
                }

                if (labelJsonElement == null) {
                    throw new JsonParseException("cannot deserialize " + baseType
                            + " because it does not define a field named " + typeFieldName);
                }
                String label = labelJsonElement.getAsString();
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                TypeAdapter<R> delegate = (TypeAdapter<R>) nameToAdapter.get(label);
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                            + label + "; did you forget to register a subtype?");
                }
                return delegate.fromJsonTree(jsonElement);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // Lookup uses the exact runtime class, so an instance of an unregistered subclass
                // of a registered subtype is rejected.
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToAdapter.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();

                if (flatten) {
                    jsonElementAdapter.write(out, jsonObject);
                } else {
                    JsonObject clone = new JsonObject();

                    // The label is written first, followed by the delegate's fields in their
                    // order. A subtype that already has a field with the label's name is refused
                    // because the two would clash.
                    if (jsonObject.has(typeFieldName)) {
                        throw new JsonParseException("cannot serialize " + srcType.getName()
                                + " because it already defines a field named " + typeFieldName);
                    }
                    clone.add(typeFieldName, new JsonPrimitive(label));

                    for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                        clone.add(e.getKey(), e.getValue());
                    }
                    jsonElementAdapter.write(out, clone);
                }
            }
        };
        // nullSafe writes JSON null for a null value and returns null for JSON null, so read and
        // write above never see null.
        return adapter.nullSafe();
    }
}
