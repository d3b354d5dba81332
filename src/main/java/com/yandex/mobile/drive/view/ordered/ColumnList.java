/*
 * Shows a horizontally scrollable row of column id labels inside a ColumnContainer. setColumns
 * keeps one FontText per column position: it updates and shows existing labels, hides surplus ones
 * and creates the missing ones, and it posts a ColumnsChangedRunnable. onContentMeasured lays the
 * visible labels out left to right and sizes the container to their total run. getScrollRange
 * derives the scroll limit from how far the container is wider than this view.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import core.mobile.base.app.view.ordered.ColumnContainer;
import core.mobile.base.app.view.ordered.ColumnViewFilter;
import core.mobile.base.app.view.ordered.ColumnsChangedRunnable;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Column;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.HorScroll;

import i.a.i_2;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ColumnList extends HorScroll {
  /**
   * Fixed row height in pixels (26dp). Every label is measured to exactly this height, and it is
   * also this view's measured height.
   */
  public final int rowHeight = (int) Dimens.dpToPx(26);

  public List<Column> columns = (List) EmptyList.INSTANCE;

  public final ColumnContainer container;
  /**
   * Pool of label views indexed by column position. It only grows; labels past columns.size() are
   * hidden, not removed, so they can be reused later.
   */
  public final List<FontText> columnViews;
  public final boolean canBeEmpty;

  public ColumnList(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.container = new ColumnContainer(context, context);
    this.columnViews = new ArrayList();
    this.canBeEmpty = true;
    this.addView(this.container);
  }

  public final List<Column> getColumns() {
    return this.columns;
  }

  public final void setColumns(List<Column> value) {
    // An equal list returns early, so no labels change and no ColumnsChangedRunnable is posted.
    if (!Intrinsics.areEqual(this.columns, value)) {
      this.columns = value;
      this.post(new ColumnsChangedRunnable(this));
      // The three loops split the positions. With 5 pooled labels and 3 new columns, indices 0..2
      // are updated and shown, 3..4 are hidden and none are created. With 2 labels and 4 columns,
      // 0..1 are updated and 2..3 are created.
      int min = Math.min(this.columns.size(), this.columnViews.size());

      int i;
      FontText fontText;
      for (i = 0; i < min; ++i) {
        fontText = (FontText) this.columnViews.get(i);
        String id = this.columns.get(i).id;
        if (id == null) {
          // A column with a null id shows an empty label rather than failing.
          id = "";
        }

        fontText.setText(id);
        ViewUtilsKt.setVisible(fontText, true);
      }

      for (i = this.columns.size(); i < this.columnViews.size(); ++i) {
        fontText = (FontText) this.columnViews.get(i);
        ViewUtilsKt.setVisible(fontText, false);
      }

      // New labels are added both to the pool and to the container, so pool index i always matches
      // container child order.
      for (i = this.columnViews.size(); i < this.columns.size(); ++i) {
        Context context = this.getContext();
        fontText = new FontText(context, null);
        fontText.setFontSize(14);
        fontText.setFont(FontType.REGULAR);
        fontText.setTextColor(Color.parseColor("#202020"));
        String id = this.columns.get(i).id;
        if (id == null) {
          id = "";
        }

        fontText.setText(id);
        fontText.setBackgroundResource(R.drawable.column_id);
        fontText.setGravity(17);
        this.columnViews.add(fontText);
        this.container.addView(fontText);
      }
    }
  }

  @Override
  public void onContentMeasured(final int width, final int height) {
    int pos = (int) Dimens.dpToPx(9);
    // pos is the next label's left edge, starting at 9dp and moving to each label's right edge
    // plus 9dp. At density 1, labels 40px and 50px wide sit at 9..49 and 58..108, and pos ends at
    // 117, which includes a trailing gap. getRight is read after setPosition so it reflects the
    // position just set.
    for (Iterator iterator = c.h.a.b.d.b.a.c_2.a(i_2.a(this.columnViews), ColumnViewFilter.INSTANCE)
            .iterator(); iterator.hasNext(); ) {
      final FontText columnView = (FontText) iterator.next();
      columnView.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.exactSpec(this.rowHeight));
      ViewUtilsKt.setPosition(columnView, pos, 0);
      pos = columnView.getRight() + (int) Dimens.dpToPx(9);
    }

    // The container takes the full run width. This view keeps the given width, so any overflow
    // becomes scrollable.
    this.container.onContentMeasured(pos, this.rowHeight);
    ViewUtilsKt.setPosition(this.container, 0, 0);
    this.setMeasuredDimension(width, this.rowHeight);
  }

  @Override
  public boolean getCanBeEmpty() {
    return this.canBeEmpty;
  }

  @Override
  public int getScrollRange() {
    // For example, a 117px container in a 100px view gives a range of 17. A narrower container
    // gives 0, never a negative range.
    return Math.max(this.container.getWidth() - this.getMeasuredWidth(), 0);
  }
}
