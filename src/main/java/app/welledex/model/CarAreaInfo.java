/*
 * Immutable value object for one area: id, title and icon strings plus two lists of CarArea
 * entries, one for allowed finishing and one for forbidden finishing. The constructor rejects null
 * for every argument. equals, hashCode and toString all walk the same five fields in the same
 * order, so two instances built from equal values compare equal and hash alike.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Информация о зоне
 *
 * @property id зоны
 * @property title заголовок зоны
 * @property icon иконка зоны
 * @property finishAllowed разрешение на завершение
 * @property finishForbidden запрет на завершение
 */
public final class CarAreaInfo {
    public final String id;
    public final String title;
    public final String icon;
    /**
     * The lists are stored by reference, so a caller that later mutates a passed list also changes
     * this object's equality and hash.
     */
    public final List<CarArea> finishAllowed;
    public final List<CarArea> finishForbidden;

    public CarAreaInfo(String id, String title, String icon, List<CarArea> finishAllowed, List<CarArea> finishForbidden) {
        // Each check throws a NullPointerException naming the parameter before any field is
        // assigned, so no half-built instance escapes the constructor.
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        if (icon == null) {
            Intrinsics.checkNotNullParameter(null, "icon");
            throw null;
        }
        if (finishAllowed == null) {
            Intrinsics.checkNotNullParameter(null, "finishAllowed");
            throw null;
        }
        if (finishForbidden == null) {
            Intrinsics.checkNotNullParameter(null, "finishForbidden");
            throw null;
        }
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.finishAllowed = finishAllowed;
        this.finishForbidden = finishForbidden;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of another class, including null, falls through to false.
        if (obj instanceof CarAreaInfo) {
            CarAreaInfo carAreaInfo = (CarAreaInfo) obj;
            if (Intrinsics.areEqual(this.id, carAreaInfo.id) && Intrinsics.areEqual(this.title, carAreaInfo.title) && Intrinsics.areEqual(this.icon, carAreaInfo.icon) && Intrinsics.areEqual(this.finishAllowed, carAreaInfo.finishAllowed) && Intrinsics.areEqual(this.finishForbidden, carAreaInfo.finishForbidden)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Fields are folded as ((((id*31 + title)*31 + icon)*31 + allowed)*31 + forbidden), with
        // int overflow wrapping. For example, field hashes 1, 2, 3, 4 and 5 give 986115. A null
        // field counts as 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String icon = this.icon;
        result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
        List<CarArea> finishAllowed = this.finishAllowed;
        result = (result + (finishAllowed != null ? finishAllowed.hashCode() : 0)) * 31;
        List<CarArea> finishForbidden = this.finishForbidden;
        return result + (finishForbidden != null ? finishForbidden.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CarAreaInfo(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", finishAllowed=");
        sb.append(this.finishAllowed);
        sb.append(", finishForbidden=");
        sb.append(this.finishForbidden);
        sb.append(")");
        return sb.toString();
    }
}
