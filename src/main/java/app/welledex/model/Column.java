/*
 * Value object for one fuel column identified by an id string. Unlike most model classes here, the
 * id may be null.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Колонка АЗС
 *
 * @property id id колонки
 */
public final class Column {
    public final String id;

    public Column(String id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Column) {
            // Two columns with null ids are equal, and a null id hashes to 0.
            if (Intrinsics.areEqual(this.id, ((Column) obj).id)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String id = this.id;
        return id != null ? id.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Column(id=");
        sb.append(this.id);
        sb.append(")");
        return sb.toString();
    }
}
