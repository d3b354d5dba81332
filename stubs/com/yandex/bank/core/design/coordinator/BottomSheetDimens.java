// Stand-in for the bank SDK's anchor bottom sheet dimension table (missing from this checkout;
// res.BottomSheetDimens to AnchorBottomSheetBehavior): the smallest peek height, in the bank's R.
package com.yandex.bank.core.design.coordinator;

import com.yandex.bank.widgets.common.R;

public final class BottomSheetDimens {

    public static final int PEEK_HEIGHT_MIN = R.dimen.anchorBottomSheetPeekHeightMin;

    private BottomSheetDimens() {
    }
}
