package app.quarenor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the landings the server has for a new session (the "landings" event of warnings/get) and
 * hands a non-empty list to its listener. Loads run only when enabled (not in demo mode); one asked
 * for while the screen is stopped runs when it starts.
 */
public final class LandingsLoader {
    public static final String EVENT = "landings";

    public interface LandingsResultListener {
        void onLandingsLoaded(List<LandingInfo> landings);
    }

    public final LandingsResultListener listener;
    public final boolean enabled;
    public final WarningsPresenter warnings = new WarningsPresenter();
    public boolean started;
    public boolean pending;

    public LandingsLoader(LandingsResultListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    public void loadLandings() {
        if (!enabled) {
            return;
        }
        if (!started) {
            pending = true;
            return;
        }
        final class OnLoaded extends Lambda implements Function1<List<LandingInfo>, Unit> {
            OnLoaded() {
                super(1);
            }

            @Override
            public Unit invoke(List<LandingInfo> landings) {
                // A refused (busy) or failed load gives null; nothing to show then.
                if (started && landings != null && !landings.isEmpty()) {
                    listener.onLandingsLoaded(landings);
                }
                return Unit.INSTANCE;
            }
        }
        warnings.loadWarnings(EVENT, null, new OnLoaded());
    }

    public void onStart() {
        started = true;
        if (pending) {
            pending = false;
            loadLandings();
        }
    }

    public void onStop() {
        started = false;
        warnings.onStop();
    }
}
