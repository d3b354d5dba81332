/*
 * Handles a click on a card's extra-info button by opening that button's extraInfo HTML in a
 * WebScreen over the presenter's screen.
 */
package app.promo.benefits;

import app.ScreenActivity;
import app.resources3.PromoCardButton;
import app.main.WebScreen;
import app.screens.doc.BaseScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HtmlAction extends Lambda implements Function1 {
    public final BenefitsPresenter presenter;

    public HtmlAction(BenefitsPresenter benefitsPresenter) {
        super(1);
        this.presenter = benefitsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        PromoCardButton promoCardButton = (PromoCardButton) obj;
        if (promoCardButton != null) {
            String html = promoCardButton.extraInfo;
            // The cast runs before the html check, so a navigator that is not a BenefitsScreen
            // fails first.
            BaseScreen screen = (BenefitsScreen) this.presenter.navigator;
            // A button with null extraInfo ends in the Kotlin null-parameter exception instead of
            // opening anything.
            if (html == null) {
                Intrinsics.checkNotNullParameter(null, "html");
                throw null;
            }
            ScreenActivity activity = screen.getActivity();
            // Without an attached activity, the click does nothing but still returns Unit.
            if (activity != null) {
                WebScreen.Companion.open(activity, html);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "<name for destructuring parameter 0>");
        throw null;
    }
}
