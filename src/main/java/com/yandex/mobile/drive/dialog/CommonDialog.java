/*
 * Full-screen overlay base view that adds itself to a parent and fades its content in. Subclasses
 * can override getContent and getDuration to change which view fades and for how long.
 */
package com.yandex.mobile.drive.dialog;

import androidx.core.view.ViewCompat;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.util.ViewUtilsKt;

/**
 * Base class for dialogs shown over a parent layout
 */

public class CommonDialog extends ConstraintLayout {

    /**
     * Fade length that show reads through getDuration, so a subclass can override the getter
     * instead.
     */
    public final long duration = 400L;

    public View getContent() {
        return this;
    }

    public final void show(ViewGroup parent) {
        // Alpha is zeroed before attaching, so the content is not drawn at full opacity before the
        // fade starts.
        getContent().setAlpha(0f);
        parent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewUtilsKt.fadeIn(getContent(), getDuration(), null, 2);
    }

    public long getDuration() {
        return duration;
    }

    public CommonDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(ViewCompat.generateViewId());
        // Being clickable and focusable makes the overlay consume touches instead of passing them
        // to views below, and the high elevation draws it above its siblings.
        setClickable(true);
        setFocusable(true);
        setElevation((float) 100);
    }
}
