/*
 * Builds a screen of white text: a bold title, one regular text view for each point in the Velar
 * data, and a centred button near the bottom whose click notifies a weakly held Callback. The
 * constructor creates and adds every child once, with empty values when data is missing.
 * onContentMeasured then stacks the title and the points downward from the top and pins the button
 * at a fixed distance above the bottom edge.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.TextStore;
import com.yandex.mobile.drive.view.FontText;



import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Экран с заголовком, строками текста и кнопкой внизу
 */
public final class VelarView extends CommonLayout {

    public interface Callback {
        void onDone();
    }

    /**
     * Held weakly, so this view does not keep the listener alive; once the listener is collected,
     * button clicks do nothing.
     */
    public final WeakReference<Callback> listenerRef;

    public final FontText titleView;

    public final List<FontText> bodyViews;

    public final FontText buttonView;

    /**
     * Builds the view with no data and no listener, giving an empty title, no points, empty button
     * text and clicks that do nothing.
     */
    public VelarView(Context context, AttributeSet attrs) {
        this(context, attrs, null, null);
    }

    public VelarView(Context context, AttributeSet attrs,
                     TextStore.Velar dialogData, Callback listener) {
        super(context, attrs);

        this.listenerRef = new WeakReference<>(listener);

        this.titleView = new FontText(context, null);
        titleView.setTextColor(Color.WHITE);
        titleView.setFont(FontType.BOLD);
        titleView.setFontSize(35);
        // Each missing piece of dialogData falls back to an empty value (empty text or zero
        // points), so null data still yields a complete view.
        String title = dialogData != null ? dialogData.getTitle() : null;
        titleView.setText(title != null ? title : "");

        String[] bodyTexts = (dialogData != null ? dialogData.getPoints() : null);
        if (bodyTexts == null) {
            bodyTexts = new String[0];
        }
        List<FontText> bodyViews = new ArrayList<>(bodyTexts.length);
        for (String bodyText : bodyTexts) {
            FontText bodyView = new FontText(context, null);
            bodyView.setTextColor(Color.WHITE);
            bodyView.setFont(FontType.REGULAR);
            bodyView.setFontSize(18);
            bodyView.setText(bodyText);
            bodyViews.add(bodyView);
        }
        this.bodyViews = bodyViews;

        this.buttonView = new FontText(context, null);
        buttonView.setTextColor(Color.BLACK);
        buttonView.setFont(FontType.REGULAR);
        buttonView.setFontSize(16);
        buttonView.setBackgroundResource(R.drawable.bg_velar_done);
        String buttonText = dialogData != null ? dialogData.getButton() : null;
        buttonView.setText(buttonText != null ? buttonText : "");
        buttonView.setGravity(Gravity.CENTER);
        ViewUtilsKt.setClickHandler(buttonView, v -> {
            Callback callback = listenerRef.get();
            if (callback != null) {
                callback.onDone();
            }
        });

        // The children are added as title, points, then button; onContentMeasured positions them
        // through the fields, not by child index.
        addView(titleView);
        for (FontText bodyView : bodyViews) {
            addView(bodyView);
        }
        addView(buttonView);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        // The title, the points and the button all use the same width spec built from 44 and the
        // parent width; only the button gets a fixed height.
        int wSpec = ViewUtilsKt.widthSpec(44, width);
        titleView.measure(wSpec, ViewUtilsKt.UNSPECIFIED_SPEC);
        // The y passed is 100 dp plus half the measured height, so the title's vertical midpoint
        // sits half its height below the 100 dp mark.
        ViewUtilsKt.placeAt(titleView,
                width / 2,
                (int) Dimens.dpToPx(100) + titleView.getMeasuredHeight() / 2);
        // getBottom() is read after placeAt, so the stacking relies on placeAt having set the
        // title's bounds; the first point starts 40 dp below the title and each later point 22 dp
        // below the one before it.
        int topY = titleView.getBottom() + (int) Dimens.dpToPx(40);
        for (FontText bodyView : bodyViews) {
            bodyView.measure(wSpec, ViewUtilsKt.UNSPECIFIED_SPEC);
            ViewUtilsKt.placeAt(bodyView, width / 2, topY + bodyView.getMeasuredHeight() / 2);
            topY = bodyView.getBottom() + (int) Dimens.dpToPx(22);
        }
        buttonView.measure(wSpec, ViewUtilsKt.exactSpec(Dimens.dpToPx(60)));
        // The button is exactly 60 dp tall and its y is always 87 dp above the bottom edge,
        // however many points are stacked above it.
        ViewUtilsKt.placeAt(buttonView, width / 2, height - (int) Dimens.dpToPx(87));
    }
}
