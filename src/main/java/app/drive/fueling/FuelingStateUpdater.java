/*
 * Runs as a callback that matches a fueling status update against the station the presenter has
 * selected. It stores the status description as the presenter's fuelingId and maps the status's
 * station DTO to a FuelingStation. It then keeps that station only when the status is
 * ReadyForStart and its point equals the selected station's point. Finally it opens the
 * presenter's scroll panel with a SetReadyStationAction carrying that station or null, and
 * EmptyAction as the completion.
 */
package app.drive.fueling;

import app.welledex.model.FuelingStation;
import app.welledex.model.FuelingStationMapper;
import app.map.panel.HeaderSlideView;

import com.yandex.mobile.drive.model.entity.Fueling;
import com.yandex.mobile.drive.model.entity.FuelingInfo;
import com.yandex.mobile.drive.model.entity.FuelingStationDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FuelingStateUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final DrivePresenter presenter;
    public final FuelingInfo fuelingInfo;

    public FuelingStateUpdater(DrivePresenter drivePresenter, FuelingInfo fuelingInfo) {
        super(0);
        this.presenter = drivePresenter;
        this.fuelingInfo = fuelingInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // With no selected station nothing is opened and the callback just returns Unit.
        FuelingStation fuelingStation = this.presenter.selectedStation;
        if (fuelingStation != null) {
            FuelingStation readyStation = null;
            FuelingInfo fuelingInfo = this.fuelingInfo;
            if (fuelingInfo != null) {
                Fueling fuelingState = fuelingInfo.currentState;
                if (fuelingState != null) {
                    String id = fuelingState.getDescription();
                    if (id != null) {
                        // A null description leaves the fuelingId stored earlier untouched.
                        this.presenter.fuelingId = id;
                    }
                    FuelingStationDto dto = fuelingState.getStation();
                    FuelingStation fuelingStation2 = null;
                    if (dto != null) {
                        // A missing DTO leaves fuelingStation2 null, so its point compares as null
                        // and the station is never passed on.
                        fuelingStation2 = FuelingStationMapper.toFuelingStation(dto);
                    }
                    // Only a station that is ready for start and matches the selected one is passed on
                    if (kotlin.collections.CollectionsKt.contains(kotlin.collections.SetsKt.setOf("ReadyForStart"), fuelingState.getStatus()) && Intrinsics.areEqual(fuelingStation2 != null ? fuelingStation2.point : null, fuelingStation.point)) {
                        readyStation = fuelingStation2;
                    }
                }
            }
            // The panel is opened even when readyStation stays null, for example for any status
            // other than ReadyForStart or a point that differs.
            this.presenter.root.getScroll().open(new SetReadyStationAction(readyStation, this), true, null, Integer.valueOf(0), EmptyAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
