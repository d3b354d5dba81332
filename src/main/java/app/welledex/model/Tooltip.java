/*
 * Immutable tooltip text for an area: a required title plus an optional message and url, all plain
 * strings with value equality.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Тултип с информацией зоны
 *
 * @property title заголовок
 * @property message сообщение
 * @property url url тултипа
 */
public final class Tooltip {
    public final String title;
    public final String message;
    public final String url;

    /**
     * A null title throws a NullPointerException before anything is assigned. message and url may
     * be null and are stored as given.
     */
    public Tooltip(String title, String message, String url) {
        if (title != null) {
            this.title = title;
            this.message = message;
            this.url = url;
        } else {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Tooltip) {
            Tooltip tooltip = (Tooltip) obj;
            if (Intrinsics.areEqual(this.title, tooltip.title) && Intrinsics.areEqual(this.message, tooltip.message) && Intrinsics.areEqual(this.url, tooltip.url)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String title = this.title;
        // A null message or url adds 0 to the fold, so a tooltip with only a title hashes as
        // title.hashCode() * 961.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    public String toString() {
        // A null message or url is printed as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("Tooltip(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }
}
