package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The phone form inflates its layout and keeps country code and the ten digits apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneEntryViewTest {

    @Test
    public void phoneSplitsIntoCodeAndGroupedDigits() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        PhoneEntryView view = new PhoneEntryView(context, null, 2);
        boolean[] full = {false};
        view.setOnFullListener(value -> {
            full[0] = value;
            return Unit.INSTANCE;
        });

        view.setPhone("+79161234567");
        assertEquals("+79161234567", view.getValue());
        assertTrue(full[0]);

        view.setPhone(null);
        assertEquals("+7", view.getValue());
        assertFalse(full[0]);
    }
}
