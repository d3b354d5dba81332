/*
 * Shared helpers for message bubbles: a table of media bubble layouts indexed by media count minus
 * one, a day label for date headers and recycled view pool limits. The table is filled in the
 * static initializer and bubbleLayoutCount follows from its length, so adding a layout raises the
 * media cap the adapter uses for trimming and view types.
 */
package app.chat.bubble;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;
import app.ui.util.ViewUtilsKt;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

public final class MessageUtilsKt {
    @NotNull
    public static final Integer[] bubbleLayouts;
    public static final int bubbleLayoutCount;

    @NotNull
    public static final String formatDayLabel(@NotNull Calendar calendar, @NotNull Context context) {
        String label;
        // Today, then yesterday, otherwise the day of month and the month name, with the month
        // taken as Calendar's zero-based index.
        if (DateUtils.isToday(calendar.getTimeInMillis())) {
            label = context.getString(R.string.today);
        } else if (DateUtils.isToday(calendar.getTimeInMillis() + 86400000L)) { // one day later is today
            label = context.getString(R.string.yesterday);
        } else {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);

            label = String.format("%d %s", day, ViewUtilsKt.getMonthName(month, context));
        }
        return label;
    }

    public static final void optimizeMessageViewsReuse(@NotNull RecyclerView.RecycledViewPool pool) {
        // Type 4 is the adapter's plain text bubble, kept up to 12 holders; each media type from
        // 11 to 15 keeps 6.
        pool.setMaxRecycledViews(4, 12);
        {
            for (int i = 0; i < bubbleLayoutCount; i++) {
                pool.setMaxRecycledViews(10 + i + 1, 6);
            }
        }
    }

    static {
        bubbleLayouts = new Integer[] {
            R.layout.view_message_media_bubble,
            R.layout.view_message_2media_bubble,
            R.layout.view_message_3media_bubble,
            R.layout.view_message_4media_bubble,
            R.layout.view_message_5media_bubble
        };
        bubbleLayoutCount = bubbleLayouts.length;
    }
}
