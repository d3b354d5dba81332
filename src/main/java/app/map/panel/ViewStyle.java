package app.map.panel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Panel appearance and behavior settings. Mutable fields may change after construction, while
 * final ones keep the constructor values.
 */
public class ViewStyle extends NestedScrollLayout {
    public boolean mainControlVisible;
    public Integer headerHeight;
    public Integer lineHeight;
    public Float backgroundRadius;
    public Float shadowRadius;
    public int shiftOffset;
    public boolean headersNeverTinted;
    public boolean cornersRadiusNeverChanges;
    public boolean adjustToVisibleOffset;
    public int previewHeight;
    public boolean clipToTopOnOpen;
    public final boolean locatorVisible;
    public final boolean needScrollStrap;
    public final boolean withPreview;
    public final boolean anchorEnabled;
    public final boolean topFadeVisible;
    public final boolean closeScrollOnTouchEvent;
    public final long scrollAnimationDurationMillis;
    public final int backColor;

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
     * Does nothing by default; subclasses override it to react to offset changes.
     */
    public void onOffsetChanged(int offset, float fraction) {
    }

    public ViewStyle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults: every final flag is on and scroll animations take 250 ms. A backColor of -1 is
        // opaque white in ARGB.
        this.locatorVisible = true;
        this.needScrollStrap = true;
        this.withPreview = true;
        this.anchorEnabled = true;
        this.topFadeVisible = true;
        this.closeScrollOnTouchEvent = true;
        this.scrollAnimationDurationMillis = 250L;
        this.backColor = -1;
    }

    public ViewStyle(Context context, AttributeSet attributeSet, int defaultsMask) {
        // Bit 2 of defaultsMask drops attributeSet, so the view is built as if no XML attributes
        // were given.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }
}
