/*
 * Full-screen loader overlay: a dimmed background with a centered hud square, a white Loader
 * spinner and a hidden check image stacked on top. The factory methods attach a new overlay to a
 * RelativeLayout or a NestedScrollLayout and show it. playCheckAnimation later cross-fades from
 * the spinner to an animated check and hides the overlay when that finishes, or at once if
 * building or starting the animation throws.
 */
package app.overlay;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.Dimens;
import app.drive.common.DrawableIds;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.view.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderOverlayView extends FadeOverlayView{

    public static final Factory Companion = new Factory(null);
    public final Loader loader;
    public final ImageView checkImage;

    /**
     * Both 150 ms fades start together, so the spinner fades out while the check image fades in
     * from the alpha 0 the constructor gave it.
     */
    public final void playCheckAnimation(Function0<Unit> onEnd) {
        ObjectAnimator hideLoader = ObjectAnimator.ofFloat(this.loader, View.ALPHA, 0.0F);
        hideLoader.setDuration(150L);
        hideLoader.start();
        ObjectAnimator showImage = ObjectAnimator.ofFloat(this.checkImage, View.ALPHA, 1.0F);
        showImage.setDuration(150L);
        showImage.start();

        try {
            AnimatedVectorDrawableCompat animatedDrawable = AnimatedVectorDrawableCompat.create(this.getContext(), DrawableIds.anim_check);
            this.checkImage.setImageDrawable(animatedDrawable);

            if(animatedDrawable != null) {
                // When the check animation ends, onEnd runs first and then the overlay hides
                // itself, so callers see their callback before the hide begins.
                animatedDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if(onEnd != null) {
                            onEnd.invoke();
                        }

                        ViewUtilsKt.hide$default((View) LoaderOverlayView.this, (Function0) null, 1);
                    }
                });
            }

            if(animatedDrawable != null) {
                animatedDrawable.start();
            }

        } catch (Throwable e) {
            // A failure while creating or starting the drawable still runs onEnd and hides the
            // overlay, so a caller waiting on it is not left hanging.
            e.printStackTrace();
            if(onEnd != null) {
                onEnd.invoke();
            }

            ViewUtilsKt.hide$default((View) this, (Function0) null, 1);
        }

    }

    public LoaderOverlayView(Context context, AttributeSet attributeSet, int mask) {
        // Default-argument mask: bit 2 discards attributeSet, so the factories' mask of 2 builds
        // the overlay with null attributes.
        super(context, (mask & 2) != 0 ? null : attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Loader loaderView = new Loader(context);
        // The generated ids are needed because ConstraintSet addresses children by id; without
        // them the centering constraints below could not target these views.
        loaderView.setId(ViewCompat.generateViewId());
        loaderView.setColor(Color.WHITE);
        this.loader = loaderView;
        ImageView checkImageView = new ImageView(context);
        checkImageView.setId(ViewCompat.generateViewId());
        // Starts invisible; only playCheckAnimation raises its alpha.
        checkImageView.setAlpha(0.0F);
        this.checkImage = checkImageView;
        this.setBackgroundColor(Color.parseColor("#30000000"));
        RelativeLayout bg = new RelativeLayout(context.getApplicationContext());
        bg.setBackgroundResource(DrawableIds.bg_hud);
        bg.setId(ViewCompat.generateViewId());
        // Add order sets drawing order: the 70 dp hud square first, then the 40 dp check image,
        // then the loader on top with default layout params.
        this.addView(bg, (int) Dimens.dpToPx(70), (int) Dimens.dpToPx(70));
        this.addView(this.checkImage, (int) Dimens.dpToPx(40), (int) Dimens.dpToPx(40));
        this.addView(this.loader);
        ConstraintSet constraintSet = new ConstraintSet();
        // Snapshot of the current layout of every child
        constraintSet.clone(this);
        // Every child is centered on the parent on both axes, so the square, the check and the
        // spinner share one center whatever their sizes.
        constraintSet.centerHorizontally(bg.getId(), ConstraintSet.PARENT_ID);
        constraintSet.centerVertically(bg.getId(), ConstraintSet.PARENT_ID);
        constraintSet.centerHorizontally(this.loader.getId(), ConstraintSet.PARENT_ID);
        constraintSet.centerVertically(this.loader.getId(), ConstraintSet.PARENT_ID);
        constraintSet.centerHorizontally(this.checkImage.getId(), ConstraintSet.PARENT_ID);
        constraintSet.centerVertically(this.checkImage.getId(), ConstraintSet.PARENT_ID);
        // applyTo writes these constraints into the children's layout params. Clearing the stored
        // set afterwards keeps it from being applied again on later layouts.
        constraintSet.applyTo(this);
        this.setConstraintSet(null);
    }

    public static final class Factory {
        /**
         * Builds the overlay with the parent's application context, adds it at MATCH_PARENT in
         * both directions and shows it immediately. Callers later animate or hide the returned
         * overlay.
         */
        public final LoaderOverlayView attachTo(RelativeLayout view) {
            if (view != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                Context context4overlay = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context4overlay, "view.context.applicationContext");
                LoaderOverlayView overlay = new LoaderOverlayView(context4overlay, null, 2);
                view.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewUtilsKt.show$default(overlay, 0L, null, 3);
                return overlay;
            } else {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        }

        /**
         * Same as attachTo, but adds the overlay without explicit layout params, so its size
         * follows NestedScrollLayout's defaults.
         */
        public final LoaderOverlayView attachToNested(NestedScrollLayout view) {
            if (view != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                Context context4overlay = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context4overlay, "view.context.applicationContext");
                LoaderOverlayView overlay = new LoaderOverlayView(context4overlay, null, 2);
                view.addView(overlay);
                ViewUtilsKt.show$default(overlay, 0L, null, 3);
                return overlay;
            } else {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        }

        public Factory(DefaultConstructorMarker marker) {
        }
    }

}
