/*
 * Address picker panel: a white sheet starting 124dp below the top, with a single-line query
 * field, a results list fed through ResultsAdapter, and a full-width skip button kept near the
 * bottom of the visible window area. Results arrive through updateResults, which refreshes the
 * adapter and relays out because the list height depends on its content. setOpened and
 * setVisibility both go through updateLayoutListener, which keeps one global layout listener
 * attached only while the picker is opened and visible. Focus, item-touch and pick events go to
 * helper objects built in the constructor around this picker. showKeyboard and hideKeyboard move
 * focus and the soft keyboard together.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.Dimens;
import core.main.base.app.adapter.ResultsAdapter;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import core.main.base.app.extensions.support.GeoSource;
import core.main.base.app.extensions.text.CustomTypefaceSpan;
import core.main.base.app.ui.picker.DefaultOnPickGeo;
import core.main.base.app.ui.picker.DefaultOnPickUri;
import core.main.base.app.ui.picker.DefaultOnSkip;
import core.main.base.app.ui.picker.FocusChangeListener;
import core.main.base.app.ui.picker.LayoutListener;
import core.main.base.app.ui.picker.ResultsAdapterCallbacks;
import core.main.base.app.ui.picker.ResultsTouchListener;
import core.main.base.app.ui.picker.SkipPositionRunnable;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

public final class SegmentPicker extends CommonLayout {

    /**
     * Null when bit 4 of defaults is set, as it is with the two-argument constructor.
     */
    public final GeoSource geoSource;

    /**
     * Null if the context's input method service is not an InputMethodManager; the keyboard
     * methods then skip the keyboard call.
     */
    public final InputMethodManager inputMethodManager;
    public final ResultsAdapter resultsAdapter;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public final View backgroundView;
    public final EditText queryField;
    public final RecyclerView resultsList;
    public final FontText skipButton;

    /**
     * Tracks whether layoutListener is registered, so updateLayoutListener never adds it twice or
     * removes it when it is absent.
     */
    public boolean layoutListenerAttached;
    public Offer offer;

    public boolean opened;

    public SegmentPicker(Context context, AttributeSet attrs) {
        // 60 is 0x3C, which sets bits 4, 8, 0x10 and 0x20: geoSource becomes null and the three
        // callbacks take their defaults. Bit 2 is clear, so attrs is kept.
        this(context, attrs, null, null, null, null, 60);
    }

    // Each set bit of defaults replaces the matching argument with its default value.
    public SegmentPicker(Context context,
                         AttributeSet attrs,
                         GeoSource geoSource,
                         Function0 onSkip,
                         Function1 onPickGeo,
                         Function1 onPickUri,
                         int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs);
        if ((defaults & 4) != 0) {
            geoSource = null;
        }
        if ((defaults & 8) != 0) {
            onSkip = DefaultOnSkip.INSTANCE;
        }
        if ((defaults & 0x10) != 0) {
            onPickGeo = DefaultOnPickGeo.INSTANCE;
        }
        if ((defaults & 0x20) != 0) {
            onPickUri = DefaultOnPickUri.INSTANCE;
        }

        this.geoSource = geoSource;

        Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;

        this.resultsAdapter = new ResultsAdapter(new ResultsAdapterCallbacks(this, onPickGeo, onPickUri));
        // Created once and reused, so the same instance is passed to both add and remove in
        // updateLayoutListener.
        this.layoutListener = new LayoutListener(new SkipPositionRunnable(this));

        this.backgroundView = new View(context);
        this.backgroundView.setBackgroundResource(R.drawable.bg_white);
        this.backgroundView.setClickable(true);
        this.queryField = new EditText(context);
        FontType.MEDIUM.applyTo(this.queryField);
        this.queryField.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.dpToPx(16));
        this.queryField.setTextColor(Color.BLACK);
        this.queryField.setBackgroundResource(R.drawable.bg_query);
        this.queryField.setPadding((int) Dimens.dpToPx(18), 0, (int) Dimens.dpToPx(18), 0);
        this.queryField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.queryField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        this.queryField.setMaxLines(1);

        // The hint gets the regular typeface at 14dp over its whole length, so it reads smaller
        // and lighter than typed text, which uses the medium face at 16dp.
        SpannableString hint = new SpannableString(context.getString(R.string.address_hint));
        hint.setSpan(new CustomTypefaceSpan(FontType.REGULAR.getTypeface(context)), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        hint.setSpan(new AbsoluteSizeSpan((int) Dimens.dpToPx(14)), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        queryField.setHint(hint);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        this.resultsList = new RecyclerView(context, null, 0);
        this.resultsList.setLayoutManager(layoutManager);
        this.resultsList.setAdapter(this.resultsAdapter);
        this.resultsList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        this.skipButton = new FontText(context, null);

        FontType.MEDIUM.applyTo(skipButton);
        skipButton.setFontSize(16);
        skipButton.setText(R.string.skip_picker);
        skipButton.setTextColor(Color.BLACK);
        skipButton.setPadding(
            (int) Dimens.dpToPx(30),
            (int) Dimens.dpToPx(8),
            (int) Dimens.dpToPx(30),
            0
        );
        skipButton.setBackgroundResource(R.drawable.skip_picker);
        skipButton.setGravity(Gravity.CENTER_VERTICAL);

        addView(backgroundView);
        addView(queryField);
        addView(resultsList);
        addView(skipButton);

        ViewUtilsKt.setOnFocusChange(queryField, new FocusChangeListener(this));

        ViewUtilsKt.setOnItemTouch(resultsList, new ResultsTouchListener(this));

        ViewUtilsKt.setOnClick(skipButton, onSkip);
    }

    public static final ResultsAdapter getAdapter(SegmentPicker picker) {
        return picker.resultsAdapter;
    }

    /**
     * The adapter data is swapped and observers notified before the relayout, because the results
     * list is measured with an AT_MOST spec and its height changes with the number of results.
     */
    public static final void updateResults(SegmentPicker picker, LinkedHashMap results) {
        picker.resultsAdapter.setResults(results);
        picker.resultsAdapter.mObservable.notifyChanged();
        picker.onContentMeasured(picker.getMeasuredWidth(), picker.getMeasuredHeight());
    }

    public static final GeoSource getGeoSource(SegmentPicker picker) {
        return picker.geoSource;
    }

    public static final void refreshSkipPosition(SegmentPicker picker) {
        picker.positionSkipButton();
    }

    @Override
    public void onContentMeasured(int width, int height) {
        int w;
        int h;
        w = ViewUtilsKt.exactSpec(width);
        // The background fills from 124dp down to the bottom edge; for example, in a 700dp-tall
        // picker it is 576dp high.
        h = ViewUtilsKt.exactSpecPx(height - Dimens.dpToPx(124));
        this.backgroundView.measure(w, h);
        ViewUtilsKt.layoutAt(this.backgroundView, 0, (int) Dimens.dpToPx(124));

        int contentWidth = ViewUtilsKt.insetSpec(32, width);
        int left = (int) Dimens.dpToPx(16);
        h = ViewUtilsKt.exactSpecPx(Dimens.dpToPx(50));
        this.queryField.measure(contentWidth, h);
        // The 50dp query field sits 24dp inside the background, with its top at 148dp and bottom
        // at 198dp. The results list below reads that bottom, so the field must be laid out first.
        ViewUtilsKt.layoutAt(this.queryField, left, this.backgroundView.getTop() + (int) Dimens.dpToPx(24));

        w = ViewUtilsKt.exactSpec(width);
        h = ViewUtilsKt.exactSpecPx(Dimens.dpToPx(74));
        this.skipButton.measure(w, h);
        // Measured here but placed by positionSkipButton from the window's visible frame, not from
        // this layout's height.
        positionSkipButton();

        // The list may grow into the space below the query field minus 70dp and starts 14dp under
        // the field. With a 198dp field bottom and a 700dp height, it gets at most 432dp.
        h = View.MeasureSpec.makeMeasureSpec(height - queryField.getBottom() - (int) Dimens.dpToPx(70), View.MeasureSpec.AT_MOST);
        this.resultsList.measure(contentWidth, h);
        ViewUtilsKt.layoutAt(this.resultsList, left, this.queryField.getBottom() + (int) Dimens.dpToPx(14));
    }

    public final Offer getOffer() {
        return this.offer;
    }

    public final void setOffer(Offer value) {
        this.offer = value;
        // The adapter receives the offer's car, or null when there is no offer. The query is
        // cleared on every offer change, including a change to null.
        this.resultsAdapter.car = this.offer != null ? this.offer.car : null;
        setQuery("");
    }

    public final void setOpened(boolean value) {
        this.opened = value;
        updateLayoutListener();
    }

    public final void setQuery(CharSequence chars) {
        queryField.setText(chars);
        // Puts the cursor after the new text; chars must not be null because its length is read.
        queryField.setSelection(chars.length());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every visibility change rechecks the listener, so hiding the picker detaches it even
        // while opened is still true.
        updateLayoutListener();
    }

    public final void updateLayoutListener() {
        if (opened && ViewUtilsKt.isVisible(this)) {
            if (!layoutListenerAttached) {
                getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                layoutListenerAttached = true;
            }
        } else if (layoutListenerAttached) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListenerAttached = false;
        }
    }

    public final void positionSkipButton() {
        Rect visible = new Rect();

        // The visible display frame excludes the area covered by system windows such as an open
        // soft keyboard. The button's top therefore sits 67dp above that visible bottom and rises
        // when the keyboard appears.
        getWindowVisibleDisplayFrame(visible);

        ViewUtilsKt.layoutAt(skipButton, 0, visible.bottom - (int) Dimens.dpToPx(67));
    }

    public final void showKeyboard() {
        // Focus is requested first so the soft input request targets the query field as the
        // focused view.
        queryField.requestFocus();

        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            // Shows the keyboard for the query field and leaves it up if it is already visible.
            inputMethodManager.showSoftInput(queryField, 0);
        }
    }

    public final void hideKeyboard() {
        // Focus is cleared even when inputMethodManager is null; only the hide request depends on
        // it.
        queryField.clearFocus();

        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(queryField.getWindowToken(), 0);
        }
    }
}
