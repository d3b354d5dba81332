package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): makes the stored settings objects; a settings class is read as its defaults (nothing is stored by the stand-in). */
public final class StorageRegistry {
    public static final StorageRegistry INSTANCE = new StorageRegistry();

    /** Makes the store of one settings class for a context. */
    public interface Factory {
        Store create(Context context);
    }

    /** Reads one settings object. */
    public interface Store {
        Object read();
    }

    private StorageRegistry() {
    }

    public Factory get(final Class<?> type) {
        return new Factory() {
            @Override
            public Store create(Context context) {
                return new Store() {
                    @Override
                    public Object read() {
                        try {
                            return type.getDeclaredConstructor().newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("No default settings for " + type, e);
                        }
                    }
                };
            }
        };
    }
}
