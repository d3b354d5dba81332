/*
 * Value object for a fuel station used as a session marker: an optional name, location and
 * address, plus a required list of columns. Equality and hash cover all four fields in that order.
 * A station with no location or name is still valid.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * АЗС
 *
 * @property name название станции
 * @property point геоточка станции
 * @property address адрес станции
 * @property columns список колонок станции
 */
public final class FuelingStation implements SessionMarker {
    public final String name;
    public final GeoPoint point;
    public final String address;
    public final List<Column> columns;

    /**
     * Only columns is checked. A null list throws a NullPointerException and leaves no fields set,
     * while an empty list is accepted.
     */
    public FuelingStation(String name, GeoPoint point, String address, List<Column> columns) {
        if (columns != null) {
            this.name = name;
            this.point = point;
            this.address = address;
            this.columns = columns;
        } else {
            Intrinsics.checkNotNullParameter(null, "columns");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FuelingStation) {
            FuelingStation fuelingStation = (FuelingStation) obj;
            // Columns are compared as lists, so the same columns in a different order make the
            // stations unequal.
            if (Intrinsics.areEqual(this.name, fuelingStation.name) && Intrinsics.areEqual(this.point, fuelingStation.point) && Intrinsics.areEqual(this.address, fuelingStation.address) && Intrinsics.areEqual(this.columns, fuelingStation.columns)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String name = this.name;
        // A null name, point or address each adds 0 to the fold. A station with none of them
        // therefore hashes as columns.hashCode() alone.
        int result = (name != null ? name.hashCode() : 0) * 31;
        GeoPoint point = this.point;
        result = (result + (point != null ? point.hashCode() : 0)) * 31;
        String address = this.address;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        List<Column> columns = this.columns;
        return result + (columns != null ? columns.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FuelingStation(name=");
        sb.append(this.name);
        sb.append(", point=");
        sb.append(this.point);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", columns=");
        sb.append(this.columns);
        sb.append(")");
        return sb.toString();
    }
}
