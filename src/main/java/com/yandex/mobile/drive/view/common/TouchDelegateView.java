/*
 * Frame that accepts exactly one child and sets an ExpandedTouchDelegate built from itself and
 * that child.
 */
package com.yandex.mobile.drive.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.spinner.ExpandedTouchDelegate;

/** Frame that holds a single direct child and installs a touch delegate for it. */
public final class TouchDelegateView extends FrameLayout {

    public TouchDelegateView(Context context) {
        this(context, null);
    }

    public TouchDelegateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams layoutParams) {
        boolean onlyChild = true;
        if (this.getChildCount() > 0) {
            onlyChild = false;
        }
        if (!onlyChild) {
            throw new IllegalStateException("only one direct child is allowed");
        }
        super.addView(child, index, layoutParams);
        // Set after the child is attached. It replaces any touch delegate set on this frame
        // before.
        this.setTouchDelegate(new ExpandedTouchDelegate(this, child));
    }
}
