package app.welledex.model;

import com.yandex.mobile.drive.model.entity.ColumnDto;
import com.yandex.mobile.drive.model.entity.FuelingStationDto;

import java.util.ArrayList;

import d.i.a.b.e.r.f;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FuelingStationMapper {
    /**
     * Maps the DTO to a FuelingStation. Each column keeps only its id, and a null column entry
     * throws.
     */
    public static final FuelingStation toFuelingStation(FuelingStationDto fuelingStationDto) {
        GeoPoint geoPointB;
        if (fuelingStationDto == null) {
            Intrinsics.checkNotNullParameter(null, "$this$toFuelingStation");
            throw null;
        }
        Iterable<ColumnDto> iterable = fuelingStationDto.columns;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ColumnDto columnDto : iterable) {
            if (columnDto == null) {
                Intrinsics.checkNotNullParameter(null, "$this$toColumn");
                throw null;
            }
            arrayList.add(new Column(columnDto.id));
        }
        String str = fuelingStationDto.name;
        String str2 = fuelingStationDto.location;
        // A missing location gives a null point rather than an error. Name and address pass
        // through unchanged.
        if (str2 != null) {
            geoPointB = f.e(str2, " ");
        } else {
            geoPointB = null;
        }
        return new FuelingStation(str, geoPointB, fuelingStationDto.address, arrayList);
    }
}
