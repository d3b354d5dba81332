/*
 * Receives the Session produced by login and forwards it to the activity of the demo-mode
 * controller's screen. The controller is reached through a weak reference, so the callback never
 * keeps it alive.
 */
package app.demomode;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;

import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionCallback extends Lambda implements Function1 {

    public final WeakReference reference;

    public SessionCallback(WeakReference reference) {
        super(1);
        this.reference = reference;
    }

    @Override
    public Object invoke(Object o) {
        Session session = (Session) o;
        if (session == null) {
            Intrinsics.checkNotNullParameter(null, "result");
            throw null;
        }
        // Any missing link drops the session silently and still returns Unit: a collected
        // controller, a null screen or no attached activity.
        DemoModeScreenController controller = (DemoModeScreenController) this.reference.get();
        if(controller != null) {
            BaseScreen screen = controller.screen;
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    activity.onSessionReceived(session);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
