package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The SMS code form: the six digits go to onFilled once all are in; the countdown turns into a repeat
 * button, whose tap asks onRepeat for a new code and restarts the countdown with the time it returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodeEntryViewTest {

    @Test
    public void fullCodeIsReportedAndRepeatRestartsTheCountdown() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        Context context = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light);
        CodeEntryView view = new CodeEntryView(context, null, "+79161234567", 30, 2);
        // In a window, as on the phone screen: the countdown ticks only while its window is visible.
        activity.setContentView(view);
        controller.start().resume().visible();
        view.dispatchWindowVisibilityChanged(View.VISIBLE);
        String[] code = {null};
        String[] repeatedFor = {null};
        view.setOnFilled((entry, value) -> {
            code[0] = value;
            return Unit.INSTANCE;
        });
        view.setOnRepeat((entry, phone, restart) -> {
            repeatedFor[0] = phone;
            restart.invoke(60);
            return Unit.INSTANCE;
        });

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30 s", view.timer.getText().toString());
        assertFalse(view.timer.isClickable());

        for (char digit : "12345".toCharArray()) {
            view.input.setValue(String.valueOf(digit));
        }
        assertNull(code[0]);
        view.input.setValue("6");
        assertEquals("123456", code[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Send again", view.timer.getText().toString());
        assertTrue(view.timer.isClickable());

        view.timer.performClick();
        assertEquals("+79161234567", repeatedFor[0]);
        assertEquals("60 s", view.timer.getText().toString());
    }
}
