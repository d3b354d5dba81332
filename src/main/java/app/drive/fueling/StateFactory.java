/*
 * Chooses the SessionState.State for a session. In preview mode every session maps to Unknown with
 * a null session; otherwise the first matching check decides.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.model.entity.Session;

import kotlin.jvm.internal.Intrinsics;

public final class StateFactory implements SessionState {
    public final boolean isPreview;

    public StateFactory(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public SessionState.State stateFor(Session session) {
        if (this.isPreview) {
            return new SessionState.State.Unknown(null);
        }
        // A future offer wins over every other check: it gives OfferFailed when futureOfferFailed
        // is true, otherwise OfferPending.
        if ((session != null ? session.futureOffer : null) != null) {
            if (Intrinsics.areEqual(session.futureOfferFailed, true)) {
                return new SessionState.State.OfferFailed(session);
            }
            return new SessionState.State.OfferPending(session);
        } else if (session == null || session.isFinished()) {
            return new SessionState.State.Unknown(session);
        } else {
            // Checked in order waiting, accepted, riding; a live session that matches none of them
            // becomes Ongoing.
            if (session.isWaiting()) {
                return new SessionState.State.Preparing(session);
            }
            if (session.isAccepted()) {
                return new SessionState.State.Parked(session);
            }
            if (session.isRiding()) {
                return new SessionState.State.Ended(session);
            }
            return new SessionState.State.Ongoing(session);
        }
    }
}
