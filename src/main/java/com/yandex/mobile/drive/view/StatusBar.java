/*
 * A view that can't be clicked or focused, with a translucent black background, whose measured
 * height is the system status bar height. getStatusBarHeight looks up the platform dimension by
 * name and returns defaultHeight when the lookup finds nothing or throws, reporting the error
 * through YandexMetrica.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBar extends View {
    public static final StatusBar instance = null;

    /**
     * 24 dp from API 23 (M) on, 25 dp below that.
     */
    public static final int defaultHeight = (int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Dimens.dp(24) : Dimens.dp(25));

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The width comes from the parent spec as usual; the height ignores heightSpec.
        setMeasuredDimension(getMeasuredWidth(), StatusBar.getStatusBarHeight());
    }

    public static final int getStatusBarHeight() {
        try {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the name isn't found, which falls through to the
            // default.
            if (resourceId > 0) {
                return Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable error) {
            // The inner catch stops a failing report from escaping, so the method still returns
            // the default.
            try {
                String message = error.getLocalizedMessage();
                // A null message is replaced so reportError gets non-null text.
                if (message == null) {
                    message = "empty message";
                }
                YandexMetrica.reportError(message, error);
            } catch (Throwable ignored) {}
        }
        return StatusBar.defaultHeight;
    }

    public StatusBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.setClickable(false);
        this.setFocusable(false);
        // Black at alpha 0x40, about 25% opacity.
        this.setBackgroundColor(Color.parseColor("#40000000"));
    }
}
