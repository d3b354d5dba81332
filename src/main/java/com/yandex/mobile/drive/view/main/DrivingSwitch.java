/*
 * Shows a horizontal, scrollable row of two text chips that act as mutually exclusive toggles,
 * starting hidden. Each chip is paired with a callback that receives true when the chip is
 * selected and false when it is deselected. selected holds the active pair or null. toggle,
 * selectFueling and selectParking always deselect the current pair before selecting another, so at
 * most one callback reports true at a time.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import c.h.a.b.d.b.a.c_2;
import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import core.module.base.app.ui.scroll.ItemClickListener;
import core.module.base.app.ui.scroll.SwitchContainer;
import core.module.base.app.ui.scroll.VisibleTextFilter;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;

import i.a.i_2;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ToggleCallback;

public final class DrivingSwitch extends HorScroll {
    public Pair<? extends FontText, ? extends Function1<? super Boolean, Unit>> selected;
    public final int itemHeight = (int) Dimens.dpToPx(43);
    public final float itemElevation = Dimens.dpToPx(12);
    /**
     * Total strip height: room above each item for its elevation shadow, the item itself, and 26
     * dp below.
     */
    public final int switchHeight = (int) itemElevation + itemHeight + (int) Dimens.dpToPx(26);
    public final SwitchContainer container;
    public final List<FontText> items;
    public final Pair<FontText, Function1<Boolean, Unit>> fuelingItem;
    public final Pair<FontText, Function1<Boolean, Unit>> parkingItem;

    public DrivingSwitch(Context context, AttributeSet set) {
        this(context, set, null, 4);
    }

    /**
     * Bit 2 of mask drops the attribute set and bit 4 drops the listener, so the two-argument
     * constructor always builds a switch without a listener.
     */
    public DrivingSwitch(Context context, AttributeSet set, DrivingSwitch.Listener listener, int mask) {
        super(context, (mask & 2) != 0 ? null : set);
        if ((mask & 4) != 0) {
            listener = null;
        }
        this.container = new SwitchContainer(context, context);
        this.items = new ArrayList<>();
        this.fuelingItem = createItem("\u0410\u0417\u0421", new ToggleCallback(0, listener));
        this.parkingItem = createItem("\u0417\u043e\u043d\u044b \u043f\u0430\u0440\u043a\u043e\u0432\u043e\u043a", new ToggleCallback(1, listener));
        ViewUtilsKt.setVisible(this, false);
        addView(this.container);
    }

    /**
     * Selects when nothing is selected, deselects when the same pair is tapped again, and
     * otherwise switches from the old pair to the new one, so the old callback gets false before
     * the new one gets true.
     */
    public static final void toggle(DrivingSwitch drivingSwitch, Pair item) {
        Pair selected = drivingSwitch.selected;
        if (selected == null) {
            drivingSwitch.select(item);
        } else if (selected == item) {
            drivingSwitch.deselect(item);
        } else {
            drivingSwitch.deselect(selected);
            drivingSwitch.select(item);
        }
    }

    /**
     * Builds a centred chip in the unselected style and wires its click to toggle through
     * ItemClickListener. It registers the chip in items and the container, and returns the pair
     * that toggle compares by identity.
     */
    public final Pair<FontText, Function1<Boolean, Unit>> createItem(String title, Function1<? super Boolean, Unit> onToggle) {
        Context context = getContext();
        FontText text = new FontText(context, null);
        text.setFontSize(15);
        text.setFont(FontType.REGULAR);
        text.setBackgroundResource(R.drawable.state_disabled);
        Context context1 = getContext();
        text.setTextColor(ViewUtilsKt.color(context1, R.color.black));
        text.setElevation(this.itemElevation);
        text.setGravity(17);
        text.setText(title);
        Pair pair = new Pair<>(text, onToggle);
        ViewUtilsKt.onClick(text, new ItemClickListener(this, pair));
        this.items.add(text);
        this.container.addView(text);
        return pair;
    }

    @Override
    public void measureContent(int width, int height) {
        // Lays out the items from 14 dp, 15 dp apart, below the elevation gap. For example, at 1
        // px per dp, widths 100 and 150 sit at 14–114 and 129–279, leaving left at 294 and a
        // container width of 293.
        int left = (int) Dimens.dpToPx(14);
        Iterator iterator = c_2.a(i_2.a((Iterable) this.items), VisibleTextFilter.INSTANCE).iterator();
        while (iterator.hasNext()) {
            TextView view = (FontText) iterator.next();
            view.measure(ViewUtilsKt.UNSPECIFIED, ViewUtilsKt.exactly(this.itemHeight));
            ViewUtilsKt.layoutAt(view, left, (int) this.itemElevation);
            left = view.getRight() + (int) Dimens.dpToPx(15);
        }
        // Subtracting 1 dp from the final gap leaves a 14 dp trailing margin, matching the leading
        // one.
        this.container.measureContent(left - (int) Dimens.dpToPx(1), this.switchHeight);
        ViewUtilsKt.layoutAt(this.container, 0, 0);
        setMeasuredDimension(width, this.switchHeight);
    }

    public final void deselect(Pair<? extends FontText, ? extends Function1<? super Boolean, Unit>> item) {
        FontText text = item.first;
        Function1 callback = item.second;
        text.setBackgroundResource(R.drawable.state_disabled);
        Context context = getContext();
        text.setTextColor(ViewUtilsKt.color(context, R.color.black));
        // The pair is cleared after the callback runs, so during the callback selected still
        // refers to this pair.
        callback.invoke(false);
        this.selected = null;
    }

    public final void select(Pair<? extends FontText, ? extends Function1<? super Boolean, Unit>> item) {
        FontText text = item.first;
        Function1 callback = item.second;
        text.setBackgroundResource(R.drawable.state_enabled);
        Context context = getContext();
        text.setTextColor(ViewUtilsKt.color(context, R.color.white));
        callback.invoke(true);
        this.selected = item;
    }

    @Override
    public int getScrollRange() {
        // Scrolls only as far as the container is wider than the view; the range is 0 when
        // everything fits.
        return Math.max(this.container.getWidth() - getMeasuredWidth(), 0);
    }

    public final void selectFueling() {
        clearSelection();
        select(this.fuelingItem);
    }

    public final void selectParking() {
        clearSelection();
        select(this.parkingItem);
    }

    public final void clearSelection() {
        Pair selected = this.selected;
        if (selected != null) {
            deselect(selected);
        }
    }

    public final void setFuelingStateVisibility(boolean visible) {
        ViewUtilsKt.setVisible((View) this.fuelingItem.first, visible);
        // Lays the row out again at once so the gap from a hidden chip closes and the container
        // width shrinks.
        measureContent(getMeasuredWidth(), getMeasuredHeight());
    }

    public interface Listener {
        void onFuelingChanged(boolean enabled);

        void onParkingChanged(boolean enabled);
    }
}
