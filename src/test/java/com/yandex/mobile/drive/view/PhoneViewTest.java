package com.yandex.mobile.drive.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.ViewIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone keypad inflates its keys; a digit key reports its digit, the delete key null (clear the last). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneViewTest {

    @Test
    public void keysReportDigitsAndDelete() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        PhoneView keypad = new PhoneView(context);
        List<String> typed = new ArrayList<>();
        keypad.setOnTapped(digit -> {
            typed.add(digit);
            return Unit.INSTANCE;
        });

        keypad.findViewById(ViewIds.key_7).performClick();
        keypad.findViewById(ViewIds.key_0).performClick();
        keypad.findViewById(ViewIds.key_delete).performClick();

        assertEquals(java.util.Arrays.asList("7", "0", null), typed);
    }
}
