/*
 * A slide-up panel that lists the cars of one cluster and lets the user filter them by text. open
 * and close animate a progress value between 0 and 1. setProgress turns that value into a vertical
 * scroll of the whole layout, and updateProgress turns it into overlay tint and clickability. The
 * state enum makes each animation start only from a rest state. setCluster fills the header,
 * clears the search text and calls reload, which shows a spinner and requests cars; showCars then
 * fills the adapter or shows an empty or error message. onContentMeasured places every child by
 * hand on a canvas twice the content height.
 */
package com.yandex.mobile.drive.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import c.h.a.b.d.b.a.c_2;
import app.Dimens;
import com.drive.client.app.adapter.ClusterAdapter;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import com.drive.client.app.ui.animation.SimpleAnimatorListener;
import com.drive.client.app.ui.data.CarsRepository;
import com.drive.client.app.ui.text.FontSpan;
import com.drive.client.app.view.ClusterAlphaUpdate;
import com.drive.client.app.view.ClusterCarClick;
import com.drive.client.app.view.ClusterCarsLoaded;
import com.drive.client.app.view.ClusterCloseDefault;
import com.drive.client.app.view.ClusterCloseEnd;
import com.drive.client.app.view.ClusterCloseUpdate;
import com.drive.client.app.view.ClusterOpenEnd;
import com.drive.client.app.view.ClusterOpenUpdate;
import com.drive.client.app.view.ClusterRefresh;
import com.drive.client.app.view.ClusterSearchAction;
import com.drive.client.app.view.ClusterVisibleFilter;
import com.shared.layout.util.StringFormatter;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;
import kotlin.Unit;

import j.b.N;

import unnamed.ClusterActions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Компонент кластера
 */
