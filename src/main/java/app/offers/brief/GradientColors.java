package app.offers.brief;

import android.graphics.Color;

import app.Dimens;

import com.yandex.mobile.drive.model.entity.Gradient;

import kotlin.Pair;

public final class GradientColors {
	/**
	 * Parse failures count as missing. If only one color is usable it fills both ends, giving a
	 * solid color. If neither is, a fixed pair is used, and tealFallback wins over purpleFallback.
	 */
	public static final Pair<Integer, Integer> gradientColors(
		final Gradient gradient,
		final boolean tealFallback,
		final boolean purpleFallback
	) {
		Integer c0 = null;
		
		final String topColor = gradient != null ? gradient.getTopColor() : null;
		
		if (topColor != null) {
			try {
				c0 = Color.parseColor(topColor);
			} catch (Exception e) {
				c0 = null;
			}
		} else {
			c0 = null;
		}
		
		Integer c1 = null;
		
		final String bottomColor = gradient != null ? gradient.getBottomColor() : null;
		
		if (bottomColor != null) {
			try {
				c1 = Color.parseColor(bottomColor);
			} catch (Exception e) {
				c1 = null;
			}
		} else {
			c1 = null;
		}
		
		// Order matters: c0 borrows c1 first, then c1 borrows the possibly updated c0.
		c0 = c0 != null ? c0 : c1;
		c1 = c1 != null ? c1 : c0;
		
		return !(c0 != null && c1 != null)
			? new Pair<>(
			 	Color.parseColor(tealFallback ? "#25AA9A" : purpleFallback ? "#1F1CD5" : "#1713EC"),
			 	Color.parseColor(tealFallback ? "#1713EC" : purpleFallback ? "#6F25AA" : "#3734EF")
			)
			: new Pair<>(c0, c1);
	}
	
	public static final float maxWidth = Dimens.dpToPx(340.0F);
	
	public static final float minWidth = Dimens.dpToPx(240.0F);
	
	public static final int margin = (int) Dimens.dpToPx(40.0F);
}
