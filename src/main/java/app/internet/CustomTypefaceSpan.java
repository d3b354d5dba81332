/*
 * A text span that applies one typeface both when drawing and when measuring, so the widths used
 * for layout match the glyphs drawn.
 */
package app.internet;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends MetricAffectingSpan {

	public final Typeface typeface;

	public CustomTypefaceSpan(Context context, int typefaceResId) {
		if (context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}
		// The typeface comes from a helper call given the context and the resource id. It is
		// fetched once and reused for every draw and measure.
		this.typeface = f1.a.a.a.a.a(context, typefaceResId);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		if (ds == null) {
			Intrinsics.checkNotNullParameter(null, "ds");
			throw null;
		}
		ds.setTypeface(typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		if (paint == null) {
			Intrinsics.checkNotNullParameter(null, "paint");
			throw null;
		}
		paint.setTypeface(typeface);
	}
}
