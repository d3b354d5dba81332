/*
 * Resolves a top/bottom colour pair from a possibly null gradient, and holds three pixel sizes
 * converted from dp. Each side is parsed separately; a side that is missing or fails to parse
 * borrows the other side.
 */
package app.offers.brief;

import android.graphics.Color;

import app.Dimens;

import com.yandex.mobile.drive.model.entity.Gradient;

import kotlin.Pair;

public final class GradientColors {
	public static final Pair<Integer, Integer> gradientColors(
		final Gradient gradient,
		final boolean tealFallback,
		final boolean purpleFallback
	) {
		Integer top = null;
		
		final String topColor = gradient != null ? gradient.getTopColor() : null;
		
		// A string that Color.parseColor rejects ends up as null, the same as an absent one, so
		// bad input never throws out of this method.
		if (topColor != null) {
			try {
				top = Color.parseColor(topColor);
			} catch (Exception e) {
				top = null;
			}
		} else {
			top = null;
		}
		
		Integer bottom = null;
		
		final String bottomColor = gradient != null ? gradient.getBottomColor() : null;
		
		if (bottomColor != null) {
			try {
				bottom = Color.parseColor(bottomColor);
			} catch (Exception e) {
				bottom = null;
			}
		} else {
			bottom = null;
		}
		
		// Order matters: top borrows bottom first, then bottom borrows the possibly updated top.
		top = top != null ? top : bottom;
		bottom = bottom != null ? bottom : top;
		
		// The fallback pair is used only when neither side parsed. tealFallback wins over
		// purpleFallback when both are true. Example: top parses but bottom is unparseable, so
		// bottom takes top's value and the result is a flat single-colour pair.
		return !(top != null && bottom != null)
			? new Pair<>(
			 	Color.parseColor(tealFallback ? "#25AA9A" : purpleFallback ? "#1F1CD5" : "#1713EC"),
			 	Color.parseColor(tealFallback ? "#1713EC" : purpleFallback ? "#6F25AA" : "#3734EF")
			)
			: new Pair<>(top, bottom);
	}
	
	/**
	 * The dp values are converted to pixels once, when the class initialises.
	 */
	public static final float maxWidth = Dimens.dpToPx(340.0F);
	
	public static final float minWidth = Dimens.dpToPx(240.0F);
	
	public static final int margin = (int) Dimens.dpToPx(40.0F);
}
