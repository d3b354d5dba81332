/*
 * Shows a horizontal row of text cells for entering a code one digit at a time. buildGroups lays
 * the cells out, setValue fills the first empty cell or clears the last filled one, clear empties
 * every cell, and getValue joins their texts. The cells are the AppCompatTextView items that
 * getNumbers picks out of f.a(this), and a cell counts as filled when its text is non-empty; an
 * empty cell shows a placeholder icon instead. After buildGroups, setValue and clear, the callback
 * set by setOnFull receives getFull's result.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.Dimens;
import app.drive.common.DrawableIds;
import app.drive.common.FontIds;

import d.i.a.b.e.r.f;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class InputView extends LinearLayoutCompat {

    /**
     * Height of every cell in pixels, fixed at 24dp when the view is built; addCell uses it as
     * each cell's height, while the caller chooses the width.
     */
    public final int cellSize = (int) Dimens.dpToPx(24);
    /**
     * Receives getFull() after every change. It starts as the no-op listener, so it can be invoked
     * before setOnFull is called; if it is set to null, the next change throws.
     */
    public Function1<? super Boolean, Unit> fullCallback;

    public InputView(Context context) {
        // Mask 2 makes the delegating constructor pass a null AttributeSet.
        this(context, null, 2, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        this.fullCallback = NoOpFullListener.INSTANCE;
    }

    public InputView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask swaps the given attributes for null.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * Keeps only the AppCompatTextView items, in order. The sequence is rebuilt on each call, so
     * every method sees the cells as they are now.
     */
    private final Sequence<AppCompatTextView> getNumbers() {
        return SequencesKt.filterIsInstance(CollectionsKt.asSequence(f.a(this)), AppCompatTextView.class);
    }

    /**
     * Builds one empty cell with black text, the placeholder icon at its start and 1dp between
     * icon and text. Each new cell is appended after the existing ones, so the order of calls sets
     * the left-to-right order.
     */
    public final void addCell(int width) {
        TextView cell = new AppCompatTextView(getContext());
        f.a(cell, FontIds.yandex_sans_medium);
        f.a(cell, 18.0f);
        cell.setTextColor(Color.BLACK);
        cell.setText("");
        cell.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.vec_placeholder, 0, 0, 0);
        cell.setCompoundDrawablePadding((int) Dimens.dpToPx(1));
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setLayoutParams(new LinearLayoutCompat.LayoutParams(width, this.cellSize));
        addView(cell);
    }

    // Each group gets (size - 1) cells of cellWidth followed by one cell of spaceWidth.
    public final void buildGroups(int cellWidth, int spaceWidth, int... groups) {
        // Removes the old cells first, so a second call rebuilds the row instead of appending to
        // it. Example: cellWidth 20, spaceWidth 30 and groups 3, 2 give widths 20, 20, 30, 20, 30.
        // A group of 0 or 1 still adds its single spaceWidth cell.
        removeAllViews();
        for (int group : groups) {
            for (int i = 0; i < group - 1; i++) {
                addCell(cellWidth);
            }
            addCell(spaceWidth);
        }
        // Every group adds at least one empty cell, so this reports false unless no groups were
        // given; with zero cells getFull returns true.
        this.fullCallback.invoke(getFull());
    }

    /**
     * Returns true only when every cell has non-empty text, and also when there are no cells. It
     * stops at the first empty cell.
     */
    public final boolean getFull() {
        Iterator<AppCompatTextView> it = getNumbers().iterator();
        while (it.hasNext()) {
            AppCompatTextView appCompatTextView = it.next();
            if (!(appCompatTextView.getText().length() > 0)) {
                return false;
            }
        }
        return true;
    }

    public final String getValue() {
        // Joins the cell texts with no separator, prefix, suffix or limit. Empty cells add
        // nothing, so cells "1", "2", "" give "12".
        return SequencesKt.joinToString(getNumbers(), "", "", "", -1, "...", ValueExtractor.INSTANCE);
    }

    // Puts digit into the first empty cell; a null digit clears the last filled cell.
    public final void setValue(String digit) {
        AppCompatTextView textView;
        // A non-null digit goes whole into one cell, so a longer string still fills only one cell;
        // when every cell is filled it is dropped.
        if (digit != null) {
            // Scans left to right for the first cell with empty text; textView stays null when
            // every cell is filled.
            Iterator<AppCompatTextView> it = getNumbers().iterator();
            while (true) {
                if (!it.hasNext()) {
                    textView = null;
                    break;
                }
                AppCompatTextView next = it.next();
                if (next.getText().length() == 0) {
                    textView = next;
                    break;
                }
            }
            AppCompatTextView appCompatTextView = textView;
            if (appCompatTextView != null) {
                appCompatTextView.setText(digit);
                // Dropping the placeholder makes the cell look filled; an empty digit would remove
                // the icon yet leave the cell empty for getFull.
                appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // Keeps the last non-empty cell seen, so deleting goes right to left even if an empty
            // cell sits between filled ones.
            Iterator<AppCompatTextView> it2 = getNumbers().iterator();
            AppCompatTextView lastFilled = null;
            while (it2.hasNext()) {
                AppCompatTextView next2 = it2.next();
                if (next2.getText().length() > 0) {
                    lastFilled = next2;
                }
            }
            AppCompatTextView appCompatTextView3 = lastFilled;
            if (appCompatTextView3 != null) {
                appCompatTextView3.setText("");
                // Puts the placeholder back so the cleared cell matches the state addCell creates.
                appCompatTextView3.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.vec_placeholder, 0, 0, 0);
            }
        }
        // Reports even when nothing changed, for example when a digit is typed into a full row.
        this.fullCallback.invoke(getFull());
    }

    public final Function1<Boolean, Unit> getOnFull() {
        // The cast is unchecked and only narrows the declared type.
        return (Function1<Boolean, Unit>) this.fullCallback;
    }

    public final void setOnFull(Function1<? super Boolean, Unit> callback) {
        this.fullCallback = callback;
    }

    /**
     * Resets every cell to addCell's empty, placeholder state; the cells themselves stay, so the
     * layout from buildGroups is kept.
     */
    public final void clear() {
        Iterator<AppCompatTextView> it = getNumbers().iterator();
        while (it.hasNext()) {
            TextView textView = it.next();
            textView.setText("");
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.vec_placeholder, 0, 0, 0);
        }
        this.fullCallback.invoke(getFull());
    }
}
