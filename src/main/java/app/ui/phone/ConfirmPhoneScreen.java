/*
 * PhoneScreen variant with the toolbar shown, the confirm_phone title, and the change button and
 * confirm control hidden. Passing 8 to the base constructor turns analytics off. Its checkSession
 * replaces polling with one fetch, whose result ConfirmPhoneCallback handles by saving the
 * session, popping the screen and running onSuccess.
 */
package app.ui.phone;

import android.view.View;
import app.ScreenActivity;
import app.api.CoreService;
import app.main.RouteListener;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPhoneScreen extends PhoneScreen {
    /**
     * Run by ConfirmPhoneCallback after the screen has been popped; the constructor rejects null.
     */
    public final Function0<Unit> onSuccess;

    public ConfirmPhoneScreen(ScreenActivity screenActivity, Session session, RouteListener routeListener, Function0<Unit> function0) {
        super(screenActivity, session, routeListener, false, 8);
        if (screenActivity == null) {
            Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }
        if (routeListener == null) {
            Intrinsics.checkNotNullParameter(null, "mover");
            throw null;
        }
        if (function0 == null) {
            Intrinsics.checkNotNullParameter(null, "onSuccess");
            throw null;
        }
        this.onSuccess = function0;
        this.toolbar.setVisibility(View.VISIBLE);
        this.changeButton.setVisibility(View.INVISIBLE);
        this.titleView.setText(R.string.confirm_phone);
        // Invisible controls keep their layout space.
        this.phoneInput.getConfirm().setVisibility(View.INVISIBLE);
    }

    @Override
    public void checkSession() {
        WeakReference weakReference = new WeakReference(this);
        // Unlike the base version, the returned Job is not kept in job, so onDestroy does not
        // cancel this fetch. No retry is posted when the session is missing.
        CoreService.fetchCurrentSession(CoreService.instance, false, new ConfirmPhoneCallback(weakReference), 1);
    }
}
