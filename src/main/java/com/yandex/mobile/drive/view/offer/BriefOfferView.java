/*
 * Draws one offer as a chip with a name and an optional price on a rounded, solid-coloured
 * background. bind stores the offer, paints the background, sets both texts and hides the price
 * when it is blank. onContentMeasured then puts the name at the left padding and the price 14 dp
 * to its right, and sizes the chip to fit them. The owning list registers itself as the listener
 * so it can receive clicks.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import core.main.base.app.views.offer.Dimens;
import core.main.base.app.views.offer.OfferLayoutListener;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.text.StringsKt;

public final class BriefOfferView extends CommonLayout {

	public final FontText nameText;
	public final FontText priceText;

	/**
	 * Set by the owning list so that chip clicks are reported back to it.
	 */
	public OfferClickListener listener;

	public Offer offer;

	public BriefOfferView(Context context, AttributeSet attrs) {
		super(context, attrs);

		nameText = createTextView();

		priceText = createTextView();
		priceText.setFont(FontType.BOLD);

		int padding = Dimens.PADDING;
		setPadding(padding, 0, padding, 0);

		ViewUtilsKt.setOnLayout(this, new OfferLayoutListener(this));

		addView(nameText);
		addView(priceText);
	}

	// Returns the offer bound to the given view.
	public static final Offer offerOf(BriefOfferView view) {
		return view.offer;
	}

	@Override
	public void onContentMeasured(int widthSpec, int heightSpec) {
		int right;

		// Both texts are measured at the view's current height, so they take the height from the
		// last layout pass.
		nameText.measure(ViewUtilsKt.UNSPECIFIED, ViewUtilsKt.exactSpec(getHeight()));
		ViewUtilsKt.layoutAt(nameText, Dimens.PADDING, 0);

		right = nameText.getRight();

		if (ViewUtilsKt.isVisible(priceText)) {
			priceText.measure(ViewUtilsKt.UNSPECIFIED, ViewUtilsKt.exactSpec(getHeight()));
			ViewUtilsKt.layoutAt(priceText, right + (int) app.Dimens.dp(14), 0);
			right = priceText.getRight();
		}

		// Width is the right edge of the last text shown plus the side padding; height is always
		// Dimens.HEIGHT, whatever spec is passed in.
		setMeasuredDimension(right + Dimens.PADDING, (int) Dimens.HEIGHT);
	}

	public final FontText createTextView() {
		Context context = getContext();

		FontText textView = new FontText(context, null);

		Context context2 = textView.getContext();

		textView.setTextColor(ViewUtilsKt.color(context2, R.color.white));
		textView.setFont(FontType.REGULAR);
		textView.setFontSize(16);
		textView.setGravity(Gravity.CENTER);

		return textView;
	}

	public final void bind(Offer offer, int textColor, String text, String price) {
		this.offer = offer;

		// Both gradient stops use the same colour, so the background is one solid colour with
		// rounded corners.
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[]{textColor, textColor});

		Context context = getContext();
		gradientDrawable.setCornerRadius(context.getApplicationContext().getResources()
				.getDimension(R.dimen.cornersBrief));

		setBackground(gradientDrawable);

		nameText.setText(text);
		// A blank price hides the price text, so the next onContentMeasured sizes the chip to the
		// name alone.
		ViewUtilsKt.setVisible(priceText, !StringsKt.isBlank(price));
		priceText.setText(price);
	}

	public final void setListener(OfferClickListener listener) {
		this.listener = listener;
	}

	public final OfferClickListener getListener() {
		return listener;
	}

	public interface OfferClickListener {
		void onOfferClick(BriefOfferView view, Offer offer);
	}

}
