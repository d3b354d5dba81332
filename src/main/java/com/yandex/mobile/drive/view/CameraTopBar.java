package com.yandex.mobile.drive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.Dimens;

import kotlin.jvm.internal.Intrinsics;

public final class CameraTopBar extends View {
    public final Paint paint;

    public CameraTopBar(Context context) {
        this(context, null);
    }

    public CameraTopBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.paint = paint;
        // The CLEAR paint needs a software layer so that the cleared area becomes
        // transparent instead of drawing black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // Fills the view black and clears a rounded strip along its bottom edge.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The cleared rect extends 30dp below the view, so only its top half with the rounded
            // corners shows. At 100px height and 30dp = 90px, clearing starts at y = 10.
            float radius = Dimens.dpToPx(30);
            canvas.drawColor(ViewCompat.MEASURED_STATE_MASK);
            canvas.drawRoundRect(0.0f, ((float) getHeight()) - radius, (float) getWidth(), ((float) getHeight()) + radius, radius, radius, this.paint);
        }
    }
}
