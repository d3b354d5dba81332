/*
 * Screen where the user enters the code that confirms a new device. The constructor builds a
 * CodeEntryView around the session's phone and wires the keypad, fill, repeat and back callbacks
 * through a weak reference to the screen. onStart requests a code, and sendCode and resendCode
 * call the API with result handlers. After a correct code, hideOnMain polls the current session
 * through a main-looper handler until it can route. onStop cancels the running fetch and any
 * pending poll.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import kotlinx.coroutines.Job;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.PhoneView;

import app.ScreenActivity;
import app.ViewIds;
import app.drive.common.AnalyticsReporter;
import app.drive.common.AppPrefs;
import app.accounts.Metrica;
import app.api.ApiResult;
import app.api.ApiConfig;
import app.api.CoreService;
import app.internet.ClickDebouncer;
import app.main.RouteListener;
import app.screens.doc.BaseScreen;
import app.location.ui.CodeEntryView;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VerifyDeviceScreen extends BaseScreen {
    /**
     * Job of the latest session fetch started by hideOnMain, kept so onStop can cancel it; null
     * until the first poll.
     */
    public kotlinx.coroutines.Job codeJob;
    public final Session info;
    public final RouteListener mover;
    public final View view;
    /**
     * Kept in a field so KeyTapListener can forward keypad input to it.
     */
    public final CodeEntryView codeView;
    /**
     * Bound to the main looper, so each delayed repoll is posted to the main thread.
     */
    public final Handler handler;
    /**
     * One Runnable instance is reused for every delayed repoll, so removeCallbacks in onStop can
     * find and drop it.
     */
    public final Runnable hideRunnable;

    public VerifyDeviceScreen(ScreenActivity c, Session info, RouteListener mover) {
        super(c, null, false, 6);
        this.info = info;
        this.mover = mover;
        view = LayoutInflater.from(c.getApplicationContext()).inflate(R.layout.activity_verify_device, c.getContainer(), false);
        Context context = view.getContext();
        String phone = this.info.getPhoneAddress();
        codeView = new CodeEntryView(context, null, phone, null, 10);
        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper);
        hideRunnable = new Runnable() {
            @Override
            public final void run() {
                VerifyDeviceScreen.this.hideOnMain();
            }
        };
        ((RelativeLayout) view.findViewById(ViewIds.cont)).addView(codeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The callbacks get only a weak reference, so the views holding them do not keep this
        // screen alive.
        WeakReference reference = new WeakReference<>(this);
        codeView.setOnFilled(new CodeFilledListener(reference));
        codeView.setOnRepeat(new RepeatCodeListener(reference));
        ((PhoneView) view.findViewById(ViewIds.keyb)).setOnTapped(new KeyTapListener(reference));
        Toolbar toolbar = (com.yandex.mobile.drive.view.Toolbar) view.findViewById(ViewIds.toolbar);
        BackTap backTap = new BackTap(reference);
        // The back tap goes through ClickDebouncer before reaching BackTap and onBackPressed.
        toolbar.setNavigationOnClickListener(new ClickDebouncer(backTap));
    }

    /**
     * Static bridge that VerifyCodeResult uses to start the session poll.
     */
    public static final void access$hideOnMain(VerifyDeviceScreen screen) {
        screen.hideOnMain();
    }

    /**
     * Loading is set before the request, and VerifyCodeResult clears it only on failure. Each call
     * creates a fresh weak reference, so the pending result does not keep the screen alive.
     */
    public final void sendCode(CodeEntryView entryView, String code) {
        entryView.setLoading(true);
        WeakReference reference = new WeakReference<>(this);
        ApiConfig.INSTANCE.commitNewDevice(code, new VerifyCodeResult(reference, entryView));
    }

    /**
     * Asks for a new code on user demand; ResendCodeResult clears loading and calls onSuccess when
     * the request succeeds.
     */
    public final void resendCode(CodeEntryView entryView, Function1<? super Integer, Unit> onSuccess) {
        entryView.setLoading(true);
        WeakReference reference = new WeakReference<>(this);
        ApiConfig.INSTANCE.submitNewDevice(new ResendCodeResult(reference, onSuccess, entryView));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean onBackPressed() {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            activity.replaceScreen(new NewDeviceScreen(activity, info, mover), true);
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        CodeEntryView entryView = codeView;
        entryView.setLoading(true);
        entryView.resetInput();
        WeakReference reference = new WeakReference<>(this);
        ApiConfig.INSTANCE.submitNewDevice(new RepeatCodeResult(entryView, reference));
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDeviceVerificationCodeShown, null, null, null, 14);
    }

    @Override
    public void onStop() {
        // Stops both halves of the poll: the in-flight fetch and the next scheduled pass. Without
        // removeCallbacks, a pending pass would start a new fetch after the screen stopped.
        kotlinx.coroutines.Job job = codeJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        handler.removeCallbacks(hideRunnable);
    }

    // Polls the current session every second until it is neither new nor awaiting verification.
    public final void hideOnMain() {
        final class SessionCallback extends Lambda implements Function1 {
            public SessionCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                ApiResult result = (ApiResult) o1;
                // A missing result or value is handled like an unverified session and polled
                // again.
                Session session = result != null ? (Session) result.value : null;
                if (session != null) {
                    // Every received session is stored, including one still new or in
                    // verification.
                    AppPrefs.INSTANCE.setSession(session);
                }
                if (session != null && !session.isNew() && !session.isVerification()) {
                    ScreenActivity activity = VerifyDeviceScreen.this.getActivity();
                    if (activity != null) {
                        // Routing ends the poll, because nothing more is posted.
                        VerifyDeviceScreen.this.mover.route(activity, session, null);
                    }
                } else {
                    VerifyDeviceScreen screen = VerifyDeviceScreen.this;
                    // Each pass that finds the session missing, new or in verification schedules
                    // exactly one more pass 1000 ms later; three such passes in a row mean three
                    // more fetches about a second apart.
                    screen.handler.postDelayed(screen.hideRunnable, 1000L);
                }
                return Unit.INSTANCE;
            }
        }
        // Each call overwrites codeJob, so onStop cancels only the most recent fetch.
        codeJob = CoreService.fetchCurrentSession(CoreService.instance, false, new SessionCallback(), 1);
    }
}
