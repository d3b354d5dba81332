/*
 * Builds a row with a centred title, an optional dimmer subtitle and a left icon, bound to one
 * transportation method. bind chooses between two modes. In copy-address mode a click copies the
 * method's clipboard text and briefly swaps in a success title, colour and icon. In open mode the
 * row shows the method's title and an optional estimated cost. Every fade goes through
 * animateValue, which drives a float ValueAnimator and passes each value to an update listener,
 * and the static helpers wrap instance steps and views for outside callers. updateLocation keeps
 * lastLocation so that route estimates are requested only after real movement.
 */
package com.yandex.mobile.drive.view.ordered;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import app.Dimens;
import app.drive.base.core.Services;
import app.drive.base.core.screens.ordered.CopyClickAction;
import app.drive.base.core.screens.ordered.CopyResetRunnable;
import app.drive.base.core.screens.ordered.FadeBackAction;
import app.drive.base.core.screens.ordered.FadeViewsNoOp;
import app.drive.base.core.screens.ordered.FloatUpdateListener;
import app.drive.base.core.screens.ordered.HideSubtitleAction;
import app.drive.base.core.screens.ordered.OpenMethodAction;
import app.drive.base.core.screens.ordered.ReplaceSubtitleAction;
import app.drive.base.core.screens.ordered.RouteResultCallback;
import app.drive.base.core.screens.ordered.ShowResultAction;
import app.drive.base.core.screens.ordered.SubtitleAlphaUpdater;
import app.drive.base.core.screens.ordered.SubtitleShownAction;
import app.drive.base.core.screens.ordered.ViewsAlphaUpdater;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import app.drive.base.core.ui.helpers.AnimatorCallbacks;
import app.drive.base.core.ui.routes.RouteEstimator;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Transportation;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Button with title text [+ subtitle text (optional)] + icon
 * (with optional animation to Success state (Copied))
 */
public final class HelpButton extends CommonLayout {
    public final FontText titleText;
    public final FontText subtitleText;
    public final int copiedColor;
    public final AppCompatImageView iconView;

    /**
     * Set by bind from the method; while false, updateLocation does nothing.
     */
    public boolean trackingLocation;
    /**
     * Fix that the last route estimate was requested for; bind clears it so the next
     * updateLocation always requests an estimate.
     */
    public Location lastLocation;

    public HelpButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        copiedColor = ViewUtilsKt.getColor(context, R.color.copied);

        titleText = new FontText(context, null);
        titleText.setTextColor(Color.BLACK);
        titleText.setFont(FontType.REGULAR);
        titleText.setFontSize(16);
        titleText.setGravity(Gravity.CENTER);
        addView(titleText);

        subtitleText = new FontText(context, null);
        subtitleText.setTextColor(Color.BLACK);
        subtitleText.setFont(FontType.REGULAR);
        subtitleText.setFontSize(14);
        subtitleText.setGravity(Gravity.CENTER);
        // 0.5 is the resting subtitle alpha that the fades in updateSubtitle start from or end at.
        subtitleText.setAlpha(0.5f);
        addView(subtitleText);

