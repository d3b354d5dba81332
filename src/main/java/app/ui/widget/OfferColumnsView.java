/*
 * Shows a horizontally scrollable row of column id labels. setColumns keeps a pool of label views
 * inside a fixed-size container, reusing, hiding or adding labels to match the new list, and
 * schedules a scroll reset. onMeasureContent then places the visible labels left to right with 9
 * dp gaps and sizes the container to their total width, which getScrollRange uses to limit
 * scrolling.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.Dimens;
import app.welledex.model.Column;
import app.map.panel.FlingScrollView;
import app.ui.util.ViewUtilsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OfferColumnsView extends FlingScrollView {
    public final boolean canBeEmpty;

    /**
     * Used both as the label height and as this view's own height, 26 dp.
     */
    public final int columnPadding;

    /**
     * Labels in creation order; spare entries are hidden rather than removed, so the pool only
     * grows.
     */
    public final List<AppCompatTextView> columnViews;

    public final FixedSizeView columnContainer;

    public List<Column> columns;

    public OfferColumnsView(Context context, AttributeSet attributeSet, int mask) {
        // When bit 2 of mask is set the attribute set is replaced by null.
        super(context, (mask & 2) != 0 ? null : attributeSet);
        if (context != null) {
            this.columnPadding = (int) Dimens.dpToPx(26);
            this.columnContainer = new FixedSizeView(context, context);
            this.columnViews = new ArrayList<>();
            this.canBeEmpty = true;
            this.columns = EmptyList.INSTANCE;
            addView(this.columnContainer);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final List<Column> getColumns() {
        return this.columns;
    }

    public final void setColumns(List<Column> value) {
        if (value != null) {
            // An equal list leaves the labels and the scroll position untouched.
            if (!Intrinsics.areEqual(this.columns, value)) {
                this.columns = value;
                // The reset to the start is posted to the view's message queue rather than applied
                // immediately.
                post(new Runnable() {
                    @Override
                    public final void run() {
                        OfferColumnsView.this.setScrollX(0);
                    }
                });
                // Reuse the existing views, hide the spare ones and create the missing ones.
                int reused = Math.min(value.size(), this.columnViews.size());
                // With 5 pooled labels and 3 columns, labels 0 to 2 get new text, 3 and 4 are
                // hidden and none are created; with 2 labels and 4 columns, 2 are created.
                for (int i = 0; i < reused; i++) {
                    AppCompatTextView columnView = this.columnViews.get(i);
                    String id = value.get(i).id;
                    // A null id shows as empty text, and a previously hidden label becomes visible
                    // again.
                    columnView.setText(id != null ? id : "");
                    ViewUtilsKt.setVisible(columnView, true);
                }
                int viewCount = this.columnViews.size();
                for (int i = value.size(); i < viewCount; i++) {
                    ViewUtilsKt.setVisible(this.columnViews.get(i), false);
                }
                int columnCount = value.size();
                for (int i = this.columnViews.size(); i < columnCount; i++) {
                    AppCompatTextView columnView3 = new AppCompatTextView(getContext());
                    d.i.a.b.e.r.f.a(columnView3, 14.0f);
                    d.i.a.b.e.r.f.a(columnView3, R.font.yandex_sans_regular);
                    columnView3.setTextColor(Color.parseColor("#202020"));
                    String id = value.get(i).id;
                    columnView3.setText(id != null ? id : "");
                    columnView3.setBackgroundResource(R.drawable.column_id);
                    columnView3.setGravity(Gravity.CENTER);
                    // New labels go into both the pool and the container, keeping pool indexes
                    // aligned with column indexes.
                    this.columnViews.add(columnView3);
                    this.columnContainer.addView(columnView3);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }
    }

    @Override
    public boolean getCanBeEmpty() {
        return this.canBeEmpty;
    }

    @Override
    public int getScrollRange() {
        // Zero when the labels fit; a 156 px container in a 100 px view gives 56 px of scroll.
        return Math.max(this.columnContainer.getWidth() - getMeasuredWidth(), 0);
    }

    @Override
    public void onMeasureContent(int width, int height) {
        int xOffset = 0;
        int startX = xOffset + ((int) Dimens.dpToPx(9));
        // Only visible labels take part, so hidden spare labels leave no gap.
        Iterator iterator = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) this.columnViews), ColumnTextMapper.INSTANCE).iterator();
        while (iterator.hasNext()) {
            AppCompatTextView columnView = (AppCompatTextView) iterator.next();
            columnView.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.exactSpec(this.columnPadding));
            ViewUtilsKt.setOrigin(columnView, startX, 0);
            // At a density of 1, three 40 px labels start at 9, 58 and 107, leaving startX at 156
            // as the container width.
            startX = columnView.getRight() + ((int) Dimens.dpToPx(9));
        }
        this.columnContainer.measureContent(startX, this.columnPadding);
        ViewUtilsKt.setOrigin(this.columnContainer, 0, 0);
        // The height always equals the label height, whatever height is passed in.
        setMeasuredDimension(width, this.columnPadding);
    }
}
