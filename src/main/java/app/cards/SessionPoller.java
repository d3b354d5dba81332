/*
 * Polls the current ride session every 5 seconds on the main thread. pollTask asks the listener
 * whether to poll. If it should, pollTask fetches the session with a ResultHandler, which posts a
 * SessionUpdateTask for any session it gets and schedules the next run; if not, pollTask just
 * reschedules itself. Setting stopped ends the cycle at the next check.
 */
package app.cards;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiResult;
import app.api.CoreService;
import app.main.ActiveRidePresenter;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionPoller {
    public final PollListener listener;
    public final Handler handler;

    public interface PollListener {
    }

    public SessionPoller(PollListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.pollTask = new Runnable() {
            @Override
            public final void run() {
                SessionPoller poller = SessionPoller.this;
                if (poller.stopped) {
                    return;
                }
                // The listener must be an ActiveRidePresenter, since it is cast here to ask
                // shouldPoll.
                if (((ActiveRidePresenter) poller.listener).shouldPoll()) {
                    CoreService.fetchCurrentSession(CoreService.INSTANCE, false, new ResultHandler(), 1);
                } else {
                    // Removing before posting keeps at most one pending pollTask on the handler.
                    poller.handler.removeCallbacks(poller.pollTask);
                    if (!poller.stopped) {
                        poller.handler.postDelayed(poller.pollTask, 5000L);
                    }
                }
            }
        };
    }

    final class ResultHandler extends Lambda<Unit> implements Function1<ApiResult<? extends Session>, Unit> {

        ResultHandler() {
            super(1);
        }

        SessionPoller poller() {
            return SessionPoller.this;
        }

        @Override
        public Unit invoke(ApiResult<? extends Session> it) {
            Session session = null;
            // A null result, or a result without a value, schedules the next poll without updating
            // the session.
            if (it != null) {
                session = (Session) it.value;
            }
            SessionPoller poller = SessionPoller.this;
            if (!poller.stopped) {
                if (session != null) {
                    // Delivery is posted to the main-looper handler, so setSession runs on the
                    // main thread.
                    poller.handler.post(new SessionUpdateTask(this, session));
                }
                scheduleNext(SessionPoller.this);
            }
            return Unit.INSTANCE;
        }
    }

    public static final void scheduleNext(SessionPoller poller) {
        poller.handler.removeCallbacks(poller.pollTask);
        if (!poller.stopped) {
            poller.handler.postDelayed(poller.pollTask, 5000L);
        }
    }

    public final Runnable pollTask;
    public boolean stopped;
}
