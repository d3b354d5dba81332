/*
 * Builds the black chat footer: a line image, three white text rows for FAQ, support and exit, and
 * a session message view, stacked downward and centred horizontally. The constructor creates and
 * styles the children and wires the support and exit taps to shared ChatFooterAction instances,
 * while the FAQ tap is wired only by sendMessage. measureContent places each child below the
 * previous one and sizes the footer to fit. onDraw cuts a rounded transparent edge into the black
 * background.
 */
package com.yandex.mobile.drive.old.chat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.Dimens;
import app.chat.bubble2.UserMessageView;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import androidx.core.graphics.ColorUtils;

public final class ChatFooter extends NestedScrollLayout {

    @NonNull
    public final AppCompatTextView faqView;
    @NonNull
    public final AppCompatTextView supportView;
    @NonNull
    public final AppCompatTextView exitView;
    @NonNull
    public final ColorStateList textColors;
    @NonNull
    public final UserMessageView sessionView;
    @NonNull
    public final Paint clearPaint;
    @NonNull
    public final AppCompatImageView lineView;
    public final boolean canBeEmpty = true;

    public ChatFooter(@NonNull Context context) {
        this(context, null);
    }

    public ChatFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The pressed set must come before the empty set, because a ColorStateList uses the first
        // set that matches and the empty set matches every state. Pressed text is white at alpha
        // 48 of 255; otherwise it is opaque white.
        textColors = new ColorStateList(
                new int[][]{
                        {android.R.attr.state_pressed},
                        {}
                },
                new int[]{
                        ColorUtils.setAlphaComponent(Color.WHITE, 48),
                        Color.WHITE
                }
        );

        lineView = new AppCompatImageView(context);
        lineView.setImageResource(R.drawable.vec_chat_footer_line);

        faqView = new AppCompatTextView(context);
        f.a(faqView, R.font.yandex_sans_regular);
        f.a(faqView, 16F);
        faqView.setText(R.string.support_faq);
        faqView.setTextColor(textColors);
        faqView.setFocusable(true);
        faqView.setGravity(android.view.Gravity.CENTER_VERTICAL);

        supportView = new AppCompatTextView(context);
        f.a(supportView, R.font.yandex_sans_regular);
        f.a(supportView, 16F);
        supportView.setText(R.string.support);
        supportView.setTextColor(textColors);
        supportView.setFocusable(true);
        supportView.setGravity(android.view.Gravity.CENTER_VERTICAL);

        exitView = new AppCompatTextView(context);
        f.a(exitView, R.font.yandex_sans_regular);
        f.a(exitView, 16F);
        exitView.setText(R.string.exit);
        exitView.setTextColor(textColors);
        exitView.setFocusable(true);
        exitView.setGravity(android.view.Gravity.CENTER_VERTICAL);

        sessionView = new UserMessageView(context, null, 2);
        // CLEAR mode makes every pixel this paint covers fully transparent, and onDraw uses it for
        // the rounded cut-out.
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint = paint;
        addView(lineView);
        addView(faqView);
        addView(supportView);
        addView(exitView);
        addView(sessionView);

        ViewUtilsKt.tap(supportView, ChatFooterAction.supportAction);
        ViewUtilsKt.tap(exitView, ChatFooterAction.exitAction);

        // A software layer gives the view its own offscreen bitmap, so the CLEAR paint erases
        // pixels of that bitmap to transparent.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default, so without this the black fill and the cut-out would
        // never be drawn.
        setWillNotDraw(false);
    }

    @Override
    public void measureContent(int width, int height) {
        // Text rows span the width minus 36dp on each side and are exactly 40dp tall. For example,
        // 360px wide at density 1 gives an exact 288px.
        int textWidth = ViewUtilsKt.exactSpec(width - (int) Dimens.dpToPx(36) * 2);
        int textHeight = ViewUtilsKt.exactSpec(Dimens.dpToPx(40));

        lineView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(lineView, width / 2, (int) Dimens.dpToPx(38));

        faqView.measure(textWidth, textHeight);
        // Each row is centred a fixed distance below the previous child's bottom. With 40dp rows,
        // a 20dp offset puts the next row's top on the previous bottom, so the support and exit
        // rows sit flush.
        ViewUtilsKt.setCenter(faqView, width / 2,
                lineView.getBottom() + (int) Dimens.dpToPx(24));

        supportView.measure(textWidth, textHeight);
        ViewUtilsKt.setCenter(supportView, width / 2,
                faqView.getBottom() + (int) Dimens.dpToPx(20));

        exitView.measure(textWidth, textHeight);
        ViewUtilsKt.setCenter(exitView, width / 2,
                supportView.getBottom() + (int) Dimens.dpToPx(20));

        // The session view's height is unconstrained, so half its measured height is added to its
        // centre to leave a 20dp gap above it.
        sessionView.measure(textWidth, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(sessionView, width / 2,
                exitView.getBottom() + (int) Dimens.dpToPx(20) + sessionView.getMeasuredHeight() / 2
        );

        setMeasuredDimension(width, sessionView.getBottom() + (int) Dimens.dpToPx(44));
    }

    @Override
    public boolean getCanBeEmpty() {
        return canBeEmpty;
    }

    public final void bindSession(@NonNull Session info) {
        sessionView.bindSession(info);
    }

    /**
     * Replaces the FAQ row's tap handler with one that opens the given text as a link. Before the
     * first call, the FAQ row has no handler from this class.
     */
    public final void sendMessage(String text) {
        ViewUtilsKt.tap(faqView, new FaqLinkAction(text));
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            float radius = Dimens.dpToPx(30);
            canvas.drawColor(Color.BLACK);
            // The rounded rect spans from -radius to +radius, so only its lower half lands on the
            // canvas. The top 30dp band is cleared, except outside the corner arcs at the left and
            // right edges, which stay black.
            canvas.drawRoundRect(0F, -radius, (float) getWidth(),
                    radius, radius, radius, this.clearPaint);
        }
    }
}
