/*
 * Grey skeleton shown in place of an offer card. It holds four thin bars stacked at the top-left
 * and a translucent footer pinned near the bottom. All child sizes are fixed dp values; only the
 * given height affects where the footer goes.
 */
package app.offers.brief;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

public final class OfferPlaceholderView extends NestedScrollLayout {
	
	/**
	 * Field initialisers run after the super constructor, so getContext() inside getSimpleView
	 * already has the context.
	 */
	public final View titleBar = getSimpleView();
	public final View subtitleBar = getSimpleView();
	public final View firstRow = getSimpleView();
	public final View secondRow = getSimpleView();
	public final View footer;
	
	public OfferPlaceholderView(
		final Context context,
		final AttributeSet attrs,
		final int defaultsMask
	) {
		// bit 2 of defaultsMask means attrs takes its default (null)
		super(context, (defaultsMask & 2) != 0 ? null : attrs);
		
		// The footer is built in the constructor rather than through getSimpleView because it uses
		// a different drawable and 0.9 alpha.
		footer = new View(context);
		footer.setBackgroundResource(R.drawable.bg_order_gray);
		footer.setAlpha(0.9f);
		
		// Add order sets the drawing order, so the footer is drawn over the bars.
		addView(titleBar);
		addView(subtitleBar);
		addView(firstRow);
		addView(secondRow);
		addView(footer);
	}
	
	private View getSimpleView() {
		final View view = new View(getContext());
		view.setBackgroundResource(R.color.offer_gray);
		return view;
	}
	
	@Override
	public void measureAndLayout(final int widthSize, final int heightSize) {
		final int margin = (int) Dimens.dpToPx(16);
		titleBar.measure(ViewUtilsKt.exactSpec(Dimens.dpToPx(117)), ViewUtilsKt.exactSpec(Dimens.dpToPx(12)));
		ViewUtilsKt.setOrigin(titleBar, margin, (int) Dimens.dpToPx(24));
		
		subtitleBar.measure(ViewUtilsKt.exactSpec(Dimens.dpToPx(81)), ViewUtilsKt.exactSpec(Dimens.dpToPx(12)));
		ViewUtilsKt.setOrigin(subtitleBar, margin, titleBar.getBottom() + (int) Dimens.dpToPx(14));
		
		firstRow.measure(ViewUtilsKt.exactSpec(Dimens.dpToPx(177)), ViewUtilsKt.exactSpec(Dimens.dpToPx(12)));
		ViewUtilsKt.setOrigin(firstRow, margin, (int) Dimens.dpToPx(136));
		
		secondRow.measure(ViewUtilsKt.exactSpec(Dimens.dpToPx(129)), ViewUtilsKt.exactSpec(Dimens.dpToPx(12)));
		ViewUtilsKt.setOrigin(secondRow, margin, firstRow.getBottom() + (int) Dimens.dpToPx(14));
		
		footer.measure(ViewUtilsKt.exactSpec(Dimens.dpToPx(208)), ViewUtilsKt.exactSpec(Dimens.dpToPx(46)));
		// The footer's top is heightSize minus 24dp minus its own 46dp height, which leaves its
		// bottom edge 24dp above the bottom of the view.
		ViewUtilsKt.setOrigin(
			footer,
			(int) Dimens.dpToPx(19),
			heightSize - ((int) Dimens.dpToPx(24)) - footer.getMeasuredHeight()
		);
		// The view reports exactly the sizes it was given, whatever its children need.
		setMeasuredDimension(widthSize, heightSize);
	}
	
}
