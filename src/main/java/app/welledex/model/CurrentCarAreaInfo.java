/*
 * Holds the CarArea lists that apply at the current location: where riding is allowed, where
 * finishing is allowed, and where finishing is forbidden. All three lists are required and stored
 * by reference. equals, hashCode and toString use them in that order. The static conflating method
 * supplies the mapper that reads this value from an API answer.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Информация о текущей зоне
 *
 * @property ridingAllowed разрешение на эксплуатацию
 * @property finishAllowed разрешение на завершение
 * @property finishForbidden запрет на завершение
 */
public final class CurrentCarAreaInfo {
    public final List<CarArea> ridingAllowed;
    public final List<CarArea> finishAllowed;
    public final List<CarArea> finishForbidden;

    /**
     * The lists are checked in parameter order. An empty list passes; only null throws a
     * NullPointerException naming the parameter.
     */
    public CurrentCarAreaInfo(List<CarArea> ridingAllowed, List<CarArea> finishAllowed, List<CarArea> finishForbidden) {
        if (ridingAllowed == null) {
            Intrinsics.checkNotNullParameter(null, "ridingAllowed");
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
        this.ridingAllowed = ridingAllowed;
        this.finishAllowed = finishAllowed;
        this.finishForbidden = finishForbidden;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CurrentCarAreaInfo) {
            CurrentCarAreaInfo currentCarAreaInfo = (CurrentCarAreaInfo) obj;
            if (Intrinsics.areEqual(this.ridingAllowed, currentCarAreaInfo.ridingAllowed) && Intrinsics.areEqual(this.finishAllowed, currentCarAreaInfo.finishAllowed) && Intrinsics.areEqual(this.finishForbidden, currentCarAreaInfo.finishForbidden)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        List<CarArea> ridingAllowed = this.ridingAllowed;
        // Each list's own hashCode feeds the fold, so two infos with element-wise equal lists hash
        // the same even if the list classes differ.
        int result = (ridingAllowed != null ? ridingAllowed.hashCode() : 0) * 31;
        List<CarArea> finishAllowed = this.finishAllowed;
        result = (result + (finishAllowed != null ? finishAllowed.hashCode() : 0)) * 31;
        List<CarArea> finishForbidden = this.finishForbidden;
        return result + (finishForbidden != null ? finishForbidden.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentCarAreaInfo(ridingAllowed=");
        sb.append(this.ridingAllowed);
        sb.append(", finishAllowed=");
        sb.append(this.finishAllowed);
        sb.append(", finishForbidden=");
        sb.append(this.finishForbidden);
        sb.append(")");
        return sb.toString();
    }

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ValueMapper<CurrentCarAreaInfo> conflating() {
        // Builds a fresh ValueMapper on every call, around the shared CarAreaDecoder instance.
        return new app.api.ValueMapper<>(app.api.CarAreaDecoder.INSTANCE);
    }
}
