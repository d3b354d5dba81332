/*
 * Lays out up to three parts in one row: plate, tags and fuel. bind sets each part's visibility
 * from its data, passes the data down and remeasures at once. onContentMeasured measures only the
 * visible parts, advancing a left cursor with fixed gaps, and defers their placement until the
 * largest height is known so that each part is centred vertically. The view's width is the row
 * plus 5dp at each end.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class PreviewDetails extends CommonLayout {
    public final PreviewPlate plateView;
    public final PreviewTags tagsView;
    public final PreviewFuel fuelView;

    public PreviewDetails(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        plateView = new PreviewPlate(context, null);
        addView(plateView);

        // Passes 2 as defaults, so PreviewTags drops the attrs argument.
        tagsView = new PreviewTags(context, null, 2);
        addView(tagsView);

        fuelView = new PreviewFuel(context, null);
        addView(fuelView);
    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        int left = (int)Dimens.dp(5);
        // Children are placed once the tallest visible child is known.
        final List<b_2<Integer,l_2>> callbacks = new ArrayList<>();

        if (ViewUtilsKt.isVisible(plateView)) {
            // Each part measures and lays out its own children; PreviewFuel and PreviewTags ignore
            // the 0, 0 arguments.
            plateView.onContentMeasured(0, 0);
            // The lambda needs a value that does not change, while left keeps advancing, so the
            // position is copied here.
            final int currentLeft = left;
            left += plateView.getMeasuredWidth();
            // Example at density 1 with a plate 80 wide: the plate sits at 5 and the tags start at
            // 5 + 80 + 13 = 98.
            left += (int)Dimens.dp(13.66);
            callbacks.add(value -> {
                ViewUtilsKt.layoutAt(plateView, currentLeft, (value - plateView.getMeasuredHeight())/2);
                return null;
            });
        }

        if (ViewUtilsKt.isVisible(tagsView)) {
            tagsView.onContentMeasured(0, 0);
            final int currentLeft = left;
            left += tagsView.getMeasuredWidth();
            left += (int)Dimens.dp(5.34);
            callbacks.add(value -> {
                ViewUtilsKt.layoutAt(tagsView, currentLeft, (value - tagsView.getMeasuredHeight())/2);
                return null;
            });
        }

        if (ViewUtilsKt.isVisible(fuelView)) {
            fuelView.onContentMeasured(0, 0);
            final int currentLeft = left;
            left += fuelView.getMeasuredWidth();
            callbacks.add(value -> {
                ViewUtilsKt.layoutAt(fuelView, currentLeft, (value - fuelView.getMeasuredHeight())/2);
                return null;
            });
        }

        // The largest measured height of the three parts; each deferred placement centres its part
        // within it, so a part 24 high in a height of 30 sits at 3.
        final int portionHeight = Math.max(plateView.getMeasuredHeight(),
            Math.max(tagsView.getMeasuredHeight(), fuelView.getMeasuredHeight()));
        for (final b_2<Integer,l_2> callback : callbacks)
            callback.invoke(portionHeight);

        left += (int)Dimens.dp(5);

        setMeasuredDimension(left, portionHeight);
    }

    public final void bind(final String number, final int color, final List<CarProperty> props,
                           final String fuelText, final String fuelIcon) {
        if (number == null) throw new NullPointerException("number");
        if (props == null) throw new NullPointerException("props");
        if (fuelText == null) throw new NullPointerException("fuelText");
        if (fuelIcon == null) throw new NullPointerException("fuelIcon");

        // Visibility is set before binding; tagsView.bind also sets its own visibility from props.
        ViewUtilsKt.setVisible(plateView, !o.c(number));
        plateView.setNumber(number, color);

        ViewUtilsKt.setVisible(tagsView, !props.isEmpty());
        tagsView.bind(color, props);

        ViewUtilsKt.setVisible(fuelView, !o.c(fuelText));
        fuelView.bind(color, fuelText, fuelIcon);

        // Remeasuring right away with the current measured size rebuilds the row from the new
        // data.
        onContentMeasured(getMeasuredWidth(), getMeasuredHeight());
    }
}
