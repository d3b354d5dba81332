/*
 * A Runnable that hands one fetched session to the polling presenter on the handler's thread.
 */
package app.cards;

import app.main.ActiveRidePresenter;
import com.yandex.mobile.drive.model.entity.Session;

public final class SessionUpdateTask implements Runnable {
    public final SessionPoller.ResultHandler outer;
    public final Session session;

    public SessionUpdateTask(SessionPoller.ResultHandler resultHandler, Session session) {
        this.outer = resultHandler;
        this.session = session;
    }

    @Override
    public final void run() {
        SessionPoller poller = this.outer.poller();
        // stopped is checked again here because the poller may stop between posting this task and
        // running it.
        if (!poller.stopped) {
            SessionPoller.PollListener listener = poller.listener;
            ((ActiveRidePresenter) listener).setSession(this.session);
        }
    }
}