        iconView = new AppCompatImageView(context, null, 0);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView);

        setBackgroundResource(R.drawable.bg_help_btn);
    }

    // Accessors used by the button's callbacks
    public static final FontText titleOf(HelpButton button) {
        return button.titleText;
    }

    // Bit 8 of the mask selects the default end action
    public static void animateFadeViewsDefault(HelpButton button, float from, float to,
                                               View[] views, Function0 onEnd, int mask) {
        // A mask with the 8 bit set, such as 8 or 15, replaces onEnd with FadeViewsNoOp; a mask
        // such as 0 or 7 passes onEnd through unchanged.
        button.animateFadeViews(from, to, views, (mask & 8) != 0 ? FadeViewsNoOp.INSTANCE : onEnd);
    }

    public static final void relayoutTexts(HelpButton button, int w, int h, float textMotion) {
        button.layoutTexts(w, h, textMotion);
    }

    public static final void showResult(HelpButton button, int successTitle, int successColor, int successIcon,
                                        Function0 onEnd) {
        button.fadeOutThen(successTitle, successColor, successIcon, onEnd);
    }

    public static final void performCopy(HelpButton button, Transportation.Method content) {
        button.copyAddress(content);
    }

    /**
     * Updates subtitle texts
     * @param button the button to update
     * @param text new subtitle text
     * @param show show or not the subtitle text
     */
    public static final void updateSubtitle(HelpButton button, final String text, final boolean show) {
        // Three cases. If visibility must change, the subtitle fades in or out between alpha 0 and
        // 0.5. If it stays shown but the text differs, it fades out and ReplaceSubtitleAction
        // takes over. Otherwise no animation starts.
        if (ViewUtilsKt.isVisible(button.subtitleText) != show) {
            if (show) {
                button.subtitleText.setText(text);
                // Alpha is zeroed before the view is made visible so that it does not appear at
                // its previous alpha before the fade starts.
                button.subtitleText.setAlpha(0f);
                ViewUtilsKt.setVisible(button.subtitleText, true);
                button.animateFade(0f, 0.5f,
                        SubtitleShownAction.INSTANCE);
            } else {
                button.animateFade(0.5f, 0f,
                        new HideSubtitleAction(button));
            }
        } else if (show && !Intrinsics.areEqual(button.subtitleText.getText(), text)) {
            button.animateFadeOut(0.5f,
                    new View[] {button.subtitleText},
                    new ReplaceSubtitleAction(button, text));
        }
    }

    public static final FontText subtitleOf(HelpButton button) {
        return button.subtitleText;
    }

    public static final AppCompatImageView iconOf(HelpButton button) {
        return button.iconView;
    }

    public final void animateValue(final float from, final float to,
                                   final long duration,
                                   final Function0<Unit> onEnd,
                                   final Function1<? super Float, Unit> onUpdated) {
        // Each call creates and starts a fresh animator, and no reference to it is kept, so it
        // cannot be cancelled from here.
        final ValueAnimator anim = ValueAnimator.ofFloat(from, to).setDuration(duration);
        ViewUtilsKt.addUpdateListener(anim, new FloatUpdateListener(onUpdated));
        anim.addListener(new AnimatorCallbacks(null, null, null, onEnd, 7));
        anim.start();
    }

    public final void animateFade(float from, float to, Function0<Unit> onEnd) {
        // Subtitle fades take 150 ms, twice the 75 ms used by animateFadeViews.
        animateValue(from, to, 150L,
                onEnd,
                new SubtitleAlphaUpdater(this));
    }

    public final void animateFadeViews(float from, float to,
                                       View[] views,
                                       Function0<Unit> onEnd) {
        animateValue(from, to, 75L, onEnd,
                new ViewsAlphaUpdater(views));
    }

    public final void animateFadeOut(final float curValue, final View[] views,
                                     final Function0<Unit> onEnd) {
        // Fades the views from curValue to zero; FadeBackAction receives this button, onEnd,
        // curValue and the views to act on once the fade ends.
        animateFadeViews(curValue, 0f, views,
                new FadeBackAction(this, onEnd, curValue, views));
    }

    @Override
    public void onContentMeasured(int w, int h) {

        // textMotion 1 puts both texts at their final, fully separated positions.
        layoutTexts(w, h, 1f);

        // A fixed 26 dp square centred at 16 dp plus half its width, so its left edge sits 16 dp
        // from the left while it is centred vertically.
        iconView.measure(ViewUtilsKt.exactSpec(Dimens.dp(26)),
                ViewUtilsKt.exactSpec(Dimens.dp(26)));
        ViewUtilsKt.layoutCenter(iconView,
                (int)Dimens.dp(16) + iconView.getMeasuredWidth() / 2,
                h / 2);
    }

    public final void layoutTexts(int w, int h, float textMotion) {

        titleText.measure(ViewUtilsKt.boundedSpec(w), ViewUtilsKt.unspecifiedSpec);
        if (ViewUtilsKt.isVisible(subtitleText)) {
            int height = h / 2;
            subtitleText.measure(ViewUtilsKt.boundedSpec(w), ViewUtilsKt.unspecifiedSpec);
            // Offsets from the vertical centre are scaled by textMotion. Example with h 120,
            // dp(11) 22 px, title 40 px high and subtitle 30 px high: titleDy = 22+20-60 = -18 and
            // subtitleDy = 22+40+15-60 = 17. At motion 1 the centres are 42 and 77; at motion 0
            // both sit at 60.
            int titleDy = (int)Dimens.dp(11) + titleText.getMeasuredHeight() / 2 - height;
            int subtitleDy = (int)Dimens.dp(11) + titleText.getMeasuredHeight() + subtitleText.getMeasuredHeight() / 2 - height;
            ViewUtilsKt.layoutCenter(titleText, w / 2, (int)(height + titleDy * textMotion));
            ViewUtilsKt.layoutCenter(subtitleText, w / 2, (int)(height + subtitleDy * textMotion));
        } else {
            // With no visible subtitle the title alone is centred and textMotion has no effect.
            ViewUtilsKt.layoutCenter(titleText, w / 2, h / 2);
        }
    }

    public final void fadeOutThen(int successTitle, int successColor, int successIcon,
                                  Function0<Unit> onEnd) {
        // Title and icon fade from 1 to 0 over 75 ms, after which FadeBackAction runs
        // ShowResultAction with the success title, colour, icon and onEnd.
        final View[] views = {titleText, iconView};
        final ShowResultAction then = new ShowResultAction(this, successTitle, successColor, successIcon, onEnd);
        animateFadeViews(1f, 0f, views, new FadeBackAction(this, then, 1f, views));
    }

    public final void copyAddress(Transportation.Method content) {

        // The method's own copy hook runs before the clipboard write.
        content.onCopy();

        final Object cm = getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is missing or of another type, the copy is skipped but the
        // success animation still runs.
        ClipboardManager cpMgr = cm instanceof ClipboardManager ? (ClipboardManager)cm : null;
        if (cpMgr != null) {
            final ClipData clip = ClipData.newPlainText("address", content.clipboard);
            cpMgr.setPrimaryClip(clip);
        }

        fadeOutThen(R.string.copied, copiedColor, R.drawable.vec_copied,
                null);
        // 2000 ms later, CopyResetRunnable runs on this view's message queue with the same
        // content.
        postDelayed(new CopyResetRunnable(this, content), 2000L);
    }

    public void bind(Transportation.Method content) {

        // Rebinding resets location tracking, so the next updateLocation always requests a fresh
        // estimate.
        trackingLocation = content.tracksLocation();
        lastLocation = null;

        if (content.isCopyAddress()) {
            iconView.setImageResource(R.drawable.vec_copy);
            titleText.setText(R.string.copy_address);

            // Copy-address rows never show a subtitle.
            ViewUtilsKt.setVisible(subtitleText, false);

            ViewUtilsKt.setOnClick(this, new CopyClickAction(this, content));
        } else {
            ViewUtilsKt.setIcon(iconView, content.icon);
            titleText.setText(content.title != null ? content.title : "");
            // The cost text is a tilde, the formatted price of the cost taken as a double, and a
            // fixed suffix. Example: cost 350 gives "~" plus formatPrice(priceOf(350.0)) plus the
            // suffix. A null cost hides the subtitle.
            String cost = content.cost != null ?
                    new StringBuilder().append('~')
                            .append(ViewUtilsKt.formatPrice(ViewUtilsKt.priceOf((double) content.cost.longValue())))
                            .append("\u00a0\u20bd").toString() :
                    null;
            subtitleText.setText(cost != null ? cost : "");
            ViewUtilsKt.setVisible(subtitleText, cost != null);

            ViewUtilsKt.setOnClick(this, new OpenMethodAction(content));
        }
    }

    public final void updateLocation(Point destination) {
        if (trackingLocation) {
            final Location prev = lastLocation;
            final Location pos = (Location) Services.locations.lastKnown().get();
            // The first call after bind always estimates, even when pos is null. After that a new
            // fix is needed that lies at least 10 m from the previous one: a move of 7 m is
            // skipped, a move of 12 m estimates again. A null pos leaves lastLocation unchanged.
            if (prev == null || (pos != null && prev.distanceTo(pos) >= 10)) {
                lastLocation = pos;
                // Only a weak reference to this button is given to the route callback.
                final WeakReference ref = new WeakReference(this);
                RouteEstimator.INSTANCE.estimate(pos, destination, new RouteResultCallback(ref));
            }
        }
    }
}
