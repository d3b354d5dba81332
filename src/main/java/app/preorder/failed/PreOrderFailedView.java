/*
 * Panel shown when a pre-order fails: a centred title, a message beneath it and a cancel button at
 * the bottom. The constructor builds and adds the three children. measureContent measures and
 * places them, placing the button first because the text is centred in the space above it. Cancel
 * taps go through CancelRunnable to the current onCancel. The ViewStyle getters return plain
 * fields, which stay at false, 0 and 0f unless assigned from outside.
 */
package app.preorder.failed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.location.ui.SupportCloseView;
import app.map.panel.ViewStyle;
import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PreOrderFailedView
extends ViewStyle {
    public final SupportCloseView cancelButton;
    public final AppCompatTextView messageView;
    /**
     * Replaced through setOnCancel, which rejects null.
     */
    public Function0<Unit> onCancel = NoOpAction.INSTANCE;
    public final AppCompatTextView titleView;
    public boolean withPreview;
    public boolean anchorEnabled;
    public boolean locatorVisible;
    public int headerHeight;
    public int lineHeight;
    public float backgroundRadius;

    public PreOrderFailedView(Context context, AttributeSet attributeSet, int flags) {
        // bit 2 of flags stands for "no attribute set given"
        super(context, (flags & 2) != 0 ? null : attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        AppCompatTextView title = new AppCompatTextView(context);
        f.a(title, R.font.yandex_sans_medium);
        f.a(title, 18.0f);
        title.setText(R.string.pre_order_failed_title);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        this.titleView = title;
        AppCompatTextView message = new AppCompatTextView(context);
        f.a(message, R.font.yandex_sans_regular);
        f.a(message, 16.0f);
        message.setText(R.string.pre_order_failed_message);
        message.setTextColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        this.messageView = message;
        // Added last. measureContent positions the two text views relative to this button's top.
        this.cancelButton = new SupportCloseView(context, null, 2);
        this.addView(this.titleView);
        this.addView(this.messageView);
        this.addView(this.cancelButton);
        WeakReference<PreOrderFailedView> weakReference = new WeakReference<PreOrderFailedView>(this);
        // The listener holds this view only weakly, so the button's listener does not keep its
        // parent alive.
        ViewUtilsKt.tapDelayed(this.cancelButton.getCancel(), new CancelRunnable(weakReference));
    }

    @Override
    public void measureContent(int width, int height) {
        this.cancelButton.measureContent(width, 0);
        int centerX = width / 2;
        ViewUtilsKt.setCenter(this.cancelButton, centerX, height - this.cancelButton.getMeasuredHeight() / 2);
        int textWidthSpec = d.b.a.a.a.a(44, width);
        int textCenterY = this.cancelButton.getTop() / 2;
        this.titleView.measure(textWidthSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(this.titleView, centerX, textCenterY - (int)Dimens.dpToPx(7) - this.titleView.getMeasuredHeight() / 2);
        this.messageView.measure(textWidthSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(this.messageView, centerX, this.messageView.getMeasuredHeight() / 2 + (textCenterY + (int)Dimens.dpToPx(7)));
        // Always takes exactly the size it is given; its children do not change its own measured
        // size.
        this.setMeasuredDimension(width, height);
    }

    @Override
    public boolean getAnchorEnabled() {
        return this.anchorEnabled;
    }

    @Override
    public Float getBackgroundRadius() {
        return this.backgroundRadius;
    }

    @Override
    public Integer getHeaderHeight() {
        return this.headerHeight;
    }

    @Override
    public Integer getLineHeight() {
        return this.lineHeight;
    }

    @Override
    public boolean getLocatorVisible() {
        return this.locatorVisible;
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    @Override
    public boolean getWithPreview() {
        return this.withPreview;
    }

    /**
     * Passing null throws before the field changes, so an assigned callback is never replaced by
     * null.
     */
    public final void setOnCancel(Function0<Unit> function0) {
        if (function0 == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.onCancel = function0;
    }
}
