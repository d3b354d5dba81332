/*
 * Builds reflection-based Gson adapters for classes annotated with KotlinGsonModel. create checks
 * the class and finds a no-argument constructor. It gathers annotated fields from the class and
 * its superclasses into two name-keyed maps plus a set of required names, then hands them to
 * FieldTypeAdapter. Reading instantiates the model through that constructor and sets fields
 * straight from the JSON object, ignoring unknown keys; writing emits every gathered field.
 * JsonField fields are the primary kind and may be required, fields carrying only SerializedName
 * are optional, and fields with neither annotation are never read or written.
 */
package com.yandex.plus.home.network.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.yandex.plus.home.network.annotations.KotlinGsonModel;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import errors.MissingFieldException;

import json.JsonField;

import logging.LogTag;
import logging.Logger;

/**
 * Вариант {@link com.google.gson.TypeAdapterFactory} для моделей, помеченных {@link KotlinGsonModel}.
 * <p>
 * Для аннотирования полей используется {@link JsonField} или {@link SerializedName}.
 * <p>
 * Если {@code required} поле, помеченное {@link JsonField}, отсутствует в JSON или равно {@code null},
 * выбрасывается {@link MissingFieldException}.
 *
 **/
public class KotlinGsonAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!typeToken.getRawType().isAnnotationPresent(KotlinGsonModel.class)) {
            // not handled
            return null;
        }

        if (Modifier.isAbstract(typeToken.getRawType().getModifiers())) {
            return null; // it's interface or abstract class, can't create instance
        }

        final Constructor<T> constructor;
        try {
            // Returning null from create lets Gson try its next factory, so a model without a
            // usable no-argument constructor is left to other adapters rather than failing here.
            constructor = findDefaultConstructor(typeToken);
            constructor.setAccessible(true);
        } catch (Exception e) {
            Logger.log(LogTag.SDK, String.format("Invalid default constructor in model %s", typeToken.getRawType().getSimpleName()), null);
            return null;
        }

        final Map<String, Field> fields = new HashMap<>();
        final Map<String, Field> optionalFields = new HashMap<>();
        final Set<String> required = new HashSet<>();

        // The walk starts at the concrete class. When a subclass and its superclass map the same
        // JSON name, the subclass field is kept and the superclass one is logged as a duplicate.
        Class<?> cls = typeToken.getRawType();
        while (cls != null && cls != Object.class) {
            collectFields(cls, fields, optionalFields, required);
            cls = cls.getSuperclass();
        }

        return new FieldTypeAdapter<>(gson, fields, optionalFields, required, constructor, typeToken);
    }

    public final void collectFields(Class<?> aCls, Map<String, Field> aFields, Map<String, Field> aOptionalFields, Set<String> aRequired) {
        for (Field field : aCls.getDeclaredFields()) {
            JsonField jsonField = field.getAnnotation(JsonField.class);
            SerializedName alternateName = field.getAnnotation(SerializedName.class);

            // JsonField takes precedence over SerializedName when a field carries both, so such a
            // field goes to the primary map.
            final String name = jsonField != null ? jsonField.value() : (alternateName != null ? alternateName.value() : null);
            // Checked across both maps and every class already visited, so a JSON name is bound to
            // one field only.
            final boolean alreadyDefined = name != null && (aFields.containsKey(name) || aOptionalFields.containsKey(name));

            if (name == null || alreadyDefined) {
                if (alreadyDefined) {
                    Logger.log(LogTag.SDK, String.format("Duplicate field \"%s\" in model %s", name, aCls.getSimpleName()), null);
                }
                continue;
            }

            field.setAccessible(true);

            if (Modifier.isStatic(field.getModifiers())) {
                Logger.log(LogTag.SDK, String.format("Static fields annotation prohibited. Invalid field \"%s\" in model %s", name, aCls.getSimpleName()), null);
                continue;
            }

            if (Modifier.isTransient(field.getModifiers())) {
                Logger.log(LogTag.SDK, String.format("Transient fields annotation prohibited. Invalid field \"%s\" in model %s", name, aCls.getSimpleName()), null);
                continue;
            }

            // Only JsonField can mark a name required; SerializedName-only fields always land in
            // the optional map.
            if (jsonField != null) {
                aFields.put(name, field);
                if (jsonField.required()) {
                    aRequired.add(name);
                }
            } else {
                aOptionalFields.put(name, field);
            }
        }
    }

    /**
     * Returns the first declared constructor with zero parameters, whatever its visibility; create
     * then makes it accessible. The exception thrown when none exists is caught in create.
     */
    public <T> Constructor<T> findDefaultConstructor(TypeToken<T> typeToken) {
        for (Constructor<?> constructor : typeToken.getRawType().getDeclaredConstructors()) {
            if (constructor.getParameterTypes().length != 0) {
                continue;
            }
            return (Constructor<T>) constructor;
        }
        throw new IllegalArgumentException("Missing default constructor");
    }

    public static class FieldTypeAdapter<T> extends TypeAdapter<T> {

        private final Gson gson;
        private final Map<String, Field> fields;
        private final Map<String, Field> alternateFields;
        private final Set<String> requiredNames;
        private final Constructor<T> constructor;
        private final TypeToken<T> typeToken;

        public FieldTypeAdapter(final Gson gson,
                         final Map<String, Field> fields,
                         final Map<String, Field> optionalFields,
                         final Set<String> requiredNames,
                         final Constructor<T> constructor,
                         final TypeToken<T> typeToken) {
            this.gson = gson;
            this.fields = fields;
            this.alternateFields = optionalFields;
            this.requiredNames = requiredNames;
            this.constructor = constructor;
            this.typeToken = typeToken;
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            // A JSON null is consumed and yields null without creating a model.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            }

            T model;

            try {
                model = constructor.newInstance();
            } catch (Exception e) {
                model = null;
            }

            // model is null only when newInstance threw. The whole object is skipped so the reader
            // ends up after this value for the enclosing parse.
            if (model == null) {
                reader.skipValue();
                return null;
            }

            readFields(reader, model);

            return model;
        }

        /**
         * Plain map lookup; both callers test containsKey first, so they get a field back.
         */
        public final Field requireField(String name, Map<String, Field> fields) {
            final Field field = fields.get(name);
            return field;
        }

        @Override
        public void write(JsonWriter writer, T model) throws IOException {
            if (model == null) {
                writer.nullValue();
                return;
            }

            writeFields(writer, model);
        }

        /**
         * An IllegalAccessException becomes null, which is then serialized in place of the field's
         * value.
         */
        public final Object getFieldValue(Field field, T model) {
            try {
                return field.get(model);
            } catch (IllegalAccessException e) {
                return null;
            }
        }

        public final void readFields(JsonReader reader, T model) throws IOException {

            // Records only names whose value came back non-null, so a required field sent as JSON
            // null counts as missing. For example, with required id, {"id":null} throws
            // MissingFieldException.
            Set<String> readNames = new HashSet<>();

            reader.beginObject();

            while (reader.hasNext()) {
                final String name = reader.nextName();
                if (fields.containsKey(name)) {
                    final Field field = requireField(name, fields);
                    // For a primary field, a null result leaves the constructor's default in
                    // place.
                    Object fieldValue = gson.fromJson(reader, field.getGenericType());

                    if (fieldValue != null) {
                        readNames.add(name);
                        setFieldValue(field, model, fieldValue);
                    }
                } else if (alternateFields.containsKey(name)) {
                    final Field field = requireField(name, alternateFields);
                    // Optional fields are assigned whatever Gson returns, including null, which
                    // overwrites a constructor default; a null for a primitive field is not stored.
                    Object fieldValue = gson.fromJson(reader, field.getGenericType());
                    if (fieldValue != null || !field.getType().isPrimitive()) {
                        setFieldValue(field, model, fieldValue);
                    }
                } else {
                    // Unknown keys are skipped whole, nested objects included.
                    reader.skipValue();
                }
            }

            reader.endObject();

            // The check runs after endObject, so the entire object has been consumed before the
            // exception is thrown.
            for (String name : requiredNames) {
                if (!readNames.contains(name)) {
                    throw new MissingFieldException(typeToken.getRawType().getSimpleName(), name);
                }
            }
        }

        /**
         * An IllegalAccessException is ignored, leaving the field at its previous value.
         */
        public final void setFieldValue(Field field, T model, Object fieldValue) {
            try {
                field.set(model, fieldValue);
            } catch (IllegalAccessException ignored) {
            }
        }

        public final void writeFields(JsonWriter writer, T model) throws IOException {
            writer.beginObject();

            // Primary fields are written first, then optional ones, each group in HashMap
            // iteration order rather than declaration order; null values are passed to Gson as
            // well.
            for (Map.Entry<String, Field> element : fields.entrySet()) {
                writer.name(element.getKey());
                final Field field = element.getValue();
                Object value = getFieldValue(field, model);
                gson.toJson(value, field.getGenericType(), writer);
            }

            for (Map.Entry<String, Field> element : alternateFields.entrySet()) {
                writer.name(element.getKey());
                final Field field = element.getValue();
                Object value = getFieldValue(field, model);
                gson.toJson(value, field.getGenericType(), writer);
            }

            writer.endObject();
        }
    }
}
