/*
 * Offers each received broadcast intent to every screen on CoreApp's shared stack, from the bottom
 * to the top. All screens receive it, and their handleIntent results are ignored; null arguments
 * fail at once.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.CoreApp;
import app.screens.doc.BaseScreen;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (intent == null) {
            Intrinsics.checkNotNullParameter(null, "intent");
            throw null;
        } else {
            // A screen that handles the intent does not stop the loop or clear ScreenActivity's
            // currentIntent.
            Iterator iterator = CoreApp.companion.getStack().iterator();

            while (iterator.hasNext()) {
                BaseScreen screen = (BaseScreen) iterator.next();
                screen.handleIntent(intent);
            }

        }
    }
}
