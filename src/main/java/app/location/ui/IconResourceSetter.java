package app.location.ui;

import android.widget.ImageView;

import app.drive.common.ViewIds;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Lambda;

public final class IconResourceSetter extends Lambda implements Function1 {
    public final ParentScreen owner;

    public IconResourceSetter(ParentScreen owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object iconRes) {
        // Expects a Number holding a drawable resource id. The icon view is looked up on each
        // call.
        int resId = ((Number) iconRes).intValue();
        ((ImageView) this.owner.outer.findCachedView(ViewIds.icon)).setImageResource(resId);
        return Unit.a;
    }
}
