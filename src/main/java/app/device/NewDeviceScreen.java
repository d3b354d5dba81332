/*
 * Builds the new-device confirmation screen. The constructor inflates the layout, puts the
 * session's phone into the explanatory text and wires three taps: change account goes through the
 * LoginFlow presenter, support opens the support menu, and confirm replaces this screen with
 * VerifyDeviceScreen. The tap handlers get only a weak reference to the screen, so a late tap
 * after the screen is gone does nothing screen-related.
 */
package app.device;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.ViewIds;
import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.login.LoginFlow;
import app.main.RouteListener;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

public final class NewDeviceScreen extends BaseScreen {
    public final View view;
    public final LoginFlow presenter;

    public NewDeviceScreen(ScreenActivity c, Session startInfo, RouteListener mover) {
        super(c, null, false, 6);
        view = LayoutInflater.from(c.getApplicationContext()).inflate(R.layout.activity_new_device, c.getContainer(), false);
        presenter = new LoginFlow(this, mover);
        // One weak reference is shared by the change and confirm handlers.
        WeakReference reference = new WeakReference<>(this);
        TextView middle = (AppCompatTextView) view.findViewById(ViewIds.middle_2);
        middle.setText(c.getString(R.string.new_device_text_2, f.h(startInfo.getPhoneAddress())));
        AppCompatTextView change = (AppCompatTextView) view.findViewById(ViewIds.change);
        ViewUtilsKt.onTap(change, new ChangeAccountTap(reference));
        AppCompatTextView support = (AppCompatTextView) view.findViewById(ViewIds.support);
        // Support uses the shared singleton because it needs no screen state and finds the current
        // activity itself.
        ViewUtilsKt.onTap(support, SupportTap.INSTANCE);
        AppCompatTextView done = (AppCompatTextView) view.findViewById(ViewIds.done);
        ViewUtilsKt.onTap(done, new ConfirmDeviceTap(reference, startInfo, mover));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onStart() {
        // Fires each time the screen starts, including after back from the code screen builds a
        // fresh instance.
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDeviceVerificationShown, null, null, null, 14);
    }
}
