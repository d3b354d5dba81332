/*
 * Glide view target for an ImageView that wraps each loaded drawable in a RippleDrawable, so the
 * picture itself shows touch feedback. The ripple colour is resolved from the theme's
 * colorControlHighlight attribute against the view's own context on every load. A failed load and
 * a cleared request both set the image to null.
 */
package app.ui.target;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class RippleImageTarget extends CustomViewTarget {
    public RippleImageTarget(ImageView imageView) {
        super(imageView);
        if (imageView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        if (drawable == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        TypedValue typedValue = new TypedValue();
        Context context = ((ImageView) this.view).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // With resolveRefs true, theme references are followed to the final resource, so
        // resourceId holds the id that is then turned into the ripple colour.
        context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
        Context viewContext = ((ImageView) this.view).getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
        // ColorStateList.valueOf gives one colour for every state, and with a null mask the ripple
        // is clipped to the non-transparent parts of the loaded drawable.
        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(d.i.a.b.e.r.f.b(viewContext, typedValue.resourceId)), drawable, null);
        ((ImageView) this.view).setImageDrawable(rippleDrawable);
    }

    /**
     * Clears the image, the same as onResourceCleared.
     */
    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public void onLoadFailed(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(null);
    }

    @Override // com.bumptech.glide.request.target.CustomViewTarget
    protected void onResourceCleared(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(null);
    }
}
