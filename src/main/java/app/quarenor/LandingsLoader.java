package app.quarenor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the landings the server has for the user (the warnings of the "landing" event) and hands
 * them to the listener. Loads run only while enabled and started; a load asked for while
 * stopped runs at the next start.
 */
public final class LandingsLoader {

    /** The event under which the server keeps the landings shown on the map screen. */
    public static final String EVENT = "landing";

    public interface LandingsResultListener {
        void onLandingsLoaded(List<LandingInfo> landings);
    }

    public final LandingsResultListener listener;
    public final boolean enabled;
    public final WarningsPresenter presenter = new WarningsPresenter();
    public boolean started;
    public boolean pending;

    public LandingsLoader(LandingsResultListener listener, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.enabled = enabled;
    }

    public final void loadLandings() {
        if (!enabled) {
            return;
        }
        if (!started) {
            pending = true;
            return;
        }
        pending = false;
        final class LandingsCallback extends Lambda<Unit> implements Function1<List<LandingInfo>, Unit> {
            LandingsCallback() {
                super(1);
            }

            @Override
            public Unit invoke(List<LandingInfo> landings) {
                // null: a load was already running, or the call failed; nothing to show.
                if (started && landings != null && !landings.isEmpty()) {
                    listener.onLandingsLoaded(landings);
                }
                return Unit.INSTANCE;
            }
        }
        presenter.loadWarnings(EVENT, null, new LandingsCallback());
    }

    public final void onStart() {
        started = true;
        if (pending) {
            loadLandings();
        }
    }

    public final void onStop() {
        started = false;
        presenter.onStop();
    }
}
