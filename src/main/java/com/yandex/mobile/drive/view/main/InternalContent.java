/*
 * Layout that holds display settings for content, read through getters. The final flags are fixed
 * in the constructor: all true, with a 250 ms scroll animation duration. The remaining fields are
 * public and keep their defaults until something assigns them. onScrollProgress is an empty hook
 * for subclasses to override.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.util.AttributeSet;

public class InternalContent extends CommonLayout {

    public boolean mainControlVisible = false;

    /**
     * The boxed Integer and Float fields start as null, so their getters return null until a value
     * is set, and unboxing such a result throws NullPointerException.
     */
    public Integer headerHeight;

    public Integer lineHeight;

    public Float backgroundRadius;

    public Float shadowRadius;

    public int shiftOffset = 0;


    /**
     * These primitive booleans default to false.
     */
    public boolean adjustToVisibleOffset;
    public boolean headersNeverTinted;

    public final boolean withPreview;
    public final boolean anchorEnabled;
    public final boolean actionVisible;
    public final boolean topFadeVisible;
    public final boolean closeScrollOnTouchEvent;
    /**
     * Milliseconds; this class only exposes it through its getter.
     */
    public final long scrollAnimationDurationMillis;


    public InternalContent(
            final Context context,
            final AttributeSet attributeSet
    ) {
        super(context, attributeSet);
        withPreview = true;
        anchorEnabled = true;
        actionVisible = true;
        topFadeVisible = true;
        closeScrollOnTouchEvent = true;
        scrollAnimationDurationMillis = 250L;
    }

    public boolean getWithPreview() {
        return this.withPreview;
    }

    public boolean getAdjustToVisibleOffset() {
        return this.adjustToVisibleOffset;
    }

    public boolean getAnchorEnabled() {
        return this.anchorEnabled;
    }

    public boolean getActionVisible() {
        return this.actionVisible;
    }

    public boolean getHeadersNeverTinted() {
        return this.headersNeverTinted;
    }

    public boolean getTopFadeVisible() {
        return this.topFadeVisible;
    }

    /**
     * Does nothing here; both arguments are ignored.
     */
    public void onScrollProgress(
        int contentTop,
        float progress
    ) {
        // is nothing on default implementation
    }

    public boolean getCloseScrollOnTouchEvent() {
        return this.closeScrollOnTouchEvent;
    }

    public long getScrollAnimationDurationMillis() {
        return this.scrollAnimationDurationMillis;
    }

    public boolean getMainControlVisible() {
        return this.mainControlVisible;
    }

    public int getShiftOffset() {
        return shiftOffset;
    }

    public Integer getHeaderHeight() {
        return this.headerHeight;
    }

    public Integer getLineHeight() {
        return this.lineHeight;
    }

    public Float getBackgroundRadius() {
        return this.backgroundRadius;
    }

    public Float getShadowRadius() {
        return this.shadowRadius;
    }


}
