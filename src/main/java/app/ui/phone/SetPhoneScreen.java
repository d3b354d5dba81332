/*
 * PhoneScreen variant titled setting_phone, with the toolbar shown, the change button hidden and
 * analytics off. While the entered phone equals the session's phone, a confirm control replaces
 * the next control. Its checkSession fetches the session once and lets SetPhoneCallback pop the
 * screen.
 */
package app.ui.phone;

import android.view.View;
import app.ScreenActivity;
import app.api.CoreService;
import app.main.RouteListener;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class SetPhoneScreen extends PhoneScreen {
    public SetPhoneScreen(ScreenActivity screenActivity, Session session, RouteListener routeListener) {
        super(screenActivity, session, routeListener, false, 8);
        if (screenActivity == null) {
            Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }
        if (routeListener == null) {
            Intrinsics.checkNotNullParameter(null, "mover");
            throw null;
        }
        this.toolbar.setVisibility(View.VISIBLE);
        this.changeButton.setVisibility(View.INVISIBLE);
        this.titleView.setText(R.string.setting_phone);
    }

    @Override
    public void setNextVisible(boolean visible) {
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so with no
        // session and a null input value the confirm control shows. When the input equals the
        // session phone, confirm shows and next hides whatever visible says.
        if (Intrinsics.areEqual(this.phoneInput.getValue(), this.session == null ? null : this.session.getPhoneAddress())) {
            this.phoneInput.getConfirm().setVisibility(View.VISIBLE);
            this.phoneInput.getNext().setVisibility(View.INVISIBLE);
            return;
        }
        this.phoneInput.getConfirm().setVisibility(View.INVISIBLE);
        super.setNextVisible(visible);
    }

    @Override
    public void checkSession() {
        WeakReference weakReference = new WeakReference(this);
        // No retry is posted and the returned Job is not stored, so onDestroy does not cancel this
        // fetch.
        CoreService.fetchCurrentSession(CoreService.instance, false, new SetPhoneCallback(weakReference), 1);
    }
}
