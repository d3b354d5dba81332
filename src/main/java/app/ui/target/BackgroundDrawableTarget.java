package app.ui.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the loaded drawable as the view background. The background held at construction is the one
 * onResourceCleared puts back.
 */
public final class BackgroundDrawableTarget extends CustomViewTarget {
    public final Drawable originalBackground;

    public BackgroundDrawableTarget(View view) {
        super(view);
        if (view != null) {
            // Captured once here. Later background changes made outside this target are lost when
            // onResourceCleared runs.
            this.originalBackground = view.getBackground();
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public void onResourceReady(Object resource, Transition transition) {
        // Any resource that is not a Drawable fails this cast.
        Drawable drawable = (Drawable) resource;
        if (drawable != null) {
            View view = this.view;
            Intrinsics.checkNotNullParameter(view, "view");
            view.setBackground(drawable);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "resource");
        throw null;
    }

    @Override // com.bumptech.glide.request.target.CustomViewTarget
    protected void onResourceCleared(Drawable drawable) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "view");
        view.setBackground(this.originalBackground);
    }

    /**
     * Intentionally empty, so the current background stays as it is.
     */
    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public void onLoadFailed(Drawable drawable) {
    }
}
