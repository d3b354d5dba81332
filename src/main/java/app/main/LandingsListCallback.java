/*
 * Receives the before-booking warning landings and shows them on the presenter's overlay.
 * PhotoItemCallback handles their buttons for the captured session.
 */
package app.main;

import com.yandex.mobile.drive.model.entity.Session;

import app.quarenor.LandingInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LandingsListCallback extends Lambda implements Function1 {
    public final ActiveRidePresenter presenter;
    public final Session session;

    public LandingsListCallback(ActiveRidePresenter presenter, Session session) {
        super(1);
        this.presenter = presenter;
        this.session = session;
    }

    @Override
    public Object invoke(Object value) {
        List<LandingInfo> list = (List<LandingInfo>) value;
        // PhotoItemCallback reads presenter and session back from this object when a button is
        // pressed.
        ActiveRidePresenter.getLandingsAdapter(presenter).showLandingsWithEvent(list, new PhotoItemCallback(this));
        return Unit.INSTANCE;
    }
}
