package com.yandex.mobile.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Block with 1:1 aspect ratio.  This class tries to preserve maximum size, i.e. make a square
 * as large as possible.
 */
public final class SquareBlock extends RelativeLayout {

    public SquareBlock(Context context) {
        this(context, null);
    }

    public SquareBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side is the smaller of the two offered sizes. For example, 300 by 500 gives 300 by
        // 300.
        int specSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Children are laid out in exactly that square.
        int exactSpec = MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY);
        super.onMeasure(exactSpec, exactSpec);
    }
}
