package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): loads stored SDK objects; an object with nothing stored is made with its defaults. */
public final class ObjectLoader {
    public static final ObjectLoader instance = new ObjectLoader();

    /** A load of one class. */
    public static final class Load {
        private final Class<?> type;
        private Context context;

        Load(Class<?> type) {
            this.type = type;
        }

        public Load withContext(Context context) {
            this.context = context;
            return this;
        }

        public Object get() {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load " + type, e);
            }
        }
    }

    private ObjectLoader() {
    }

    public Load load(Class<?> type) {
        return new Load(type);
    }
}
