/*
 * Zero-argument click action bound to a fines adapter as owner and to one Fine. Kind 0 forwards
 * the fine's latitude and longitude to the adapter's onCoordinatesClick only when both are
 * present. Kind 1 hands the Fine itself to onFineClick.
 */
package unnamed;

import com.yandex.mobile.drive.trips.dao.Fine;
import com.yandex.mobile.drive.trips.ui.fines.FinesList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FineLocationClick
        extends Lambda
        implements Function0 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    public final Object owner;
    /**
     * Must be a Fine and owner a FinesList.FinesAdapter, or the casts in invoke throw.
     */
    public final Object fine;


    public FineLocationClick(final int kind, final Object owner, final Object fine) {
        super(0);

        this.kind = kind;
        this.owner = owner;
        this.fine = fine;
    }


    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                Fine item = (Fine) fine;
                Double lat = item.lat;
                Double lng = item.lng;
                // A fine with only one coordinate, e.g. lat 55.7 and lng null, is ignored and no
                // callback runs.
                if(lat != null && lng != null) {
                    FinesList.FinesAdapter adapter = (FinesList.FinesAdapter) owner;
                    adapter.onCoordinatesClick.invoke(lat, lng);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FinesList.FinesAdapter adapter = (FinesList.FinesAdapter) owner;
                adapter.onFineClick.invoke((Fine) fine);
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 0 and 1 throw a NullPointerException.
        throw null;
    }

}
