/*
 * Couples a LoginController to a RouteListener: when the controller reports a signed-in session,
 * the flow routes the screen's activity onward with that session. The flow holds the controller
 * strongly. The controller's callback reaches the flow only through a WeakReference, so the pair
 * forms no strong cycle.
 */
package app.login;

import app.ScreenActivity;
import app.main.RouteListener;
import app.screens.doc.BaseScreen;

import com.yandex.mobile.drive.model.entity.Session;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginFlow {
    public final LoginController loginController;
    public final BaseScreen screen;
    public final RouteListener mover;

    public LoginFlow(BaseScreen baseScreen, RouteListener routeListener) {
        if (baseScreen == null) {
            Intrinsics.checkNotNullParameter(null, "screen");
            throw null;
        }
        if (routeListener == null) {
            Intrinsics.checkNotNullParameter(null, "mover");
            throw null;
        }
        this.screen = baseScreen;
        this.mover = routeListener;
        WeakReference<LoginFlow> weakReference = new WeakReference<LoginFlow>(this);
        // The controller is built last, after screen and mover are assigned, because its callback
        // reads both through the flow.
        this.loginController = new LoginController(this.screen, new SessionMoveCallback(weakReference));
    }

    public static final class SessionMoveCallback
    extends Lambda
    implements Function1 {
        public final WeakReference $ref;

        public SessionMoveCallback(WeakReference ref) {
            super(1);
            this.$ref = ref;
        }

        @Override
        public Object invoke(Object value) {
            // A null session throws before any lookup. Otherwise routing is skipped silently when
            // the flow has been collected or the screen has no activity; the third route argument
            // is always null here.
            Session session = (Session)value;
            if (session == null) {
                Intrinsics.checkNotNullParameter(null, "session");
                throw null;
            }
            LoginFlow loginFlow = (LoginFlow)this.$ref.get();
            if (loginFlow != null) {
                BaseScreen baseScreen = loginFlow.screen;
                if (baseScreen != null) {
                    ScreenActivity screenActivity = baseScreen.getActivity();
                    if (screenActivity != null) {
                        LoginFlow currentFlow = (LoginFlow)this.$ref.get();
                        if (currentFlow != null) {
                            RouteListener routeListener = currentFlow.mover;
                            if (routeListener != null) {
                                routeListener.route(screenActivity, session, null);
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
