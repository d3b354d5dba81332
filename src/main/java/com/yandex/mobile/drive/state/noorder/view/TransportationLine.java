/*
 * Shows a caption, an address line and an arrow icon, and carries a click listener built from an
 * offer list's routes. setOffers fills the address from the first car of the list and installs
 * that listener, or hides the whole line when there are no routes. onContentMeasured puts the
 * caption on top and the address below it, with the arrow at the right edge. onRoutes starts as
 * DefaultRoutesHandler and can be replaced through setOnRoutes.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import common.helpers.android.base.data.collections.ext.CollectionUtils;
import app.Dimens;
import common.mobile.base.app.state.noorder.view.DefaultRoutesHandler;
import common.mobile.base.app.state.noorder.view.RoutesClickListener;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Transportation;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class TransportationLine extends CommonLayout {
    public final FontText caption;
    public final FontText addressText;
    public final AppCompatImageView arrowIcon;
    /**
     * The wildcard lets any function accepting a supertype of Method[] be stored; getOnRoutes
     * casts it back to the exact type.
     */
    public Function1<? super Transportation.Method[], Unit> onRoutes;

    public TransportationLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText text = new FontText(context, null);
        text.setFont(FontType.MEDIUM);
        text.setFontSize(12);
        text.setText(R.string.how_to_cap);
        text.setTextColor(Color.BLACK);
        text.setAlpha(0.4F);
        text.setAllCaps(true);
        text.setLetterSpacing(0.5F / 6F);
        caption = text;
        FontText address = new FontText(context, null);
        address.setFont(FontType.REGULAR);
        address.setFontSize(16);
        address.setTextColor(Color.BLACK);
        addressText = address;
        AppCompatImageView icon = new AppCompatImageView(context, null, 0);
        icon.setImageResource(R.drawable.vec_arrow_right);
        arrowIcon = icon;
        onRoutes = DefaultRoutesHandler.INSTANCE;
        addView(caption);
        addView(addressText);
        addView(arrowIcon);
    }

    @Override
    public void onContentMeasured(int widthSize, int heightSize) {
        caption.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setPosition(caption, 0, 0);
        // The address row starts 14dp below the caption.
        int y = caption.getBottom() + (int) Dimens.dp(14);
        arrowIcon.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        // The arrow sits flush with the right edge. For example, with widthSize 1000 and an arrow
        // 48 wide, x is 952 and the address gets exactly 952 minus 24dp of width, leaving a 24dp
        // gap before the arrow.
        int x = widthSize - arrowIcon.getMeasuredWidth();
        addressText.measure(ViewUtilsKt.exactSpec(x - (int) Dimens.dp(24)), ViewUtilsKt.unspecifiedSpec);
        // Offsetting the arrow's top by half the height difference centers it vertically on the
        // address text.
        ViewUtilsKt.setPosition(arrowIcon, x,
                (addressText.getMeasuredHeight() - arrowIcon.getMeasuredHeight()) / 2 + y);
        ViewUtilsKt.setPosition(addressText, 0, y);
        // The arrow does not count toward the height; the row ends 7dp below the address text.
        setMeasuredDimension(widthSize, addressText.getBottom() + (int) Dimens.dp(7));
    }

    @SuppressWarnings("unchecked")
    public final Function1<Transportation.Method[], Unit> getOnRoutes() {
        return (Function1<Transportation.Method[], Unit>) onRoutes;
    }

    /**
     * A null offer list and a null allRoutes result both hide the line. When the line is shown, a
     * missing first car or a null geocoded value leaves the address empty. The listener is rebuilt
     * on every call with this list's route array and reaches the view only through a weak
     * reference.
     */
    public final void setOffers(Offer.List offers) {
        Transportation.Method[] methods = offers != null ? offers.allRoutes() : null;
        if (methods != null) {
            Car car = CollectionUtils.firstOrNull(offers.cars);
            String geocoded = car != null ? car.geocoded : null;
            addressText.setText(geocoded == null ? "" : geocoded);
            WeakReference<TransportationLine> weakThis = new WeakReference<>(this);
            ViewUtilsKt.setClickListener(this, new RoutesClickListener(weakThis, methods));
            ViewUtilsKt.setVisible(this, true);
        } else {
            ViewUtilsKt.setVisible(this, false);
        }
    }

    public final void setOnRoutes(Function1<? super Transportation.Method[], Unit> onRoutes) {
        this.onRoutes = onRoutes;
    }
}
