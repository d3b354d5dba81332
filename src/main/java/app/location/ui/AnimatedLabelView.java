/*
 * Label view that centres a caption, with an optional hint below it and an icon at the left, and
 * animates changes to them. All animations go through animateValue, which drives a float from one
 * value to another and feeds each frame to a listener. animateChange builds a fade-out,
 * apply-change, fade-in sequence on top of it. setHintText slides the caption upward while the
 * hint fades in, because HintAlphaUpdater relays out the caption and hint on every frame. The
 * hint's resting alpha is 0.5, and the hint animations run between 0 and 0.5.
 */
package app.location.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.drive.common.FontIds;
import app.map.panel.NestedScrollLayout;
import app.ui.util.AnimatorEndListener;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnimatedLabelView
        extends NestedScrollLayout {

    /**
     * factor 0 keeps the caption at the vertical centre and factor 1 moves it to its final upper
     * position. Values in between interpolate linearly from the centre.
     */
    public final void layoutCaptionAndHint(int w, int h, float factor) {
        this.caption.measure(ViewUtilsKt.exactSpec(w), ViewUtilsKt.unspecifiedSpec);
        AppCompatTextView captionView;
        if(ViewUtilsKt.isViewVisible((View)this.hint)) {
            // Vertical centre used as the interpolation origin for both caption and hint.
            int pivot = h / 2;
            captionView = this.caption;
            // Target centre is half the caption height plus 11 dp. Example at 1 px per dp, h =
            // 100, caption height 20: target = 10 + 11 = 21, so factor 1 gives 50 + (21 − 50) = 21
            // and factor 0.5 gives 35 or 36 after truncation.
            int ya = (int)((float)pivot + factor * (float)(captionView.getMeasuredHeight() / 2 + (int)Dimens.dpToPx(11) - pivot));
            ViewUtilsKt.setCenter((View)this.caption, w / 2, ya);
            this.hint.measure(ViewUtilsKt.exactSpec(w), ViewUtilsKt.unspecifiedSpec);
            // Read after the caption has been centred, so the hint's target sits directly under
            // the caption's current position.
            ya = this.caption.getBottom() + this.hint.getMeasuredHeight() / 2;
            ViewUtilsKt.setCenter((View)this.hint, w / 2, (int)((float)pivot + factor * (float)(ya - pivot)));
        } else {
            // Without a visible hint, factor is ignored and the caption stays centred.
            ViewUtilsKt.setCenter((View)this.caption, w / 2, h / 2);
        }
    }

    /**
     * Caption and icon fade from alpha 1 to 0. The new text, colour and image are then applied and
     * the views fade back to 1, and callback is handed to ViewUtilsKt.tapDelayed.
     */
    public final void updateCaption(final int textRes, final int color, final int iconRes, final Function0<Unit> callback) {
        this.animateChange(1.0F, new View[]{(View) this.caption, (View) this.icon}, new Function0() {

            @Override
            public Object invoke() {
                AnimatedLabelView.this.getCaption().setText(textRes);
                AnimatedLabelView.this.getCaption().setTextColor(color);
                AnimatedLabelView.this.getIcon().setImageResource(iconRes);
                ViewUtilsKt.tapDelayed(AnimatedLabelView.this, callback);
                return Unit.INSTANCE;
            }

        });
    }

    /**
     * Three cases are handled. If the hint's visibility differs from value, it is faded in or out.
     * If it is already shown and the text differs, the text is crossfaded. In every other case
     * nothing happens.
     */
    public final void setHintText(@NotNull final String text, boolean value) {
        if(text == null) {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        } else {
            AppCompatTextView hintView;
            if(ViewUtilsKt.isViewVisible((View)this.hint) != value) {
                // Showing starts from alpha 0 with the text already set, and then animates to the
                // resting 0.5 over 150 ms.
                if(value) {
                    hintView = this.hint;
                    hintView.setText((CharSequence)text);
                    hintView = this.hint;
                    hintView.setAlpha(0.0F);
                    ViewUtilsKt.setVisible((View)this.hint, true);
                    this.animateValue(0.0F, 0.5F, 150L, EmptyCallback.INSTANCE, new HintAlphaUpdater(AnimatedLabelView.this));
                } else {
                    // Hiding fades from 0.5 to 0. The end callback hides the view and restores
                    // alpha 0.5, so a hidden hint always keeps its resting alpha.
                    this.animateValue(0.5F, 0.0F, 150L, new Function0() {

                                @Override public Object invoke() {
                                    ViewUtilsKt.setVisible(AnimatedLabelView.this.getHint(), false);
                                    AnimatedLabelView.this.getHint().setAlpha(0.5F);
                                    return Unit.INSTANCE;
                                }
                            },
                            new HintAlphaUpdater(AnimatedLabelView.this));
                }
            } else if(value && !Intrinsics.areEqual(this.hint.getText(), text)) {
                // Visible hint with new text: it fades 0.5 to 0, the text is swapped, and it fades
                // back to 0.5, with no change in layout.
                this.animateChange(0.5F, new View[]{(View) this.hint},
                        new Function0() {

                            @Override
                            public Object invoke() {
                                AnimatedLabelView.this.getHint().setText((CharSequence)text);
                                return Unit.INSTANCE;
                            }
                        }
                );
            }
        }
    }

    @Override
    public void layoutContent(int w, int h) {
        // Factor 1 gives the settled layout, with the caption raised when the hint is visible.
        this.layoutCaptionAndHint(w, h, 1.0F);
        // The icon is measured as an exact 26 dp square.
        this.icon.measure(ViewUtilsKt.exactFloatSpec(Dimens.dpToPx(26)), ViewUtilsKt.exactFloatSpec(Dimens.dpToPx(26)));
        AppCompatImageView iconView = this.icon;

        int xa = this.getIconLeftMargin();
        // The icon is centred vertically; horizontally its centre is margin plus half its width,
        // e.g. 16 + 13 = 29 px at 1 px per dp.
        ViewUtilsKt.setCenter((View)iconView, xa + this.icon.getMeasuredWidth() / 2, h / 2);
    }

    /**
     * Two 75 ms steps: views fade from alpha to 0, then the fade-out's callback applies change and
     * starts a fade from 0 back to alpha.
     */
    public final void animateChange(final float alpha, @NotNull final View[] views, @NotNull final Function0<Unit> change) {
        if(views == null) {
            Intrinsics.checkNotNullParameter(null, "views");
            throw null;
        } else if(change == null) {
            Intrinsics.checkNotNullParameter(null, "change");
            throw null;
        } else {
            Object onFaded = new Function0() {

                @Override
                public Object invoke() {
                    change.invoke();
                    // Fade-in uses DefaultCallback, so nothing further runs after it.
                    AnimatedLabelView.this.animateAlpha(0.0F, alpha, views, DefaultCallback.INSTANCE);
                    return Unit.INSTANCE;
                }

            };
            // Fade-out starts at the target alpha, assuming the views are currently at that value.
            this.animateValue(alpha, 0.0F, 75L, (Function0) onFaded, new AlphaViewsUpdater(views));
        }
    }

    /**
     * A single 75 ms fade of all views from from to to.
     */
    public final void animateAlpha(float from, float to, @NotNull View[] views, @NotNull Function0<Unit> callback) {
        this.animateValue(from, to, 75L, callback, new AlphaViewsUpdater(views) );
    }

    /**
     * Listener values arrive through an AlphaUpdateListener wrapper, which unpacks the Float the
     * animator supplies.
     */
    public final void animateValue(float from, float to, long duration, Function0<Unit> callback, Function1<? super Float, Unit> listener) {
        // The animator covers only the two given end values; duration is in milliseconds.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to}).setDuration(duration);
        Intrinsics.checkNotNullExpressionValue(animator, "ValueAnimator.ofFloat(st…   .setDuration(duration)");
        f.a(animator, new AlphaUpdateListener(listener));
        // callback is attached to the animator inside an AnimatorEndListener wrapper.
        animator.addListener(new AnimatorEndListener(callback));
        animator.start();
    }

    /**
     * Not final, so subclasses can move the icon.
     */
    public int getIconLeftMargin() {
        return this.iconLeftMargin;
    }

    @NotNull
    public final AppCompatTextView getCaption() {
        return this.caption;
    }

    @NotNull
    public final AppCompatTextView getHint() {
        return this.hint;
    }

    @NotNull
    public final AppCompatImageView getIcon() {
        return this.icon;
    }

    // Bit 1 of mask means attrs was omitted by the caller
    public AnimatedLabelView(@NotNull Context context, @Nullable AttributeSet attrs, int mask) {
        // Bit 2 of mask makes attrs ignored even when passed.
        super(context, (mask & 2) != 0 ? null : attrs);
        // Caption: black, centred, size 16 with the regular font.
        AppCompatTextView captionView = new AppCompatTextView(context);
        captionView.setTextColor(Color.BLACK);
        f.a(captionView, FontIds.yandex_sans_regular);
        f.a(captionView, 16.0F);
        captionView.setGravity(Gravity.CENTER);
        this.caption = captionView;
        AppCompatTextView hintView = new AppCompatTextView(context);
        f.a(hintView, FontIds.yandex_sans_regular);
        f.a(hintView, 14.0F);
        hintView.setTextColor(Color.BLACK);
        hintView.setGravity(Gravity.CENTER);
        // The hint starts at its resting alpha of 0.5 and is only made visible through
        // setHintText.
        hintView.setAlpha(0.5F);
        this.hint = hintView;
        AppCompatImageView iconView = new AppCompatImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        this.icon = iconView;
        // Default 16 dp gap before the icon.
        this.iconLeftMargin = (int)Dimens.dpToPx(16);
        // Order of addition sets drawing order: caption first, then hint, then icon on top.
        this.addView((View)this.caption);
        this.addView((View)this.hint);
        this.addView((View)this.icon);
    }

    public final int iconLeftMargin;
    public final AppCompatImageView icon;
    public final AppCompatTextView hint;
    public final AppCompatTextView caption;

    // Bit 3 of mask means callback was omitted by the caller
    public static void animateAlphaDefault(AnimatedLabelView $this, float from, float to, View[] views, Function0 callback, int mask, Object $result) {
        // A non-null trailing argument is rejected; only the plain call form is supported.
        if($result != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateAlpha");
        } else {
            if((mask & 8) != 0) {
                callback = (Function0) DefaultCallback.INSTANCE;
            }

            $this.animateAlpha(from, to, views, callback);
        }
    }
}
