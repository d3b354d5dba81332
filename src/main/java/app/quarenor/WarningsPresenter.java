/*
 * Fetches warning landings for an event from the warnings path built by CoreService and hands the
 * parsed list to a callback. Only one load runs at a time. loadJob holds the running coroutine; it
 * is cleared by the wrapped callback when results arrive, and cancelled and cleared by onStop. The
 * other lifecycle hooks do nothing.
 */
package app.quarenor;

import app.api.CoreService;
import app.location.ui.LifecycleView;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class WarningsPresenter implements LifecycleView {

    public static enum Stage {
        BeforeBooking("before_booking"),
        BeforeRadar("before_radar"),
        Acceptance("acceptance"),
        BeforeDriving("before_driving"),
        Parking("parking"),
        FinishRental("finish_rental"),
        TariffChanging("tariff_changing");

        public final String label;
        /** The same event name, under the name the map screen reads it by. */
        public final String id;

        /**
         * The one string goes into both fields; for example, Parking has label and id "parking".
         */
        private Stage(String label) {
            this.label = label;
            this.id = label;
        }
    }

    /**
     * Non-null while a request coroutine is running; while it is set, loadWarnings answers null at
     * once.
     */
    public kotlinx.coroutines.Job loadJob;

    // Default-argument entry point: bit 2 of the mask drops the offer id.
    public static void loadWarnings(WarningsPresenter presenter, String event, String offerId, Function1 onLoaded, int mask) {
        if ((mask & 2) != 0) {
            offerId = null;
        }
        presenter.loadWarnings(event, offerId, onLoaded);
    }

    @Override
    public void hide() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void show() {
    }

    public final void loadWarnings(String event, String offerId, final Function1<? super List<LandingInfo>, Unit> onLoaded) {
        String str3 = "event";
        Intrinsics.checkParameterIsNotNull(event, str3);
        Intrinsics.checkParameterIsNotNull(onLoaded, "onLoaded");
        // A second call while a load is pending is not queued: it calls onLoaded with null at
        // once, and the first request keeps running.
        if (this.loadJob == null) {
            final class OnLoadedCallback extends Lambda<Unit> implements Function1<List<LandingInfo>, Unit> {
                public OnLoadedCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(List<LandingInfo> list) {
                    // Clearing loadJob before passing the list on lets onLoaded start a new load
                    // from inside the callback.
                    WarningsPresenter.this.loadJob = null;
                    onLoaded.invoke(list);
                    return Unit.INSTANCE;
                }
            }
            OnLoadedCallback onLoadedCallback = new OnLoadedCallback();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>(str3, event);
            // A null offer id becomes an empty string, which the blank filter below drops; event
            // "parking" with no offer therefore sends only event=parking.
            pairs[1] = new Pair<>("offer_id", offerId != null ? offerId : "");
            Map params = kotlin.collections.MapsKt.mapOf(pairs);
            LinkedHashMap query = new LinkedHashMap();
            // Only non-blank parameters are sent.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                if (!kotlin.text.StringsKt.isBlank((String) entry.getValue())) {
                    query.put(entry.getKey(), entry.getValue());
                }
            }
            Request.Builder options = d.i.a.b.e.r.f.d(CoreService.instance.buildUrl("/user_app/warnings/get", query));
            boolean secure = true;
            WarningLandingsParser parser = WarningLandingsParser.INSTANCE;
            // Launched in GlobalScope on the IO dispatcher, so it is not bound to this presenter;
            // only onStop cancels it.
            this.loadJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckWarningsRequest(options, true, secure, (byte) 1, parser, (Function1) onLoadedCallback, null));
            return;
        }
        onLoaded.invoke(null);
    }

    @Override
    public void onStop() {
        kotlinx.coroutines.Job job = this.loadJob;
        if (job != null) {
            // Cancels any running load, then resets loadJob either way, so the next loadWarnings
            // starts a fresh request instead of answering null.
            job.cancel((CancellationException) null);
        }
        this.loadJob = null;
    }
}
