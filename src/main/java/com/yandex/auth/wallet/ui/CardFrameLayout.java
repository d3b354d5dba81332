/*
 * Sizes a frame layout as a card: its width is the offered width capped at a dimension resource,
 * and its height follows from that width through a fixed aspect ratio, growing if a child needs
 * more room. Every constructor reads the cap, so onMeasure can rely on it being set.
 */
package com.yandex.auth.wallet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.auth.wallet.R;

public class CardFrameLayout extends FrameLayout {
    // Width-to-height ratio of the card
    public static final double CARD_ASPECT_RATIO = 1.5925925925925926;
    public float maxCardWidth;

    public CardFrameLayout(Context context) {
        super(context);
        initMaxCardWidth();
    }

    public CardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMaxCardWidth();
    }

    public CardFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMaxCardWidth();
    }

    private void initMaxCardWidth() {
        maxCardWidth = getResources().getDimension(R.dimen.wallet_max_card_width);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemCount = getChildCount();
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
                LayoutParams childParams = (LayoutParams) childView.getLayoutParams();
                maxChildWidth = Math.max(maxChildWidth, childView.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin);
                maxChildHeight = Math.max(maxChildHeight, childView.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin);
            }
        }
        // Example: 400 px offered with a 300 px cap gives width 300 and height 300 / 1.5926 ≈
        // 188.4, truncated to 188 below unless a child plus its margins is taller.
        double width = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxCardWidth);
        double height = width / CARD_ASPECT_RATIO;
        if (height < maxChildHeight) {
            height = maxChildHeight;
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.AT_MOST);
        // Height is EXACTLY so the frame keeps the card shape, while width is only AT_MOST, so
        // FrameLayout sizes its width from its children up to this limit.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
