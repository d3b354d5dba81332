package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import app.accounts.AlertButtonConfig;
import app.drive.common.StringResources;

import com.yandex.mobile.drive.view.AlertButtonView;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An alert shows its title, message and buttons; a tapped button closes it and runs its action once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertController2Test {

    @Test
    public void tappedButtonClosesTheAlertAndRunsItsAction() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        AlertController2 alert = new AlertController2(context, null, 2);
        int[] taps = {0, 0};
        // As the app's alert helper builds them: a title string resource and no icon (defaults 248 and 240).
        AlertButtonConfig no = new AlertButtonConfig(null, StringResources.cancel,
                (actionable, button) -> { taps[0]++; return Unit.INSTANCE; }, 0, null, null, null, null, 248);
        AlertButtonConfig yes = new AlertButtonConfig(null, StringResources.common_ok,
                (actionable, button) -> { taps[1]++; return Unit.INSTANCE; }, Color.BLUE, null, null, null, null, 240);

        alert.show(null, "Delete the card?", null, "It can be added again", Collections.emptyMap(), null,
                Arrays.asList(no, yes), Collections.emptyList(), null, false, () -> Unit.INSTANCE);

        assertTrue(alert.isShowing());
        assertEquals("Delete the card?", alert.titleView.getText().toString());
        assertEquals("It can be added again", alert.messageView.getText().toString());
        assertEquals(2, alert.buttonsGroup.getChildCount());
        AlertButtonView ok = (AlertButtonView) alert.buttonsGroup.getChildAt(1);
        assertEquals("OK", ok.getTitle().toString());

        ok.performClick();
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, taps[0]);
        assertEquals(1, taps[1]);
        assertFalse(alert.isShowing());
        assertEquals(View.GONE, alert.getVisibility());
    }
}
