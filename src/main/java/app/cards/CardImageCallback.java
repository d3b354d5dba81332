/*
 * Logo-load callback for a card. When a logo arrives and the icon view it holds still exists, it
 * makes that view visible and gives it the small-card background.
 */
package app.cards;

import android.view.View;
import android.widget.ImageView;

import app.welledex.model.CardLogo;
import com.yandex.mobile.drive.R;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardImageCallback extends Lambda<Unit> implements Function1<CardLogo, Unit> {

    /**
     * The view is held weakly so a pending load does not keep a detached view in memory; once the
     * view is collected, invoke does nothing.
     */
    public CardImageCallback(WeakReference reference) {
        super(1);
        this.imageView = reference;
    }

    @Override
    public Unit invoke(CardLogo logo) {
        if (logo != null) {
            ImageView view = (ImageView) imageView.get();
            if (view != null) {
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                view.setVisibility(View.VISIBLE);
                view.setBackgroundResource(R.drawable.bg_card_small);
                d.i.a.b.e.r.f.a(view, logo.getLogoSmallUrl());
            }
        }
        return Unit.INSTANCE;
    }

    public final WeakReference imageView;
}
