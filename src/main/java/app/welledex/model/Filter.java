/*
 * Node of a filter tree with a numeric id, name, text, optional description, and lists of parents
 * and children. Identity is the id alone. equals and hashCode ignore every other field, so two
 * filters with the same id but different names are equal.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Фильтр
 *
 * @property id id фильтра
 * @property name название
 * @property text текст описания
 * @property description описание
 * @property parents список parent-фильтров
 * @property children список дочерних фильтров
 */
public final class Filter {
    public final long id;
    public final String name;
    public final String text;
    public final String description;
    public final List<Filter> parents;
    public final List<Filter> children;

    public Filter(long id, String name, String text, String description, List<Filter> parents, List<Filter> children) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
        if (parents == null) {
            Intrinsics.checkNotNullParameter(null, "parents");
            throw null;
        }
        if (children == null) {
            Intrinsics.checkNotNullParameter(null, "children");
            throw null;
        }
        this.id = id;
        this.name = name;
        this.text = text;
        this.description = description;
        this.parents = parents;
        this.children = children;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Filter)) {
            return false;
        }
        // Because only the ids are compared, equals never walks the parents and children lists.
        return this.id == ((Filter) obj).id;
    }

    public int hashCode() {
        // Narrows the long to its low 32 bits. For example, ids 1 and 4294967297 both hash to 1
        // yet are not equal.
        return (int) this.id;
    }

    /**
     * Prints only id, name and text, with the strings in single quotes. description and the two
     * lists are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Filter(id=");
        sb.append(this.id);
        sb.append(", name='");
        sb.append(this.name);
        sb.append("', text='");
        sb.append(this.text);
        sb.append("')");
        return sb.toString();
    }
}
