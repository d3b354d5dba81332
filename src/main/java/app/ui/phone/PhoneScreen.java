/*
 * Drives phone sign-in in two stages inside one container: a phone entry view, then a code entry
 * view that showCodeView fades in over it. A filled code goes to commitCode, whose result reaches
 * CodeVerifyCallback, which on success calls checkSession. The base checkSession polls every
 * second until a session exists, saves it and hands it to mover. A resend from the code view goes
 * through submitPhone and CodeSubmitCallback. Handler, resendRunnable and job hold the polling
 * state that onDestroy tears down; subclasses override checkSession and setNextVisible.
 */
package app.ui.phone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlinx.coroutines.Dispatchers;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.PhoneView;
import com.yandex.mobile.drive.view.Toolbar;

import app.ScreenActivity;
import app.drive.common.AppPrefs;
import app.drive.common.LayoutIds;
import app.drive.common.StringResources;
import app.drive.common.ViewIds;
import app.api.ApiResult;
import app.api.ApiResultParser;
import app.api.ConfirmPhoneRequest;
import app.api.CoreService;
import app.api.DelayedResultHandler;
import app.api.EnterPhoneRequest;
import app.api.ResponseConverter;
import app.internet.ClickDebouncer;
import app.login.LoginFlow;
import app.main.RouteListener;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;
import app.location.ui.CodeEntryView;
import app.location.ui.PhoneEntryView;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PhoneSubmitHandler;
import unnamed.WeakViewDisposer;

public class PhoneScreen extends BaseScreen {
    /**
     * Set once in the constructor; CodeVerifyCallback reads it to decide whether to report
     * verification.
     */
    public final boolean analyticsEnabled;
    public final AppCompatImageView changeButton;
    /**
     * Non-null only while the code stage is showing. showCodeView sets it, onBackPressed clears
     * it, and whether it is set decides if back is consumed.
     */
    public CodeEntryView codeView;
    public final LoginFlow keyboardHelper;
    public final RouteListener mover;
    public final PhoneEntryView phoneInput;
    public final View rootView;
    public final Session session;
    public final Toolbar toolbar;
    public final TextView titleView;
    /**
     * Latest session fetch started by the base checkSession; each poll replaces it, and onDestroy
     * cancels it.
     */
    public Job job;
    /**
     * Bound to the main looper, so the delayed poll runs on the UI thread whichever thread
     * delivered the session result.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance is reused for every delayed poll, so removeCallbacks in onDestroy can find the
     * pending post.
     */
    public final Runnable resendRunnable = new ScreenRunnable(this);

