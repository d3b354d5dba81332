/*
 * Opens a web screen that shows the detailed description from a status object, using the host
 * screen's activity.
 */
package app.mitetix.unlink;

import com.yandex.mobile.drive.model.entity.MitetixStatus;

import app.ScreenActivity;
import app.main.WebScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageAction extends Lambda implements Function0 {
    public final MitetixScreen host;
    public final MitetixStatus status;

    public ErrorMessageAction(MitetixScreen host, MitetixStatus status) {
        super(0);
        this.host = host;
        this.status = status;
    }

    @Override
    public Object invoke() {
        ScreenActivity activity = host.getActivity();
        // Without an activity, nothing is shown.
        if (activity != null) {
            WebScreen webScreen = new WebScreen(activity);
            MitetixStatus currentStatus = status;
            String detailedDescription;
            // The status may be null; that case falls through to a null description.
            if (currentStatus != null) {
                detailedDescription = currentStatus.detailedDescription;
            } else {
                detailedDescription = null;
            }
            // A null status or a null description loads an empty string, so a blank page is still
            // shown rather than skipping the screen.
            webScreen.loadHtml(detailedDescription == null ? "" : detailedDescription);
            activity.showScreen(webScreen, true);
        }
        return Unit.INSTANCE;
    }
}
