/*
 * Shows a row of single-character text cells for code entry. layoutGroups rebuilds the cells,
 * setValue puts one character into the first empty cell or clears the last filled one, and clear
 * empties them all. Cell contents are read back by scanning the FontText children in child order:
 * getValue joins their text and getFull checks that none is empty. Each of these three mutating
 * calls ends by invoking onFull with the current fullness, so a listener hears about every change,
 * including the first layout.
 */
package com.yandex.mobile.drive.view.menu;

import android.content.Context;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import c.h.a.b.d.b.a.SequenceUtils;
import app.Dimens;
import app.resources.DrawableIds;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import c.m.b.a.h.f.Callbacks;
import c.m.b.a.h.f.TextFormatter;

import com.yandex.mobile.drive.view.FontText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class InputView extends LinearLayoutCompat {

    /**
     * Height given to every cell's layout params. dp(24) is converted to pixels once, at
     * construction.
     */
    public final int rowHeight = (int) Dimens.dp(24);

    /**
     * Told after each change whether all cells hold text. It starts as Callbacks.NONE so it can be
     * invoked before anyone sets a listener.
     */
    public Function1<? super Boolean, Unit> onFull;

    /**
     * Only FontText children count as cells, in child order. Any other child view is skipped by
     * every read and write below.
     */
    private final Sequence<FontText> getNumbers() {
        return SequenceUtils.filterIsInstance(ViewUtilsKt.getChildren(this), FontText.class);
    }

    /**
     * Appends one cell of the given width. A new cell has empty text and shows the placeholder
     * drawable in place of a character.
     */
    public final void addCell(int width) {
        Context context = getContext();
        FontText fontText = new FontText(context, null);
        fontText.setFont(FontType.MEDIUM);
        fontText.setFontSize(18);
        fontText.setTextColor(-16777216);
        fontText.setText("");
        fontText.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.vec_placeholder, 0, 0, 0);
        fontText.setCompoundDrawablePadding((int) Dimens.dp(1));
        fontText.setGravity(16);
        fontText.setLayoutParams(new LayoutParams(width, rowHeight));
        addView(fontText);
    }

    /**
     * True when no cell has empty text. With zero cells the loop never runs, so an empty row
     * counts as full.
     */
    public final boolean getFull() {
        Iterator<FontText> it = getNumbers().iterator();
        while (it.hasNext()) {
            CharSequence text = ((FontText) it.next()).getText();
            if (!(text.length() > 0)) {
                return false;
            }
        }
        return true;
    }

    public final Function1<Boolean, Unit> getOnFull() {
        return (Function1<Boolean, Unit>) this.onFull;
    }

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setOrientation(0);
        this.onFull = Callbacks.NONE;
    }

    /**
     * Joins every cell's text with an empty separator. Empty cells add nothing, so cells
     * "1","2","3","" give "123".
     */
    public final String getValue() {
        return SequenceUtils.joinToString$default(getNumbers(), "", null, null, 0, null, TextFormatter.INSTANCE, 30);
    }

    public final void setOnFull(Function1<? super Boolean, Unit> function1) {
        this.onFull = function1;
    }

    // A value fills the first empty cell; null clears the last filled one.
    public final void setValue(String value) {
        FontText findEmpty;
        FontText findEmpty2;

        // Non-null value: scan forward and stop at the first cell with empty text. If every cell
        // is filled, findEmpty2 ends as null and the value is dropped.
        if (value != null) {
            Iterator it = getNumbers().iterator();
            while (true) {
                if (!it.hasNext()) {
                    findEmpty2 = null;
                    break;
                }
                findEmpty2 = (FontText) it.next();
                CharSequence text = ((FontText) findEmpty2).getText();
                if (text.length() == 0) {
                    break;
                }
            }
            findEmpty = findEmpty2;
        } else {
            // Null value: each non-empty cell overwrites the candidate, so the last filled cell
            // wins. For example, cells "1","2","" pick the second cell.
            findEmpty = null;
            Iterator it2 = getNumbers().iterator();
            while (it2.hasNext()) {
                FontText candidate = (FontText) it2.next();

                CharSequence text2 = candidate.getText();
                if (text2.length() > 0) {
                    findEmpty = candidate;
                }
            }
        }

        FontText emptyBox = findEmpty;
        if (emptyBox != null) {
            // Clearing restores the placeholder drawable; filling removes it so only the text
            // shows.
            if (value == null) {
                emptyBox.setText("");
                emptyBox.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.vec_placeholder, 0, 0, 0);
            } else {
                emptyBox.setText(value);
                emptyBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // Reported even when nothing changed, e.g. a value given to a row that is already full.
        this.onFull.invoke(getFull());
    }

    /**
     * Rebuilds from scratch. Each group gets count-1 cells of width normal, then one of width
     * last, so groups (3,2) give widths normal,normal,last,normal,last. A count of 0 or less still
     * adds one last-width cell, because the inner loop is skipped.
     */
    public final void layoutGroups(int normal, int last, int... group) {
        removeAllViews();
        for (int count : group) {
            int i;
            int i2 = count - 1;
            for (i = 0; i < i2; i++) {
                addCell(normal);
            }
            addCell(last);
        }
        this.onFull.invoke(getFull());
    }

    /**
     * Empties every cell and restores its placeholder. The listener then gets false, unless the
     * row has no cells.
     */
    public final void clear() {
        Iterator it = getNumbers().iterator();
        while (it.hasNext()) {
            FontText childFontText = (FontText) it.next();
            childFontText.setText("");
            childFontText.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.vec_placeholder, 0, 0, 0);
        }
        this.onFull.invoke(getFull());
    }
}
