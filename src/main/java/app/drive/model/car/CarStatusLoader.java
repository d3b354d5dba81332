package app.drive.model.car;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiResult;
import app.api.CoreService;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * The car status updates of a panel state (ScreenPresenter): while not stopped, it loads the
 * current session, whose car part carries the car's status, every {@link #INTERVAL_MS} ms, for as
 * long as the session's car is still {@link #carId}. ScreenPresenter.scheduleRefresh posts it,
 * cancelRefresh stops it.
 */
public final class CarStatusLoader implements Runnable {
    public static final long INTERVAL_MS = 10000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean stopped = new AtomicBoolean(true);
    public String carId;
    public Job job;
    /** The last session loaded for carId, with the car's status. */
    public Session status;

    @Override
    public void run() {
        final String id = this.carId;
        if (id == null) {
            stopped.set(true);
            return;
        }
        stopped.set(false);
        Job running = this.job;
        if (running != null && running.isActive()) {
            return;
        }
        this.job = CoreService.INSTANCE.fetchCurrentSession(false, (ApiResult<Session> result) -> {
            job = null;
            if (stopped.get() || !id.equals(carId)) {
                return Unit.INSTANCE;
            }
            Session session = result != null ? result.value : null;
            ShortCar car = session != null ? session.car : null;
            if (session != null && car != null && id.equals(car.id)) {
                status = session;
            } else if (session != null) {
                // The session no longer holds this car: the updates end here.
                stopped.set(true);
                return Unit.INSTANCE;
            }
            handler.removeCallbacks(this);
            handler.postDelayed(this, INTERVAL_MS);
            return Unit.INSTANCE;
        });
    }
}