public final class ClusterView
    extends CommonLayout
{

    /**
     * Receives the car the user picks. It is held only through listenerRef, so this view does not
     * keep the listener alive.
     */
    public interface CarSelectListener {
        void onCarSelected(Car car);

    }

    /**
     * Closed and Opened are the rest states that open and close start from. InTransition marks a
     * running animation, during which both calls are ignored.
     */
    public enum ClusterState {

        Closed, Opened, InTransition,
    }

    /**
     * Null when the context returns no InputMethodManager, so every keyboard call checks it first.
     */
    public final InputMethodManager inputMethodManager;

    public final LinearLayoutManager layoutManager;

    public final ClusterAdapter adapter;

    /**
     * Base colour for the overlay; updateProgress passes it on together with progress scaled to
     * the 0..255 range.
     */
    public final int backgroundColor;

    /**
     * A full-size first child, drawn beneath all the others. It becomes clickable once progress
     * reaches 0.5, so touches on it are consumed there.
     */
    public final View overlay;

    public final WeakReference<CarSelectListener> listenerRef;

    public final AppCompatImageView backButton;

    public final FontText titleView;

    public final FontText subtitleView;

    public final FontText separatorView;

    public final FontText countView;

    /**
     * White backing of the lower panel, behind the search field, list and messages. It is
     * clickable, so taps on its empty parts are consumed.
     */
    public final View searchContainer;

    public final EditText searchField;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final AppCompatImageView reloadButton;

    /**
     * Shows either the error text or the empty-result text below the reload icon; it stays hidden
     * until showCars needs it.
     */
    public final FontText emptyView;

    /**
     * Set to InTransition by open and close; the static application(view, state) helper also
     * writes it directly.
     */
    public ClusterState state = ClusterState.Closed;

    /**
     * The last value given to setVisible; a repeated value is ignored there.
     */
    public boolean visible = true;

    /**
     * The pending car load; it is replaced on every reload.
     */
    public N request;

    public CarList.Cluster cluster;

    /**
     * Share of the measured height the layout is scrolled by: 0 is closed, and 1 is a scroll by
     * the full height.
     */
    public float progress;

    public ClusterView(Context context, AttributeSet attrs)
    {
        // Flag 4 makes the other constructor use a null listener. Bit 2 is clear, so attrs are
        // kept.
        this(context, attrs, null, 4);
    }

    /**
     * The int is a bit mask of arguments to replace with defaults: bit 2 drops attrs and bit 4
     * drops the listener. For example, a value of 6 ignores both passed values.
     */
    public ClusterView(Context context, AttributeSet attrs, ClusterView.CarSelectListener listener, int i)
    {
        super(context, (i & 2 /*attrs*/) != 0 ? null : attrs);

        if ((i & 4 /*listener*/) != 0) {
            listener = null;
        }

        // getSystemService may return null or an object of another type; the instanceof check
        // turns both cases into a null manager.
        Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager = (InputMethodManager)(!(systemService instanceof InputMethodManager) ? null :
                systemService);
        this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.adapter = new ClusterAdapter(new ClusterCarClick(this));
        this.listenerRef = new WeakReference<>(listener);
        this.backgroundColor = Color.parseColor("#8BA2FE");
        this.overlay = new View(context);
        AppCompatImageView backButton = new AppCompatImageView(context, null, 0);
        backButton.setImageResource(R.drawable.arrow_back);
        this.backButton = backButton;
        FontText titleView = new FontText(context, null);
        titleView.setFont(FontType.MEDIUM);
        titleView.setFontSize(18);
        // -1 is 0xFFFFFFFF, opaque white; the subtitle, separator and count use the same value.
        titleView.setTextColor(-1);
        this.titleView = titleView;
        FontText subtitleView = new FontText(context, null);
        subtitleView.setFont(FontType.REGULAR);
        subtitleView.setFontSize(14);
        subtitleView.setTextColor(-1);
        this.subtitleView = subtitleView;
        FontText separatorView = new FontText(context, null);
        separatorView.setFont(FontType.REGULAR);
        separatorView.setFontSize(14);
        separatorView.setTextColor(-1);
        // A middle dot between subtitle and count; updateCount shows it only when both neighbours
        // are visible.
        separatorView.setText("\u00b7");
        this.separatorView = separatorView;
        FontText countView = new FontText(context, null);
        countView.setFont(FontType.REGULAR);
        countView.setFontSize(14);
        countView.setTextColor(-1);
        this.countView = countView;
        View searchContainer = new View(context);
        searchContainer.setBackgroundResource(R.drawable.bg_white);
        searchContainer.setClickable(true);
        this.searchContainer = searchContainer;
        EditText searchField = new EditText(context);
        FontType.REGULAR.applyTo(searchField);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value Dimens.toPx returns is used as the
        // size as it stands.
        searchField.setTextSize(0, Dimens.toPx(14));
        // -16777216 is 0xFF000000, opaque black.
        searchField.setTextColor(-16777216);
        searchField.setBackgroundResource(R.drawable.bg_query);
        searchField.setPadding((int)Dimens.toPx(22), 0, (int)Dimens.toPx(22), 0);
        searchField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vec_search, 0, 0, 0);
        searchField.setCompoundDrawablePadding((int)Dimens.toPx(15));
        searchField.setImeOptions(6);
        searchField.setInputType(524289);
        searchField.setMaxLines(1);
        SpannableString hint = new SpannableString(context.getString(R.string.number_hint));
        // Font and size are attached to the hint text itself, as spans covering its whole length.
        hint.setSpan(new FontSpan(FontType.REGULAR.typeface(context)), 0, hint.length(), 34);
        hint.setSpan(new AbsoluteSizeSpan((int)Dimens.toPx(14)), 0, hint.length(), 34);
        searchField.setHint(hint);
        this.searchField = searchField;
        this.refreshLayout = new SwipeRefreshLayout(context, null);
        RecyclerView recyclerView = new RecyclerView(context, null, 0);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.recyclerView = recyclerView;
        AppCompatImageView reloadButton = new AppCompatImageView(context, null, 0);
        // Hidden until showCars receives a null list.
        ViewUtilsKt.setVisible(reloadButton, false);
        reloadButton.setImageResource(R.drawable.vec_reload_blue);
        this.reloadButton = reloadButton;
        FontText emptyView = new FontText(context, null);
        emptyView.setFont(FontType.REGULAR);
        emptyView.setFontSize(16);
        emptyView.setTextColor(ViewUtilsKt.getColor(context, R.color.dark_blue));
        ViewUtilsKt.setVisible(emptyView, false);
        // Gravity 1 is Gravity.CENTER_HORIZONTAL, so each line of the message is centred.
        emptyView.setGravity(1);
        this.emptyView = emptyView;
        // Children are added in drawing order: the overlay first, so it lies under everything, and
        // the reload button and message last, so they draw above the list container.
        this.addView(this.overlay);
        this.addView(this.backButton);
        this.addView(this.titleView);
        this.addView(this.subtitleView);
        this.addView(this.separatorView);
        this.addView(this.countView);
        this.addView(this.searchContainer);
        this.addView(this.searchField);
        this.addView(this.refreshLayout);
        this.addView(this.reloadButton);
        this.addView(this.emptyView);
        // The list sits inside the refresh layout, so the swipe gesture and the spinner wrap it.
        this.refreshLayout.addView(this.recyclerView);
        // The back button, reload button and list scroll are all wired to ClusterActions, told
        // apart by the first argument: 0, 1 and 2.
        ViewUtilsKt.onClick(this.backButton, new ClusterActions(0, this));
        ViewUtilsKt.onClick(this.reloadButton, new ClusterActions(1, this));
        ViewUtilsKt.onEditorAction(this.searchField, new ClusterSearchAction(this));
        this.refreshLayout.setOnRefreshListener(new ClusterRefresh(this));
        ViewUtilsKt.onScroll(this.recyclerView, new ClusterActions(2, this));
    }

    private final void setProgress(float value) {
        this.updateProgress(e_2.a(value, 0.0F, 1.0F));
        // The setScrollY override calls updateProgress again with scroll divided by height, so
        // progress ends at the truncated pixel value. For example, height 1000 and progress 0.4567
        // give scroll 456 and progress 0.456.
        this.setScrollY((int)((float)this.getMeasuredHeight() * this.progress));
    }

    private final float getProgress() {
        return this.progress;
    }

    private final void updateProgress(float value) {
        this.progress = value;
        // Once the panel is at least half open, the overlay starts consuming clicks, so taps no
        // longer reach views beneath it.
        this.overlay.setClickable(this.progress >= 0.5F);
        // The alpha argument runs from 0 when closed to 255 when fully open; at progress 0.5 it is
        // 127 after the int cast truncates.
        this.overlay.setBackgroundColor(android.support.v4.graphics.ColorUtils.b(this.backgroundColor, (int)(this.progress *
                255.0F)));
    }

    @Override
    public void onContentMeasured(int width, int contentHeight) {
        // The canvas is twice the content height. setCluster and showCars pass the measured height
        // as contentHeight, so the panel sits in the lower half and a scroll of one height
        // (progress 1) brings it into view.
        int height = contentHeight * 2;
        this.overlay.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(height));
        ViewUtilsKt.place(this.overlay, 0, 0);
        ViewUtilsKt.measureWrap(this.backButton);
        // The back button's centre lies 42 from the left and 74 below the top of the lower half.
        // Half its measured size is subtracted to turn that centre into a top-left corner.
        ViewUtilsKt.place(this.backButton, (int)Dimens.toPx(42) - this.backButton.getMeasuredWidth() / 2, (int)Dimens.toPx(74) + contentHeight - this.backButton.getMeasuredHeight() / 2);
        ViewUtilsKt.measureWrap(this.titleView);
        ViewUtilsKt.place(this.titleView, (int)Dimens.toPx(78), (int)Dimens.toPx(54) + contentHeight);
        // Subtitle, separator and count are laid out in a row, skipping the hidden ones
        g_2 visibleTexts = c_2.a(c_2.e(new FontText[]{this.subtitleView, this.separatorView, this.countView}), ClusterVisibleFilter.INSTANCE);
        int left = (int)Dimens.toPx(78);
        Iterator iterator = visibleTexts.iterator();
        while (iterator.hasNext()) {
            FontText text = (FontText)iterator.next();
            // Texts may have changed since the last pass, so each one asks for a new layout before
            // it is measured at wrap size.
            text.requestLayout();
            ViewUtilsKt.measureWrap(text);
            ViewUtilsKt.place(text, left, (int)Dimens.toPx(80) + contentHeight);
            // The next item starts 9 after this one's right edge. A hidden item is skipped and
            // leaves no gap; with no subtitle, the separator is hidden too and the count starts at
            // 78.
            left = text.getRight() + (int)Dimens.toPx(9);
        }

        // The panel fills the lower half except its top 122, where the header sits, and is pinned
        // to the canvas bottom.
        this.searchContainer.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(contentHeight - (int)Dimens.toPx(122)));
        ViewUtilsKt.place(this.searchContainer, 0, height - this.searchContainer.getMeasuredHeight());
        float widthF = width;
        this.searchField.measure(StringFormatter.insetSpec(32, widthF), ViewUtilsKt.exactly(Dimens.toPx(50)));
        ViewUtilsKt.place(this.searchField, (int)Dimens.toPx(16), this.searchContainer.getTop() + (int)Dimens.toPx(24));
        // The refresh layout takes everything from 12 below the search field down to the canvas
        // bottom.
        int recyclerHeight = height - this.searchField.getBottom() - (int)Dimens.toPx(12);
        this.refreshLayout.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(recyclerHeight));
        ViewUtilsKt.place(this.refreshLayout, 0, this.searchField.getBottom() + (int)Dimens.toPx(12));
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the list may be shorter than its container
        // when few cars are shown.
        this.recyclerView.measure(ViewUtilsKt.exactly(width), View.MeasureSpec.makeMeasureSpec(recyclerHeight, Integer.MIN_VALUE));
        ViewUtilsKt.place(this.recyclerView, 0, 0);
        // The vertical middle of the search panel; the reload icon ends 9.73 above it and the
        // message starts at it.
        int iconCenterY = height - this.searchContainer.getMeasuredHeight() / 2;
        ViewUtilsKt.measureWrap(this.reloadButton);
        ViewUtilsKt.place(this.reloadButton, (width - this.reloadButton.getMeasuredWidth()) / 2, iconCenterY - (int)Dimens.toPx(9.73) - this.reloadButton.getMeasuredHeight());
        this.emptyView.measure(StringFormatter.insetSpec(44, widthF), ViewUtilsKt.exactly(height - iconCenterY));
        ViewUtilsKt.place(this.emptyView, (int)Dimens.toPx(22), iconCenterY);
    }

    /**
     * A null count hides the count text. Otherwise the count picks a plural form from the
     * localized resources and is also passed as the format argument; for example, 3 selects the
     * form for 3 and fills in 3.
     */
    public final void updateCount(Integer count) {
        String quantityString;
        if (count != null) {
            int intValue = count;
            Context context = this.getContext();
            quantityString = ViewUtilsKt.localizedContext(context).getResources().getQuantityString(R.plurals.cars, intValue,
                    Integer.valueOf(intValue));
        } else {
            quantityString = null;
        }

        this.countView.setText(quantityString == null ? "" : quantityString);
        ViewUtilsKt.setVisible(this.countView, count != null);
        // The separator is shown only between two visible neighbours, so it must be recomputed
        // whenever subtitle or count visibility changes.
        ViewUtilsKt.setVisible(this.separatorView, ViewUtilsKt.isVisible(this.subtitleView) && ViewUtilsKt.isVisible(this.countView));
    }

    // Closes with the default callback when bit 0 of the mask is set
    public static void closeDefault(ClusterView view, kotlin.jvm.functions.Function0 onDone, int mask) {
        // setVisible passes null with mask 1, so the default callback is used. With mask 0, the
        // given onDone is passed on as is, null included.
        view.close((mask & 1) != 0 ? ClusterCloseDefault.INSTANCE : onDone);
    }

    public final void close(kotlin.jvm.functions.Function0<l_2> onDone) {
        // Only a fully opened panel closes. During an opening animation the call is ignored, and
        // onDone is never handed on.
        if (this.state == ClusterState.Opened) {
            this.state = ClusterState.InTransition;
            // Focus is cleared and the soft keyboard hidden before the panel starts sliding down.
            this.searchField.clearFocus();
            InputMethodManager inputMethodManager = this.inputMethodManager;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.searchField.getWindowToken(), 0);
            }

            // Duration scales with the distance left, so the speed stays constant: progress 0.6
            // gives 210 ms, and progress 1 gives 350 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(this.progress, 0.0F).setDuration((long)(this.progress *
                    350.0F));
            ViewUtilsKt.onUpdate(animator, new ClusterCloseUpdate(this));
            animator.setInterpolator(new LinearInterpolator());
            // onDone is handed to the end listener instead of being called here.
            animator.addListener(new SimpleAnimatorListener(null, null, null, new ClusterCloseEnd(this, onDone), 7));
            animator.start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Below half alpha the panel refuses all touches, so they go to the views behind it.
        if (this.getAlpha() < 0.5F) {
            return false;
        }

        // Touches are handled only when they hit one of the children
        Iterator<View> iterator = ViewUtilsKt.children(this).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            if (event != null && ViewUtilsKt.isInside(event, child)) {
                return super.dispatchTouchEvent(event);
            }
        }

        // No child was hit; returning false leaves the event to the views underneath.
        return false;
    }

    public final void setVisible(boolean visible) {
        // A repeated value does nothing, so a running fade is not restarted.
        if (this.visible != visible) {
            this.visible = visible;
            if (!this.visible) {
                // Hiding also closes the panel with the default callback; close ignores this
                // unless the panel is fully open.
                closeDefault(this, null, 1);
            }

            // The fade starts from the current alpha, so a reversal mid-fade continues from where
            // it is. It takes 250 ms whatever distance is left.
            ValueAnimator animator = ValueAnimator.ofFloat(this.getAlpha(), visible ? 1.0F : 0.0F);
            animator.addUpdateListener(new ClusterAlphaUpdate(this));
            animator.setDuration(250L);
            animator.start();
        }

    }

    public final CarList.Cluster getCluster() {
        return this.cluster;
    }

    public final boolean isActive() {
        // True while animating as well as when open.
        return this.state != ClusterState.Closed;
    }

    public final void open() {
        // Only a closed panel opens. The animation resumes from the current progress, so from 0.2
        // the duration is (1 - 0.2) * 350 = 280 ms.
        if (this.state == ClusterState.Closed) {
            this.state = ClusterState.InTransition;
            ClusterOpenEnd onDone = new ClusterOpenEnd(this);
            float start = this.progress;
            ValueAnimator animator = ValueAnimator.ofFloat(start, 1.0F).setDuration((long)((1.0F -
                    start) * 350.0F));
            ViewUtilsKt.onUpdate(animator, new ClusterOpenUpdate(this));
            animator.addListener(new SimpleAnimatorListener(null, null, null, onDone, 7));
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }

    }

    /**
     * All result views are hidden and the search disabled before the spinner starts, so no stale
     * list or message shows while loading.
     */
    public final void reload() {
        ViewUtilsKt.setVisible(this.emptyView, false);
        ViewUtilsKt.setVisible(this.reloadButton, false);
        ViewUtilsKt.setVisible(this.recyclerView, false);
        this.searchField.setEnabled(false);
        this.refreshLayout.setRefreshing(true);
        N request = this.request;
        if (request != null) {
            ((j.b.S)request).a((Throwable)null);
        }

        CarList.Cluster cluster = this.cluster;
        // Cars are requested for the current cluster's id, or with a null id when no cluster is
        // set; ClusterCarsLoaded receives the result for this view.
        this.request = CarsRepository.loadCars(CarsRepository.INSTANCE,
                null, null, null, cluster != null ? cluster.id : null, null, new ClusterCarsLoaded(this), 23);
    }

    public final void setCluster(CarList.Cluster cluster) {
        // Title and message fall back to empty strings when the cluster or the field is null.
        this.cluster = cluster;
        cluster = this.cluster;
        String title;
        if (cluster != null) {
            title = cluster.title;
        } else {
            title = null;
        }

        if (title == null) {
            title = "";
        }

        this.titleView.setText(title);
        String message;
        cluster = this.cluster;
        if (cluster != null) {
            message = cluster.message;
        } else {
            message = null;
        }

        if (message == null) {
            message = "";
        }

        this.subtitleView.setText(message);
        cluster = this.cluster;
        // Visibility checks the raw message, so an empty but present message still shows the
        // subtitle, plus the separator when a count exists.
        ViewUtilsKt.setVisible(this.subtitleView, (cluster != null ? cluster.message : null) != null);
        cluster = this.cluster;
        // This runs after the subtitle visibility change because updateCount decides the separator
        // from it.
        this.updateCount(cluster != null ? Integer.valueOf(cluster.getCarCount()) : null);
        // Re-layout so the header row follows the new text widths.
        this.onContentMeasured(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.adapter.items = n_2.a;
        // The search text is cleared before reload starts the new request.
        this.searchField.setText("");
        this.reload();
    }


    @Override
    public void setScrollY(int value) {
        super.setScrollY(value);
        // Keeps progress in step with any scroll, including one set from outside setProgress.
        this.updateProgress((float)value / this.getMeasuredHeight());
    }


    public static final void application(ClusterView view, ClusterState state) {
        view.state = state;
    }

    /**
     * Static entry into the private setProgress, with its scroll and overlay update.
     */
    public static final void application(ClusterView view, float value) {
        view.setProgress(value);
    }

    public static final ClusterAdapter getAdapter$p(ClusterView view) {
        return view.adapter;
    }

    public static final void access$updateCount(ClusterView view, Integer count) {
        view.updateCount(count);
    }

    // Shows the cars whose number or model name contains the current query
    public static final void showCars(ClusterView view, List list) {
        // A null list is the failure case: the error text and reload button are shown, and the
        // list is hidden.
        if (list == null) {
            view.emptyView.setText(R.string.cluster_error);
            ViewUtilsKt.setVisible(view.emptyView, true);
            ViewUtilsKt.setVisible(view.reloadButton, true);
            ViewUtilsKt.setVisible(view.recyclerView, false);
        } else {
            String query = view.adapter.query;
            ArrayList filtered = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Car car = (Car)item;
                String number = car.getNumber();
                boolean matches;
                // The number is tried first. The model name is checked only when the number is
                // null or does not match, and a car with neither a match nor a model is left out.
                if (number == null || !o.a((CharSequence)number, (CharSequence)query, true)) {
                    Model model = car.getModel();
                    if (model != null) {
                        String name = model.getName();
                        matches = name != null && o.a((CharSequence)name, (CharSequence)query, true);
                    } else {
                        matches = false;
                    }
                } else {
                    matches = true;
                }

                if (matches) {
                    filtered.add(item);
                }
            }

            // No match: the empty message shows without a reload button, and the adapter keeps its
            // previous data behind the hidden list.
            if (filtered.isEmpty()) {
                view.emptyView.setText(R.string.cluster_empty);
                ViewUtilsKt.setVisible(view.emptyView, true);
                ViewUtilsKt.setVisible(view.reloadButton, false);
                ViewUtilsKt.setVisible(view.recyclerView, false);
            } else {
                // The list scrolls back to the top before new data is shown, so the first match is
                // visible.
                view.layoutManager.scrollToPositionWithOffset(0, 0);
                ViewUtilsKt.setVisible(view.recyclerView, true);
                ViewUtilsKt.setVisible(view.reloadButton, false);
                ViewUtilsKt.setVisible(view.emptyView, false);
                // The adapter gets the whole list as its source and the matches as filtered, then
                // a single notify redraws every row.
                view.adapter.setSource(list);
                ClusterAdapter adapter = view.adapter;
                adapter.filtered = filtered;
                adapter.notifyDataSetChanged();
                // Re-layout because the list is measured AT_MOST and its height depends on the row
                // count.
                view.onContentMeasured(view.getMeasuredWidth(), view.getMeasuredHeight());
            }
        }
    }

    public static final EditText getSearchField$p(ClusterView view) {
        return view.searchField;
    }

    public static final WeakReference getListenerRef$p(ClusterView view) {
        return view.listenerRef;
    }

    public static final SwipeRefreshLayout getRefreshLayout$p(ClusterView view) {
        return view.refreshLayout;
    }

    /**
     * The same keyboard dismissal as in close; the hide step is skipped when no input manager
     * exists.
     */
    public static final void hideKeyboard(ClusterView view) {
        view.searchField.clearFocus();
        InputMethodManager inputMethodManager = view.inputMethodManager;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.searchField.getWindowToken(), 0);
        }
    }

    public static final void access$reload(ClusterView view) {
        view.reload();
    }

}
