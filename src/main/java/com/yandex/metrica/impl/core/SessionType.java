/*
 * Two session kinds, each carrying a fixed integer id, 0 for FOREGROUND and 1 for BACKGROUND.
 */
package com.yandex.metrica.impl.core;

import androidx.annotation.Nullable;

public enum SessionType {
    FOREGROUND(0),
    BACKGROUND(1);

    public final int id;

    SessionType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Maps an id back to a type; null and any unknown id, e.g. 7, fall back to FOREGROUND instead
     * of throwing.
     */
    public static SessionType fromId(@Nullable Integer id) {
        if (id == null) {
            return FOREGROUND;
        }
        switch (id) {
            case 0: {
                return FOREGROUND;
            }
            case 1: {
                return BACKGROUND;
            }
            default: {
                return FOREGROUND;
            }
        }
    }
}
