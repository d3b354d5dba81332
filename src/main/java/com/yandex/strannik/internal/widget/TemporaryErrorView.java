/*
 * An ErrorView with a red background that hides itself three seconds after each message.
 * showMessage cancels any pending hide, then reposts it on a main-thread Handler before showing
 * the text, so every new message restarts the 3000 ms countdown. hide removes the pending callback
 * first, so an explicit hide leaves nothing queued to run later.
 */
package com.yandex.strannik.internal.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.yandex.strannik.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemporaryErrorView extends ErrorView {
    public final Handler handler;
    public final Runnable hideRunnable;

    @Override
    public final void hide() {
        this.handler.removeCallbacks(this.hideRunnable);
        super.hide();
    }


    @Override
    public final void showMessage(String message) {
        if (message != null) {
            this.handler.removeCallbacks(this.hideRunnable);
            // Example: messages at 0 s and 2 s hide the view at 5 s, not 3 s.
            this.handler.postDelayed(this.hideRunnable, 3000L);
            super.showMessage(message);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "message");
        throw null;
    }

    public TemporaryErrorView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TemporaryErrorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TemporaryErrorView(Context context, AttributeSet attributeSet, int defStyleRes) {
        super(checkContext(context), attributeSet, defStyleRes);
        this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
                TemporaryErrorView.this.hide();
            }
        };
        // The main looper makes hideRunnable run on the UI thread, whichever thread posted it.
        this.handler = new Handler(Looper.getMainLooper());
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.passport_red));
    }

    public TemporaryErrorView(Context context, AttributeSet attributeSet, int defStyleRes, int item, DefaultConstructorMarker marker) {
        // Bit 2 of item drops attributeSet to null, and bit 4 sets defStyleRes to 0. Example: the
        // one-argument constructor passes 6.
        this(context, (item & 2) != 0 ? null : attributeSet, (item & 4) != 0 ? 0 : defStyleRes);
    }

    // The context must be checked before the superclass constructor runs.
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return context;
    }
}
