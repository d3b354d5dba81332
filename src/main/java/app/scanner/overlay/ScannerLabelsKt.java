/*
 * Builds the scanner's user-facing texts from string resources. These are the time of day of a
 * timestamp, a wait length split into hours and minutes, a start delay chosen among now, today and
 * tomorrow, and a summary of the chosen filters. formatStartDelay calls formatWaitTime for its
 * clock part. Each string read from resources is checked as non-null through Intrinsics before it
 * is returned.
 */
package app.scanner.overlay;

import android.content.Context;
import android.text.format.DateUtils;

import com.yandex.mobile.drive.R;

import app.welledex.model.Filter;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class ScannerLabelsKt {

	public static final String formatWaitTime(long timestampSeconds, Context context) {
		// Only the remainder within an 86400-second day is kept: for 1,000,000,000 the remainder
		// is 6400, which gives 1 hour and 46 minutes, and the leftover 40 seconds are dropped.
		long s = timestampSeconds % 86400;
		long hourSeconds = 3600;
		long rest = s % hourSeconds;
		long m = rest / 60;
		String text = context.getString(R.string.scanner_wait_format_h_m, Long.valueOf((s - rest) / hourSeconds),
				Long.valueOf(m));
		Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026er_wait_format_h_m, h, m)");
		return text;
	}

	public static final String formatWaitDuration(Context context, long durationSeconds) {
		if (context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}

		long hourSeconds = 3600;
		long rest = durationSeconds % hourSeconds;
		long minutes = rest / 60;
		long hours = (durationSeconds - rest) / hourSeconds;
		String text;
		// Which resource is used depends on which parts are non-zero: 5400 gives 1 h 30 m with the
		// hours-and-minutes text, 7200 gives 2 h with the hours-only text, and 59 gives 0 minutes
		// with the minutes-only text, because seconds are dropped.
		if (hours > 0L && minutes > 0L) {
			text = context.getString(R.string.scanner_wait_format_h_m, Long.valueOf(hours), Long.valueOf(minutes));
			Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026er_wait_format_h_m, h, m)");
		} else if (hours > 0L) {
			text = context.getString(R.string.scanner_wait_format_h, Long.valueOf(hours));
			Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026scanner_wait_format_h, h)");
		} else {
			text = context.getString(R.string.scanner_wait_format_m, Long.valueOf(minutes));
			Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026scanner_wait_format_m, m)");
		}

		return text;
	}

	public static final String formatStartDelay(Context context, Long startTimestampSec) {
		if (context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}

		TimeZone timeZone = TimeZone.getDefault();
		String text;
		// A null start, or one not greater than what d.i.a.b.e.r.f.c() returns, gives the
		// start_now text.
		if (startTimestampSec != null && startTimestampSec > d.i.a.b.e.r.f.c()) {
			long millis = startTimestampSec * 1000L;
			Intrinsics.checkNotNullParameter(timeZone, "timeZone");
			int rawOffset = timeZone.getRawOffset();
			// The start in milliseconds, less the zone's raw offset plus its DST savings, goes to
			// DateUtils.isToday; any day other than today gets the start_delay_tomorrow text.
			if (DateUtils.isToday(millis - (timeZone.getDSTSavings() + rawOffset))) {
				text = context.getString(R.string.start_delay_today, formatWaitTime(startTimestampSec.longValue(), context));
				Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026ayTimestampSec, context))");
			} else {
				text = context.getString(R.string.start_delay_tomorrow, formatWaitTime(startTimestampSec.longValue(), context));
				Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026ayTimestampSec, context))");
			}
		} else {
			text = context.getString(R.string.start_now);
			Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.start_now)");
		}

		return text;
	}

	public static final String formatFilters(Context context, List<Filter> scannerFilters) {
		if (context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		} else if (scannerFilters == null) {
			Intrinsics.checkNotNullParameter(null, "scannerFilters");
			throw null;
		} else {
			String text;
			// An empty list gives scanner_no_filter, and a single filter is named by its text
			// alone, without the guillemets used when there are several.
			if (scannerFilters.isEmpty()) {
				text = context.getString(R.string.scanner_no_filter);
				Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.scanner_no_filter)");
			} else {
				if (scannerFilters.size() == 1) {
					text = context.getString(R.string.scanner_filter, kotlin.collections.CollectionsKt.first(scannerFilters).text);
					Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026nner_filter, filter.text)");
				} else {
					// At most three filters are named; the rest are counted.
					Iterable shownFilters = kotlin.collections.CollectionsKt.take((Iterable) scannerFilters, 3);
					ArrayList<String> filterTexts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(shownFilters, 10));

					for (Filter filter : (Iterable<Filter>) shownFilters) {
						// Each shown filter text is wrapped in « and », so five filters A to E
						// give «A», «B», «C».
						filterTexts.add(new StringBuilder().append('\u00ab').append(filter.text).append('\u00bb').toString());
					}

					// joinToString uses ", " with a limit of -1, so none of the three names is cut
					// and the "..." marker is never added.
					text = context.getString(R.string.scanner_filters, kotlin.collections.CollectionsKt.joinToString(filterTexts, ", ", "", "", -1, "...", null));
					// remaining counts the filters left out: five filters give 5 - 3 = 2, which is
					// appended through scanner_filters_more, while two or three filters give 0 and
					// no suffix.
					int remaining = scannerFilters.size() - filterTexts.size();
					if (remaining != 0) {
						text = new StringBuilder(text)
								.append(context.getString(R.string.scanner_filters_more, Integer.valueOf(remaining))).toString();
					}

					Intrinsics.checkNotNullExpressionValue(text, "if (remaining == 0) {\n  \u2026 remaining)\n            }");
				}
			}

			return text;
		}
	}

	/**
	 * Formats as 24-hour HH:mm in the default locale and, since the formatter is given no zone, in
	 * the default time zone; a new formatter is made on each call.
	 */
	public static final String formatClock(Date date) {
		return (new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date));
	}
}
