/*
 * A horizontally scrollable strip with two toggle buttons, fueling and parking, inside a container
 * that only records its size. Selection goes through selectButton, which paints a button enabled,
 * calls its callback with true and stores its pair, and resetButton, which paints it disabled,
 * calls back with false and clears the stored pair; each selecting path shown first resets the
 * previous pair. measureAndLayout lines the visible buttons up and sizes the container to them,
 * and the scroll range is how far that row overflows the strip. The strip is hidden at
 * construction, and showHeatMode shows it.
 */
package app.map.panel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.StateToggleAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StatePanel extends FlingScrollView {
    /**
     * Each pair ties a button view to its state callback; toggling compares these exact Pair
     * instances by identity.
     */
    public final Pair<AppCompatTextView, Function1<Boolean, Unit>> fuelingButton;
    public final Pair<AppCompatTextView, Function1<Boolean, Unit>> parkingButton;
    public final FixedSizeScrollLayout scrollContainer;
    public final int buttonHeight = ((int) Dimens.dpToPx(43));
    /**
     * Also used as the buttons' elevation and as their top offset inside the strip.
     */
    public final float cornerRadius = Dimens.dpToPx(12);
    /**
     * Null, or the pair of the selected button; only selectButton sets it and only resetButton
     * clears it.
     */
    public Pair<? extends AppCompatTextView, ? extends Function1<? super Boolean, Unit>> selectedButton;
    /**
     * All buttons in creation order; measureAndLayout walks only the visible ones.
     */
    public final List<AppCompatTextView> buttons;
    /**
     * Corner radius above the buttons, the button height, then 26dp below: 12+43+26 = 81dp,
     * rounding aside.
     */
    public final int panelHeight = (((int) this.cornerRadius) + this.buttonHeight) + ((int) Dimens.dpToPx(26));

    public interface StateCallback {
        void onFuelingStateChanged(boolean active);

        void onParkingStateChanged(boolean active);
    }

    public final void clearSelection() {
        Pair<? extends AppCompatTextView, ? extends Function1<? super Boolean, Unit>> selected = this.selectedButton;
        if (selected != null) {
            resetButton(selected);
        }
    }

    @Override
    public void measureAndLayout(int width, int height) {
        // Trace in dp, rounding aside: buttons 100 and 150 wide land at 14..114 and 129..279, left
        // ends at 294, and the container gets 293; with no button visible it gets 13.
        int left = (int) Dimens.dpToPx(14);
        Iterator iterator = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) this.buttons), VisibleTextFilter.INSTANCE).iterator();
        while (iterator.hasNext()) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) iterator.next();
            appCompatTextView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.exactSpec(this.buttonHeight));
            ViewUtilsKt.setOrigin(appCompatTextView, left, (int) this.cornerRadius);
            left = appCompatTextView.getRight() + ((int) Dimens.dpToPx(15));
        }
        // The container just records this width, which getScrollRange later compares with the
        // strip's width.
        this.scrollContainer.measureAndLayout(left - ((int) Dimens.dpToPx(1)), this.panelHeight);
        ViewUtilsKt.setOrigin(this.scrollContainer, 0, 0);
        // Height is always panelHeight, whatever height is.
        setMeasuredDimension(width, this.panelHeight);
    }

    /**
     * Builds a button that starts disabled, wires the tap toggle, and adds it to both the list and
     * the container; the returned pair is the instance the toggle compares against.
     */
    public final Pair<AppCompatTextView, Function1<Boolean, Unit>> addStateButton(String title, final Function1<? super Boolean, Unit> onStateChanged) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        d.i.a.b.e.r.f.a(appCompatTextView, 15.0f);
        d.i.a.b.e.r.f.a(appCompatTextView, R.font.yandex_sans_regular);
        appCompatTextView.setBackgroundResource(R.drawable.state_disabled);
        // Black text on the disabled background. selectButton switches to white.
        appCompatTextView.setTextColor(Color.BLACK);
        // The elevation equals the corner radius, 12dp.
        appCompatTextView.setElevation(this.cornerRadius);
        appCompatTextView.setGravity(Gravity.CENTER);
        appCompatTextView.setText(title);
        final Pair pair = new Pair<>(appCompatTextView, onStateChanged);
        // Tapping selects the button, tapping the selected one resets it.
        final class ToggleAction extends Lambda implements Function0 {
            ToggleAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                Pair selected = StatePanel.this.selectedButton;
                if (selected == null) {
                    StatePanel.this.selectButton(pair);
                } else if (selected == pair) {
                    StatePanel.this.resetButton(pair);
                } else {
                    // The old selection is told false before the new one is told true.
                    StatePanel.this.resetButton(selected);
                    StatePanel.this.selectButton(pair);
                }
                return Unit.INSTANCE;
            }
        }
        ViewUtilsKt.tap(appCompatTextView, new ToggleAction());
        // The button goes into the container, not into this view, while the list keeps the order
        // used for layout.
        this.buttons.add(appCompatTextView);
        this.scrollContainer.addView(appCompatTextView);
        return pair;
    }

    @Override
    public int getScrollRange() {
        // Example: a 293 px row in a 250 px strip scrolls 43 px; in a 400 px strip it scrolls 0.
        return Math.max(this.scrollContainer.getWidth() - getMeasuredWidth(), 0);
    }

    public final void resetButton(Pair<? extends AppCompatTextView, ? extends Function1<? super Boolean, Unit>> pair) {
        AppCompatTextView appCompatTextView = pair.getFirst();
        Function1 callback = pair.getSecond();
        appCompatTextView.setBackgroundResource(R.drawable.state_disabled);
        appCompatTextView.setTextColor(Color.BLACK);
        callback.invoke(false);
        // This clears the selection even when pair is not the selected one, so callers pass the
        // current selection.
        this.selectedButton = null;
    }

    public final void selectButton(Pair<? extends AppCompatTextView, ? extends Function1<? super Boolean, Unit>> pair) {
        AppCompatTextView appCompatTextView = pair.getFirst();
        Function1 callback = pair.getSecond();
        appCompatTextView.setBackgroundResource(R.drawable.state_enabled);
        appCompatTextView.setTextColor(Color.WHITE);
        callback.invoke(true);
        this.selectedButton = pair;
    }

    public final void selectFueling() {
        // If fueling is already selected, its callback receives false and then true again.
        clearSelection();
        selectButton(this.fuelingButton);
    }

    public final void selectParking() {
        clearSelection();
        selectButton(this.parkingButton);
    }

    public final void setFuelingStateVisibility(boolean visible) {
        // Relayout happens only on a real change and uses the current measured size; hiding a
        // selected button leaves it selected.
        if (ViewUtilsKt.isViewVisible(this.fuelingButton.getFirst()) != visible) {
            ViewUtilsKt.setVisible(this.fuelingButton.getFirst(), visible);
            measureAndLayout(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public final void setParkingStateVisibility(boolean visible) {
        if (ViewUtilsKt.isViewVisible(this.parkingButton.getFirst()) != visible) {
            ViewUtilsKt.setVisible(this.parkingButton.getFirst(), visible);
            measureAndLayout(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    // Bits 2 and 4 of the mask select the default (null) attribute set and callback.
    public StatePanel(Context context, AttributeSet attributeSet, StateCallback stateCallback, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet);
        if ((i & 4) != 0) {
            stateCallback = null;
        }
        if (context != null) {
            // The container and the list must exist before addStateButton runs, because it adds to
            // both.
            this.scrollContainer = new FixedSizeScrollLayout(context, context);
            this.buttons = new ArrayList<>();
            // Indexes 0 and 1 go into the toggle actions together with the same callback.
            this.fuelingButton = addStateButton("АЗС", new StateToggleAction(0, stateCallback));
            this.parkingButton = addStateButton("Зоны парковок", new StateToggleAction(1, stateCallback));
            // Hidden until shown, as showHeatMode does.
            ViewUtilsKt.setVisible(this, false);
            // The container is the only direct child, and the buttons live inside it.
            addView(this.scrollContainer);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    /** Lays the buttons out again at the current size, after their visibility was changed. */
    public final void update() {
        measureAndLayout(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * The heat mode of the drive screen: the strip shows with neither the fueling nor the parking
     * state chosen, so no station or zone layer covers the map; clearSelection ends it as it ends them.
     */
    public final void showHeatMode() {
        clearSelection();
        ViewUtilsKt.setVisible(this, true);
    }
}
