/*
 * Horizontal, wrap-content layout holding one Loader. setRetryAction turns the loader into a
 * reload button. A tap switches it back to the spinning style, removes the click listener so the
 * retry fires once, and then runs the callback. Calling setRetryAction again re-arms it.
 */
package app.location.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.Loader;

import d.i.a.b.e.r.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class LoaderButton
        extends LinearLayout {

    /**
     * Shows the reload image in the warning colour and stops the animation until tapped.
     */
    public final void setRetryAction(@Nullable final Function0<Unit> callback) {
        this.loader.setImageResource(R.drawable.ic_reload);
        Loader retryLoader = this.loader;
        Context context = this.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        int warningColor = f.b(context, R.color.warning);
        retryLoader.setColor(warningColor);
        // Stopped so the reload image stays still until tapped.
        this.loader.stop();
        this.loader.setPadding(0, 0, 0, 0);
        this.loader.setOnClickListener((OnClickListener)(new OnClickListener() {
            
            @Override
            public final void onClick(View it) {
                // The tap restores the loading image in grey and restarts the loader through its
                // default-argument helper with delay 0.
                loader.setImageResource(R.drawable.modern_load);
                Loader progressLoader = loader;
                Context clickContext = LoaderButton.this.getContext();
                Intrinsics.checkNotNullExpressionValue(clickContext, "context");
                int grayColor = f.b(clickContext, R.color.loader_gray);
                progressLoader.setColor(grayColor);
                Loader.startWithDelay$default(loader, 0L, 1);
                loader.setPadding(0, 0, 0, 0);
                // The listener is cleared before the callback runs, so repeated taps during a
                // retry do nothing.
                loader.setOnClickListener((View.OnClickListener)null);
                // A null callback still resets the visuals; it only skips the invoke.
                Function0<Unit> action = callback;
                if (action != null) {
                    Object result = action.invoke();
                }

            }
        }));
    }

    public LoaderButton(Context context) {
        super(context, null);
        this.loader = new Loader(context, (AttributeSet)null);
        // Sized to its content so the button is as small as the loader.
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.addView((View)this.loader);

    }

    public final Loader loader;
}
