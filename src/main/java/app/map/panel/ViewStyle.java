/*
 * Base panel layout that holds appearance and behavior settings behind getters and a no-op offset
 * hook. The final flags are fixed by the constructor. The other fields are only read in this
 * class, so the base getters return false, null or 0 for them, and subclasses override those
 * getters to supply values.
 */
package app.map.panel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Panel appearance and behavior settings. Mutable fields may change after construction, while
 * final ones keep the constructor values. The fields are private so that every reader, Kotlin's
 * property syntax (view?.withPreview) included, reaches the getters the panels override.
 */
public class ViewStyle extends NestedScrollLayout {
    private boolean mainControlVisible;
    private Integer headerHeight;
    private Integer lineHeight;
    private Float backgroundRadius;
    private Float shadowRadius;
    private int shiftOffset;
    private boolean headersNeverTinted;
    private boolean cornersRadiusNeverChanges;
    private boolean adjustToVisibleOffset;
    private int previewHeight;
    private boolean clipToTopOnOpen;
    private final boolean locatorVisible;
    private final boolean needScrollStrap;
    private final boolean withPreview;
    private final boolean anchorEnabled;
    private final boolean topFadeVisible;
    private final boolean closeScrollOnTouchEvent;
    private final long scrollAnimationDurationMillis;
    private final int backColor;

    /**
     * Returns null in this class, so a caller using the height as an int must check for null
     * first.
     */
    public Integer getHeaderHeight() {
        return this.headerHeight;
    }

    public Float getShadowRadius() {
        return this.shadowRadius;
    }

    public Float getBackgroundRadius() {
        return this.backgroundRadius;
    }

    public boolean getCornersRadiusNeverChanges() {
        return this.cornersRadiusNeverChanges;
    }

    public boolean getHeadersNeverTinted() {
        return this.headersNeverTinted;
    }

    public int getBackColor() {
        return this.backColor;
    }

    public long getScrollAnimationDurationMillis() {
        return this.scrollAnimationDurationMillis;
    }

    public boolean getCloseScrollOnTouchEvent() {
        return this.closeScrollOnTouchEvent;
    }

    public boolean getTopFadeVisible() {
        return this.topFadeVisible;
    }

    public boolean getAnchorEnabled() {
        return this.anchorEnabled;
    }

    public boolean getWithPreview() {
        return this.withPreview;
    }

    public boolean getNeedScrollStrap() {
        return this.needScrollStrap;
    }

    public boolean getLocatorVisible() {
        return this.locatorVisible;
    }

    public int getShiftOffset() {
        return this.shiftOffset;
    }

    public int getPreviewHeight() {
        return this.previewHeight;
    }

    public Integer getLineHeight() {
        return this.lineHeight;
    }

    public boolean getClipToTopOnOpenEnabled() {
        return this.clipToTopOnOpen;
    }

    public boolean getAdjustToVisibleOffset() {
        return this.adjustToVisibleOffset;
    }

    public boolean getMainControlVisible() {
        return this.mainControlVisible;
    }

    /**
     * Empty hook taking an offset and a fraction; subclasses override it when they need to react.
     */
    public void onOffsetChanged(int offset, float fraction) {
    }

    public ViewStyle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults: every final flag is on, scroll animations take 250 ms and backColor is white.
        this.locatorVisible = true;
        this.needScrollStrap = true;
        this.withPreview = true;
        this.anchorEnabled = true;
        this.topFadeVisible = true;
        this.closeScrollOnTouchEvent = true;
        this.scrollAnimationDurationMillis = 250L;
        this.backColor = Color.WHITE;
    }

    public ViewStyle(Context context, AttributeSet attributeSet, int defaultsMask) {
        // Bit 2 of defaultsMask discards the attribute set before delegating, and the defaults in
        // the two-argument constructor still apply.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }
}
