/*
 * Checks AlertDialogHelper directly on a plain Application, without the app's screens. A helper is
 * built on the application context, showError$default puts up its alert, and the test finds texts
 * and buttons by walking the alert's view tree with the two recursive helpers at the end. The
 * first test clicks OK and expects the action to run once and the alert to hide. The second has
 * OK's action raise another error and expects the helper to stay visible afterward.
 */
package app.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.mobile.drive.model.entity.Error;
import com.yandex.mobile.drive.view.AlertButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.drive.common.StringResources;
import app.location.ui.AlertController2;
import kotlin.Unit;

/** The alert every screen reports failures with: what it shows and what its button does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertDialogHelperTest {

    @Test
    public void errorAlertShowsTheDefaultTextsAndItsButtonHidesItAndRunsTheAction() {
        AlertDialogHelper helper = new AlertDialogHelper(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count its calls, since a captured local must be
        // effectively final.
        int[] confirmed = {0};
        // Mask 6 leaves the message and title at their defaults, as the screens call it.
        AlertDialogHelper.showError$default(helper, (Error) null, 0, 0, () -> {
            confirmed[0]++;
            return Unit.INSTANCE;
        }, 6);

        AlertController2 alert = helper.getAlertView();
        assertTrue(helper.isVisible());
        List<String> texts = texts(alert);
        assertTrue(texts.contains(RuntimeEnvironment.getApplication().getString(StringResources.default_error_title)));
        assertTrue(texts.contains(RuntimeEnvironment.getApplication().getString(StringResources.default_error_message)));

        AlertButtonView ok = null;
        // Every button in the tree is scanned, and the last visible one titled OK is kept; hidden
        // buttons are skipped.
        for (AlertButtonView button : buttons(alert)) {
            if (button.getVisibility() == View.VISIBLE && "OK".contentEquals(button.titleView.getText())) {
                ok = button;
            }
        }
        // With no visible OK button, ok stays null and this click throws, failing the test.
        ok.performClick();
        // Idling the main looper runs the work the click queued on the main thread before the
        // assertions read the state.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one run: one click must fire the action once, not twice.
        assertEquals(1, confirmed[0]);
        assertFalse(helper.isVisible());
    }

    @Test
    public void alertShownByAButtonsActionStaysShown() {
        AlertDialogHelper helper = new AlertDialogHelper(RuntimeEnvironment.getApplication());
        // The OK button's action reports a second failure while the first alert fades out.
        AlertDialogHelper.showError$default(helper, (Error) null, 0, 0, () -> {
            // This call runs inside the first alert's button action, so the second alert is
            // requested before the first alert's hiding has finished.
            AlertDialogHelper.showError$default(helper, (Error) null, 0, 0, null, 14);
            return Unit.INSTANCE;
        }, 6);

        for (AlertButtonView button : buttons(helper.getAlertView())) {
            if (button.getVisibility() == View.VISIBLE && "OK".contentEquals(button.titleView.getText())) {
                button.performClick();
                break;
            }
        }
        // After the looper drains, the first alert's hiding must not have taken down the second
        // alert; the two checks below confirm this on both the helper and its view.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(helper.isVisible());
        assertEquals(View.VISIBLE, helper.getAlertView().getVisibility());
    }

    /**
     * The walk is depth-first in child order. A TextView counts only when its own visibility is
     * VISIBLE, so one inside a hidden parent still appears.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The descent stops at an AlertButtonView, so views inside a button are not searched. Hidden
     * buttons are returned too, and callers filter on visibility.
     */
    private static List<AlertButtonView> buttons(View view) {
        List<AlertButtonView> out = new ArrayList<>();
        if (view instanceof AlertButtonView) {
            out.add((AlertButtonView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
