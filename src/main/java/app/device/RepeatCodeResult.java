/*
 * Handles the reply to the code request sent when the verification screen starts. It always clears
 * the view's loading state, and on a missing or unsuccessful result it shows the repeat-error
 * message through the activity's alert dialog.
 */
package app.device;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.screens.doc.BaseScreen;
import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RepeatCodeResult extends Lambda implements Function1 {
    public final CodeEntryView entryView;
    public final WeakReference screenRef;

    public RepeatCodeResult(CodeEntryView entryView, WeakReference screenRef) {
        super(1);
        this.entryView = entryView;
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke(Object o1) {
        ApiResult result = (ApiResult) o1;
        // Done before the screen lookup, so the loading state ends even if the screen has been
        // collected.
        entryView.setLoading(false);
        // A null result counts as failure; success shows nothing, leaving the user to type the
        // code.
        if (result == null || !result.success) {
            BaseScreen screen = (VerifyDeviceScreen) screenRef.get();
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alert = activity.getAlertDialog();
                    if (alert != null) {
                        alert.showMessage(R.string.repeatErr);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
