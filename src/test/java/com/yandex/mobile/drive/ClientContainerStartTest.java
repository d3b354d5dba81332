/*
 * Starts ClientContainer through Robolectric with the launcher intent and drains the main looper.
 * Then it checks which Application class is running, which screen is on top of the CoreApp stack,
 * and where the welcome view is attached.
 */
package com.yandex.mobile.drive;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.CoreApp;
import app.main.WelcomeScreen;
import app.screens.doc.BaseScreen;

/** The program's start: the launcher comes up on the app's own Application and shows the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class ClientContainerStartTest {

    @Test
    public void launcherShowsWelcomeScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ClientContainer activity = Robolectric.buildActivity(ClientContainer.class, launch).setup().get();
        // Idling the main looper runs the posted work, so screens pushed after setup are on the
        // stack before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        List<BaseScreen> stack = CoreApp.companion.getStack();
        // The last element is the top screen; on an empty stack the index would be -1 and get
        // would throw.
        BaseScreen top = stack.get(stack.size() - 1);
        assertTrue(String.valueOf(top), top instanceof WelcomeScreen);
        assertSame(activity.getContainer(), ((WelcomeScreen) top).welcomeView.getParent());
    }
}
