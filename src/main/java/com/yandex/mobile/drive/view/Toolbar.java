/*
 * Toolbar that extends under the status bar. Its top padding equals the status bar height, and
 * onMeasure keeps the measured width but forces the height to that padding plus the toolbarHeight
 * dimension, so the content area keeps the normal toolbar height.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.yandex.mobile.drive.R;
import app.location.ui.StatusBarScrimView;

public final class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pushes the content below the status bar area that the view covers.
        this.setPadding(0, StatusBarScrimView.companion.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        Resources resources = this.getContext().getResources();
        int measuredHeight = (int) resources.getDimension(R.dimen.toolbarHeight);

        // A 24 px status bar and a 56 px toolbarHeight give a measured height of 80, whatever the
        // height spec asked for.
        this.setMeasuredDimension(measuredWidth, StatusBarScrimView.companion.getStatusBarHeight() + measuredHeight);
    }
}
