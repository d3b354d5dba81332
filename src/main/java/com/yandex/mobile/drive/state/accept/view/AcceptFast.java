/*
 * A screen section with a title at the top and a bottom block of three views: a text button, an
 * OrderOpen row with its own title and hint, and a faded subtitle. onContentMeasured measures
 * every child first. It then stacks the block against the bottom edge, or right under the title
 * when space runs short, and sets its own height from where the subtitle ends.
 */
package com.yandex.mobile.drive.state.accept.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;
import com.yandex.mobile.drive.view.ordered.OrderOpen;

public final class AcceptFast extends CommonLayout {

    public final FontText title;

    public final OrderOpen orderOpen;

    public final FontText subtitle;

    public final FontText moreButton;

    public AcceptFast(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        FontText titleText = new FontText(context, null);
        titleText.setText(R.string.accept_caption_0);
        titleText.setTextColor(ViewUtilsKt.getColor(context, R.color.blue));
        titleText.setFontSize(30);
        titleText.setFont(FontType.LIGHT);
        titleText.setGravity(Gravity.START);
        this.title = titleText;

        FontText subtitleText = new FontText(context, null);
        subtitleText.setTextColor(Color.BLACK);
        subtitleText.setFontSize(12);
        subtitleText.setFont(FontType.REGULAR);
        subtitleText.setGravity(Gravity.CENTER);
        subtitleText.setAlpha(.5f);
        this.subtitle = subtitleText;

        FontText moreText = new FontText(context, null);
        moreText.setBackgroundResource(R.drawable.bg_accept_photo);
        moreText.setText(R.string.accept_more);
        moreText.setTextColor(Color.BLACK);
        moreText.setGravity(Gravity.CENTER);
        moreText.setFont(FontType.REGULAR);
        moreText.setFontSize(17);
        this.moreButton = moreText;

        OrderOpen open = new OrderOpen(context, null);
        open.titleText.setText(R.string.accept_fast);
        open.hintText.setText(R.string.accept_fast_hint);
        this.orderOpen = open;

        this.addView(this.title);
        this.addView(this.moreButton);
        this.addView(this.orderOpen);
        this.addView(this.subtitle);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        this.title.measure(ViewUtilsKt.exactWidthMinus(66, width), ViewUtilsKt.wrapSpec);
        // The title is laid out before anything else because the block's top depends on
        // title.getBottom().
        ViewUtilsKt.layoutAt(this.title, (int) Dimens.dp(33), Dimens.verticalPadding);

        this.orderOpen.measure(ViewUtilsKt.exactWidthMinus(44, width), ViewUtilsKt.exactly(Dimens.buttonHeight));
        this.moreButton.measure(ViewUtilsKt.exactWidthMinus(44, width), ViewUtilsKt.exactly(Dimens.buttonHeight));
        this.subtitle.measure(ViewUtilsKt.exactWidthMinus(44, width), ViewUtilsKt.wrapSpec);

        int margin = (int) Dimens.dp(20);

        // Five margins plus the three heights. Example: margin 60px and heights 150, 150 and 50
        // give 650.
        int total = margin * 5 + moreButton.getMeasuredHeight() + orderOpen.getMeasuredHeight() + subtitle.getMeasuredHeight();

        // pin the block to the bottom unless it would overlap the title
        int top = (total + title.getBottom() > height) ?
                title.getBottom() + margin :
                height - total;

        // Continuing the example: height 2000 and title bottom 400 give 1050 <= 2000, so top =
        // 1350. The button ends at 1500, OrderOpen runs from 1560 to 1710, and the subtitle from
        // 1770 to 1820.
        ViewUtilsKt.layoutAt(this.moreButton, (int) Dimens.dp(22), top);
        ViewUtilsKt.layoutAt(this.orderOpen, (int) Dimens.dp(22), moreButton.getBottom() + margin);
        ViewUtilsKt.layoutAt(this.subtitle, (int) Dimens.dp(22), orderOpen.getBottom() + margin);

        // Height is the subtitle's bottom plus one margin, 1880 in that example. When the block is
        // placed under the title instead, this can exceed the offered height.
        setMeasuredDimension(width, subtitle.getBottom() + margin);
    }
}
