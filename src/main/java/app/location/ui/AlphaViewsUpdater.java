/*
 * Kotlin one-argument function that takes a Number and applies it as the alpha of every view in a
 * fixed array. An empty array makes it a no-op.
 */
package app.location.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlphaViewsUpdater
        extends Lambda
        implements Function1 {

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted and narrowed to float before use.
        float alpha = ((Number)value).floatValue();
        View[] targets = this.views;
        int i = 0;

        for(int
        count = targets.length; i < count; ++i) {
            View view = targets[i];
            view.setAlpha(alpha);
        }

        return Unit.INSTANCE;
    }
    public AlphaViewsUpdater(View[] views) {
        super(1);
        this.views = views;
    }
    public final View[] views;
}
