/*
 * Card that shows a car's plate, model name and image from a CarInfo. The constructor inflates
 * R.layout.view_car_info into this layout. setCarInfo then looks up the three child views by
 * ViewIds through a per-instance cache and fills them.
 */
package com.yandex.mobile.drive.trips.ui;

import com.yandex.mobile.drive.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.CarInfo;
import app.resources2.ViewIds;

import com.yandex.mobile.drive.view.map.NumberPlateView;

import d.i.a.b.e.r.f;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CarInfoView extends ConstraintLayout {
    /**
     * Map from view id to the view found for it. It is created lazily and stays null until the
     * first lookup.
     */
    public HashMap _$_findViewCache;

    public CarInfoView(Context context) {
        this(context, null, 2, null);
    }

    public CarInfoView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public CarInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.view_car_info, this);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        // A null findViewById result is stored too. Because get then returns null, the lookup runs
        // again on the next call.
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * The plate view is used without a null check, so a missing plate view fails with
     * NullPointerException. A missing model or image view fails through
     * checkExpressionValueIsNotNull instead.
     */
    public final void setCarInfo(CarInfo carInfo) {
        if (carInfo == null) {
            Intrinsics.checkNotNullParameter(null, "carInfo");
            throw null;
        }
        ((NumberPlateView) _$_findCachedViewById(ViewIds.plate)).showNumber(carInfo.plateNumber);
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.model);
        Intrinsics.checkExpressionValueIsNotNull(textView, "model");
        textView.setText(carInfo.modelName);
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.image);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "image");
        f.a(imageView, carInfo.icon);
    }
}