    /**
     * screenActivity and routeListener must be non-null or the checks below throw; session may be
     * null, in which case setPhone receives null.
     */
    public PhoneScreen(ScreenActivity screenActivity, Session session, RouteListener routeListener, boolean analyticsEnabled, int defaults) {
        super(screenActivity, null, false, 6);
        // Bit 8 of defaults forces analyticsEnabled to false, so callers passing 8 always get
        // analyticsEnabled false whatever they pass for it.
        analyticsEnabled = (defaults & 8) != 0 ? false : analyticsEnabled;
        if (screenActivity == null) {
            Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }
        if (routeListener == null) {
            Intrinsics.checkNotNullParameter(null, "mover");
            throw null;
        }
        this.session = session;
        this.mover = routeListener;
        this.analyticsEnabled = analyticsEnabled;
        // Uses the activity's container only for layout params and does not attach to it
        // (attachToRoot false); the root is exposed through getView.
        View root = LayoutInflater.from(screenActivity.getApplicationContext()).inflate(LayoutIds.activity_phone, screenActivity.getContainer(), false);
        Intrinsics.checkNotNullExpressionValue(root, "LayoutInflater.from(c.ap…hone, c.container, false)");
        this.rootView = root;
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.phoneInput = new PhoneEntryView(context, null, 2);
        Toolbar toolbar = (Toolbar) root.findViewById(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "view.toolbar");
        this.toolbar = toolbar;
        AppCompatImageView appCompatImageView = (AppCompatImageView) root.findViewById(ViewIds.change);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.change");
        this.changeButton = appCompatImageView;
        TextView textView = (AppCompatTextView) root.findViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(textView, "view.title");
        this.titleView = textView;
        this.keyboardHelper = new LoginFlow(this, this.mover);
        ((FrameLayout) root.findViewById(ViewIds.cont)).addView(this.phoneInput, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This weak reference, rather than this, is what each listener installed below receives.
        WeakReference weakReference = new WeakReference(this);
        // Receives whether the phone entry is complete; ScreenBoolCallback forwards that to
        // setNextVisible.
        this.phoneInput.setOnFullListener(new ScreenBoolCallback(weakReference));
        this.phoneInput.setOnNext(new PhoneSubmitHandler(0, weakReference));
        this.phoneInput.setPhone(this.session == null ? null : this.session.getPhoneAddress());
        ((PhoneView) root.findViewById(ViewIds.keyb)).setOnTapped(new PhoneSubmitHandler(1, weakReference));
        // Looks up the same change view that is already stored in changeButton.
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) root.findViewById(ViewIds.change);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "view.change");
        ViewUtilsKt.tap(appCompatImageView2, new WeakViewDisposer(0, weakReference));
        ((Toolbar) root.findViewById(ViewIds.toolbar)).setNavigationOnClickListener(new ClickDebouncer(new WeakViewDisposer(1, weakReference)));
    }

    public static final CodeEntryView getCodeView(PhoneScreen phoneScreen) {
        return phoneScreen.codeView;
    }

    /**
     * Sends the entered code as {"code": code}; the result reaches CodeVerifyCallback wrapped with
     * 1000L.
     */
    public final void commitCode(CodeEntryView codeEntryView, String code) {
        try {
            // Loading starts before anything else. CodeVerifyCallback ends it on failure; on
            // success it stays on through the session check.
            codeEntryView.setLoading(true);
            WeakReference weakReference = new WeakReference(this);
            CodeVerifyCallback callback = new CodeVerifyCallback(weakReference, codeEntryView);
            // A null code falls through to checkNotNullParameter, which throws.
            if (code != null) {
                String url = CoreService.buildUrl(CoreService.instance, "/support_api/registration/user/phone/commit", null, 1);
                JSONObject put = new JSONObject().put("code", code);
                Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"code\", code)");
                Request.Builder builder = d.i.a.b.e.r.f.a(url, put);
                ResponseConverter converter = ResponseConverter.INSTANCE;
                DelayedResultHandler delayedCallback = new DelayedResultHandler(callback, 1000L);
                // Runs on GlobalScope with the IO dispatcher, so the request is not tied to the
                // screen and its Job is not kept; the callback reaches the screen only through the
                // weak reference.
                kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfirmPhoneRequest(builder, true, true, (byte) 1, converter, delayedCallback, null));
                return;
            }
            Intrinsics.checkNotNullParameter(null, "code");
            throw null;
        } catch (JSONException exception) {
            // JSONObject.put declares JSONException; it is rethrown unchanged as an unchecked
            // throw, so the method needs no throws clause.
            throw sneakyThrow(exception);
        }
    }

    /**
     * Re-sends the phone as {"phone": phone} for a new code; CodeSubmitCallback hands the repeat
     * time to onSuccess on success.
     */
    public final void submitPhone(CodeEntryView codeEntryView, String phone, Function1<? super Integer, Unit> onSuccess) {
        try {
            // CodeSubmitCallback clears loading on both success and failure.
            codeEntryView.setLoading(true);
            WeakReference weakReference = new WeakReference(this);
            CodeSubmitCallback callback = new CodeSubmitCallback(weakReference, onSuccess, codeEntryView);
            // A null phone reaches checkNotNullParameter and throws.
            if (phone != null) {
                String url = CoreService.buildUrl(CoreService.instance, "/support_api/registration/user/phone/submit", null, 1);
                JSONObject put = new JSONObject().put("phone", phone);
                Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"phone\", phone)");
                Request.Builder builder = d.i.a.b.e.r.f.a(url, put);
                ApiResultParser parser = ApiResultParser.INSTANCE;
                // Unlike commitCode, the callback is passed directly with no delay wrapper, and
                // ApiResultParser is used instead of ResponseConverter.
                kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EnterPhoneRequest(builder, true, true, (byte) 1, parser, callback, null));
                return;
            }
            Intrinsics.checkNotNullParameter(null, "phone");
            throw null;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Called by SubmitPhoneCallback after a successful phone submit, with the server's repeat
     * time, which may be null. It replaces any earlier code view, wires its listeners, crossfades
     * it in over phoneInput in 250 ms and sets the title to enter_code.
     */
    public final void showCodeView(String phone, Integer timeoutSeconds) {
        WeakReference weakReference = new WeakReference(this);
        CodeEntryView oldCodeView = this.codeView;
        // Removing the old view first keeps repeated calls from stacking code views in the
        // container.
        if (oldCodeView != null) {
            ViewUtilsKt.removeFromParent(oldCodeView);
        }
        View view = this.rootView;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        CodeEntryView codeView = new CodeEntryView(context, null, phone, timeoutSeconds, 2);
        // Starts transparent so the animation below can fade it in.
        codeView.setAlpha(0.0f);
        /**
         * Filled listener
         */
        class onFilled extends Lambda implements Function2 {
            public onFilled(PhoneScreen phoneScreen) {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                PhoneScreen phoneScreen;
                CodeEntryView entryView = (CodeEntryView) obj;
                String code = (String) obj2;
                if (entryView == null) {
                    Intrinsics.checkNotNullParameter(null, "view");
                    throw null;
                }
                if (code != null) {
                    phoneScreen = (PhoneScreen) weakReference.get();
                    if (phoneScreen != null) {
                        phoneScreen.commitCode(entryView, code);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "code");
                throw null;
            }
        }
        codeView.setOnFilled(new onFilled(this));
        /**
         * Resend listener
         */
        class onRepeat extends Lambda implements Function3 {
            public onRepeat(PhoneScreen phoneScreen, String phone) {
                super(3);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                PhoneScreen phoneScreen;
                CodeEntryView entryView = (CodeEntryView) obj;
                String phone = (String) obj2;
                Function1 onSuccess = (Function1) obj3;
                if (entryView == null) {
                    Intrinsics.checkNotNullParameter(null, "view");
                    throw null;
                }
                if (phone == null) {
                    Intrinsics.checkNotNullParameter(null, "phone");
                    throw null;
                }
                if (onSuccess != null) {
                    phoneScreen = (PhoneScreen) weakReference.get();
                    if (phoneScreen != null) {
                        phoneScreen.submitPhone(entryView, phone, onSuccess);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "onSuccess");
                throw null;
            }
        }
        codeView.setOnRepeat(new onRepeat(this, phone));
        ((FrameLayout) view.findViewById(ViewIds.cont)).addView(codeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator animator = d.i.a.b.e.r.f.c(codeView);
        animator.alpha(1.0f);
        animator.setDuration(250L);
        animator.start();
        // Set only after the view is in the container; onBackPressed relies on this field.
        this.codeView = codeView;
        // phoneInput stays in the container and only fades to transparent, so onBackPressed can
        // fade it back without re-adding it.
        com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator inputAnimator = d.i.a.b.e.r.f.c(this.phoneInput);
        inputAnimator.alpha(0.0f);
        inputAnimator.setDuration(250L);
        inputAnimator.start();
        ((AppCompatTextView) view.findViewById(ViewIds.title)).setText(StringResources.enter_code);
    }

    /**
     * VISIBLE when visible is true, otherwise INVISIBLE.
     */
    public void setNextVisible(boolean visible) {
        // ScreenBoolCallback calls this with whether the phone is complete. SetPhoneScreen
        // overrides it and defers here only when the input differs from the session's phone.
        this.phoneInput.getNext().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public boolean onBackPressed() {
        CodeEntryView codeEntryView = this.codeView;
        // Cleared before animating, so a second back press during the fade finds no code view and
        // returns false.
        this.codeView = null;
        if (codeEntryView != null) {
            WeakReference weakReference = new WeakReference(codeEntryView);
            com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator animator = d.i.a.b.e.r.f.c(codeEntryView);
            animator.alpha(0.0f);
            animator.setDuration(250L);
            // After the fade-out ends, the listener removes the view from its parent.
            animator.addListener(new ViewRemovalListener(weakReference, codeEntryView));
            animator.start();
            com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator inputAnimator = d.i.a.b.e.r.f.c(this.phoneInput);
            inputAnimator.alpha(1.0f);
            inputAnimator.setDuration(250L);
            inputAnimator.start();
            // True means the press was handled by returning to phone entry; false, when no code
            // view is showing, leaves back handling elsewhere.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        Job job = this.job;
        if (job != null) {
            // Cancels only the latest base poll. Fetches from commitCode, submitPhone or the
            // subclass checkSession overrides are not tracked here.
            job.cancel((CancellationException) null);
        }
        // Drops a pending delayed poll; without this, ScreenRunnable, which holds the screen
        // strongly, would call checkSession after destruction.
        this.handler.removeCallbacks(this.resendRunnable);
    }

    @Override
    public void onShown() {
        // phoneInput is assigned in the constructor, so this check passes for any constructed
        // screen.
        if (this.phoneInput == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    /**
     * Polls for a session: with none, the request repeats every 1000 ms until one arrives or
     * onDestroy runs. With one, it is stored and handed to mover with the activity.
     */
    public void checkSession() {
        // Reaches the screen through PhoneScreen.this, a strong reference, unlike the weakly held
        // callbacks elsewhere.
        class SessionCallback extends Lambda implements Function1 {
            public SessionCallback() {  super(1); }

            @Override
            public Object invoke(Object obj) {
                ApiResult apiResult = (ApiResult) obj;
                // A null result and a result without a Session are treated alike, as no session
                // yet.
                Session session = apiResult != null ? (Session) apiResult.value : null;
                if (session == null) {
                    PhoneScreen phoneScreen = PhoneScreen.this;
                    // Each retry is posted 1000 ms after the previous reply. For example, two
                    // empty replies lead to two retries, a third reply with a session is saved and
                    // routed, and no further poll is posted.
                    phoneScreen.handler.postDelayed(phoneScreen.resendRunnable, 1000L);
                } else {
                    AppPrefs.INSTANCE.setSession(session);
                    ScreenActivity activity = PhoneScreen.this.getActivity();
                    if (activity != null) {
                        // With no activity attached, the session is still saved but no routing
                        // happens.
                        PhoneScreen.this.mover.route(activity, session, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Only the latest request is kept, so onDestroy cancels that one.
        this.job = CoreService.fetchCurrentSession(CoreService.instance, false, new SessionCallback(), 1);
    }

    /**
     * Rethrows a checked exception unchanged, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns normally.
        throw (T) thrown;
    }
}
