// Stand-in for the bank SDK's anchor bottom sheet attribute table (missing from this checkout;
// res.BottomSheetAttrs to AnchorBottomSheetBehavior): the styleable and its indices in the bank's R.
package com.yandex.bank.core.design.coordinator;

import com.yandex.bank.widgets.common.R;

public final class BottomSheetAttrs {

    public static final int[] ANCHOR_BOTTOM_SHEET = R.styleable.AnchorBottomSheetBehavior;
    public static final int PEEK_HEIGHT = R.styleable.AnchorBottomSheetBehavior_behavior_peekHeight;
    public static final int HIDEABLE = R.styleable.AnchorBottomSheetBehavior_behavior_hideable;
    public static final int ALLOW_HALF_EXPANDED = R.styleable.AnchorBottomSheetBehavior_allowHalfExpanded;
    public static final int ANCHOR_OFFSET = R.styleable.AnchorBottomSheetBehavior_anchorOffset;
    public static final int STATE = R.styleable.AnchorBottomSheetBehavior_anchorState;

    private BottomSheetAttrs() {
    }
}
