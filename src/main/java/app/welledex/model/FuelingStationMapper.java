/*
 * Converts a fueling-station record into the FuelingStation model, copying the name and address
 * through and rebuilding the columns and the location point.
 */
package app.welledex.model;

import com.yandex.mobile.drive.model.entity.ColumnDto;
import com.yandex.mobile.drive.model.entity.FuelingStationDto;

import java.util.ArrayList;

import d.i.a.b.e.r.f;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FuelingStationMapper {
    public static final FuelingStation toFuelingStation(FuelingStationDto fuelingStationDto) {
        GeoPoint point;
        if (fuelingStationDto == null) {
            Intrinsics.checkNotNullParameter(null, "$this$toFuelingStation");
            throw null;
        }
        Iterable<ColumnDto> iterable = fuelingStationDto.columns;
        // The initial capacity is the collection's size when that is known, and 10 otherwise. Each
        // column keeps only its id, and a null entry throws instead of being skipped.
        ArrayList columns = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ColumnDto columnDto : iterable) {
            if (columnDto == null) {
                Intrinsics.checkNotNullParameter(null, "$this$toColumn");
                throw null;
            }
            columns.add(new Column(columnDto.id));
        }
        String name = fuelingStationDto.name;
        String location = fuelingStationDto.location;
        if (location != null) {
            // The location string is passed to f.e with a space as the separator. A null location
            // leaves the point null.
            point = f.e(location, " ");
        } else {
            point = null;
        }
        return new FuelingStation(name, point, fuelingStationDto.address, columns);
    }
}
