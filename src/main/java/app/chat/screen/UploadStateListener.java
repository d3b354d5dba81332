/*
 * Handles the chat view's banner events. Each event carries a TrackedTrip, and the listener shows
 * a TripDetailsView built from the activity, the ChatPresenter's chatContainer, and the trip's
 * details and track.
 */
package app.chat.screen;

import app.ScreenActivity;
import app.support.chat.ChatPresenter;
import app.resources2.TrackedTrip;
import app.trip.list.TripDetailsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadStateListener extends Lambda implements Function1 {
    public final ChatMessagesPresenter presenter;

    public UploadStateListener(ChatMessagesPresenter chatMessagesPresenter) {
        super(1);
        this.presenter = chatMessagesPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        TrackedTrip trackedTrip = (TrackedTrip) obj;
        if (trackedTrip != null) {
            ChatPresenter chatPresenter = (ChatPresenter) this.presenter.navigator;
            ScreenActivity screenActivity = chatPresenter.activity;
            // With no activity attached to the ChatPresenter nothing is shown, though Unit is
            // still returned; a null trip fails the parameter check instead.
            if (screenActivity != null) {
                screenActivity.showScreen(new TripDetailsView(screenActivity, chatPresenter.chatContainer, trackedTrip.tripDetails, trackedTrip.track), true);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
