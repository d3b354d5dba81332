/*
 * Fills the content area with a centered failure title and message above a PreOrderFooter pinned
 * to the bottom. The constructor wires the footer's cancel view to a CancelListener that holds
 * this view weakly. onCancel starts as NoopCancelAction and is replaced through setOnCancel. The
 * public header, line, radius and flag fields are returned unchanged by the InternalContent
 * getters, and read zero or false until a caller assigns them.
 */
package com.yandex.mobile.drive.state.preorder.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import common.layout.measure.spec.LayoutSpecs;
import app.Dimens;
import common.mobile.base.app.state.preorder.view.CancelListener;
import common.mobile.base.app.state.preorder.view.NoopCancelAction;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.InternalContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

public final class PreOrderFailedView extends InternalContent {
    public int headerHeight;
    public int lineHeight;
    public float backgroundRadius;
    public boolean withPreview;
    public boolean anchorEnabled;
    public boolean actionVisible;
    public Function0<Unit> onCancel = NoopCancelAction.INSTANCE;
    public final FontText titleView;
    public final FontText messageView;
    public final PreOrderFooter footer;

    public PreOrderFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText title = new FontText(context, null);
        title.setFont(FontType.MEDIUM);
        title.setFontSize(18);
        title.setText(R.string.pre_order_failed_title);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        titleView = title;
        FontText message = new FontText(context, null);
        message.setFont(FontType.REGULAR);
        message.setFontSize(16);
        message.setText(R.string.pre_order_failed_message);
        message.setTextColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        messageView = message;
        footer = new PreOrderFooter(context, null);
        addView(titleView);
        addView(messageView);
        addView(footer);
        // This must follow the footer's creation, since the cancel view comes from it; the
        // listener reaches this view only through a weak reference.
        WeakReference<PreOrderFailedView> weakThis = new WeakReference<>(this);
        ViewUtilsKt.onClick(footer.getCancel(), new CancelListener(weakThis));
    }

    @Override
    public void onContentMeasured(int widthSize, int heightSize) {
        // The footer is measured first because its top edge decides where the texts go. A center y
        // of heightSize minus half the footer height puts the footer's bottom on this view's
        // bottom edge.
        footer.onContentMeasured(widthSize, 0);
        int centerX = widthSize / 2;
        ViewUtilsKt.setCenterPosition(footer, centerX, heightSize - footer.getMeasuredHeight() / 2);
        // The same LayoutSpecs.screenSpace result serves as the width spec for both texts.
        int x = LayoutSpecs.screenSpace(44, widthSize);
        // y is the midpoint of the space above the footer. The title ends 7dp above it and the
        // message starts 7dp below it, leaving a 14dp gap centered there. For example, heightSize
        // 1000 with a 300-tall footer gives a footer top of 700 and y of 350.
        int y = footer.getTop() / 2;
        titleView.measure(x, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenterPosition(titleView, centerX,
                y - (int) Dimens.dp(7) - titleView.getMeasuredHeight() / 2);
        messageView.measure(x, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenterPosition(messageView, centerX,
                messageView.getMeasuredHeight() / 2 + (y + (int) Dimens.dp(7)));
        // The view takes exactly the size it was given, whatever the texts need.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean getActionVisible() {
        return actionVisible;
    }

    @Override
    public boolean getAnchorEnabled() {
        return anchorEnabled;
    }

    /**
     * The float field is boxed on each call, so this never returns null.
     */
    @Override
    public Float getBackgroundRadius() {
        return backgroundRadius;
    }

    @Override
    public Integer getHeaderHeight() {
        return headerHeight;
    }

    @Override
    public Integer getLineHeight() {
        return lineHeight;
    }

    public final Function0<Unit> getOnCancel() {
        return onCancel;
    }

    @Override
    public boolean getWithPreview() {
        return withPreview;
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }
}
